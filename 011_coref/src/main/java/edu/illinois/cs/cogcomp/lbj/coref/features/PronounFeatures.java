package edu.illinois.cs.cogcomp.lbj.coref.features;

import edu.illinois.cs.cogcomp.lbj.coref.ir.Mention;
import edu.illinois.cs.cogcomp.lbj.coref.ir.examples.CExample;

/** Pronoun features. */
public class PronounFeatures {
  /** m2 is a relative pronoun right after m1's extent (allowing a comma). */
  public static boolean relativePronounFor(CExample ex) {
    Mention m1 = ex.getM1(), m2 = ex.getM2();
    if (!WordLists.RELATIVE_PRO.contains(m2.getHead().getText().toLowerCase())) return false;
    int gap = m2.getExtentFirstWordNum() - m1.getExtentLastWordNum();
    // Gap 1 is "the man who"; gap 2 allows only a comma, as in "the man, who".
    return gap == 1 || (gap == 2 && m1.getDoc().getWord(m1.getExtentLastWordNum() + 1).equals(","));
  }

  /** The pronoun word of a PRO mention in lower case, or "NA". */
  public static String proWord(Mention m) {
    return m.getType().equals("PRO") ? m.getHead().getText().toLowerCase() : "NA";
  }
}
