/*
 * Builds one feature vector for a CExample by merging every feature that three child feature
 * classifiers produce, in a fixed order. The result is memoized per thread: the last example
 * object seen and the vector built for it are kept, so repeated calls with that same object skip
 * recomputation until clearCache runs.
 */
package edu.illinois.cs.cogcomp.lbj.coref.learned;

import edu.illinois.cs.cogcomp.lbjava.classify.Classifier;
import edu.illinois.cs.cogcomp.lbjava.classify.FeatureVector;

import edu.illinois.cs.cogcomp.lbj.coref.ir.examples.CExample;

public class Emnlp8GeneratedFeaturesCoNLL extends Classifier
{
  /**
   * The children are static and final, so all instances of this class share them;
   * getCompositeChildren reports them in the same order they are merged.
   */
  private static final discSentDistTo10 __discSentDistTo10 = new discSentDistTo10();
  private static final alignedPremodifierRelations __alignedPremodifierRelations = new alignedPremodifierRelations();
  private static final lastHeadWordPairsOnlyPositive __lastHeadWordPairsOnlyPositive = new lastHeadWordPairsOnlyPositive();

  /**
   * Per-thread memo: cache holds the vector last built and exampleCache the example it was built
   * for. Both are static, so every instance on a thread shares one memo.
   */
  private static ThreadLocal cache = new ThreadLocal() {};
  private static ThreadLocal exampleCache = new ThreadLocal() {};


  /**
   * A fresh ThreadLocal returns null on every thread, and classify never lets null through, so the
   * next lookup on each thread misses; cache is left in place and is overwritten on that miss.
   */
  public static void clearCache() { exampleCache = new ThreadLocal() {}; }


  public Emnlp8GeneratedFeaturesCoNLL()
  {
    containingPackage = "edu.illinois.cs.cogcomp.lbj.coref.learned";
    name = "Emnlp8GeneratedFeaturesCoNLL";
  }


  public String getInputType() { return "edu.illinois.cs.cogcomp.lbj.coref.ir.examples.CExample"; }
  public String getOutputType() { return "discrete%"; }


  private FeatureVector cachedFeatureValue(Object __example)
  {
    // A hit compares by identity, not equals, and returns the very same FeatureVector instance, so
    // a caller that modifies it changes what later hits return.
    if (__example == exampleCache.get())
      return (FeatureVector) cache.get();
    else exampleCache.set(__example);

    FeatureVector __result;
    __result = new FeatureVector();
    // addFeatures appends the whole vector each child yields, so one child can contribute several
    // features.
    __result.addFeatures(__discSentDistTo10.classify(__example));
    __result.addFeatures(__alignedPremodifierRelations.classify(__example));
    __result.addFeatures(__lastHeadWordPairsOnlyPositive.classify(__example));
    cache.set(__result);
    return __result;
  }


  public FeatureVector classify(Object __example)
  {
    // Any other input, including null, prints the offending type and a stack trace, then ends the
    // JVM with status 1 instead of throwing.
    if (!(__example instanceof CExample))
    {
      String type = __example == null ? "null" : __example.getClass().getName();
      System.err.println("Classifier 'Emnlp8GeneratedFeaturesCoNLL(CExample)' defined on line " + 47 + " of " + "emnlp8_conll.lbj" + " received '" + type + "' as input.");
      new Exception().printStackTrace();
      System.exit(1);
    }

    return cachedFeatureValue(__example);
  }


  public FeatureVector[] classify(Object[] examples)
  {
    if (!(examples instanceof CExample[]))
    {
      String type = examples == null ? "null" : examples.getClass().getName();
      System.err.println("Classifier 'Emnlp8GeneratedFeaturesCoNLL(CExample)' defined on line " + 47 + " of " + "emnlp8_conll.lbj" + " received '" + type + "' as input.");
      new Exception().printStackTrace();
      System.exit(1);
    }

    return super.classify(examples);
  }


  public int hashCode() { return "Emnlp8GeneratedFeaturesCoNLL".hashCode(); }
  public boolean equals(Object o) { return o instanceof Emnlp8GeneratedFeaturesCoNLL; }


  public java.util.LinkedList getCompositeChildren()
  {
    java.util.LinkedList result = new java.util.LinkedList();

    result.add(__discSentDistTo10);
    result.add(__alignedPremodifierRelations);
    result.add(__lastHeadWordPairsOnlyPositive);

    return result;
  }
}
