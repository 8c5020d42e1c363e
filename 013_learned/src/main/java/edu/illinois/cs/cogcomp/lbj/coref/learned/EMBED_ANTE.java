/*
 * Computes a boolean pair feature from the first mention alone, by calling
 * PronounResolutionFeatures.nesting with the flag false; EMBEDDED_ANTE makes the same call with
 * true.
 */
package edu.illinois.cs.cogcomp.lbj.coref.learned;

import edu.illinois.cs.cogcomp.lbj.coref.features.*;
import edu.illinois.cs.cogcomp.lbj.coref.ir.examples.CExample;
import edu.illinois.cs.cogcomp.lbjava.classify.DiscreteFeature;

/** The antecedent holds another mention. */
public class EMBED_ANTE extends SingleFeatureClassifier {
  public EMBED_ANTE() { super("EMBED_ANTE", CExample.class, DiscreteFeature.BooleanValues); }

  protected String value(Object example) {
    CExample ex = (CExample) example;
    // SingleFeatureClassifier throws if this text is anything other than "true" or "false".
    return "" + PronounResolutionFeatures.nesting(ex.getM1(), false);
  }
}
