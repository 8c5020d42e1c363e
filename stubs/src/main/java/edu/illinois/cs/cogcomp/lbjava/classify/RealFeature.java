// Stand-in for the maker's classifier library (edu.illinois.cs.cogcomp.lbjava, formerly LBJ2): a
// feature with a numeric value.
package edu.illinois.cs.cogcomp.lbjava.classify;

/** A feature whose value is a number, used directly as its strength. */
public abstract class RealFeature extends Feature {
    protected RealFeature(String containingPackage, String generatingClassifier, String identifier) {
        super(containingPackage, generatingClassifier, identifier);
    }

    public String getStringValue() { return String.valueOf(getStrength()); }

    public boolean isDiscrete() { return false; }
}
