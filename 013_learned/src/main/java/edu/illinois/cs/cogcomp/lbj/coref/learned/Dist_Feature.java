/*
 * Gives a mention pair one feature: the sentence distance between its mentions, with any distance
 * of 5 or more reported as "5".
 */
package edu.illinois.cs.cogcomp.lbj.coref.learned;

import edu.illinois.cs.cogcomp.lbj.coref.features.*;
import edu.illinois.cs.cogcomp.lbj.coref.ir.examples.CExample;
import edu.illinois.cs.cogcomp.lbjava.classify.DiscreteFeature;

/** The sentence distance of the two mentions, capped at 5. */
public class Dist_Feature extends SingleFeatureClassifier {
  public Dist_Feature() { super("Dist_Feature", CExample.class, null); }

  protected String value(Object example) {
    CExample ex = (CExample) example;
    // A distance of 7 yields "5", and a distance of 3 stays "3".
    return "" + Math.min(5, DistanceFeatures.getSentDist(ex));
  }
}
