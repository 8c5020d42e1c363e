/*
 * Gives a head-extension example a boolean feature: whether the document word at the example's
 * word number is in WordLists.GPE_GAZ, looked up with the flag false.
 */
package edu.illinois.cs.cogcomp.lbj.coref.learned;

import edu.illinois.cs.cogcomp.lbj.coref.features.WordLists;
import edu.illinois.cs.cogcomp.lbj.coref.ir.examples.ExtendHeadExample;
import edu.illinois.cs.cogcomp.lbjava.classify.DiscreteFeature;

/** The candidate word is in the place gazetteer (any case). */
public class bioInGPEGaz extends SingleFeatureClassifier {
  public bioInGPEGaz() { super("bioInGPEGaz", ExtendHeadExample.class, DiscreteFeature.BooleanValues); }

  protected String value(Object example) {
    ExtendHeadExample ex = (ExtendHeadExample) example;
    // bioInGPEGazCaseSensitive differs only by passing true as the last argument.
    return "" + WordLists.inGaz(WordLists.GPE_GAZ, ex.getMention().getDoc().getWord(ex.getWordNum()), false);
  }
}
