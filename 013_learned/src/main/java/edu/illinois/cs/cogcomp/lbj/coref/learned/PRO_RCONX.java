/*
 * Gives a pair an open-valued feature: the word one position after the second mention, from
 * PronounResolutionFeatures.word with offset 1.
 */
package edu.illinois.cs.cogcomp.lbj.coref.learned;

import edu.illinois.cs.cogcomp.lbj.coref.features.*;
import edu.illinois.cs.cogcomp.lbj.coref.ir.examples.CExample;
import edu.illinois.cs.cogcomp.lbjava.classify.DiscreteFeature;

/** The word after the pronoun. */
public class PRO_RCONX extends SingleFeatureClassifier {
  /**
   * Null allowed values mean any returned word is accepted without a check.
   */
  public PRO_RCONX() { super("PRO_RCONX", CExample.class, null); }

  protected String value(Object example) {
    CExample ex = (CExample) example;
    return PronounResolutionFeatures.word(ex.getM2(), 1);
  }
}
