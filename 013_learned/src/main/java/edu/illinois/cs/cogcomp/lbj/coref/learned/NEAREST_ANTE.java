package edu.illinois.cs.cogcomp.lbj.coref.learned;

import edu.illinois.cs.cogcomp.lbj.coref.features.*;
import edu.illinois.cs.cogcomp.lbj.coref.ir.examples.CExample;
import edu.illinois.cs.cogcomp.lbjava.classify.DiscreteFeature;

/** No mention between the two agrees with the second in gender and number. */
public class NEAREST_ANTE extends SingleFeatureClassifier {
  public NEAREST_ANTE() { super("NEAREST_ANTE", CExample.class, DiscreteFeature.BooleanValues); }

  protected String value(Object example) {
    CExample ex = (CExample) example;
    // True only when the count is zero; compatibleMentsBetweenTo2 keeps the count itself, capped
    // at 2.
    return "" + (SyntaxFeatures.compatibleMentsBetween(ex) == 0);
  }
}
