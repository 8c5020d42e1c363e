/*
 * Wraps StringSimilarityFeatures.substringHead on a mention pair as a boolean-valued feature.
 */
package edu.illinois.cs.cogcomp.lbj.coref.learned;

import edu.illinois.cs.cogcomp.lbj.coref.features.*;
import edu.illinois.cs.cogcomp.lbj.coref.ir.examples.CExample;
import edu.illinois.cs.cogcomp.lbjava.classify.DiscreteFeature;

/** One head occurs in the other extent. */
public class substringHead extends SingleFeatureClassifier {
  public substringHead() { super("substringHead", CExample.class, DiscreteFeature.BooleanValues); }

  protected String value(Object example) {
    CExample ex = (CExample) example;
    // The empty-string concatenation gives the text of the result, which is expected to be true or
    // false.
    return "" + StringSimilarityFeatures.substringHead(ex);
  }
}
