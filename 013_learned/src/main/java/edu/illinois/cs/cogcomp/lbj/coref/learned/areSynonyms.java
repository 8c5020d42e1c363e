/*
 * Computes a boolean pair feature from the head texts of the two mentions alone, checked against
 * the synonym list by WordLists.pair with the flag true.
 */
package edu.illinois.cs.cogcomp.lbj.coref.learned;

import edu.illinois.cs.cogcomp.lbj.coref.features.*;
import edu.illinois.cs.cogcomp.lbj.coref.ir.examples.CExample;
import edu.illinois.cs.cogcomp.lbjava.classify.DiscreteFeature;

/** The two heads are synonyms. */
public class areSynonyms extends SingleFeatureClassifier {
  public areSynonyms() { super("areSynonyms", CExample.class, DiscreteFeature.BooleanValues); }

  protected String value(Object example) {
    CExample ex = (CExample) example;
    // alignedPremodifierRelations makes the same call on premodifiers instead of heads.
    return "" + WordLists.pair(WordLists.SYNONYMS, ex.getM1().getHead().getText(), ex.getM2().getHead().getText(), true);
  }
}
