/*
 * Compares every premodifier of the first mention with every premodifier of the second, and emits
 * one discrete feature per pair naming their relation.
 */
package edu.illinois.cs.cogcomp.lbj.coref.learned;

import edu.illinois.cs.cogcomp.lbj.coref.features.StringSimilarityFeatures;
import edu.illinois.cs.cogcomp.lbj.coref.features.WordLists;
import edu.illinois.cs.cogcomp.lbj.coref.ir.examples.CExample;
import edu.illinois.cs.cogcomp.lbjava.classify.Classifier;
import edu.illinois.cs.cogcomp.lbjava.classify.DiscretePrimitiveStringFeature;
import edu.illinois.cs.cogcomp.lbjava.classify.FeatureVector;

import java.util.List;

/**
 * For each pair of premodifiers of the two mentions, their relation: "same", "syn", "ant",
 * "hyper" or "diff" (one feature a pair).
 */
public class alignedPremodifierRelations extends Classifier {
  public alignedPremodifierRelations() {
    containingPackage = "edu.illinois.cs.cogcomp.lbj.coref.learned";
    name = "alignedPremodifierRelations";
  }

  public String getInputType() { return CExample.class.getName(); }

  public String getOutputType() { return "discrete%"; }

  /**
   * No type check runs here, so any input other than a CExample fails at the cast.
   */
  public FeatureVector classify(Object example) {
    CExample ex = (CExample) example;
    FeatureVector result = new FeatureVector();
    List<String> p1 = StringSimilarityFeatures.premodifiers(ex.getM1());
    List<String> p2 = StringSimilarityFeatures.premodifiers(ex.getM2());
    // Two premodifiers against three give six features; an empty list on either side gives an
    // empty vector.
    for (String a : p1)
      for (String b : p2) {
        // Order matters: equal strings count as "same" before any lexicon lookup, and a synonym
        // match wins over the antonym and hypernym checks.
        String rel = a.equals(b) ? "same" : WordLists.pair(WordLists.SYNONYMS, a, b, true) ? "syn"
            : WordLists.pair(WordLists.ANTONYMS, a, b, true) ? "ant"
            : WordLists.pair(WordLists.HYPERNYMS, a, b, true) ? "hyper" : "diff";
        // All features share one name and an empty identifier, so they differ only by value, and a
        // repeated relation adds a repeated entry.
        result.addFeature(new DiscretePrimitiveStringFeature(containingPackage, name, "", rel, (short) -1, (short) 0));
      }
    return result;
  }

  public int hashCode() { return name.hashCode(); }

  /**
   * Any two instances compare equal, which matches hashCode depending only on the fixed name.
   */
  public boolean equals(Object o) { return o instanceof alignedPremodifierRelations; }
}
