/*
 * Assembles the full feature vector for a CExample by appending, in a fixed order, the outputs of
 * five classifiers: ACL_NonProSingleFeatures, ACL_NonProGeneratedFeatures and the three
 * conjunction classifiers $$2, $$3 and $$4. getCompositeChildren reports the same five objects in
 * the same order. Results are kept per thread and matched by example reference, as in each
 * component.
 */
package edu.illinois.cs.cogcomp.lbj.coref.learned;

import edu.illinois.cs.cogcomp.lbj.coref.ir.examples.CExample;
import edu.illinois.cs.cogcomp.lbjava.classify.Classifier;
import edu.illinois.cs.cogcomp.lbjava.classify.FeatureVector;

public class ACL_NonProFeature extends Classifier
{
  private static final ACL_NonProSingleFeatures singleFeatures = new ACL_NonProSingleFeatures();
  private static final ACL_NonProGeneratedFeatures generatedFeatures = new ACL_NonProGeneratedFeatures();
  private static final ACL_NonProFeature$$2 feature2 = new ACL_NonProFeature$$2();
  private static final ACL_NonProFeature$$3 feature3 = new ACL_NonProFeature$$3();
  private static final ACL_NonProFeature$$4 feature4 = new ACL_NonProFeature$$4();
  /**
   * This cache is separate from those of the shown children ($$2, $$3, $$4 and
   * ACL_NonProGeneratedFeatures), which keep their own static caches; clearCache here does not
   * reset them.
   */
  private static ThreadLocal cache = new ThreadLocal() {};
  private static ThreadLocal exampleCache = new ThreadLocal() {};
  
  public static void clearCache()
  { exampleCache = new ThreadLocal() {}; }
  
  
  public ACL_NonProFeature()
  {
    containingPackage = "edu.illinois.cs.cogcomp.lbj.coref.learned";
    name = "ACL_NonProFeature";
  }
  
  
  public String getInputType() { return "edu.illinois.cs.cogcomp.lbj.coref.ir.examples.CExample"; }
  public String getOutputType() { return "discrete%"; }
  
  
  private FeatureVector cachedFeatureValue(Object __example)
  {
    // reuse the last result computed on this thread for the same example
    if (__example == exampleCache.get()) return (FeatureVector) cache.get();
    exampleCache.set(__example);
    FeatureVector __result = new FeatureVector();
    // The order of these appends fixes where each block sits in the result, and unlike the
    // conjunction classifiers the combined vector is not sorted. The single features are also
    // computed inside feature2 and feature3, and the generated features inside feature3, through
    // those classes' own instances.
    __result.addFeatures(singleFeatures.classify(__example));
    __result.addFeatures(generatedFeatures.classify(__example));
    __result.addFeatures(feature2.classify(__example));
    __result.addFeatures(feature3.classify(__example));
    __result.addFeatures(feature4.classify(__example));
    cache.set(__result);
    return __result;
  }
  
  
  public FeatureVector classify(Object __example)
  {
    if (!(__example instanceof CExample))
    {
      String type = __example == null ? "null" : __example.getClass().getName();
      System.err.println("Classifier 'ACL_NonProFeature(CExample)' defined on line 40 of acl12.lbj received '" + type + "' as input.");
      new Exception().printStackTrace();
      // Any non-CExample input, null included, prints its type and a stack trace and then stops
      // the JVM with status 1.
      System.exit(1);
    }
    return cachedFeatureValue(__example);
  }
  
  
  public FeatureVector[] classify(Object[] __examples)
  {
    // The test is on the array's runtime type, so an Object[] containing only CExamples still ends
    // the process.
    if (!(__examples instanceof CExample[]))
    {
      String type = __examples == null ? "null" : __examples.getClass().getName();
      System.err.println("Classifier 'ACL_NonProFeature(CExample)' defined on line 40 of acl12.lbj received '" + type + "' as input.");
      new Exception().printStackTrace();
      System.exit(1);
    }
    return super.classify(__examples);
  }
  
  
  public int hashCode() { return "ACL_NonProFeature".hashCode(); }
  
  public boolean equals(Object o) { return o instanceof ACL_NonProFeature; }
  
  /**
   * Returns a new list on each call holding the same five child instances that cachedFeatureValue
   * uses, in the same order; keep the two in step when a component is added or removed.
   */
  public java.util.LinkedList getCompositeChildren()
  {
    java.util.LinkedList result = new java.util.LinkedList();
    result.add(singleFeatures);
    result.add(generatedFeatures);
    result.add(feature2);
    result.add(feature3);
    result.add(feature4);
    return result;
  }
}
