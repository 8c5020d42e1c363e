package edu.illinois.cs.cogcomp.lbj.coref.learned;

import edu.illinois.cs.cogcomp.lbj.coref.features.GenderFeatures;
import edu.illinois.cs.cogcomp.lbj.coref.ir.examples.CExample;

/** Gender agreement of the two mentions for the basic feature set: "true", "false" or "unknown". */
public class genderMatchForBasic extends SingleFeatureClassifier {
  public genderMatchForBasic() { super("genderMatchForBasic", CExample.class, new String[] {"false", "true", "unknown"}); }

  /**
   * Identical to genderMatchCached except for the name; the value list must match what genderMatch
   * returns.
   */
  protected String value(Object example) { return GenderFeatures.genderMatch((CExample) example); }
}
