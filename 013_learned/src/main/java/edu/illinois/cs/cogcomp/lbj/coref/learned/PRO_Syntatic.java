package edu.illinois.cs.cogcomp.lbj.coref.learned;

import edu.illinois.cs.cogcomp.lbj.coref.features.*;
import edu.illinois.cs.cogcomp.lbj.coref.ir.examples.CExample;
import edu.illinois.cs.cogcomp.lbjava.classify.DiscreteFeature;

/** The syntactic role of the pronoun: subj, obj, poss or other. */
public class PRO_Syntatic extends SingleFeatureClassifier {
  /**
   * Values are left open, so a role outside subj, obj, poss or other is not rejected.
   */
  public PRO_Syntatic() { super("PRO_Syntatic", CExample.class, null); }

  protected String value(Object example) {
    CExample ex = (CExample) example;
    return PronounResolutionFeatures.role(ex.getM2());
  }
}
