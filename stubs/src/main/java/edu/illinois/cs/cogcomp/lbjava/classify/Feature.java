// Stand-in for the maker's classifier library (edu.illinois.cs.cogcomp.lbjava, formerly LBJ2): one
// feature as produced by a classifier.
package edu.illinois.cs.cogcomp.lbjava.classify;

import java.io.Serializable;

/**
 * A feature is named by the package and name of the classifier that made it plus an identifier
 * (empty for a classifier that gives a single feature). A discrete feature has a string value and
 * strength 1; a real feature has a numeric strength. Features are equal when their names and values
 * are, and they order by {@link #toString()}.
 */
public abstract class Feature implements Comparable<Feature>, Serializable {
    protected final String containingPackage;
    protected final String generatingClassifier;
    protected final String identifier;

    protected Feature(String containingPackage, String generatingClassifier, String identifier) {
        this.containingPackage = containingPackage == null ? "" : containingPackage;
        this.generatingClassifier = generatingClassifier == null ? "" : generatingClassifier;
        this.identifier = identifier == null ? "" : identifier;
    }

    public String getGeneratingClassifier() { return generatingClassifier; }

    public String getStringIdentifier() { return identifier; }

    /** The value as text: the discrete value, or the strength of a real feature. */
    public abstract String getStringValue();

    /** 1 for a discrete feature, the value of a real one. */
    public abstract double getStrength();

    public abstract boolean isDiscrete();

    /**
     * The key a learner keeps a weight under: the name plus, for a discrete feature, its value. A
     * real feature's value is its strength, not part of the key.
     */
    public String lexiconKey() {
        String base = containingPackage + "." + generatingClassifier + "(" + identifier + ")";
        return isDiscrete() ? base + ":" + getStringValue() : base;
    }

    /** The feature that holds when both this and the other feature hold, named after the classifier c. */
    public Feature conjunction(Feature other, Classifier c) {
        return new ConjunctiveFeature(c.containingPackage, c.name, this, other);
    }

    public boolean equals(Object o) {
        if (!(o instanceof Feature)) return false;
        Feature f = (Feature) o;
        return isDiscrete() == f.isDiscrete() && lexiconKey().equals(f.lexiconKey())
                && (isDiscrete() || getStrength() == f.getStrength());
    }

    public int hashCode() { return lexiconKey().hashCode(); }

    public int compareTo(Feature o) { return toString().compareTo(o.toString()); }

    public String toString() {
        String base = generatingClassifier + (identifier.isEmpty() ? "" : "(" + identifier + ")");
        return base + ":" + getStringValue();
    }
}
