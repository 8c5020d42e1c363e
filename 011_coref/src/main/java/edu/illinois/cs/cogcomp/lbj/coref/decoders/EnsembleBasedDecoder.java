package edu.illinois.cs.cogcomp.lbj.coref.decoders;

import edu.illinois.cs.cogcomp.lbj.coref.ir.Mention;
import edu.illinois.cs.cogcomp.lbj.coref.ir.solutions.ChainSolution;
import edu.illinois.cs.cogcomp.lbjava.learn.LinearThresholdUnit;

import java.util.ArrayList;
import java.util.List;

/** A decoder over several pair scorers, each with a weight. */
public abstract class EnsembleBasedDecoder extends CorefDecoder<ChainSolution<Mention>> {
  /**
   * classifiers and classWeights are parallel lists: weight i belongs to scorer i. addClassifier
   * appends to both so they keep the same length.
   */
  protected List<LinearThresholdUnit> classifiers = new ArrayList<LinearThresholdUnit>();
  protected List<Double> classWeights = new ArrayList<Double>();

  public EnsembleBasedDecoder() {}

  /** Starts the ensemble with this scorer at weight 1. */
  public EnsembleBasedDecoder(LinearThresholdUnit scorer) { addClassifier(scorer, 1.0); }

  public void addClassifier(LinearThresholdUnit scorer, double weight) {
    classifiers.add(scorer);
    classWeights.add(weight);
  }
}
