// Stand-in for the maker's classifier library (edu.illinois.cs.cogcomp.lbjava, formerly LBJ2): the
// list of features a classifier gives for one example.
package edu.illinois.cs.cogcomp.lbjava.classify;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Features in the order they were added; duplicates are kept. */
public class FeatureVector implements Serializable {
    private final List<Feature> features = new ArrayList<>();

    public FeatureVector() {}

    public FeatureVector(Feature feature) {
        addFeature(feature);
    }

    public void addFeature(Feature feature) { features.add(feature); }

    public void addFeatures(FeatureVector vector) { features.addAll(vector.features); }

    public int featuresSize() { return features.size(); }

    public Feature getFeature(int index) { return features.get(index); }

    /** Orders the features by their text form. */
    public void sort() { Collections.sort(features); }

    public String toString() { return features.toString(); }
}
