package edu.illinois.cs.cogcomp.lbj.coref.learned;

import edu.illinois.cs.cogcomp.lbj.coref.features.*;
import edu.illinois.cs.cogcomp.lbj.coref.ir.examples.CExample;
import edu.illinois.cs.cogcomp.lbjava.classify.DiscreteFeature;

/** The entity type of the first mention with the pronoun word of the second. */
public class wneTypeProWordBetterCached extends SingleFeatureClassifier {
  public wneTypeProWordBetterCached() { super("wneTypeProWordBetterCached", CExample.class, null); }

  protected String value(Object example) {
    CExample ex = (CExample) example;
    // The same shape as mTypeProWord, but with the first mention's stored entity type in place of
    // its mention type.
    return ex.getM1().getEntityType() + "-" + PronounFeatures.proWord(ex.getM2());
  }
}
