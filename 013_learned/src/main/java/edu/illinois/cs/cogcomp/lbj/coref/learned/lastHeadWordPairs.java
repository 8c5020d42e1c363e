/*
 * Joins the two lower-cased head texts of a pair with a hyphen; lastHeadWordPairsOnlyPositive
 * reuses this class for pairs whose genders do not conflict.
 */
package edu.illinois.cs.cogcomp.lbj.coref.learned;


import edu.illinois.cs.cogcomp.lbj.coref.ir.examples.CExample;
import edu.illinois.cs.cogcomp.lbjava.classify.DiscreteFeature;

/** The pair of the two head words. */
public class lastHeadWordPairs extends SingleFeatureClassifier {
  public lastHeadWordPairs() { super("lastHeadWordPairs", CExample.class, null); }

  protected String value(Object example) {
    CExample ex = (CExample) example;
    // Order is kept, so heads "Bush" then "President" give bush-president, while the reverse order
    // gives president-bush.
    return ex.getM1().getHead().getText().toLowerCase() + "-" + ex.getM2().getHead().getText().toLowerCase();
  }
}
