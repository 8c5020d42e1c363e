package edu.illinois.cs.cogcomp.md.twolayerclassifier.learned;

import edu.illinois.cs.cogcomp.lbjava.classify.Classifier;
import edu.illinois.cs.cogcomp.lbjava.classify.Feature;
import edu.illinois.cs.cogcomp.lbjava.classify.FeatureVector;
import edu.illinois.cs.cogcomp.lbjava.classify.RealPrimitiveStringFeature;

/**
 * Generated Classifier.
 *
 **/
public class extendLength extends Classifier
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
    // A fresh ThreadLocal starts at null on every thread, so the next lookup on any thread misses
    // and recomputes. featureCache keeps its old value but is read only after a hit.
    exampleCache = new ThreadLocal() { protected Object initialValue() { return null; } };
  }


  public extendLength()
  {
    containingPackage =
        "edu.illinois.cs.cogcomp.md.twolayerclassifier.learned";
    name = "extendLength";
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
    // This hits only when the very same object is passed again. An equal but distinct example is
    // recomputed, and a change made to the cached example after the first call is not seen.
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
      System.err.println("Classifier 'extendLength(ExtendHeadExample)' defined on line 75 of mdExtendHeads.lbj received '" + type + "' as input.");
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
      System.err.println("Classifier 'extendLength(ExtendHeadExample)' defined on line 75 of mdExtendHeads.lbj received '" + type + "' as input.");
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
      System.err.println("Classifier 'extendLength(ExtendHeadExample)' defined on line 75 of mdExtendHeads.lbj received '" + type + "' as input.");
      new Exception().printStackTrace();
      System.exit(1);
    }

    return cachedFeatureValue(o).getStrength();
  }

  private double computeRealValue(Object o)
  {
    edu.illinois.cs.cogcomp.md.twolayerclassifier.examples.ExtendHeadExample example = (edu.illinois.cs.cogcomp.md.twolayerclassifier.examples.ExtendHeadExample) o;
    // This is an inclusive word count between the example word and the head. For a head over words
    // 5 to 7: word 9 gives 9-5+1 = 5, word 3 gives 7-3+1 = 5, and word 5 takes the else branch and
    // gives 7-5+1 = 3, the head length.
    if(example.getWordNum()>example.getHead().getStartWN())
    	return example.getWordNum()-example.getHead().getStartWN()+1;
    else
    	return example.getHead().getEndWN()-example.getWordNum()+1;
  }


  public FeatureVector[] classify(Object[] examples)
  {
    // This tests the array's runtime type, so an Object[] holding ExtendHeadExample elements still
    // fails.
    if (!(examples instanceof edu.illinois.cs.cogcomp.md.twolayerclassifier.examples.ExtendHeadExample[])) {
      String type = examples == null ? "null" : examples.getClass().getName();
      System.err.println("Classifier 'extendLength(ExtendHeadExample)' defined on line 75 of mdExtendHeads.lbj received '" + type + "' as input.");
      new Exception().printStackTrace();
      System.exit(1);
    }

    return super.classify(examples);
  }



  public int hashCode() { return "extendLength".hashCode(); }
  public boolean equals(Object o) { return o instanceof extendLength; }
}
