package edu.illinois.cs.cogcomp.lbj.coref.learned;

import edu.illinois.cs.cogcomp.lbj.coref.features.*;
import edu.illinois.cs.cogcomp.lbj.coref.ir.examples.CExample;
import edu.illinois.cs.cogcomp.lbjava.classify.DiscreteFeature;

/** The named entities at the two heads have the same text. */
public class doNERExactMatch extends SingleFeatureClassifier {
  public doNERExactMatch() { super("doNERExactMatch", CExample.class, DiscreteFeature.BooleanValues); }

  protected String value(Object example) {
    CExample ex = (CExample) example;
    // Needs the whole texts to match; doNERLooseMatch is true when only a word is shared.
    return "" + NERFeatures.exactMatch(ex);
  }
}
