// Stand-in for the maker's classifier library (edu.illinois.cs.cogcomp.lbjava, formerly LBJ2): the
// real feature the generated classifiers build.
package edu.illinois.cs.cogcomp.lbjava.classify;

/** A real feature with a string identifier. */
public class RealPrimitiveStringFeature extends RealFeature {
    protected final double value;

    public RealPrimitiveStringFeature(String containingPackage, String generatingClassifier, String identifier, double value) {
        super(containingPackage, generatingClassifier, identifier);
        this.value = value;
    }

    public double getStrength() { return value; }
}
