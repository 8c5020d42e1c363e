/*
 * Wraps ContextFeatures.isQuoted on the single mention of an IntroExample as a boolean-valued
 * feature.
 */
package edu.illinois.cs.cogcomp.lbj.coref.learned;

import edu.illinois.cs.cogcomp.lbj.coref.features.*;
import edu.illinois.cs.cogcomp.lbj.coref.ir.examples.IntroExample;
import edu.illinois.cs.cogcomp.lbjava.classify.DiscreteFeature;

/** The mention is inside a quotation. */
public class inQuotes extends SingleFeatureClassifier {
  public inQuotes() { super("inQuotes", IntroExample.class, DiscreteFeature.BooleanValues); }

  protected String value(Object example) {
    IntroExample ex = (IntroExample) example;
    // The result is turned into a string by concatenation, so it is expected to read true or
    // false.
    return "" + ContextFeatures.isQuoted(ex.m_m);
  }
}
