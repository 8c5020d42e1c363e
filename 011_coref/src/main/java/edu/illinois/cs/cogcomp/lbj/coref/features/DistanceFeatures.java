package edu.illinois.cs.cogcomp.lbj.coref.features;

import edu.illinois.cs.cogcomp.lbj.coref.ir.Mention;
import edu.illinois.cs.cogcomp.lbj.coref.ir.examples.CExample;

import java.util.List;

/** Distances between the two mentions of an example. */
public class DistanceFeatures {
  /** The number of the document's mentions strictly between m1 and m2. */
  public static int getNumMentsBetween(CExample ex) {
    List<Mention> ments = ex.getDoc().getMentions();
    int i1 = ments.indexOf(ex.getM1()), i2 = ments.indexOf(ex.getM2());
    // A mention missing from the document's list gives 0.
    if (i1 < 0 || i2 < 0) return 0;
    // Indices 3 and 7 give 3; adjacent mentions give 0.
    return Math.max(0, Math.abs(i2 - i1) - 1);
  }

  public static int getSentDist(CExample ex) { return Math.abs(ex.getM2().getSentNum() - ex.getM1().getSentNum()); }
}
