package edu.illinois.cs.cogcomp.lbj.coref.learned;


import edu.illinois.cs.cogcomp.lbj.coref.ir.examples.CExample;
import edu.illinois.cs.cogcomp.lbjava.classify.DiscreteFeature;

/** The mention type (NAM, NOM, PRO) of the second mention. */
public class m2MentionType extends SingleFeatureClassifier {
  public m2MentionType() { super("m2MentionType", CExample.class, null); }

  protected String value(Object example) {
    CExample ex = (CExample) example;
    // The type of the second mention only; m1MentionType gives the first one of the pair.
    return ex.getM2().getType();
  }
}
