/*
 * Builds the feature vector for one word in head detection: the word and its two neighbours
 * lowercased, their shapes, a two-letter suffix, a combined gazetteer flag and, when present, the
 * POS tag.
 */
package edu.illinois.cs.cogcomp.lbj.coref.learned;

import edu.illinois.cs.cogcomp.lbj.coref.features.WordLists;
import edu.illinois.cs.cogcomp.lbj.coref.ir.examples.WordExample;
import edu.illinois.cs.cogcomp.lbjava.classify.Classifier;
import edu.illinois.cs.cogcomp.lbjava.classify.DiscretePrimitiveStringFeature;
import edu.illinois.cs.cogcomp.lbjava.classify.FeatureVector;

/**
 * Features of a word for head detection: the word, its shape and gazetteer membership, and the
 * neighbouring words and shapes.
 */
public class bioWordFeatures extends Classifier {
  public bioWordFeatures() {
    containingPackage = "edu.illinois.cs.cogcomp.lbj.coref.learned";
    name = "bioWordFeatures";
  }

  public String getInputType() { return WordExample.class.getName(); }

  public String getOutputType() { return "discrete%"; }

  /**
   * No type check runs here, so any input other than a WordExample fails at the cast.
   */
  public FeatureVector classify(Object example) {
    WordExample ex = (WordExample) example;
    String w = ex.getWord(0);
    FeatureVector v = new FeatureVector();
    add(v, "w", w.toLowerCase());
    add(v, "shape", WordLists.shape(w));
    add(v, "prev", ex.getWord(-1).toLowerCase());
    add(v, "next", ex.getWord(1).toLowerCase());
    add(v, "prevShape", WordLists.shape(ex.getWord(-1)));
    add(v, "nextShape", WordLists.shape(ex.getWord(1)));
    // Words longer than two characters keep their last two, so "Paris" gives "is"; shorter words
    // such as "of" are used whole.
    add(v, "suffix", w.length() > 2 ? w.substring(w.length() - 2).toLowerCase() : w.toLowerCase());
    // True when the word is in any of the three gazetteers, each checked with the flag false; the
    // checks stop at the first hit.
    add(v, "gaz", "" + (WordLists.inGaz(WordLists.NAME_GAZ, w, false) || WordLists.inGaz(WordLists.GPE_GAZ, w, false)
        || WordLists.inGaz(WordLists.ORG_GAZ, w, false)));
    String pos = ex.getDoc().getPOS(ex.getWordNum());
    // A null tag adds no feature, so the vector holds eight features, or nine with a tag.
    if (pos != null) add(v, "pos", pos);
    return v;
  }

  /**
   * Features are told apart by their identifier; index -1 with zero allowed values marks an open
   * value.
   */
  private void add(FeatureVector v, String id, String value) {
    v.addFeature(new DiscretePrimitiveStringFeature(containingPackage, name, id, value, (short) -1, (short) 0));
  }
}
