/*
 * Reports the mention type string of the single mention in an IntroExample.
 */
package edu.illinois.cs.cogcomp.lbj.coref.learned;


import edu.illinois.cs.cogcomp.lbj.coref.ir.examples.IntroExample;
import edu.illinois.cs.cogcomp.lbjava.classify.DiscreteFeature;

/** The mention type of the mention. */
public class ieMtype extends SingleFeatureClassifier {
  public ieMtype() { super("ieMtype", IntroExample.class, null); }

  protected String value(Object example) {
    IntroExample ex = (IntroExample) example;
    // Because no value list is given, any string that getType returns becomes a feature value.
    return ex.m_m.getType();
  }
}
