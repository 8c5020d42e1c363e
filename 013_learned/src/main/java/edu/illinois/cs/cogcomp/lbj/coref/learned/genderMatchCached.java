package edu.illinois.cs.cogcomp.lbj.coref.learned;

import edu.illinois.cs.cogcomp.lbj.coref.features.*;
import edu.illinois.cs.cogcomp.lbj.coref.ir.examples.CExample;
import edu.illinois.cs.cogcomp.lbjava.classify.DiscreteFeature;

/** Whether the two mentions have the same gender ("unknown" when either is unknown). */
public class genderMatchCached extends SingleFeatureClassifier {
  /**
   * Same computation as genderMatchForBasic under another name, so each feature set gets its own
   * feature.
   */
  public genderMatchCached() { super("genderMatchCached", CExample.class, new String[] {"false", "true", "unknown"}); }

  protected String value(Object example) {
    CExample ex = (CExample) example;
    return GenderFeatures.genderMatch(ex);
  }
}
