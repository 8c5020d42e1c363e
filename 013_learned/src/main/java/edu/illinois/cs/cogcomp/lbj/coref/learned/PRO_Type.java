/*
 * Gives a pair an open-valued feature: PronounResolutionFeatures.proType applied to the second
 * mention, with the first mention ignored.
 */
package edu.illinois.cs.cogcomp.lbj.coref.learned;

import edu.illinois.cs.cogcomp.lbj.coref.features.*;
import edu.illinois.cs.cogcomp.lbj.coref.ir.examples.CExample;
import edu.illinois.cs.cogcomp.lbjava.classify.DiscreteFeature;

/** The kind of pronoun: reflexive, possessive, relative, personal or other. */
public class PRO_Type extends SingleFeatureClassifier {
  public PRO_Type() { super("PRO_Type", CExample.class, null); }

  protected String value(Object example) {
    CExample ex = (CExample) example;
    // No allowed-value check applies, because the constructor passes null values.
    return PronounResolutionFeatures.proType(ex.getM2());
  }
}
