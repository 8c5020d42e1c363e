/*
 * Computes a boolean pair feature from the head texts of the two mentions alone, checked against
 * the hypernym list by WordLists.pair with the flag true.
 */
package edu.illinois.cs.cogcomp.lbj.coref.learned;

import edu.illinois.cs.cogcomp.lbj.coref.features.*;
import edu.illinois.cs.cogcomp.lbj.coref.ir.examples.CExample;
import edu.illinois.cs.cogcomp.lbjava.classify.DiscreteFeature;

/** One head is a hypernym of the other. */
public class areHypernyms extends SingleFeatureClassifier {
  public areHypernyms() { super("areHypernyms", CExample.class, DiscreteFeature.BooleanValues); }

  protected String value(Object example) {
    CExample ex = (CExample) example;
    // areSynonyms and areAntonyms make this same call, each with its own list.
    return "" + WordLists.pair(WordLists.HYPERNYMS, ex.getM1().getHead().getText(), ex.getM2().getHead().getText(), true);
  }
}
