/*
 * Gives a pair an open-valued feature: whatever NumberFeatures.getNumber reports for the second
 * mention, called with its flag set to true.
 */
package edu.illinois.cs.cogcomp.lbj.coref.learned;

import edu.illinois.cs.cogcomp.lbj.coref.features.*;
import edu.illinois.cs.cogcomp.lbj.coref.ir.examples.CExample;
import edu.illinois.cs.cogcomp.lbjava.classify.DiscreteFeature;

/** The grammatical number of the pronoun (s, p or u). */
public class PRO_Number extends SingleFeatureClassifier {
  /**
   * Null allowed values leave the set open, so no value check is made.
   */
  public PRO_Number() { super("PRO_Number", CExample.class, null); }

  protected String value(Object example) {
    CExample ex = (CExample) example;
    return NumberFeatures.getNumber(ex.getM2(), true);
  }
}
