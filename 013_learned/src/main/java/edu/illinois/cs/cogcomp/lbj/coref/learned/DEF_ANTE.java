/*
 * Yields a true/false feature for whether the antecedent begins with "the".
 */
package edu.illinois.cs.cogcomp.lbj.coref.learned;

import edu.illinois.cs.cogcomp.lbj.coref.features.*;
import edu.illinois.cs.cogcomp.lbj.coref.ir.examples.CExample;
import edu.illinois.cs.cogcomp.lbjava.classify.DiscreteFeature;

/** The antecedent starts with "the". */
public class DEF_ANTE extends SingleFeatureClassifier {
  /**
   * The boolean value set matches the "true" and "false" strings that value() returns.
   */
  public DEF_ANTE() { super("DEF_ANTE", CExample.class, DiscreteFeature.BooleanValues); }

  protected String value(Object example) {
    CExample ex = (CExample) example;
    return "" + PronounResolutionFeatures.startsWith(ex.getM1(), "the");
  }
}
