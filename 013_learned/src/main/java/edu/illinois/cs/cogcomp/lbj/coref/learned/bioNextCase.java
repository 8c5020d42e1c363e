package edu.illinois.cs.cogcomp.lbj.coref.learned;

import edu.illinois.cs.cogcomp.lbj.coref.features.WordLists;
import edu.illinois.cs.cogcomp.lbj.coref.ir.examples.ExtendHeadExample;
import edu.illinois.cs.cogcomp.lbjava.classify.DiscreteFeature;

/** The case shape of the word beyond the candidate (away from the head), or NONE. */
public class bioNextCase extends SingleFeatureClassifier {
  public bioNextCase() { super("bioNextCase", ExtendHeadExample.class, null); }

  protected String value(Object example) {
    ExtendHeadExample ex = (ExtendHeadExample) example;
    // A null next word gives NONE, so shape is never called with null.
    return ex.nextWord() == null ? "NONE" : WordLists.shape(ex.nextWord());
  }
}
