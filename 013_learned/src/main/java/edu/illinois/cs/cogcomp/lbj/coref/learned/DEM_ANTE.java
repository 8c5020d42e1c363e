/*
 * Yields a true/false feature for whether the antecedent begins with any of four words.
 */
package edu.illinois.cs.cogcomp.lbj.coref.learned;

import edu.illinois.cs.cogcomp.lbj.coref.features.*;
import edu.illinois.cs.cogcomp.lbj.coref.ir.examples.CExample;
import edu.illinois.cs.cogcomp.lbjava.classify.DiscreteFeature;

/** The antecedent starts with a demonstrative. */
public class DEM_ANTE extends SingleFeatureClassifier {
  /**
   * The boolean value set matches the "true"/"false" text that value() builds from a Java boolean.
   */
  public DEM_ANTE() { super("DEM_ANTE", CExample.class, DiscreteFeature.BooleanValues); }

  protected String value(Object example) {
    CExample ex = (CExample) example;
    // A match on any one of the four words gives "true".
    return "" + PronounResolutionFeatures.startsWith(ex.getM1(), "this", "that", "these", "those");
  }
}
