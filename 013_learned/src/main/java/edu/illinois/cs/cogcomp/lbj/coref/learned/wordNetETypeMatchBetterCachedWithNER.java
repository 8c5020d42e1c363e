/*
 * Compares the named-entity types that NERFeatures.neType gives for both mentions, using
 * NERFeatures.typeMatch; wordNetETypeMatchBetterCached makes the same comparison over
 * getEntityType instead.
 */
package edu.illinois.cs.cogcomp.lbj.coref.learned;

import edu.illinois.cs.cogcomp.lbj.coref.features.*;
import edu.illinois.cs.cogcomp.lbj.coref.ir.examples.CExample;
import edu.illinois.cs.cogcomp.lbjava.classify.DiscreteFeature;

/** Whether the named-entity types of the mentions agree. */
public class wordNetETypeMatchBetterCachedWithNER extends SingleFeatureClassifier {
  /**
   * The three listed values are expected to cover every string that typeMatch can return.
   */
  public wordNetETypeMatchBetterCachedWithNER() { super("wordNetETypeMatchBetterCachedWithNER", CExample.class, new String[] {"false", "true", "unknown"}); }

  protected String value(Object example) {
    CExample ex = (CExample) example;
    // neType is computed fresh for each mention on every call, and the results are passed to
    // typeMatch in pair order.
    return NERFeatures.typeMatch(NERFeatures.neType(ex.getM1()), NERFeatures.neType(ex.getM2()));
  }
}
