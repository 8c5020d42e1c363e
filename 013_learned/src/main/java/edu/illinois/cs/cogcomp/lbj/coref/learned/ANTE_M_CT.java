package edu.illinois.cs.cogcomp.lbj.coref.learned;

import edu.illinois.cs.cogcomp.lbj.coref.features.*;
import edu.illinois.cs.cogcomp.lbj.coref.ir.examples.CExample;
import edu.illinois.cs.cogcomp.lbjava.classify.DiscreteFeature;

/** How many mentions of the document have the antecedent text (capped at 5). */
public class ANTE_M_CT extends SingleFeatureClassifier {
  public ANTE_M_CT() { super("ANTE_M_CT", CExample.class, null); }

  protected String value(Object example) {
    CExample ex = (CExample) example;
    // False counts matches on the whole text; ANTE_M_CT_HEAD passes true to count by head.
    return "" + PronounResolutionFeatures.countSame(ex.getM1(), false);
  }
}
