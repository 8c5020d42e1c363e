package edu.illinois.cs.cogcomp.lbj.coref.learned;

import edu.illinois.cs.cogcomp.lbj.coref.ir.Mention;
import edu.illinois.cs.cogcomp.lbj.coref.ir.examples.IntroExample;
import edu.illinois.cs.cogcomp.lbjava.classify.DiscreteFeature;

/** The gold label of an IntroExample: "true" when no earlier mention has the same entity ID. */
public class introLabel extends SingleFeatureClassifier {
  public introLabel() { super("introLabel", IntroExample.class, DiscreteFeature.BooleanValues); }

  protected String value(Object example) {
    Mention m = ((IntroExample) example).m_m;
    String e = m.getEntityID();
    // A mention with no entity ID, or with "NONE", always counts as a new entity.
    if (e == null || e.equals("NONE")) return "true";
    for (Mention a : m.getDoc().getMentions()) {
      // Assumes getMentions is in document order: the scan stops at the first mention not before
      // m.
      if (a.compareTo(m) >= 0) break;
      if (e.equals(a.getEntityID())) return "false";
    }
    return "true";
  }
}
