/*
 * Gives the lower-cased first word of a single mention's extent as a feature with no fixed value
 * list.
 */
package edu.illinois.cs.cogcomp.lbj.coref.learned;


import edu.illinois.cs.cogcomp.lbj.coref.ir.examples.IntroExample;
import edu.illinois.cs.cogcomp.lbjava.classify.DiscreteFeature;

/** The first word of the mention. */
public class firstWord extends SingleFeatureClassifier {
  public firstWord() { super("firstWord", IntroExample.class, null); }

  protected String value(Object example) {
    IntroExample ex = (IntroExample) example;
    // Lower-casing makes "The" and "the" the same feature value.
    return ex.m_m.getDoc().getWord(ex.m_m.getExtentFirstWordNum()).toLowerCase();
  }
}
