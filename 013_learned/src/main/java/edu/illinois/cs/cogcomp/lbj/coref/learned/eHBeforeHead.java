/*
 * Gives a head-extension example a boolean feature, read straight from its isBeforeHead answer
 * with no further logic.
 */
package edu.illinois.cs.cogcomp.lbj.coref.learned;

import edu.illinois.cs.cogcomp.lbj.coref.features.WordLists;
import edu.illinois.cs.cogcomp.lbj.coref.ir.examples.ExtendHeadExample;
import edu.illinois.cs.cogcomp.lbjava.classify.DiscreteFeature;

/** The candidate word lies before the head. */
public class eHBeforeHead extends SingleFeatureClassifier {
  /**
   * Boolean allowed values make any other result an error in SingleFeatureClassifier.
   */
  public eHBeforeHead() { super("eHBeforeHead", ExtendHeadExample.class, DiscreteFeature.BooleanValues); }

  protected String value(Object example) {
    ExtendHeadExample ex = (ExtendHeadExample) example;
    return "" + ex.isBeforeHead();
  }
}
