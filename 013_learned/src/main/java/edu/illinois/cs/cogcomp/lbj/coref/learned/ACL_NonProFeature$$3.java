/*
 * Conjoins each feature from ACL_NonProSingleFeatures with each feature from
 * ACL_NonProGeneratedFeatures for a CExample, giving a sorted vector of pair features. classify
 * rejects non-CExample input and hands off to cachedFeatureValue, which reuses the last result
 * when the same object is classified again on the same thread. clearCache forces the next call to
 * recompute.
 */
package edu.illinois.cs.cogcomp.lbj.coref.learned;

import edu.illinois.cs.cogcomp.lbj.coref.ir.examples.CExample;
import edu.illinois.cs.cogcomp.lbjava.classify.Classifier;
import edu.illinois.cs.cogcomp.lbjava.classify.Feature;
import edu.illinois.cs.cogcomp.lbjava.classify.FeatureVector;

public class ACL_NonProFeature$$3 extends Classifier
{
  private static final ACL_NonProSingleFeatures left = new ACL_NonProSingleFeatures();
  private static final ACL_NonProGeneratedFeatures right = new ACL_NonProGeneratedFeatures();
  /**
   * Per-thread memo of the last example and its vector; lookup is by reference, so an example
   * changed in place after classification returns the stale vector until clearCache runs.
   */
  private static ThreadLocal cache = new ThreadLocal() {};
  private static ThreadLocal exampleCache = new ThreadLocal() {};
  
  public static void clearCache()
  { exampleCache = new ThreadLocal() {}; }
  
  
  public ACL_NonProFeature$$3()
  {
    containingPackage = "edu.illinois.cs.cogcomp.lbj.coref.learned";
    name = "ACL_NonProFeature$$3";
  }
  
  
  public String getInputType() { return "edu.illinois.cs.cogcomp.lbj.coref.ir.examples.CExample"; }
  public String getOutputType() { return "discrete%"; }
  
  
  private FeatureVector cachedFeatureValue(Object __example)
  {
    if (__example == exampleCache.get()) return (FeatureVector) cache.get();
    exampleCache.set(__example);
    FeatureVector __result = new FeatureVector();
    FeatureVector __ex__1 = left.classify(__example);
    int N__1 = __ex__1.featuresSize();
    FeatureVector __ex__3 = right.classify(__example);
    int N__3 = __ex__3.featuresSize();
    // cross product of left and right features, skipping identical pairs
    for (int i__1 = 0; i__1 < N__1; i__1++)
    {
      // Left features drive the outer loop, so the result holds N1 times N3 conjunctions minus
      // each pair whose two features are equal: with 2 left features, 3 right features and one
      // equal pair, 5 conjunctions are added.
      Feature lf__1 = __ex__1.getFeature(i__1);
      for (int j__1 = 0; j__1 < N__3; j__1++)
      {
        Feature rf__1 = __ex__3.getFeature(j__1);
        if (lf__1.equals(rf__1)) continue;
        __result.addFeature(lf__1.conjunction(rf__1, this));
      }
    }
    // Sorting happens before the vector is cached, so the cached and freshly computed results
    // share one order.
    __result.sort();
    cache.set(__result);
    return __result;
  }
  
  
  public FeatureVector classify(Object __example)
  {
    if (!(__example instanceof CExample))
    {
      String type = __example == null ? "null" : __example.getClass().getName();
      System.err.println("Classifier 'ACL_NonProFeature$$3(CExample)' defined on line 42 of acl12.lbj received '" + type + "' as input.");
      new Exception().printStackTrace();
      // Any non-CExample input, null included, reports its type and a stack trace and then
      // terminates the JVM with status 1.
      System.exit(1);
    }
    return cachedFeatureValue(__example);
  }
  
  
  public FeatureVector[] classify(Object[] __examples)
  {
    // Only an array whose runtime type is CExample[] passes; an Object[] filled with CExamples
    // still ends the process.
    if (!(__examples instanceof CExample[]))
    {
      String type = __examples == null ? "null" : __examples.getClass().getName();
      System.err.println("Classifier 'ACL_NonProFeature$$3(CExample)' defined on line 42 of acl12.lbj received '" + type + "' as input.");
      new Exception().printStackTrace();
      System.exit(1);
    }
    return super.classify(__examples);
  }
  
  
  public int hashCode() { return "ACL_NonProFeature$$3".hashCode(); }
  
  public boolean equals(Object o) { return o instanceof ACL_NonProFeature$$3; }
}
