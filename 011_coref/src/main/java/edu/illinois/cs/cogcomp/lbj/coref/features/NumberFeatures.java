package edu.illinois.cs.cogcomp.lbj.coref.features;

import edu.illinois.cs.cogcomp.lbj.coref.ir.Mention;
import edu.illinois.cs.cogcomp.lbj.coref.ir.examples.CExample;

/** Grammatical number of mentions. */
public class NumberFeatures {
  /** "p" plural, "s" singular or "u" unknown, from the head's pronoun or POS tag. */
  public static String getNumber(Mention m, boolean useDicts) {
    String head = m.getHead().getText().toLowerCase();
    // Plural pronouns are checked first, so "we" is plural even though it is also first person.
    if (WordLists.PLURAL_PRO.contains(head)) return "p";
    if (useDicts && (head.equals("i") || WordLists.MALE_PRO.contains(head) || WordLists.FEMALE_PRO.contains(head)
        || WordLists.NEUTER_PRO.contains(head))) return "s";
    String pos = m.getDoc().getPOS(m.getHeadLastWordNum());
    // "you" can be singular or plural, so its number is unknown.
    if (pos == null || head.equals("you")) return "u";
    if (pos.equals("NNS") || pos.equals("NNPS")) return "p";
    if (pos.equals("NN") || pos.equals("NNP")) return "s";
    return "u";
  }

  /** 't' when both numbers are known and equal, 'f' when known and different, else 'u'. */
  public static char doNumbersMatchStrong(CExample ex, boolean useDicts) {
    String n1 = getNumber(ex.getM1(), useDicts), n2 = getNumber(ex.getM2(), useDicts);
    if (n1.equals("u") || n2.equals("u")) return 'u';
    return n1.equals(n2) ? 't' : 'f';
  }

  /** Both numbers equal, or one unknown. */
  public static boolean doNumbersMatch(CExample ex) {
    String n1 = getNumber(ex.getM1(), true), n2 = getNumber(ex.getM2(), true);
    return n1.equals("u") || n2.equals("u") || n1.equals(n2);
  }
}
