/*
 * Builds every pairwise conjunction of the features that ACL_NonProSingleFeatures produces for a
 * CExample, giving a sorted vector of pair features. classify checks the input type and passes it
 * to cachedFeatureValue, which keeps the last example and its result per thread and recomputes
 * only when a different object arrives.
 */
package edu.illinois.cs.cogcomp.lbj.coref.learned;

import edu.illinois.cs.cogcomp.lbj.coref.ir.examples.CExample;
import edu.illinois.cs.cogcomp.lbjava.classify.Classifier;
import edu.illinois.cs.cogcomp.lbjava.classify.Feature;
import edu.illinois.cs.cogcomp.lbjava.classify.FeatureVector;

public class ACL_NonProFeature$$2 extends Classifier
{
  private static final ACL_NonProSingleFeatures left = new ACL_NonProSingleFeatures();
  /**
   * cache and exampleCache are set together on each recompute; an example is matched by reference,
   * so an example changed in place keeps getting its old vector.
   */
  private static ThreadLocal cache = new ThreadLocal() {};
  private static ThreadLocal exampleCache = new ThreadLocal() {};
  
  /**
   * Swapping in a new exampleCache drops the stored example for every thread, so the next call
   * recomputes; cache keeps its old vector until that recompute overwrites it.
   */
  public static void clearCache()
  { exampleCache = new ThreadLocal() {}; }
  
  
  public ACL_NonProFeature$$2()
  {
    containingPackage = "edu.illinois.cs.cogcomp.lbj.coref.learned";
    name = "ACL_NonProFeature$$2";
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
    // conjoin every pair of distinct positions in the feature vector
    for (int j__1 = 1; j__1 < N__1; j__1++)
    {
      // j starts at 1 and i stays below j, so each unordered pair is conjoined once: three
      // features give (0,1), (0,2) and (1,2), N*(N-1)/2 in all, while zero or one feature leaves
      // the vector empty.
      Feature rf__1 = __ex__1.getFeature(j__1);
      for (int i__1 = 0; i__1 < j__1; i__1++)
        __result.addFeature(__ex__1.getFeature(i__1).conjunction(rf__1, this));
    }
    __result.sort();
    cache.set(__result);
    return __result;
  }
  
  
  public FeatureVector classify(Object __example)
  {
    if (!(__example instanceof CExample))
    {
      String type = __example == null ? "null" : __example.getClass().getName();
      System.err.println("Classifier 'ACL_NonProFeature$$2(CExample)' defined on line 41 of acl12.lbj received '" + type + "' as input.");
      new Exception().printStackTrace();
      // Any input that is not a CExample, null included, prints its type and a stack trace and
      // then ends the whole JVM with status 1, so callers must filter inputs first.
      System.exit(1);
    }
    return cachedFeatureValue(__example);
  }
  
  
  public FeatureVector[] classify(Object[] __examples)
  {
    // The test is on the array's runtime type, so an Object[] holding only CExamples still ends
    // the process.
    if (!(__examples instanceof CExample[]))
    {
      String type = __examples == null ? "null" : __examples.getClass().getName();
      System.err.println("Classifier 'ACL_NonProFeature$$2(CExample)' defined on line 41 of acl12.lbj received '" + type + "' as input.");
      new Exception().printStackTrace();
      System.exit(1);
    }
    return super.classify(__examples);
  }
  
  
  public int hashCode() { return "ACL_NonProFeature$$2".hashCode(); }
  
  public boolean equals(Object o) { return o instanceof ACL_NonProFeature$$2; }
}
