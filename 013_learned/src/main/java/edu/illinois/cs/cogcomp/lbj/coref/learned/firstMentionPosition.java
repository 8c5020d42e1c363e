/*
 * Turns the sentence-position bucket of a coreference pair's first mention, as computed by
 * PronounResolutionFeatures.position, into one discrete feature whose value set is not listed.
 */
package edu.illinois.cs.cogcomp.lbj.coref.learned;

import edu.illinois.cs.cogcomp.lbj.coref.features.*;
import edu.illinois.cs.cogcomp.lbj.coref.ir.examples.CExample;
import edu.illinois.cs.cogcomp.lbjava.classify.DiscreteFeature;

/** Where the first mention stands in its sentence (0, 1-3, 4+). */
public class firstMentionPosition extends SingleFeatureClassifier {
  /**
   * The null third argument is where the boolean features in this package pass
   * DiscreteFeature.BooleanValues, so no fixed list of values is given here.
   */
  public firstMentionPosition() { super("firstMentionPosition", CExample.class, null); }

  protected String value(Object example) {
    CExample ex = (CExample) example;
    // Only getM1 is read here; secondMentionPosition applies the same position call to getM2.
    return PronounResolutionFeatures.position(ex.getM1());
  }
}
