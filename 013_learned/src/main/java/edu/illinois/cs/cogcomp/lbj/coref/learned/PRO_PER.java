/*
 * Gives a pair an open-valued feature: the result of PronounResolutionFeatures.person for the
 * second mention, passed through unchanged.
 */
package edu.illinois.cs.cogcomp.lbj.coref.learned;

import edu.illinois.cs.cogcomp.lbj.coref.features.*;
import edu.illinois.cs.cogcomp.lbj.coref.ir.examples.CExample;
import edu.illinois.cs.cogcomp.lbjava.classify.DiscreteFeature;

/** The grammatical person of the pronoun (1, 2, 3 or NA). */
public class PRO_PER extends SingleFeatureClassifier {
  /**
   * With no fixed allowed values, any string from that call is accepted.
   */
  public PRO_PER() { super("PRO_PER", CExample.class, null); }

  protected String value(Object example) {
    CExample ex = (CExample) example;
    return PronounResolutionFeatures.person(ex.getM2());
  }
}
