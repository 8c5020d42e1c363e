package edu.illinois.cs.cogcomp.md.twolayerclassifier.learned;

import edu.illinois.cs.cogcomp.lbjava.classify.Classifier;
import edu.illinois.cs.cogcomp.lbjava.classify.DiscreteFeature;
import edu.illinois.cs.cogcomp.lbjava.classify.DiscretePrimitiveStringFeature;
import edu.illinois.cs.cogcomp.lbjava.classify.Feature;
import edu.illinois.cs.cogcomp.lbjava.classify.FeatureVector;

/**
 * Generated Classifier.
 *
 **/
public class extendLabel extends Classifier
{

  public extendLabel()
  {
    containingPackage =
        "edu.illinois.cs.cogcomp.md.twolayerclassifier.learned";
    name = "extendLabel";
  }

  public String getInputType() { return "edu.illinois.cs.cogcomp.md.twolayerclassifier.examples.ExtendHeadExample"; }
  public String getOutputType() { return "discrete"; }


  /**
   * Only the values in DiscreteFeature.BooleanValues are allowed; discreteValue ends the program
   * on any other value.
   */
  private static String[] allowableValueList = DiscreteFeature.BooleanValues;
  /**
   * An accessor for the allowable values of this discrete classifier.
   *
   * @return The allowable values of this classifier.
   **/
  public static String[] getAllowableValues() { return allowableValueList; }

  /**
   * An accessor for the allowable values of this discrete classifier.
   *
   * @return The allowable values of this classifier.
   **/
  public String[] allowableValues() { return allowableValueList; }


  /**
   * Wraps the feature value of the given example in a FeatureVector.
   *
   * @param o The object to classify.
   **/
  public FeatureVector classify(Object o)
  {
    return new FeatureVector(featureValue(o));
  }

  /**
   * Builds the discrete feature holding the value of the given example.
   *
   * @param o The object to extract features from.
   **/
  public Feature featureValue(Object o)
  {
    // The feature is built through discreteValue, so the type and value checks run before it
    // exists.
    String v = discreteValue(o);
    return new DiscretePrimitiveStringFeature(containingPackage, name,
        "", v, valueIndexOf(v), (short) allowableValues().length);
  }

  /**
   * Returns the discrete value of the given example. Exits the program if
   * the input is not an ExtendHeadExample or the value is not allowable.
   *
   * @param o The object to extract features from.
   **/
  public String discreteValue(Object o)
  {
    // Null or any other type ends the program instead of throwing an exception.
    if (!(o instanceof edu.illinois.cs.cogcomp.md.twolayerclassifier.examples.ExtendHeadExample)) {
      String type = o == null ? "null" : o.getClass().getName();
      System.err.println("Classifier 'extendLabel(ExtendHeadExample)' defined on line 12 of mdExtendHeads.lbj received '" + type + "' as input.");
      new Exception().printStackTrace();
      System.exit(1);
    }

    // The value is recomputed on every call; this classifier keeps no cache.
    String result = computeDiscreteValue(o);
    // valueIndexOf gives -1 for a value outside allowableValueList, so the string form of m_in
    // must match one of the boolean values exactly.
    if (valueIndexOf(result) == -1) {
      System.err.println("Classifier 'extendLabel' defined on line 12 of mdExtendHeads.lbj produced '" + result + "' as a feature value, which is not allowable.");
      System.exit(1);
    }

    return result;
  }

  private String computeDiscreteValue(Object o)
  {
    edu.illinois.cs.cogcomp.md.twolayerclassifier.examples.ExtendHeadExample example = (edu.illinois.cs.cogcomp.md.twolayerclassifier.examples.ExtendHeadExample) o;
    return "" + example.m_in;
  }


  public FeatureVector[] classify(Object[] examples)
  {
    // This tests the array's runtime type, so an Object[] that only holds ExtendHeadExample
    // elements still fails and ends the program.
    if (!(examples instanceof edu.illinois.cs.cogcomp.md.twolayerclassifier.examples.ExtendHeadExample[])) {
      String type = examples == null ? "null" : examples.getClass().getName();
      System.err.println("Classifier 'extendLabel(ExtendHeadExample)' defined on line 12 of mdExtendHeads.lbj received '" + type + "' as input.");
      new Exception().printStackTrace();
      System.exit(1);
    }

    return super.classify(examples);
  }


  /**
   * Every instance equals every other, so the hash is one constant shared by all of them.
   */
  public int hashCode() { return "extendLabel".hashCode(); }
  public boolean equals(Object o) { return o instanceof extendLabel; }
}
