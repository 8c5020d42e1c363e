package edu.illinois.cs.cogcomp.lbj.coref.learned;

import edu.illinois.cs.cogcomp.lbj.coref.features.*;
import edu.illinois.cs.cogcomp.lbj.coref.ir.examples.CExample;
import edu.illinois.cs.cogcomp.lbjava.classify.DiscreteFeature;

/** The second mention is an appositive of the first (", NP ," right after it). */
public class soonAppositive extends SingleFeatureClassifier {
  public soonAppositive() { super("soonAppositive", CExample.class, DiscreteFeature.BooleanValues); }

  protected String value(Object example) {
    CExample ex = (CExample) example;
    // The decision rests entirely on SyntaxFeatures.isAppositive for the pair; the boolean becomes
    // "true" or "false".
    return "" + SyntaxFeatures.isAppositive(ex);
  }
}
