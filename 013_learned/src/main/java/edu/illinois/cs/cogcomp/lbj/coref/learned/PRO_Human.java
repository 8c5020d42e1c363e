/*
 * Computes a boolean pair feature from the second mention alone, through
 * PronounResolutionFeatures.isHuman; the first mention is ignored.
 */
package edu.illinois.cs.cogcomp.lbj.coref.learned;

import edu.illinois.cs.cogcomp.lbj.coref.features.*;
import edu.illinois.cs.cogcomp.lbj.coref.ir.examples.CExample;
import edu.illinois.cs.cogcomp.lbjava.classify.DiscreteFeature;

/** The pronoun refers to a person. */
public class PRO_Human extends SingleFeatureClassifier {
  public PRO_Human() { super("PRO_Human", CExample.class, DiscreteFeature.BooleanValues); }

  protected String value(Object example) {
    CExample ex = (CExample) example;
    // SingleFeatureClassifier accepts only "true" or "false" here and throws otherwise.
    return "" + PronounResolutionFeatures.isHuman(ex.getM2());
  }
}
