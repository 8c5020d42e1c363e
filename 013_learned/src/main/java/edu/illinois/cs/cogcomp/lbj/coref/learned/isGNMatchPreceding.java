/*
 * Asks IntroFeatures.precedingMatch, in mode 2, about a single mention; the sibling features call
 * the same method with modes 0 and 1 for stricter text matches.
 */
package edu.illinois.cs.cogcomp.lbj.coref.learned;

import edu.illinois.cs.cogcomp.lbj.coref.features.*;
import edu.illinois.cs.cogcomp.lbj.coref.ir.examples.IntroExample;
import edu.illinois.cs.cogcomp.lbjava.classify.DiscreteFeature;

/** An earlier mention has the same head word, gender and number. */
public class isGNMatchPreceding extends SingleFeatureClassifier {
  public isGNMatchPreceding() { super("isGNMatchPreceding", IntroExample.class, DiscreteFeature.BooleanValues); }

  protected String value(Object example) {
    IntroExample ex = (IntroExample) example;
    // Mode 2 is the comparison this class's comment describes as the same head word, gender and
    // number.
    return "" + IntroFeatures.precedingMatch(ex.m_m, 2);
  }
}
