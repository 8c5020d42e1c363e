package edu.illinois.cs.cogcomp.lbj.coref.learned;

import edu.illinois.cs.cogcomp.lbj.coref.features.*;
import edu.illinois.cs.cogcomp.lbj.coref.ir.examples.CExample;
import edu.illinois.cs.cogcomp.lbjava.classify.DiscreteFeature;

/** How many mentions of the document have the antecedent head (capped at 5). */
public class ANTE_M_CT_HEAD extends SingleFeatureClassifier {
  public ANTE_M_CT_HEAD() { super("ANTE_M_CT_HEAD", CExample.class, null); }

  protected String value(Object example) {
    CExample ex = (CExample) example;
    // True counts matches on the head; ANTE_M_CT passes false to count by whole text.
    return "" + PronounResolutionFeatures.countSame(ex.getM1(), true);
  }
}
