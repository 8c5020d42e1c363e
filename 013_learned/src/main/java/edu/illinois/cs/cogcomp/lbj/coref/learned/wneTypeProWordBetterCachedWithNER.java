package edu.illinois.cs.cogcomp.lbj.coref.learned;

import edu.illinois.cs.cogcomp.lbj.coref.features.*;
import edu.illinois.cs.cogcomp.lbj.coref.ir.examples.CExample;
import edu.illinois.cs.cogcomp.lbjava.classify.DiscreteFeature;

/** The named-entity type of the first mention with the pronoun word of the second. */
public class wneTypeProWordBetterCachedWithNER extends SingleFeatureClassifier {
  public wneTypeProWordBetterCachedWithNER() { super("wneTypeProWordBetterCachedWithNER", CExample.class, null); }

  protected String value(Object example) {
    CExample ex = (CExample) example;
    // The same as wneTypeProWordBetterCached except that the first half is the NER type of m1, not
    // its stored entity type.
    return NERFeatures.neType(ex.getM1()) + "-" + PronounFeatures.proWord(ex.getM2());
  }
}
