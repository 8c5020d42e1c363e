package edu.illinois.cs.cogcomp.lbj.coref.learned;

import edu.illinois.cs.cogcomp.lbj.coref.ir.examples.ExtendHeadExample;
import edu.illinois.cs.cogcomp.lbjava.classify.DiscreteFeature;

/** The gold label of an ExtendHeadExample made from a gold mention: the word is in its extent. */
public class ehLabel extends SingleFeatureClassifier {
  public ehLabel() { super("ehLabel", ExtendHeadExample.class, DiscreteFeature.BooleanValues); }

  /**
   * inExtent counts as the gold label only for examples made from a gold mention.
   */
  protected String value(Object example) { return "" + ((ExtendHeadExample) example).inExtent(); }
}
