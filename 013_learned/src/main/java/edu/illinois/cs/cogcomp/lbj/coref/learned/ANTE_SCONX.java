/*
 * Joins two tags taken around the antecedent into one value, so the pair acts as a single feature.
 */
package edu.illinois.cs.cogcomp.lbj.coref.learned;

import edu.illinois.cs.cogcomp.lbj.coref.features.*;
import edu.illinois.cs.cogcomp.lbj.coref.ir.examples.CExample;
import edu.illinois.cs.cogcomp.lbjava.classify.DiscreteFeature;

/** The POS tags around the antecedent. */
public class ANTE_SCONX extends SingleFeatureClassifier {
  public ANTE_SCONX() { super("ANTE_SCONX", CExample.class, null); }

  protected String value(Object example) {
    CExample ex = (CExample) example;
    // The two tags are joined with "_" into a single string, for example "DT_VBZ".
    return PronounResolutionFeatures.pos(ex.getM1(), -1) + "_" + PronounResolutionFeatures.pos(ex.getM1(), 1);
  }
}
