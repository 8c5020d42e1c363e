// Stand-in for the maker's classifier library (edu.illinois.cs.cogcomp.lbjava, formerly LBJ2): a
// feature with a string value.
package edu.illinois.cs.cogcomp.lbjava.classify;

/**
 * A feature whose value is one string. When the value list of its classifier is fixed, the feature
 * also knows the value's position in it and the length of the list (-1 and 0 when not).
 */
public abstract class DiscreteFeature extends Feature {
    /** The value list of a boolean classifier; "false" has index 0, "true" index 1. */
    public static String[] BooleanValues = {"false", "true"};

    protected final short valueIndex;
    protected final short totalValues;

    protected DiscreteFeature(String containingPackage, String generatingClassifier, String identifier, short valueIndex,
                              short totalValues) {
        super(containingPackage, generatingClassifier, identifier);
        this.valueIndex = valueIndex;
        this.totalValues = totalValues;
    }

    public short getValueIndex() { return valueIndex; }

    public short totalValues() { return totalValues; }

    public double getStrength() { return 1; }

    public boolean isDiscrete() { return true; }
}
