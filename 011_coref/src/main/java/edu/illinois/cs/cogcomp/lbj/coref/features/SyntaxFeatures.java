package edu.illinois.cs.cogcomp.lbj.coref.features;

import edu.illinois.cs.cogcomp.lbj.coref.ir.Mention;
import edu.illinois.cs.cogcomp.lbj.coref.ir.docs.Doc;
import edu.illinois.cs.cogcomp.lbj.coref.ir.examples.CExample;

import java.util.List;

/** Features from the positions of the two mentions. */
public class SyntaxFeatures {
  /** m2 follows m1 after a comma and is followed by a comma or the sentence end, in one sentence. */
  public static boolean isAppositive(CExample ex) {
    Mention m1 = ex.getM1(), m2 = ex.getM2();
    Doc doc = m1.getDoc();
    if (m1.getSentNum() != m2.getSentNum() || m2.getType().equals("PRO")) return false;
    // Exactly one word may lie between the mentions, and it must be a comma.
    if (m2.getExtentFirstWordNum() != m1.getExtentLastWordNum() + 2) return false;
    if (!doc.getWord(m1.getExtentLastWordNum() + 1).equals(",")) return false;
    int after = m2.getExtentLastWordNum() + 1;
    // The end of the document or of the sentence counts as a closing boundary.
    return after >= doc.getNumWords() || doc.getSentNum(after) != m2.getSentNum()
        || doc.getWord(after).matches("[,.]");
  }

  /** The mentions between m1 and m2 that agree with m2 in gender and number. */
  public static int compatibleMentsBetween(CExample ex) {
    List<Mention> ments = ex.getDoc().getMentions();
    int i1 = ments.indexOf(ex.getM1()), i2 = ments.indexOf(ex.getM2()), n = 0;
    // Only the mentions strictly between the two are counted, whichever order m1 and m2 come in.
    for (int i = Math.min(i1, i2) + 1; i >= 0 && i < Math.max(i1, i2); ++i) {
      CExample between = new CExample(ments.get(i), ex.getM2());
      if (!GenderFeatures.genderMatch(between).equals("false") && NumberFeatures.doNumbersMatch(between)) n++;
    }
    return n;
  }
}
