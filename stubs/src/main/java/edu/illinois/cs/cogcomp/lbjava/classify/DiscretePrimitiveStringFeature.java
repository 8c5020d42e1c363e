// Stand-in for the maker's classifier library (edu.illinois.cs.cogcomp.lbjava, formerly LBJ2): the
// discrete feature the generated classifiers build.
package edu.illinois.cs.cogcomp.lbjava.classify;

/** A discrete feature whose value is held as a string. */
public class DiscretePrimitiveStringFeature extends DiscreteFeature {
    protected final String value;

    public DiscretePrimitiveStringFeature(String containingPackage, String generatingClassifier, String identifier, String value,
                                          short valueIndex, short totalValues) {
        super(containingPackage, generatingClassifier, identifier, valueIndex, totalValues);
        this.value = value;
    }

    public String getStringValue() { return value; }
}
