package edu.illinois.cs.cogcomp.md.twolayerclassifier.learned;

import edu.illinois.cs.cogcomp.lbjava.classify.Classifier;
import edu.illinois.cs.cogcomp.lbjava.classify.DiscretePrimitiveStringFeature;
import edu.illinois.cs.cogcomp.lbjava.classify.Feature;
import edu.illinois.cs.cogcomp.lbjava.classify.FeatureVector;
import edu.illinois.cs.cogcomp.md.mention.CleanDoc;

/**
 * Generated Classifier.
 *
 **/
public class layerOnePrevLabel extends Classifier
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


  public layerOnePrevLabel()
  {
    containingPackage =
        "edu.illinois.cs.cogcomp.md.twolayerclassifier.learned";
    name = "layerOnePrevLabel";
  }

  public String getInputType() { return "edu.illinois.cs.cogcomp.md.twolayerclassifier.examples.ExtendHeadExample"; }
  public String getOutputType() { return "discrete"; }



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
    // The value is stored without an allowable-value check.
    String v = computeDiscreteValue(o);
    Feature f = new DiscretePrimitiveStringFeature(containingPackage,
        name, "", v, valueIndexOf(v),
        (short) allowableValues().length);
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
    // Null or any other type ends the program instead of throwing; featureValue and discreteValue
    // check the same way.
    if (!(o instanceof edu.illinois.cs.cogcomp.md.twolayerclassifier.examples.ExtendHeadExample)) {
      String type = o == null ? "null" : o.getClass().getName();
      System.err.println("Classifier 'layerOnePrevLabel(ExtendHeadExample)' defined on line 47 of mdExtendHeads.lbj received '" + type + "' as input.");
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
      System.err.println("Classifier 'layerOnePrevLabel(ExtendHeadExample)' defined on line 47 of mdExtendHeads.lbj received '" + type + "' as input.");
      new Exception().printStackTrace();
      System.exit(1);
    }

    return cachedFeatureValue(o);
  }


  /**
   * Returns the discrete value of the given example; exits the program if
   * the input is not an ExtendHeadExample.
   *
   * @param o The object to extract features from.
   **/
  public String discreteValue(Object o)
  {
    if (!(o instanceof edu.illinois.cs.cogcomp.md.twolayerclassifier.examples.ExtendHeadExample)) {
      String type = o == null ? "null" : o.getClass().getName();
      System.err.println("Classifier 'layerOnePrevLabel(ExtendHeadExample)' defined on line 47 of mdExtendHeads.lbj received '" + type + "' as input.");
      new Exception().printStackTrace();
      System.exit(1);
    }

    return cachedFeatureValue(o).getStringValue();
  }

  private String computeDiscreteValue(Object o)
  {
    edu.illinois.cs.cogcomp.md.twolayerclassifier.examples.ExtendHeadExample example = (edu.illinois.cs.cogcomp.md.twolayerclassifier.examples.ExtendHeadExample) o;
    CleanDoc doc = example.getDoc();
	// This reads the label of the word before the example word.
	int wn = example.getWordNum() -1;
	// Word 0 has no previous word: wn becomes -1 and the literal string 'o', quotes included, is
	// returned. Only the lower bound is checked here.
	if(wn > -1)
		return "" + doc.getLayerOneLabel(wn);
	else
		return "'o'";
  }


  public FeatureVector[] classify(Object[] examples)
  {
    // This tests the array's runtime type, so an Object[] holding ExtendHeadExample elements still
    // fails.
    if (!(examples instanceof edu.illinois.cs.cogcomp.md.twolayerclassifier.examples.ExtendHeadExample[])) {
      String type = examples == null ? "null" : examples.getClass().getName();
      System.err.println("Classifier 'layerOnePrevLabel(ExtendHeadExample)' defined on line 47 of mdExtendHeads.lbj received '" + type + "' as input.");
      new Exception().printStackTrace();
      System.exit(1);
    }

    return super.classify(examples);
  }



  public int hashCode() { return "layerOnePrevLabel".hashCode(); }
  public boolean equals(Object o) { return o instanceof layerOnePrevLabel; }
}
