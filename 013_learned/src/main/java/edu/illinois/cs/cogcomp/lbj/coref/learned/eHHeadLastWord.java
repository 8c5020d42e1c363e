/*
 * Gives a head-extension example an open-valued feature: the lowercased text of the document word
 * at the mention's getHeadLastWordNum index.
 */
package edu.illinois.cs.cogcomp.lbj.coref.learned;

import edu.illinois.cs.cogcomp.lbj.coref.features.WordLists;
import edu.illinois.cs.cogcomp.lbj.coref.ir.examples.ExtendHeadExample;
import edu.illinois.cs.cogcomp.lbjava.classify.DiscreteFeature;

/** The last word of the head. */
public class eHHeadLastWord extends SingleFeatureClassifier {
  public eHHeadLastWord() { super("eHHeadLastWord", ExtendHeadExample.class, null); }

  protected String value(Object example) {
    ExtendHeadExample ex = (ExtendHeadExample) example;
    // The index comes from the mention, not the candidate word, so all examples built on one
    // mention give the same value; "Bank" becomes "bank".
    return ex.getMention().getDoc().getWord(ex.getMention().getHeadLastWordNum()).toLowerCase();
  }
}
