package edu.illinois.cs.cogcomp.lbj.coref.learned;

import edu.illinois.cs.cogcomp.lbj.coref.ir.examples.CExample;
import edu.illinois.cs.cogcomp.lbjava.classify.Classifier;
import edu.illinois.cs.cogcomp.lbjava.classify.FeatureVector;

import java.util.LinkedList;

/** Classifier Emnlp8GeneratedFeatures:</br>
  * Source   : emnlp8.lbj:38</br>
  */
public class Emnlp8GeneratedFeatures extends Classifier
{
  
  /**
   * Children are static, so every instance of this class shares the same two child classifiers.
   */
  private static final discSentDistTo10 discSentDistTo10 = new discSentDistTo10();
  private static final alignedPremodifierRelations alignedPremodifierRelations = new alignedPremodifierRelations();
  
    /**
     * Holds the last FeatureVector built on this thread. It is only valid while exampleCache still
     * holds the example it was built from.
     */
    private static ThreadLocal cache =
     new ThreadLocal() { protected Object initialValue() { return null; } };

  /**
   * Holds the last example seen on this thread. It is compared by reference, not with equals, so
   * an equal but distinct example is always recomputed.
   */
  private static ThreadLocal exampleCache =
     new ThreadLocal() { protected Object initialValue() { return null; } };

  /**
   * Replaces the ThreadLocal for every thread at once. The next call on any thread then misses,
   * because a non-null example never equals null. The old cache value is left behind but is never
   * returned.
   */
  public static void clearCache() 
  {
     exampleCache = new ThreadLocal() { protected Object initialValue() { return null; } };
  }

  public Emnlp8GeneratedFeatures()
  {
    super();
    this.containingPackage = "edu.illinois.cs.cogcomp.lbj.coref.learned";
    this.name = "Emnlp8GeneratedFeatures";
  }

  /** Generated. */
  public String getInputType() { return "edu.illinois.cs.cogcomp.lbj.coref.ir.examples.CExample"; }

  /** Generated. */
  public String getOutputType() { return "discrete%"; }

    /**
     * Memoises on object identity. On a hit, the same FeatureVector object is returned again, so a
     * caller that mutates the result changes what later hits see. The example is recorded before
     * the features are computed, so if a child throws, the next call with the same example returns
     * the previous vector.
     */
    private FeatureVector cachedFeatureValue(Object __example) {
     if (__example == exampleCache.get()) 
       return (FeatureVector) cache.get();
     exampleCache.set(__example);

    FeatureVector __result;
    __result = new FeatureVector();
    // Uses classify rather than featureValue because each child may yield several features. Their
    // order in the vector follows the order of these calls.
    __result.addFeatures(discSentDistTo10.classify(__example));
  __result.addFeatures(alignedPremodifierRelations.classify(__example));
    cache.set(__result);
    return __result;
    }

  /** Collects the features produced by all children.

      @param  __example  An object that this classifier can make
                         sense of (i.e., an object for which the
                         subclass of <code>Classifier</code> that was
                         concretized/generated understands how to
                         compute a classification).
      @return  A vector of the features produced by this
               classifier's children.
  **/
  public FeatureVector classify(Object __example)
  {
    // A null or non-CExample input ends the whole JVM rather than throwing, so callers cannot
    // recover from a type mismatch.
    if (!(__example instanceof CExample)) {
      String type = __example == null ? "null" : __example.getClass().getName();
      System.err.println("Classifier 'Emnlp8GeneratedFeatures(CExample)' defined on line 38 of emnlp8.lbj received '" + type + "' as input.");
      new Exception().printStackTrace();
      System.exit(1);
    }
    return cachedFeatureValue(__example);
  }

  /** Checks the array's type before delegating to the superclass. **/
  public FeatureVector[] classify(Object[] examples)
  {
    // The check is on the array's runtime type. An Object[] that holds only CExample elements is
    // still rejected.
    if (!(examples instanceof CExample[])) {
      String type = examples == null ? "null" : examples.getClass().getName();
      System.err.println("Classifier 'Emnlp8GeneratedFeatures(CExample)' defined on line 38 of emnlp8.lbj received '" + type + "' as input.");
      new Exception().printStackTrace();
      System.exit(1);
    }
    return super.classify(examples);
  }


  /** Overridden to return <code>"Emnlp8GeneratedFeatures".hashCode()</code>. **/
  public int hashCode() { return "Emnlp8GeneratedFeatures".hashCode(); }

  /** Returns <code>true</code> if <code>o</code> is an instance of
      <code>Emnlp8GeneratedFeatures</code>.  This method should
      be overridden whenever <code>hashCode</code> is, which is to
      say always. **/
  public boolean equals(Object o) { return o instanceof Emnlp8GeneratedFeatures; }

  /** Generated **/
  public LinkedList getCompositeChildren()
  {
    // Must list the same children in the same order as cachedFeatureValue, so that composite
    // inspection matches the produced features.
    LinkedList result = new LinkedList();
    result.add(discSentDistTo10);
  result.add(alignedPremodifierRelations);
    return result;
  }
}
