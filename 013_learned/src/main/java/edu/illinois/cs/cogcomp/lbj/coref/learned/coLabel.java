package edu.illinois.cs.cogcomp.lbj.coref.learned;

import edu.illinois.cs.cogcomp.lbj.coref.ir.examples.CExample;
import edu.illinois.cs.cogcomp.lbjava.classify.DiscreteFeature;

/** The gold label of a pair: "true" when both mentions share an entity ID other than "NONE". */
public class coLabel extends SingleFeatureClassifier {
  public coLabel() { super("coLabel", CExample.class, DiscreteFeature.BooleanValues); }

  /**
   * isCoreferent's boolean becomes "true" or "false", the only allowed values.
   */
  protected String value(Object example) { return "" + ((CExample) example).isCoreferent(); }
}
