/*
 * Computes a boolean pair feature that is true only when ContextFeatures.isSpeaker, called with
 * argument 2, holds for both mentions.
 */
package edu.illinois.cs.cogcomp.lbj.coref.learned;

import edu.illinois.cs.cogcomp.lbj.coref.features.*;
import edu.illinois.cs.cogcomp.lbj.coref.ir.examples.CExample;
import edu.illinois.cs.cogcomp.lbjava.classify.DiscreteFeature;

/** Both mentions are next to a speech verb. */
public class bothSpeak extends SingleFeatureClassifier {
  public bothSpeak() { super("bothSpeak", CExample.class, DiscreteFeature.BooleanValues); }

  protected String value(Object example) {
    CExample ex = (CExample) example;
    // The && skips the second mention's check when the first is false.
    return "" + (ContextFeatures.isSpeaker(ex.getM1(), 2) && ContextFeatures.isSpeaker(ex.getM2(), 2));
  }
}
