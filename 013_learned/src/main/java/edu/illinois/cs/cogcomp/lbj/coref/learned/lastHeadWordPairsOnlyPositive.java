package edu.illinois.cs.cogcomp.lbj.coref.learned;

import edu.illinois.cs.cogcomp.lbj.coref.features.GenderFeatures;
import edu.illinois.cs.cogcomp.lbj.coref.ir.examples.CExample;
import edu.illinois.cs.cogcomp.lbjava.classify.Classifier;
import edu.illinois.cs.cogcomp.lbjava.classify.FeatureVector;

/**
 * The pair of the two head words, given only for pairs that may corefer (genders not in
 * conflict); other pairs give no feature.
 */
public class lastHeadWordPairsOnlyPositive extends Classifier {
  /**
   * Every classify call delegates the feature itself to this single instance.
   */
  private static final lastHeadWordPairs pairs = new lastHeadWordPairs();

  public lastHeadWordPairsOnlyPositive() {
    containingPackage = "edu.illinois.cs.cogcomp.lbj.coref.learned";
    name = "lastHeadWordPairsOnlyPositive";
  }

  public String getInputType() { return CExample.class.getName(); }

  /**
   * "discrete%" declares a generator of zero or more discrete features, which allows the empty
   * vector below.
   */
  public String getOutputType() { return "discrete%"; }

  public FeatureVector classify(Object example) {
    // Only a definite gender conflict drops the pair; "true" and "unknown" both still give the
    // head-word feature.
    if (GenderFeatures.genderMatch((CExample) example).equals("false")) return new FeatureVector();
    return pairs.classify(example);
  }
}
