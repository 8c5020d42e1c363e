/*
 * Computes a boolean pair feature by passing the whole pair to NERFeatures.looseMatch;
 * doNERExactMatch calls NERFeatures.exactMatch the same way.
 */
package edu.illinois.cs.cogcomp.lbj.coref.learned;

import edu.illinois.cs.cogcomp.lbj.coref.features.*;
import edu.illinois.cs.cogcomp.lbj.coref.ir.examples.CExample;
import edu.illinois.cs.cogcomp.lbjava.classify.DiscreteFeature;

/** The named entities at the two heads share a word. */
public class doNERLooseMatch extends SingleFeatureClassifier {
  public doNERLooseMatch() { super("doNERLooseMatch", CExample.class, DiscreteFeature.BooleanValues); }

  protected String value(Object example) {
    CExample ex = (CExample) example;
    // SingleFeatureClassifier throws if this text is anything other than "true" or "false".
    return "" + NERFeatures.looseMatch(ex);
  }
}
