// Stand-in for the maker's classifier library (edu.illinois.cs.cogcomp.lbjava, formerly LBJ2): the
// feature that Feature.conjunction returns.
package edu.illinois.cs.cogcomp.lbjava.classify;

/**
 * The conjunction of two features. It is discrete when both parts are, with the value
 * "left&amp;right"; otherwise it is real, with the product of the strengths.
 */
public class ConjunctiveFeature extends Feature {
    private final Feature left;
    private final Feature right;

    public ConjunctiveFeature(String containingPackage, String generatingClassifier, Feature left, Feature right) {
        super(containingPackage, generatingClassifier, left.generatingClassifier + "(" + left.identifier + ")&"
                + right.generatingClassifier + "(" + right.identifier + ")");
        this.left = left;
        this.right = right;
    }

    public boolean isDiscrete() { return left.isDiscrete() && right.isDiscrete(); }

    public double getStrength() { return left.getStrength() * right.getStrength(); }

    public String getStringValue() {
        return isDiscrete() ? left.getStringValue() + "&" + right.getStringValue() : String.valueOf(getStrength());
    }
}
