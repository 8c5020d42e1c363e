package edu.illinois.cs.cogcomp.md.twolayerclassifier.learned;

import edu.illinois.cs.cogcomp.lbjava.classify.Classifier;
import edu.illinois.cs.cogcomp.lbjava.classify.Feature;
import edu.illinois.cs.cogcomp.lbjava.classify.FeatureVector;
import edu.illinois.cs.cogcomp.lbjava.classify.RealPrimitiveStringFeature;

/**
 * Generated Classifier.
 *
 **/
public class headLength extends Classifier
{

  /**
   * Static, so all instances share one cache per thread. featureCache holds the feature built for
   * the example stored in exampleCache.
   */
  private static ThreadLocal featureCache = new ThreadLocal() { protected Object initialValue() { return null; } };
  private static ThreadLocal exampleCache = new ThreadLocal() { protected Object initialValue() { return null; } };

  /**
   * Resets the example cache used by {@link #cachedFeatureValue(Object)},
   * so that the next call computes the feature again.
   **/
  public static void clearCache()
  {
    // A fresh ThreadLocal starts at null on every thread, so the next lookup anywhere misses and
    // recomputes. featureCache keeps its old value but is read only after a hit.
    exampleCache = new ThreadLocal() { protected Object initialValue() { return null; } };
  }


  public headLength()
  {
    containingPackage =
        "edu.illinois.cs.cogcomp.md.twolayerclassifier.learned";
    name = "headLength";
  }

  public String getInputType() { return "edu.illinois.cs.cogcomp.md.twolayerclassifier.examples.ExtendHeadExample"; }
  public String getOutputType() { return "real"; }



  /**
   * Reuses the feature computed for the most recent example on this thread.
   *
   * @param o The object to extract features from.
   **/
  private Feature cachedFeatureValue(Object o)
  {
    // This hits only for the very same object. Equal but distinct examples are recomputed, and a
    // change made to a cached example is not seen.
    if (o == exampleCache.get())
      return (Feature) featureCache.get();

    exampleCache.set(o);
    double result = computeRealValue(o);
    Feature f =
        new RealPrimitiveStringFeature(containingPackage, name,
            "", result);
    featureCache.set(f);
    return f;
  }

  /**
   * Wraps the feature of the given example in a FeatureVector; exits the
   * program if the input is not an ExtendHeadExample.
   *
   * @param o The object to classify.
   **/
  public FeatureVector classify(Object o)
  {
    // Null or any other type ends the program instead of throwing; featureValue and realValue
    // check the same way.
    if (!(o instanceof edu.illinois.cs.cogcomp.md.twolayerclassifier.examples.ExtendHeadExample)) {
      String type = o == null ? "null" : o.getClass().getName();
      System.err.println("Classifier 'headLength(ExtendHeadExample)' defined on line 71 of mdExtendHeads.lbj received '" + type + "' as input.");
      new Exception().printStackTrace();
      System.exit(1);
    }

    return new FeatureVector(cachedFeatureValue(o));
  }

  /**
   * Returns the feature of the given example; exits the program if the
   * input is not an ExtendHeadExample.
   *
   * @param o The object to extract features from.
   **/
  public Feature featureValue(Object o)
  {
    if (!(o instanceof edu.illinois.cs.cogcomp.md.twolayerclassifier.examples.ExtendHeadExample)) {
      String type = o == null ? "null" : o.getClass().getName();
      System.err.println("Classifier 'headLength(ExtendHeadExample)' defined on line 71 of mdExtendHeads.lbj received '" + type + "' as input.");
      new Exception().printStackTrace();
      System.exit(1);
    }

    return cachedFeatureValue(o);
  }


  /**
   * Returns the real value of the given example; exits the program if the
   * input is not an ExtendHeadExample.
   *
   * @param o The object to extract features from.
   **/
  public double realValue(Object o)
  {
    if (!(o instanceof edu.illinois.cs.cogcomp.md.twolayerclassifier.examples.ExtendHeadExample)) {
      String type = o == null ? "null" : o.getClass().getName();
      System.err.println("Classifier 'headLength(ExtendHeadExample)' defined on line 71 of mdExtendHeads.lbj received '" + type + "' as input.");
      new Exception().printStackTrace();
      System.exit(1);
    }

    return cachedFeatureValue(o).getStrength();
  }

  private double computeRealValue(Object o)
  {
    edu.illinois.cs.cogcomp.md.twolayerclassifier.examples.ExtendHeadExample example = (edu.illinois.cs.cogcomp.md.twolayerclassifier.examples.ExtendHeadExample) o;
    // Both ends are counted, so a head over words 4 to 6 gives 6-4+1 = 3 and a one-word head gives
    // 1. The value depends only on the head, not on the example's word number.
    return example.getHead().getEndWN()-example.getHead().getStartWN()+1;
  }


  public FeatureVector[] classify(Object[] examples)
  {
    // This tests the array's runtime type, so an Object[] holding ExtendHeadExample elements still
    // fails.
    if (!(examples instanceof edu.illinois.cs.cogcomp.md.twolayerclassifier.examples.ExtendHeadExample[])) {
      String type = examples == null ? "null" : examples.getClass().getName();
      System.err.println("Classifier 'headLength(ExtendHeadExample)' defined on line 71 of mdExtendHeads.lbj received '" + type + "' as input.");
      new Exception().printStackTrace();
      System.exit(1);
    }

    return super.classify(examples);
  }



  public int hashCode() { return "headLength".hashCode(); }
  public boolean equals(Object o) { return o instanceof headLength; }
}
