/*
 * Gathers the outputs of discSentDistTo10, alignedPremodifierRelations and
 * lastHeadWordPairsOnlyPositive for a CExample into one vector by appending them in that order.
 * classify guards the input type, cachedFeatureValue memoizes per thread by example reference, and
 * getCompositeChildren lists the same three components. ACL_NonProFeature appends this vector
 * directly, and ACL_NonProFeature$$3 crosses it with the single features.
 */
package edu.illinois.cs.cogcomp.lbj.coref.learned;

import edu.illinois.cs.cogcomp.lbj.coref.ir.examples.CExample;
import edu.illinois.cs.cogcomp.lbjava.classify.Classifier;
import edu.illinois.cs.cogcomp.lbjava.classify.FeatureVector;

public class ACL_NonProGeneratedFeatures extends Classifier
{
  private static final discSentDistTo10 discSentDistTo10 = new discSentDistTo10();
  private static final alignedPremodifierRelations alignedPremodifierRelations = new alignedPremodifierRelations();
  private static final lastHeadWordPairsOnlyPositive lastHeadWordPairsOnlyPositive = new lastHeadWordPairsOnlyPositive();
  /**
   * Each thread keeps its last example here and in exampleCache; a hit needs the identical object,
   * so an example changed in place returns its earlier vector.
   */
  private static ThreadLocal cache = new ThreadLocal() {};
  private static ThreadLocal exampleCache = new ThreadLocal() {};
  
  /**
   * Replacing exampleCache makes every thread miss on its next call; the children's own caches are
   * not touched.
   */
  public static void clearCache()
  { exampleCache = new ThreadLocal() {}; }
  
  
  public ACL_NonProGeneratedFeatures()
  {
    containingPackage = "edu.illinois.cs.cogcomp.lbj.coref.learned";
    name = "ACL_NonProGeneratedFeatures";
  }
  
  
  public String getInputType() { return "edu.illinois.cs.cogcomp.lbj.coref.ir.examples.CExample"; }
  public String getOutputType() { return "discrete%"; }
  
  
  private FeatureVector cachedFeatureValue(Object __example)
  {
    // reuse the last result computed on this thread for the same example
    if (__example == exampleCache.get()) return (FeatureVector) cache.get();
    exampleCache.set(__example);
    FeatureVector __result = new FeatureVector();
    // Appended without sorting, so discSentDistTo10's features come first, then
    // alignedPremodifierRelations', then lastHeadWordPairsOnlyPositive's. ACL_NonProFeature$$4
    // crosses only the first two of these, while $$3 crosses all three through this class.
    __result.addFeatures(discSentDistTo10.classify(__example));
    __result.addFeatures(alignedPremodifierRelations.classify(__example));
    __result.addFeatures(lastHeadWordPairsOnlyPositive.classify(__example));
    cache.set(__result);
    return __result;
  }
  
  
  public FeatureVector classify(Object __example)
  {
    if (!(__example instanceof CExample))
    {
      String type = __example == null ? "null" : __example.getClass().getName();
      System.err.println("Classifier 'ACL_NonProGeneratedFeatures(CExample)' defined on line 28 of acl12.lbj received '" + type + "' as input.");
      new Exception().printStackTrace();
      // Any input that is not a CExample, null included, prints its type and a stack trace and
      // then exits the JVM with status 1.
      System.exit(1);
    }
    return cachedFeatureValue(__example);
  }
  
  
  public FeatureVector[] classify(Object[] __examples)
  {
    // An Object[] is rejected even when every element is a CExample, because only the array's
    // runtime type is checked.
    if (!(__examples instanceof CExample[]))
    {
      String type = __examples == null ? "null" : __examples.getClass().getName();
      System.err.println("Classifier 'ACL_NonProGeneratedFeatures(CExample)' defined on line 28 of acl12.lbj received '" + type + "' as input.");
      new Exception().printStackTrace();
      System.exit(1);
    }
    return super.classify(__examples);
  }
  
  
  public int hashCode() { return "ACL_NonProGeneratedFeatures".hashCode(); }
  
  public boolean equals(Object o) { return o instanceof ACL_NonProGeneratedFeatures; }
  
  /**
   * Returns a new list each call with the same three instances, in the same order, that
   * cachedFeatureValue appends.
   */
  public java.util.LinkedList getCompositeChildren()
  {
    java.util.LinkedList result = new java.util.LinkedList();
    result.add(discSentDistTo10);
    result.add(alignedPremodifierRelations);
    result.add(lastHeadWordPairsOnlyPositive);
    return result;
  }
}
