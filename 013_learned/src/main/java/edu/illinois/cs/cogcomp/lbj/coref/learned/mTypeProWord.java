package edu.illinois.cs.cogcomp.lbj.coref.learned;

import edu.illinois.cs.cogcomp.lbj.coref.features.*;
import edu.illinois.cs.cogcomp.lbj.coref.ir.examples.CExample;
import edu.illinois.cs.cogcomp.lbjava.classify.DiscreteFeature;

/** The first mention type with the pronoun word of the second mention. */
public class mTypeProWord extends SingleFeatureClassifier {
  public mTypeProWord() { super("mTypeProWord", CExample.class, null); }

  protected String value(Object example) {
    CExample ex = (CExample) example;
    // The first mention's type and the second mention's pronoun word are joined by a hyphen into
    // one value.
    return ex.getM1().getType() + "-" + PronounFeatures.proWord(ex.getM2());
  }
}
