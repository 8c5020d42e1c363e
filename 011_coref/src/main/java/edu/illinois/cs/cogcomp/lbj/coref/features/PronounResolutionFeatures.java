package edu.illinois.cs.cogcomp.lbj.coref.features;

import edu.illinois.cs.cogcomp.lbj.coref.ir.Mention;

/** Features of single mentions used by the pronoun-resolution classifiers. */
public class PronounResolutionFeatures {
  /** The mention's first word is lower case. */
  public static boolean isLowerCase(Mention m) {
    String w = m.getDoc().getWord(m.getExtentFirstWordNum());
    return !w.isEmpty() && Character.isLowerCase(w.charAt(0));
  }

  /** The mention starts with an indefinite determiner. */
  public static boolean isIndefiniteNP(Mention m) {
    return WordLists.INDEFINITE.contains(m.getDoc().getWord(m.getExtentFirstWordNum()).toLowerCase());
  }

  /** The mention starts with one of the words (any case). */
  public static boolean startsWith(Mention m, String... words) {
    String first = m.getDoc().getWord(m.getExtentFirstWordNum());
    for (String w : words) if (first.equalsIgnoreCase(w)) return true;
    return false;
  }

  /** The word at offset d before (d < 0) or after (d > 0) the mention in its sentence, or "<S>". */
  public static String word(Mention m, int d) {
    int w = d < 0 ? m.getExtentFirstWordNum() + d : m.getExtentLastWordNum() + d;
    // d = -1 is the word just before the extent and d = 1 the word just after it; d = 0 gives the
    // last word. Words outside the document or the sentence give "<S>".
    if (w < 0 || w >= m.getDoc().getNumWords() || m.getDoc().getSentNum(w) != m.getSentNum()) return "<S>";
    return m.getDoc().getWord(w).toLowerCase();
  }

  /** The POS tag at offset d around the mention, or "<S>". */
  public static String pos(Mention m, int d) {
    int w = d < 0 ? m.getExtentFirstWordNum() + d : m.getExtentLastWordNum() + d;
    if (w < 0 || w >= m.getDoc().getNumWords() || m.getDoc().getSentNum(w) != m.getSentNum()) return "<S>";
    String p = m.getDoc().getPOS(w);
    // A missing tag gives "NONE", kept apart from "<S>".
    return p == null ? "NONE" : p;
  }

  /** How many mentions of the document have the same text (or head), capped at 5. */
  public static int countSame(Mention m, boolean head) {
    int n = 0;
    for (Mention o : m.getDoc().getMentions())
      if (head ? o.getHead().getText().equalsIgnoreCase(m.getHead().getText()) : o.getText().equalsIgnoreCase(m.getText())) n++;
    // The mention counts itself, so a listed mention gives at least 1.
    return Math.min(5, n);
  }

  /** The mention lies inside another mention (inside) or holds another mention (!inside). */
  public static boolean nesting(Mention m, boolean inside) {
    for (Mention o : m.getDoc().getMentions()) {
      if (o == m) continue;
      Mention outer = inside ? o : m, inner = inside ? m : o;
      // Strictly more words are needed, so two mentions with the same span do not nest.
      if (outer.getExtentFirstWordNum() <= inner.getExtentFirstWordNum()
          && inner.getExtentLastWordNum() <= outer.getExtentLastWordNum()
          && outer.getExtent().getWords().size() > inner.getExtent().getWords().size()) return true;
    }
    return false;
  }

  /** Where the mention starts in its sentence: "0", "1-3" or "4+". */
  public static String position(Mention m) {
    int p = m.getExtentFirstWordNum() - m.getDoc().getSentStartNum(m.getSentNum());
    return p == 0 ? "0" : p <= 3 ? "1-3" : "4+";
  }

  private static String head(Mention m) { return m.getHead().getText().toLowerCase(); }

  public static boolean isPersonal(Mention m) {
    String h = head(m);
    return WordLists.FIRST_PRO.contains(h) || WordLists.SECOND_PRO.contains(h) || WordLists.MALE_PRO.contains(h)
        || WordLists.FEMALE_PRO.contains(h) || WordLists.NEUTER_PRO.contains(h) || WordLists.PLURAL_PRO.contains(h);
  }

  public static boolean isHuman(Mention m) {
    String h = head(m);
    // && binds tighter than ||, so "who" and "whom" are human whatever isPersonal says.
    return isPersonal(m) && !WordLists.NEUTER_PRO.contains(h) || h.equals("who") || h.equals("whom");
  }

  /** "1", "2", "3" or "NA" for a non-pronoun. */
  public static String person(Mention m) {
    String h = head(m);
    if (WordLists.FIRST_PRO.contains(h)) return "1";
    if (WordLists.SECOND_PRO.contains(h)) return "2";
    // Every other personal pronoun is third person; "we" has already matched as first.
    return isPersonal(m) ? "3" : "NA";
  }

  public static String proType(Mention m) {
    String h = head(m);
    // The order matters: "herself" is reflexive before anything else, and "her" is possessive
    // before personal.
    if (h.endsWith("self") || h.endsWith("selves")) return "reflexive";
    if (h.matches("my|mine|your|yours|his|her|hers|its|our|ours|their|theirs|whose")) return "possessive";
    if (WordLists.RELATIVE_PRO.contains(h)) return "relative";
    return isPersonal(m) ? "personal" : "other";
  }

  /** "poss" for a possessive, "subj" before a verb, "obj" after a verb or preposition, else "other". */
  public static String role(Mention m) {
    if (proType(m).equals("possessive")) return "poss";
    String after = pos(m, 1), before = pos(m, -1);
    // Subject is tested before object, so a pronoun between two verbs is "subj".
    if (after.startsWith("VB") || after.equals("MD")) return "subj";
    if (before.startsWith("VB") || before.equals("IN") || before.equals("TO")) return "obj";
    return "other";
  }
}
