package edu.illinois.cs.cogcomp.lbj.coref.io.loaders;

import edu.illinois.cs.cogcomp.lbj.coref.ir.Chunk;
import edu.illinois.cs.cogcomp.lbj.coref.ir.Mention;
import edu.illinois.cs.cogcomp.lbj.coref.ir.docs.Doc;
import edu.illinois.cs.cogcomp.lbj.coref.ir.docs.DocCoNLL;

/** The head, mention type and entity type rules the loaders and mention decoders share. */
public class MentionRules {
  /**
   * Padding with spaces matches whole words only: " he " is not found inside " she ".
   */
  private static final String MALE = " he him his himself ";
  private static final String FEMALE = " she her hers herself ";
  private static final String PERSONAL = " i me my mine myself you your yours yourself we us our ours ourselves ";

  /** The head word of the words start..end: the last noun before a preposition, clause or comma. */
  public static int findHead(Doc doc, int start, int end) {
    // For "the president of France" (DT NN IN NNP), the scan stops at "of" and the head is
    // "president". A preposition before any noun does not stop it.
    int last = end;
    boolean seenNoun = false;
    for (int w = start; w <= end; ++w) {
      String pos = pos(doc, w);
      if (seenNoun && w > start && (pos.equals("IN") || pos.equals("TO") || pos.startsWith("W")
          || pos.startsWith("VB") || pos.equals(","))) {
        last = w - 1;
        break;
      }
      if (pos.startsWith("NN") || pos.startsWith("PRP") || pos.equals("CD")) seenNoun = true;
    }
    // If no noun-like word is found, the last word of the scanned range is returned.
    for (int w = last; w >= start; --w) {
      String pos = pos(doc, w);
      if (pos.startsWith("NN") || pos.startsWith("PRP") || pos.equals("CD")) return w;
    }
    return last;
  }

  private static String pos(Doc doc, int w) {
    String pos = doc.getPOS(w);
    // Untagged words give "", so the startsWith tests never see null.
    return pos == null ? "" : pos;
  }

  /** PRO for a pronoun head, NAM for a proper noun or named-entity head, else NOM. */
  public static String mentionType(Doc doc, Chunk head) {
    int h = head.getEndWN();
    String pos = pos(doc, h);
    if (pos.startsWith("PRP") || pos.equals("WP") || pos.equals("WP$")) return "PRO";
    if (pos.startsWith("NNP")) return "NAM";
    if (doc instanceof DocCoNLL && ((DocCoNLL) doc).getNameEntitySpan(h) != null) return "NAM";
    // This fallback runs only when the head has no POS tag. A capitalised word at the start of a
    // sentence also counts as NAM.
    if (doc.getPOS(h) == null) {
      // text without tags: pronouns by word, names by capital letter
      String word = " " + doc.getWord(h).toLowerCase() + " ";
      if (MALE.contains(word) || FEMALE.contains(word) || PERSONAL.contains(word)
          || " it its they them their we us our ".contains(word)) return "PRO";
      if (Character.isUpperCase(doc.getWord(h).charAt(0))) return "NAM";
    }
    return "NOM";
  }

  /** The named-entity type at the head, a person for a personal pronoun, else "NONE". */
  public static String entityType(Doc doc, Chunk head) {
    int h = head.getEndWN();
    if (doc instanceof DocCoNLL && ((DocCoNLL) doc).getNameEntitySpan(h) != null)
      return ((DocCoNLL) doc).getNameEntitySpan(h).getLabel();
    String word = " " + doc.getWord(h).toLowerCase() + " ";
    // Only personal pronouns give PERSON; "it" and "they" give "NONE".
    if (MALE.contains(word) || FEMALE.contains(word) || PERSONAL.contains(word)) return "PERSON";
    return "NONE";
  }

  /** A mention over the words start..end with the rule-found head and type. */
  public static Mention makeMention(Doc doc, String id, int start, int end, String entityID, boolean isTrue) {
    Chunk extent = new Chunk(doc, start, end);
    int h = findHead(doc, start, end);
    Chunk head = new Chunk(doc, h, h);
    return new Mention(doc, id, mentionType(doc, head), null, null, null, extent, head, entityID,
        entityType(doc, head), null, null, isTrue);
  }

  public static boolean isMale(String word) { return MALE.contains(" " + word.toLowerCase() + " "); }

  public static boolean isFemale(String word) { return FEMALE.contains(" " + word.toLowerCase() + " "); }
}
