/*
 * Computes a boolean pair feature from the head texts of the two mentions alone, checked against
 * the antonym list by WordLists.pair with the flag true.
 */
package edu.illinois.cs.cogcomp.lbj.coref.learned;

import edu.illinois.cs.cogcomp.lbj.coref.features.*;
import edu.illinois.cs.cogcomp.lbj.coref.ir.examples.CExample;
import edu.illinois.cs.cogcomp.lbjava.classify.DiscreteFeature;

/** The two heads are antonyms. */
public class areAntonyms extends SingleFeatureClassifier {
  public areAntonyms() { super("areAntonyms", CExample.class, DiscreteFeature.BooleanValues); }

  protected String value(Object example) {
    CExample ex = (CExample) example;
    // The first mention's head is passed as the first word and the second mention's head as the
    // second.
    return "" + WordLists.pair(WordLists.ANTONYMS, ex.getM1().getHead().getText(), ex.getM2().getHead().getText(), true);
  }
}
