/*
 * Measures the antecedent's extent in words and buckets long mentions together.
 */
package edu.illinois.cs.cogcomp.lbj.coref.learned;

import edu.illinois.cs.cogcomp.lbj.coref.features.*;
import edu.illinois.cs.cogcomp.lbj.coref.ir.examples.CExample;
import edu.illinois.cs.cogcomp.lbjava.classify.DiscreteFeature;

/** The number of words of the antecedent, capped at 5. */
public class ANTE_WD_LEN extends SingleFeatureClassifier {
  public ANTE_WD_LEN() { super("ANTE_WD_LEN", CExample.class, null); }

  protected String value(Object example) {
    CExample ex = (CExample) example;
    // The length is last minus first plus one, so an extent of 3..9 gives 7, which is capped to
    // "5". Every length of five words or more shares that one value.
    return "" + Math.min(5, ex.getM1().getExtentLastWordNum() - ex.getM1().getExtentFirstWordNum() + 1);
  }
}
