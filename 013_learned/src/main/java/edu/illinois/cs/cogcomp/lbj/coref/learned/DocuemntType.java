/*
 * Gives a mention pair one feature: the domain string of the pair's document, passed through
 * unchanged.
 */
package edu.illinois.cs.cogcomp.lbj.coref.learned;

import edu.illinois.cs.cogcomp.lbj.coref.features.*;
import edu.illinois.cs.cogcomp.lbj.coref.ir.examples.CExample;
import edu.illinois.cs.cogcomp.lbjava.classify.DiscreteFeature;

/** The domain of the document. */
public class DocuemntType extends SingleFeatureClassifier {
  /**
   * Null allowed values leave the set open, so SingleFeatureClassifier accepts any domain string.
   */
  public DocuemntType() { super("DocuemntType", CExample.class, null); }

  protected String value(Object example) {
    CExample ex = (CExample) example;
    return ex.getDoc().getDomain();
  }
}
