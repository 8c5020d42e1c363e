/*
 * Checks whether the two heads of a mention pair have any hypernym in common, using the sets
 * returned by WordLists.hypernymsOf, and reports the answer as true or false.
 */
package edu.illinois.cs.cogcomp.lbj.coref.learned;

import edu.illinois.cs.cogcomp.lbj.coref.features.*;
import edu.illinois.cs.cogcomp.lbj.coref.ir.examples.CExample;
import edu.illinois.cs.cogcomp.lbjava.classify.DiscreteFeature;

/** The two heads have a hypernym in common. */
public class headsShareHypernyms extends SingleFeatureClassifier {
  public headsShareHypernyms() { super("headsShareHypernyms", CExample.class, DiscreteFeature.BooleanValues); }

  protected String value(Object example) {
    CExample ex = (CExample) example;
    // Collections.disjoint is true when no element is shared, so its negation is true on any
    // common hypernym; if either set is empty, the result is false.
    return "" + !java.util.Collections.disjoint(WordLists.hypernymsOf(ex.getM1().getHead().getText()), WordLists.hypernymsOf(ex.getM2().getHead().getText()));
  }
}
