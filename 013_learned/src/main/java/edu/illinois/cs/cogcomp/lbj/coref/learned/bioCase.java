/*
 * Gives a head-extension example an open-valued feature: the WordLists.shape of the document word
 * at the example's word number.
 */
package edu.illinois.cs.cogcomp.lbj.coref.learned;

import edu.illinois.cs.cogcomp.lbj.coref.features.WordLists;
import edu.illinois.cs.cogcomp.lbj.coref.ir.examples.ExtendHeadExample;
import edu.illinois.cs.cogcomp.lbjava.classify.DiscreteFeature;

/** The case shape of the candidate word. */
public class bioCase extends SingleFeatureClassifier {
  public bioCase() { super("bioCase", ExtendHeadExample.class, null); }

  protected String value(Object example) {
    ExtendHeadExample ex = (ExtendHeadExample) example;
    // The word number indexes the mention's whole document, not positions within the mention.
    return WordLists.shape(ex.getMention().getDoc().getWord(ex.getWordNum()));
  }
}
