package edu.illinois.cs.cogcomp.lbj.coref.learned;

import edu.illinois.cs.cogcomp.lbj.coref.features.NumberFeatures;
import edu.illinois.cs.cogcomp.lbj.coref.ir.examples.CExample;
import edu.illinois.cs.cogcomp.lbjava.classify.DiscreteFeature;

/** The two mentions agree in number, or one number is unknown. */
public class numberMatch extends SingleFeatureClassifier {
  public numberMatch() { super("numberMatch", CExample.class, DiscreteFeature.BooleanValues); }

  /**
   * Concatenation gives "true" or "false"; doNumbersMatch alone decides how an unknown number
   * counts.
   */
  protected String value(Object example) { return "" + NumberFeatures.doNumbersMatch((CExample) example); }
}
