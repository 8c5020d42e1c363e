/*
 * Bundles twelve child classifiers into one composite feature vector for a CExample.
 * cachedFeatureValue asks each child for its featureValue in a fixed order and appends it, so the
 * vector's features follow that order. The finished vector is kept per thread against the last
 * example seen, compared by reference. getCompositeChildren returns the same children in the same
 * order, and classify exits the JVM on anything but a CExample.
 */
package edu.illinois.cs.cogcomp.lbj.coref.learned;

import edu.illinois.cs.cogcomp.lbjava.classify.Classifier;
import edu.illinois.cs.cogcomp.lbjava.classify.FeatureVector;

import edu.illinois.cs.cogcomp.lbj.coref.ir.examples.CExample;

public class PRO_Features extends Classifier
{
  /**
   * Children are static finals, so all PRO_Features instances share one of each. PRO_FORM,
   * PRO_Quote and PRO_isSpeaker also keep their own per-thread single-example caches, so building
   * the vector twice for one example does not recompute them.
   */
  private static final PERS_PRO persPro = new PERS_PRO();
  private static final PRO_Syntatic proSyntatic = new PRO_Syntatic();
  private static final PRO_PER proPer = new PRO_PER();
  private static final PRO_Type proType = new PRO_Type();
  private static final PRO_FORM proForm = new PRO_FORM();
  private static final PRO_RCONX proRconx = new PRO_RCONX();
  private static final PRO_LCONX proLconx = new PRO_LCONX();
  private static final PRO_Human proHuman = new PRO_Human();
  private static final PRO_Number proNumber = new PRO_Number();
  private static final PRO_isSpeaker proIsSpeaker = new PRO_isSpeaker();
  private static final PRO_Quote proQuote = new PRO_Quote();
  private static final firstMentionPosition firstMentionPos = new firstMentionPosition();
  private static ThreadLocal cache = new ThreadLocal();
  private static ThreadLocal exampleCache = new ThreadLocal();
  public static void clearCache()
  {
    // Forces the next call in any thread to rebuild the vector. It leaves the children's own
    // caches untouched.
    exampleCache = new ThreadLocal();
  }

  public PRO_Features()
  {
    containingPackage = "edu.illinois.cs.cogcomp.lbj.coref.learned";
    name = "PRO_Features";
  }

  public String getInputType() { return "edu.illinois.cs.cogcomp.lbj.coref.ir.examples.CExample"; }

  public String getOutputType() { return "discrete%"; }

  private FeatureVector cachedFeatureValue(Object __example)
  {
    if (__example == exampleCache.get())
      return (FeatureVector) cache.get();

    // The key is recorded before the children run; the vector is stored only after all twelve
    // features are added.
    exampleCache.set(__example);
    FeatureVector result = new FeatureVector();
    result.addFeature(persPro.featureValue(__example));
    result.addFeature(proSyntatic.featureValue(__example));
    result.addFeature(proPer.featureValue(__example));
    result.addFeature(proType.featureValue(__example));
    result.addFeature(proForm.featureValue(__example));
    result.addFeature(proRconx.featureValue(__example));
    result.addFeature(proLconx.featureValue(__example));
    result.addFeature(proHuman.featureValue(__example));
    result.addFeature(proNumber.featureValue(__example));
    result.addFeature(proIsSpeaker.featureValue(__example));
    result.addFeature(proQuote.featureValue(__example));
    result.addFeature(firstMentionPos.featureValue(__example));
    cache.set(result);
    return result;
  }

  public FeatureVector classify(Object __example)
  {
    if (!(__example instanceof CExample)) {
      String type = __example == null ? "null" : __example.getClass().getName();
      System.err.println("Classifier 'PRO_Features(CExample)' defined on line 164 of conll_pro.lbj received '" + type + "' as input."); new Exception().printStackTrace(); System.exit(1);
    }

    // The cached vector is returned as is; single-feature classifiers such as PRO_FORM instead
    // wrap their Feature in a new vector.
    return cachedFeatureValue(__example);
  }

  public FeatureVector[] classify(Object[] __examples)
  {
    // Only an array whose runtime type is CExample[] (or a subtype) passes; null is reported as
    // "null".
    if (!(__examples instanceof CExample[])) {
      String type = __examples == null ? "null" : __examples.getClass().getName();
      System.err.println("Classifier 'PRO_Features(CExample)' defined on line 164 of conll_pro.lbj received '" + type + "' as input."); new Exception().printStackTrace(); System.exit(1);
    }

    return super.classify(__examples);
  }

  public int hashCode() { return "PRO_Features".hashCode(); }

  public boolean equals(Object o) { return o instanceof PRO_Features; }

  public java.util.LinkedList getCompositeChildren()
  {
    // Lists the same twelve children in the same order that cachedFeatureValue adds their
    // features, so a child added or removed in one place has to change in the other too.
    java.util.LinkedList result = new java.util.LinkedList();
    result.add(persPro);
    result.add(proSyntatic);
    result.add(proPer);
    result.add(proType);
    result.add(proForm);
    result.add(proRconx);
    result.add(proLconx);
    result.add(proHuman);
    result.add(proNumber);
    result.add(proIsSpeaker);
    result.add(proQuote);
    result.add(firstMentionPos);
    return result;
  }
}
