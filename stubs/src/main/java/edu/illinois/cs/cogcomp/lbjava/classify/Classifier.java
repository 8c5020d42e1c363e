// Stand-in for the maker's classifier library (edu.illinois.cs.cogcomp.lbjava, formerly LBJ2): the
// base class of every generated feature classifier and of every learner in the parts.
package edu.illinois.cs.cogcomp.lbjava.classify;

import java.io.Serializable;

/**
 * Maps an example object to features. A "discrete" classifier gives one feature whose value is a
 * string, a "real" one a feature whose strength is a number, and a "discrete%" or "real%" one a
 * vector of any number of features. Subclasses set {@link #containingPackage} and {@link #name}.
 */
public abstract class Classifier implements Serializable {
    private static final String[] NO_VALUES = new String[0];

    /** Package of the class that defines this classifier; part of every feature it makes. */
    public String containingPackage;
    /** Name of this classifier; part of every feature it makes. */
    public String name;

    public Classifier() {
        containingPackage = "";
        name = getClass().getSimpleName();
    }

    public Classifier(String name) {
        this();
        this.name = name;
    }

    /** All the features this classifier gives for the example. */
    public abstract FeatureVector classify(Object example);

    /** Classifies each example of the array in turn. */
    public FeatureVector[] classify(Object[] examples) {
        FeatureVector[] result = new FeatureVector[examples.length];
        for (int i = 0; i < examples.length; ++i) result[i] = classify(examples[i]);
        return result;
    }

    /** The single feature of a classifier that gives exactly one. */
    public Feature featureValue(Object example) {
        FeatureVector vector = classify(example);
        if (vector.featuresSize() != 1)
            throw new UnsupportedOperationException("Classifier " + name + " gave " + vector.featuresSize()
                    + " features where one was expected.");
        return vector.getFeature(0);
    }

    /** The value of the single discrete feature this classifier gives. */
    public String discreteValue(Object example) {
        return featureValue(example).getStringValue();
    }

    /** The values a discrete classifier may give, in index order; empty when they are not fixed. */
    public String[] allowableValues() { return NO_VALUES; }

    /** Position of the value in {@link #allowableValues()}, or -1 when it is not there. */
    public short valueIndexOf(String value) {
        String[] values = allowableValues();
        for (short i = 0; i < values.length; ++i)
            if (values[i].equals(value)) return i;
        return -1;
    }

    public String toString() { return containingPackage.isEmpty() ? name : containingPackage + "." + name; }
}
