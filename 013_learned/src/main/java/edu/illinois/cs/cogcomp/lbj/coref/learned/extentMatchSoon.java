/*
 * Computes a boolean pair feature by passing the whole pair to
 * StringSimilarityFeatures.extentMatch and reporting its answer as text.
 */
package edu.illinois.cs.cogcomp.lbj.coref.learned;

import edu.illinois.cs.cogcomp.lbj.coref.features.*;
import edu.illinois.cs.cogcomp.lbj.coref.ir.examples.CExample;
import edu.illinois.cs.cogcomp.lbjava.classify.DiscreteFeature;

/** The two extents are the same apart from a determiner. */
public class extentMatchSoon extends SingleFeatureClassifier {
  public extentMatchSoon() { super("extentMatchSoon", CExample.class, DiscreteFeature.BooleanValues); }

  protected String value(Object example) {
    CExample ex = (CExample) example;
    // Any result other than "true" or "false" makes SingleFeatureClassifier throw.
    return "" + StringSimilarityFeatures.extentMatch(ex);
  }
}
