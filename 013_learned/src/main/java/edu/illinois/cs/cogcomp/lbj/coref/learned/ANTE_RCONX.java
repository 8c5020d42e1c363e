/*
 * Yields one discrete feature for a pair example, read from its first mention, the antecedent.
 */
package edu.illinois.cs.cogcomp.lbj.coref.learned;

import edu.illinois.cs.cogcomp.lbj.coref.features.*;
import edu.illinois.cs.cogcomp.lbj.coref.ir.examples.CExample;
import edu.illinois.cs.cogcomp.lbjava.classify.DiscreteFeature;

/** The word after the antecedent. */
public class ANTE_RCONX extends SingleFeatureClassifier {
  /**
   * No value set is given, because the value can be any word.
   */
  public ANTE_RCONX() { super("ANTE_RCONX", CExample.class, null); }

  protected String value(Object example) {
    CExample ex = (CExample) example;
    return PronounResolutionFeatures.word(ex.getM1(), 1);
  }
}
