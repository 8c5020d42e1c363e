/*
 * Produces one discrete feature for a CExample by joining the features that m1MentionType and
 * m2MentionType give for the same example into a conjunction. The result is cached per thread by
 * example identity. classify, featureValue and discreteValue all reuse that cached Feature,
 * wrapping it in a vector or taking its string value.
 */
package edu.illinois.cs.cogcomp.lbj.coref.learned;

import edu.illinois.cs.cogcomp.lbj.coref.ir.examples.CExample;
import edu.illinois.cs.cogcomp.lbjava.classify.Classifier;
import edu.illinois.cs.cogcomp.lbjava.classify.Feature;
import edu.illinois.cs.cogcomp.lbjava.classify.FeatureVector;

public class mentionTypes extends Classifier
{
  /**
   * Static input classifiers shared by every mentionTypes instance.
   */
  private static final m1MentionType left = new m1MentionType();
  private static final m2MentionType right = new m2MentionType();

  private static ThreadLocal cache = new ThreadLocal()
  {
    protected Object initialValue()
    {
      return null;
    }
  }
  ;
  private static ThreadLocal exampleCache = new ThreadLocal()
  {
    protected Object initialValue()
    {
      return null;
    }
  }
  ;

  /**
   * Clears only the remembered example, on every thread, so the next call rebuilds the
   * conjunction.
   */
  public static void clearCache()
  {
    exampleCache = new ThreadLocal()
    {
      protected Object initialValue()
      {
        return null;
      }
    }
    ;
  }

  public mentionTypes()
  {
    containingPackage = "edu.illinois.cs.cogcomp.lbj.coref.learned";
    name = "mentionTypes";
  }


  public String getInputType() { return "edu.illinois.cs.cogcomp.lbj.coref.ir.examples.CExample"; }
  public String getOutputType() { return "discrete"; }


  private Feature cachedFeatureValue(Object __example)
  {
    if (__example == exampleCache.get())
      return (Feature) cache.get();
    exampleCache.set(__example);

    // Both input classifiers get the same example, and this classifier is passed as the one the
    // combined feature is built for.
    Feature result = left.featureValue(__example).conjunction(right.featureValue(__example), this);
    cache.set(result);
    return result;
  }

  public FeatureVector classify(Object __example)
  {
    if (!(__example instanceof CExample))
    {
      String type = __example == null ? "null" : __example.getClass().getName();
      System.err.println("Classifier '" + "mentionTypes(CExample)" + "' defined on line 13 of emnlpBasicCoref.lbj received '" + type + "' as input.");
      new Exception().printStackTrace();
      System.exit(1);
    }

    return new FeatureVector(cachedFeatureValue(__example));
  }

  public Feature featureValue(Object __example)
  {
    if (!(__example instanceof CExample))
    {
      String type = __example == null ? "null" : __example.getClass().getName();
      System.err.println("Classifier '" + "mentionTypes(CExample)" + "' defined on line 13 of emnlpBasicCoref.lbj received '" + type + "' as input.");
      new Exception().printStackTrace();
      System.exit(1);
    }

    return cachedFeatureValue(__example);
  }

  public String discreteValue(Object __example)
  {
    if (!(__example instanceof CExample))
    {
      String type = __example == null ? "null" : __example.getClass().getName();
      System.err.println("Classifier '" + "mentionTypes(CExample)" + "' defined on line 13 of emnlpBasicCoref.lbj received '" + type + "' as input.");
      new Exception().printStackTrace();
      System.exit(1);
    }

    return cachedFeatureValue(__example).getStringValue();
  }

  /**
   * Batch input must have runtime type CExample[]; anything else exits with status 1 before the
   * base class sees it.
   */
  public FeatureVector[] classify(Object[] __examples)
  {
    if (!(__examples instanceof CExample[]))
    {
      String type = __examples == null ? "null" : __examples.getClass().getName();
      System.err.println("Classifier '" + "mentionTypes(CExample)" + "' defined on line 13 of emnlpBasicCoref.lbj received '" + type + "' as input.");
      new Exception().printStackTrace();
      System.exit(1);
    }

    return super.classify(__examples);
  }

  /**
   * All instances share one hash code and compare equal to each other.
   */
  public int hashCode() { return "mentionTypes".hashCode(); }
  public boolean equals(Object o) { return o instanceof mentionTypes; }
}
