/*
 * Gives a pair an open-valued feature: the sentence distance between its two mentions, with any
 * distance of 10 or more reported as "10".
 */
package edu.illinois.cs.cogcomp.lbj.coref.learned;

import edu.illinois.cs.cogcomp.lbj.coref.features.*;
import edu.illinois.cs.cogcomp.lbj.coref.ir.examples.CExample;
import edu.illinois.cs.cogcomp.lbjava.classify.DiscreteFeature;

/** The sentence distance of the mentions, capped at 10. */
public class discSentDistTo10 extends SingleFeatureClassifier {
  public discSentDistTo10() { super("discSentDistTo10", CExample.class, null); }

  protected String value(Object example) {
    CExample ex = (CExample) example;
    // A distance of 12 yields "10"; Dist_Feature makes the same call but caps it at 5.
    return "" + Math.min(10, DistanceFeatures.getSentDist(ex));
  }
}
