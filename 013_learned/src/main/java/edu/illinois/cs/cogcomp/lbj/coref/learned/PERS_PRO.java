/*
 * Computes a boolean pair feature from the second mention only, asking
 * PronounResolutionFeatures.isPersonal about it; the first mention plays no part.
 */
package edu.illinois.cs.cogcomp.lbj.coref.learned;

import edu.illinois.cs.cogcomp.lbj.coref.features.*;
import edu.illinois.cs.cogcomp.lbj.coref.ir.examples.CExample;
import edu.illinois.cs.cogcomp.lbjava.classify.DiscreteFeature;

/** The second mention is a personal pronoun. */
public class PERS_PRO extends SingleFeatureClassifier {
  /**
   * Boolean allowed values make SingleFeatureClassifier reject any result other than "true" or
   * "false".
   */
  public PERS_PRO() { super("PERS_PRO", CExample.class, DiscreteFeature.BooleanValues); }

  protected String value(Object example) {
    CExample ex = (CExample) example;
    return "" + PronounResolutionFeatures.isPersonal(ex.getM2());
  }
}
