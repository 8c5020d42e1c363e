/*
 * Turns the sentence-position bucket of a pair's second mention, as computed by
 * PronounResolutionFeatures.position, into one discrete feature with no fixed value list.
 */
package edu.illinois.cs.cogcomp.lbj.coref.learned;

import edu.illinois.cs.cogcomp.lbj.coref.features.*;
import edu.illinois.cs.cogcomp.lbj.coref.ir.examples.CExample;
import edu.illinois.cs.cogcomp.lbjava.classify.DiscreteFeature;

/** Where the second mention stands in its sentence (0, 1-3, 4+). */
public class secondMentionPosition extends SingleFeatureClassifier {
  public secondMentionPosition() { super("secondMentionPosition", CExample.class, null); }

  protected String value(Object example) {
    CExample ex = (CExample) example;
    // Only getM2 is read here; firstMentionPosition applies the same call to getM1.
    return PronounResolutionFeatures.position(ex.getM2());
  }
}
