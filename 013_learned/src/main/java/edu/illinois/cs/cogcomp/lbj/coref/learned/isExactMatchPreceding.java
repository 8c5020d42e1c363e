/*
 * Asks IntroFeatures.precedingMatch, in mode 0, whether an earlier mention matches this one;
 * isThruHeadMatchPreceding and isGNMatchPreceding call the same method with modes 1 and 2.
 */
package edu.illinois.cs.cogcomp.lbj.coref.learned;

import edu.illinois.cs.cogcomp.lbj.coref.features.*;
import edu.illinois.cs.cogcomp.lbj.coref.ir.examples.IntroExample;
import edu.illinois.cs.cogcomp.lbjava.classify.DiscreteFeature;

/** An earlier mention has the same text. */
public class isExactMatchPreceding extends SingleFeatureClassifier {
  public isExactMatchPreceding() { super("isExactMatchPreceding", IntroExample.class, DiscreteFeature.BooleanValues); }

  protected String value(Object example) {
    IntroExample ex = (IntroExample) example;
    // The second argument selects the kind of comparison; 0 is the mode this class's comment
    // describes as whole-text equality.
    return "" + IntroFeatures.precedingMatch(ex.m_m, 0);
  }
}
