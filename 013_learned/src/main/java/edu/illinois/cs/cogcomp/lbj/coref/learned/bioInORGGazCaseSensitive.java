/*
 * Gives a head-extension example a boolean feature: whether the document word at the example's
 * word number is in WordLists.ORG_GAZ, looked up with the flag true.
 */
package edu.illinois.cs.cogcomp.lbj.coref.learned;

import edu.illinois.cs.cogcomp.lbj.coref.features.WordLists;
import edu.illinois.cs.cogcomp.lbj.coref.ir.examples.ExtendHeadExample;
import edu.illinois.cs.cogcomp.lbjava.classify.DiscreteFeature;

/** The candidate word is in the organization gazetteer as written. */
public class bioInORGGazCaseSensitive extends SingleFeatureClassifier {
  public bioInORGGazCaseSensitive() { super("bioInORGGazCaseSensitive", ExtendHeadExample.class, DiscreteFeature.BooleanValues); }

  protected String value(Object example) {
    ExtendHeadExample ex = (ExtendHeadExample) example;
    // The only difference from bioInORGGaz is this true in place of false.
    return "" + WordLists.inGaz(WordLists.ORG_GAZ, ex.getMention().getDoc().getWord(ex.getWordNum()), true);
  }
}
