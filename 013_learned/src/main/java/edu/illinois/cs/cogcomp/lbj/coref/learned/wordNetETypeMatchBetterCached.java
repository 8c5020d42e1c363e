package edu.illinois.cs.cogcomp.lbj.coref.learned;

import edu.illinois.cs.cogcomp.lbj.coref.features.*;
import edu.illinois.cs.cogcomp.lbj.coref.ir.examples.CExample;
import edu.illinois.cs.cogcomp.lbjava.classify.DiscreteFeature;

/** Whether the entity types of the mentions agree ("unknown" when either is unknown). */
public class wordNetETypeMatchBetterCached extends SingleFeatureClassifier {
  public wordNetETypeMatchBetterCached() { super("wordNetETypeMatchBetterCached", CExample.class, new String[] {"false", "true", "unknown"}); }

  protected String value(Object example) {
    CExample ex = (CExample) example;
    // typeMatch must return "false", "true" or "unknown", the values declared above; this variant
    // compares the stored entity types.
    return NERFeatures.typeMatch(ex.getM1().getEntityType(), ex.getM2().getEntityType());
  }
}
