package edu.illinois.cs.cogcomp.lbj.coref.learned;

import edu.illinois.cs.cogcomp.lbj.coref.features.WordLists;
import edu.illinois.cs.cogcomp.lbj.coref.ir.examples.ExtendHeadExample;
import edu.illinois.cs.cogcomp.lbjava.classify.DiscreteFeature;

/** The POS tag of the word after the head, or NONE. */
public class afterHeadPOS extends SingleFeatureClassifier {
  public afterHeadPOS() { super("afterHeadPOS", ExtendHeadExample.class, null); }

  protected String value(Object example) {
    ExtendHeadExample ex = (ExtendHeadExample) example;
    return ex.afterHeadPOS();
  }
}
