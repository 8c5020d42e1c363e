/*
 * Yields the antecedent mention's type string as one discrete feature.
 */
package edu.illinois.cs.cogcomp.lbj.coref.learned;

import edu.illinois.cs.cogcomp.lbj.coref.features.*;
import edu.illinois.cs.cogcomp.lbj.coref.ir.examples.CExample;
import edu.illinois.cs.cogcomp.lbjava.classify.DiscreteFeature;

/** The mention type of the antecedent. */
public class ANTE_TYPE extends SingleFeatureClassifier {
  /**
   * No value set is given, so any type string the mention holds is accepted.
   */
  public ANTE_TYPE() { super("ANTE_TYPE", CExample.class, null); }

  protected String value(Object example) {
    CExample ex = (CExample) example;
    return ex.getM1().getType();
  }
}
