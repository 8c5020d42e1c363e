/*
 * Computes one discrete feature for an IntroExample: "true" when its mention m_m is not beaten by
 * a longer same-head mention earlier in its document, else "false". Every public entry point
 * checks the input type and then calls cachedFeatureValue. That method returns the Feature last
 * built on the current thread when it gets the very same example object. Otherwise it runs
 * computeDiscreteValue and wraps the string. The two thread-local fields always change together,
 * so the cached Feature belongs to the cached example.
 */
package edu.illinois.cs.cogcomp.lbj.coref.learned;

import edu.illinois.cs.cogcomp.lbj.coref.ir.Mention;
import edu.illinois.cs.cogcomp.lbj.coref.ir.docs.Doc;
import edu.illinois.cs.cogcomp.lbj.coref.ir.examples.IntroExample;
import edu.illinois.cs.cogcomp.lbjava.classify.Classifier;
import edu.illinois.cs.cogcomp.lbjava.classify.DiscretePrimitiveStringFeature;
import edu.illinois.cs.cogcomp.lbjava.classify.Feature;
import edu.illinois.cs.cogcomp.lbjava.classify.FeatureVector;

public class longestSameHeadPreceding extends Classifier
{
  /**
   * Per-thread Feature built for the example stored in exampleCache; null on each thread until the
   * first computation.
   */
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
   * Replaces only exampleCache, on every thread at once, so the next non-null example misses the
   * cache; the old Feature left in cache is overwritten on that miss.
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

  public longestSameHeadPreceding()
  {
    containingPackage = "edu.illinois.cs.cogcomp.lbj.coref.learned";
    name = "longestSameHeadPreceding";
  }

  public String getInputType() { return "edu.illinois.cs.cogcomp.lbj.coref.ir.examples.IntroExample"; }
  public String getOutputType() { return "discrete"; }


  private Feature cachedFeatureValue(Object __example)
  {
    // Identity comparison: an equal but distinct example object is recomputed.
    if (__example == exampleCache.get())
      return (Feature) cache.get();
    exampleCache.set(__example);

    String cachedValue = computeDiscreteValue(__example);
    Feature result = new DiscretePrimitiveStringFeature(containingPackage, name, "", cachedValue, valueIndexOf(cachedValue), (short) allowableValues().length);
    cache.set(result);
    return result;
  }

  public FeatureVector classify(Object __example)
  {
    if (!(__example instanceof IntroExample))
    {
      String type = __example == null ? "null" : __example.getClass().getName();
      System.err.println("Classifier '" + "longestSameHeadPreceding(IntroExample)" + "' defined on line 72 of introduction.lbj received '" + type + "' as input.");
      new Exception().printStackTrace();
      System.exit(1);
    }

    return new FeatureVector(cachedFeatureValue(__example));
  }

  public Feature featureValue(Object __example)
  {
    if (!(__example instanceof IntroExample))
    {
      String type = __example == null ? "null" : __example.getClass().getName();
      System.err.println("Classifier '" + "longestSameHeadPreceding(IntroExample)" + "' defined on line 72 of introduction.lbj received '" + type + "' as input.");
      new Exception().printStackTrace();
      System.exit(1);
    }

    return cachedFeatureValue(__example);
  }

  public String discreteValue(Object __example)
  {
    if (!(__example instanceof IntroExample))
    {
      String type = __example == null ? "null" : __example.getClass().getName();
      System.err.println("Classifier '" + "longestSameHeadPreceding(IntroExample)" + "' defined on line 72 of introduction.lbj received '" + type + "' as input.");
      new Exception().printStackTrace();
      System.exit(1);
    }

    return cachedFeatureValue(__example).getStringValue();
  }

  /**
   * Walks the document's mentions in list order and stops when it reaches m by reference. An
   * earlier mention yields "false" when its head text matches m's ignoring case and its extent
   * text is longer. Example: m is "the president" (13 characters) and an earlier mention "the new
   * president" (17) has the same head, so the result is "false". If m is not in the list, every
   * mention is checked.
   */
  private String computeDiscreteValue(Object __example)
  {
    IntroExample ex = (IntroExample) __example;
    Doc doc = ex.m_m.getDoc();
    Mention m = ex.m_m;

    // loop through each mention in the document
    for (int z = 0; z < doc.getMentions().size(); z++)
    {
      // get a mention from the doc
      Mention currentMention = (Mention) doc.getMentions().get(z);

      // if found the present mention, break out of search
      if (currentMention == m)
        break;

      // check if the head matches
      if (currentMention.getHead().getText().equalsIgnoreCase(m.getHead().getText()))
      {
        // if currentMention is a longer string
        if (currentMention.getExtent().getText().length() > m.getExtent().getText().length())
          return "false";
      }
    }

    return "true";
  }

  /**
   * Only arrays whose runtime type is IntroExample[] pass; an Object[] holding IntroExamples still
   * ends the process with status 1.
   */
  public FeatureVector[] classify(Object[] __examples)
  {
    if (!(__examples instanceof IntroExample[]))
    {
      String type = __examples == null ? "null" : __examples.getClass().getName();
      System.err.println("Classifier '" + "longestSameHeadPreceding(IntroExample)" + "' defined on line 72 of introduction.lbj received '" + type + "' as input.");
      new Exception().printStackTrace();
      System.exit(1);
    }

    return super.classify(__examples);
  }

  /**
   * Every instance hashes by the class name and equals any other instance, so all copies act as
   * one classifier.
   */
  public int hashCode() { return "longestSameHeadPreceding".hashCode(); }
  public boolean equals(Object o) { return o instanceof longestSameHeadPreceding; }
}
