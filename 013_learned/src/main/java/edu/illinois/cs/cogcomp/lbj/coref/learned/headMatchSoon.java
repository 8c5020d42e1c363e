/*
 * Wraps StringSimilarityFeatures.headMatch on a mention pair as a boolean-valued feature.
 */
package edu.illinois.cs.cogcomp.lbj.coref.learned;

import edu.illinois.cs.cogcomp.lbj.coref.features.*;
import edu.illinois.cs.cogcomp.lbj.coref.ir.examples.CExample;
import edu.illinois.cs.cogcomp.lbjava.classify.DiscreteFeature;

/** The two heads are the same word. */
public class headMatchSoon extends SingleFeatureClassifier {
  public headMatchSoon() { super("headMatchSoon", CExample.class, DiscreteFeature.BooleanValues); }

  protected String value(Object example) {
    CExample ex = (CExample) example;
    // Concatenating with an empty string gives the text form of the headMatch result, which is
    // expected to be one of the BooleanValues.
    return "" + StringSimilarityFeatures.headMatch(ex);
  }
}
