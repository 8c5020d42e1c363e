/*
 * Builds a suffix feature for a Mention from the first word of its head: the word's last two
 * characters become the id of one feature with value "true". Results are cached per thread by
 * example identity, and classify returns the cached FeatureVector object itself when the same
 * Mention comes again.
 */
package edu.illinois.cs.cogcomp.lbj.coref.learned;

import edu.illinois.cs.cogcomp.lbj.coref.ir.Mention;
import edu.illinois.cs.cogcomp.lbjava.classify.Classifier;
import edu.illinois.cs.cogcomp.lbjava.classify.DiscretePrimitiveStringFeature;
import edu.illinois.cs.cogcomp.lbjava.classify.FeatureVector;

public class mSuffixes extends Classifier
{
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
   * Resets only the remembered example, on all threads, so the next call rebuilds the vector.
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

  public mSuffixes()
  {
    containingPackage = "edu.illinois.cs.cogcomp.lbj.coref.learned";
    name = "mSuffixes";
  }

  public String getInputType() { return "edu.illinois.cs.cogcomp.lbj.coref.ir.Mention"; }
  public String getOutputType() { return "discrete%"; }


  private FeatureVector cachedFeatureValue(Object __example)
  {
    if (__example == exampleCache.get())
      return (FeatureVector) cache.get();
    exampleCache.set(__example);

    Mention ex = (Mention) __example;
    FeatureVector __result;
    __result = new FeatureVector();
    String word = (String) ex.getHead().getWords().get(0);
    // Only len 2 is admitted and never beyond the word's length, so the substring start is never
    // negative; a one-character word gives an empty vector, and "Obama" gives the id "ma".
    for (int len = 2; len <= 2 && len <= word.length(); ++len) {
      String ___id = new StringBuilder().append(word.substring(word.length() - len)).toString();
      String ___value = "true";
      __result.addFeature(new DiscretePrimitiveStringFeature(containingPackage, name, ___id, ___value, valueIndexOf(___value), (short) 0));
    }
    cache.set(__result);
    return __result;
  }

  public FeatureVector classify(Object __example)
  {
    if (!(__example instanceof Mention))
    {
      String type = __example == null ? "null" : __example.getClass().getName();
      System.err.println("Classifier '" + "mSuffixes(Mention)" + "' defined on line 18 of mTypePredictor.lbj received '" + type + "' as input.");
      new Exception().printStackTrace();
      System.exit(1);
    }

    return cachedFeatureValue(__example);
  }

  /**
   * Batch input must have runtime type Mention[]; anything else ends the process with status 1.
   */
  public FeatureVector[] classify(Object[] __examples)
  {
    if (!(__examples instanceof Mention[]))
    {
      String type = __examples == null ? "null" : __examples.getClass().getName();
      System.err.println("Classifier '" + "mSuffixes(Mention)" + "' defined on line 18 of mTypePredictor.lbj received '" + type + "' as input.");
      new Exception().printStackTrace();
      System.exit(1);
    }

    return super.classify(__examples);
  }

  /**
   * All instances share one hash code and compare equal to each other.
   */
  public int hashCode() { return "mSuffixes".hashCode(); }
  public boolean equals(Object o) { return o instanceof mSuffixes; }
}
