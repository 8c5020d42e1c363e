/*
 * For a single mention, yields the lower-cased word right after its head when the head ends before
 * the extent does, and otherwise the constant NONE.
 */
package edu.illinois.cs.cogcomp.lbj.coref.learned;


import edu.illinois.cs.cogcomp.lbj.coref.ir.examples.IntroExample;
import edu.illinois.cs.cogcomp.lbjava.classify.DiscreteFeature;

/** The word after the head inside the extent, or NONE. */
public class firstPostHeadWord extends SingleFeatureClassifier {
  public firstPostHeadWord() { super("firstPostHeadWord", IntroExample.class, null); }

  protected String value(Object example) {
    IntroExample ex = (IntroExample) example;
    // The next word is read only when the head's last word number is below the extent's, so with
    // an extent ending at word 7 and a head ending at 5 the value is word 6, while a head ending
    // at 7 gives NONE.
    return ex.m_m.getHeadLastWordNum() < ex.m_m.getExtentLastWordNum() ? ex.m_m.getDoc().getWord(ex.m_m.getHeadLastWordNum() + 1).toLowerCase() : "NONE";
  }
}
