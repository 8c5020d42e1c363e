package edu.illinois.cs.cogcomp.lbj.coref.learned;


import edu.illinois.cs.cogcomp.lbj.coref.ir.examples.CExample;
import edu.illinois.cs.cogcomp.lbjava.classify.DiscreteFeature;

/** The mention type (NAM, NOM, PRO) of the first mention. */
public class m1MentionType extends SingleFeatureClassifier {
  public m1MentionType() { super("m1MentionType", CExample.class, null); }

  protected String value(Object example) {
    CExample ex = (CExample) example;
    // The type of the first mention only; m2MentionType gives the second, and together they
    // describe the pair.
    return ex.getM1().getType();
  }
}
