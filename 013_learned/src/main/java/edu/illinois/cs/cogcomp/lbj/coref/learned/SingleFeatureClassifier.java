package edu.illinois.cs.cogcomp.lbj.coref.learned;

import edu.illinois.cs.cogcomp.lbjava.classify.Classifier;
import edu.illinois.cs.cogcomp.lbjava.classify.DiscretePrimitiveStringFeature;
import edu.illinois.cs.cogcomp.lbjava.classify.Feature;
import edu.illinois.cs.cogcomp.lbjava.classify.FeatureVector;

/**
 * Base of the hand-written feature classifiers of this package: one discrete feature for an
 * example of the input type. With fixed allowable values (e.g. the boolean ones) a value outside
 * them is an error.
 */
public abstract class SingleFeatureClassifier extends Classifier {
  private final Class<?> m_inputType;
  private final String[] m_values;

  protected SingleFeatureClassifier(String name, Class<?> inputType, String[] values) {
    containingPackage = "edu.illinois.cs.cogcomp.lbj.coref.learned";
    this.name = name;
    m_inputType = inputType;
    // Null becomes an empty array, which switches off the allowable-value check in featureValue.
    m_values = values == null ? new String[0] : values;
  }

  /** The feature value for the example, which has the input type. */
  protected abstract String value(Object example);

  public String getInputType() { return m_inputType.getName(); }

  public String getOutputType() { return "discrete"; }

  public String[] allowableValues() { return m_values; }

  public Feature featureValue(Object example) {
    // Null input also fails here, because isInstance(null) is false.
    if (!m_inputType.isInstance(example))
      throw new IllegalArgumentException("Classifier '" + name + "' received '"
          + (example == null ? "null" : example.getClass().getName()) + "' as input.");
    String v = value(example);
    short index = valueIndexOf(v);
    // Only classifiers with fixed values reject a value; open ones keep whatever index
    // valueIndexOf gave.
    if (m_values.length > 0 && index < 0)
      throw new IllegalStateException("Classifier '" + name + "' produced '" + v + "', which is not allowable.");
    // A value count of 0 marks an open feature with no fixed value set.
    return new DiscretePrimitiveStringFeature(containingPackage, name, "", v, index, (short) m_values.length);
  }

  public FeatureVector classify(Object example) { return new FeatureVector(featureValue(example)); }

  public String discreteValue(Object example) { return featureValue(example).getStringValue(); }

  public int hashCode() { return name.hashCode(); }

  /**
   * Any two instances of one subclass are equal; each subclass fixes its name, so hashCodes agree.
   */
  public boolean equals(Object o) { return o != null && o.getClass() == getClass(); }
}
