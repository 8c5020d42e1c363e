package edu.illinois.cs.cogcomp.lbj.coref.learned;

import edu.illinois.cs.cogcomp.lbj.coref.features.*;
import edu.illinois.cs.cogcomp.lbj.coref.ir.examples.CExample;
import edu.illinois.cs.cogcomp.lbjava.classify.DiscreteFeature;

/** Gender agreement of the two mentions, with named-entity types of the CoNLL column giving neuter. */
public class coNLLGenderMatchCached extends SingleFeatureClassifier {
  public coNLLGenderMatchCached() { super("coNLLGenderMatchCached", CExample.class, new String[] {"false", "true", "unknown"}); }

  protected String value(Object example) {
    CExample ex = (CExample) example;
    // genderMatch must return "false", "true" or "unknown"; any other string makes featureValue
    // throw.
    return GenderFeatures.genderMatch(ex);
  }
}
