package edu.illinois.cs.cogcomp.lbj.coref.learned;

import edu.illinois.cs.cogcomp.lbj.coref.features.*;
import edu.illinois.cs.cogcomp.lbj.coref.ir.examples.CExample;
import edu.illinois.cs.cogcomp.lbjava.classify.DiscreteFeature;

/** How many mentions between the two agree with the second in gender and number (0, 1, or 2 for more). */
public class compatibleMentsBetweenTo2 extends SingleFeatureClassifier {
  public compatibleMentsBetweenTo2() { super("compatibleMentsBetweenTo2", CExample.class, new String[] {"0", "1", "2"}); }

  protected String value(Object example) {
    CExample ex = (CExample) example;
    // Counts of 2 and up collapse to "2": 0 gives "0", 5 gives "2", matching the three allowed
    // values.
    return "" + Math.min(2, SyntaxFeatures.compatibleMentsBetween(ex));
  }
}
