package edu.illinois.cs.cogcomp.lbj.coref.learned;

import edu.illinois.cs.cogcomp.lbj.coref.features.PronounResolutionFeatures;
import edu.illinois.cs.cogcomp.lbj.coref.ir.examples.CExample;
import edu.illinois.cs.cogcomp.lbjava.classify.Classifier;
import edu.illinois.cs.cogcomp.lbjava.classify.DiscreteFeature;
import edu.illinois.cs.cogcomp.lbjava.classify.DiscretePrimitiveStringFeature;
import edu.illinois.cs.cogcomp.lbjava.classify.Feature;
import edu.illinois.cs.cogcomp.lbjava.classify.FeatureVector;

/** Classifier INDEF_ANTE:</br>
  * Source   : conll_pro.lbj:77</br>
  * 
  *
  */
public class INDEF_ANTE extends Classifier
{
  
    /**
     * Per-thread last Feature. It is valid only when exampleCache holds the same example object.
     */
    private static ThreadLocal cache =
     new ThreadLocal() { protected Object initialValue() { return null; } };

  /**
   * Per-thread last example, compared by reference identity.
   */
  private static ThreadLocal exampleCache =
     new ThreadLocal() { protected Object initialValue() { return null; } };

  /**
   * Swapping the ThreadLocal clears the example slot on every thread. The next non-null example
   * then misses and is recomputed.
   */
  public static void clearCache() 
  {
     exampleCache = new ThreadLocal() { protected Object initialValue() { return null; } };
  }

  public INDEF_ANTE()
  {
    super();
    this.containingPackage = "edu.illinois.cs.cogcomp.lbj.coref.learned";
    this.name = "INDEF_ANTE";
  }

  /** Generated. */
  public String getInputType() { return "edu.illinois.cs.cogcomp.lbj.coref.ir.examples.CExample"; }

  /** Generated. */
  public String getOutputType() { return "discrete"; }

  
  /**
   * The only permitted outputs are the boolean values. Any other string from computeDiscreteValue
   * makes cachedFeatureValue exit the JVM.
   */
  private static String[] allowableValues = DiscreteFeature.BooleanValues;
  public static String[] getAllowableValues() { return allowableValues; }
  public String[] allowableValues() { return allowableValues; }

    /**
     * Memoises one Feature per thread on example identity. The example is recorded before
     * computation, so a throw from computeDiscreteValue leaves the old Feature cached against the
     * new example.
     */
    private Feature cachedFeatureValue(Object __example) {
     if (__example == exampleCache.get()) 
       return (Feature) cache.get();
     exampleCache.set(__example);

    String cachedValue = computeDiscreteValue(__example);
    // valueIndexOf returns -1 for a value outside allowableValues. The process is then halted
    // rather than producing an unindexed feature.
    if (valueIndexOf(cachedValue) == -1) {
      System.err.println("Classifier 'INDEF_ANTE' defined on line 77 of conll_pro.lbj produced '" + cachedValue + "' as a feature value, which is not allowable.");
      System.exit(1);
    }
    // Stores both the string value and its index. The value count is cast to short, which is
    // enough for the two boolean values.
    Feature __result = new DiscretePrimitiveStringFeature(this.containingPackage, this.name, "", cachedValue, valueIndexOf(cachedValue), (short) allowableValues().length);
    cache.set(__result);
    return __result; }

  /**
    @param  __example  An object that this classifier can make
                         sense of (i.e., an object for which the
                         subclass of <code>Classifier</code> that was
                         concretized/generated understands how to
                         compute a classification).
      @return  The <code>FeatureVector</code> containing, as its
               sole element, the single feature indicated as the value
               of this classifier for the given object.
  **/
  public FeatureVector classify(Object __example)
  {
    // Null or non-CExample input prints a trace and calls System.exit(1).
    if (!(__example instanceof CExample)) {
      String type = __example == null ? "null" : __example.getClass().getName();
      System.err.println("Classifier 'INDEF_ANTE(CExample)' defined on line 77 of conll_pro.lbj received '" + type + "' as input.");
      new Exception().printStackTrace();
      System.exit(1);
    }
    // Wraps the cached Feature in a new vector each call, but the Feature inside is the shared
    // cached instance.
    return new FeatureVector(cachedFeatureValue(__example));
  }

  /**
    @param  __example  An object that this classifier can make
                         sense of (i.e., an object for which the
                         subclass of <code>Classifier</code> that was
                         concretized/generated understands how to
                         compute a classification).
      @return  The feature indicated as the value of this
               classifier for the given object.
  **/
  public Feature featureValue(Object __example)
  {
    // Same type guard as classify: a mismatch ends the process.
    if (!(__example instanceof CExample)) {
      String type = __example == null ? "null" : __example.getClass().getName();
      System.err.println("Classifier 'INDEF_ANTE(CExample)' defined on line 77 of conll_pro.lbj received '" + type + "' as input.");
      new Exception().printStackTrace();
      System.exit(1);
    }
    return cachedFeatureValue(__example); 
  }

  /**
    @param  __example  An object that this classifier can make
                         sense of (i.e., an object for which the
                         subclass of <code>Classifier</code> that was
                         concretized/generated understands how to
                         compute a classification).
      @return  A <code>String</code> describing the feature
               classification to make for the given object.
  **/
  public String discreteValue(Object __example)
  {
    // Same type guard: a null or wrong-typed input ends the process.
    if (!(__example instanceof CExample)) {
      String type = __example == null ? "null" : __example.getClass().getName();
      System.err.println("Classifier 'INDEF_ANTE(CExample)' defined on line 77 of conll_pro.lbj received '" + type + "' as input.");
      new Exception().printStackTrace();
      System.exit(1);
    }
    // Goes through the cache, so a repeated call for the same example object does not recompute.
    return cachedFeatureValue(__example).getStringValue();
  }

  /**
   * Caller guarantees a CExample, since every public entry point checks the type first.
   */
  private String computeDiscreteValue(Object __example)
  {
    CExample ex = (CExample) __example;
    // Appending a boolean yields "true" or "false", which must match the allowable boolean values
    // checked above.
    return (new StringBuilder()).append(PronounResolutionFeatures.isIndefiniteNP(ex.getM1())).toString();
  }
  
  /** Checks the array's type before delegating to the superclass. **/
  public FeatureVector[] classify(Object[] examples)
  {
    // Rejects any array whose runtime type is not CExample[], even if its elements are CExamples.
    if (!(examples instanceof CExample[])) {
      String type = examples == null ? "null" : examples.getClass().getName();
      System.err.println("Classifier 'INDEF_ANTE(CExample)' defined on line 77 of conll_pro.lbj received '" + type + "' as input.");
      new Exception().printStackTrace();
      System.exit(1);
    }
    return super.classify(examples);
  }


  /** Overridden to return <code>"INDEF_ANTE".hashCode()</code>. **/
  public int hashCode() { return "INDEF_ANTE".hashCode(); }

  /** Returns <code>true</code> if <code>o</code> is an instance of
      <code>INDEF_ANTE</code>.  This method should
      be overridden whenever <code>hashCode</code> is, which is to
      say always. **/
  public boolean equals(Object o) { return o instanceof INDEF_ANTE; }

}
