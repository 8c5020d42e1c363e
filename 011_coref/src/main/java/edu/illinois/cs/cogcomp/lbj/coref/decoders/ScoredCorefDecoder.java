package edu.illinois.cs.cogcomp.lbj.coref.decoders;

import edu.illinois.cs.cogcomp.lbj.coref.ir.Mention;
import edu.illinois.cs.cogcomp.lbj.coref.ir.examples.CExample;
import edu.illinois.cs.cogcomp.lbj.coref.ir.solutions.ChainSolution;
import edu.illinois.cs.cogcomp.lbjava.classify.Classifier;
import edu.illinois.cs.cogcomp.lbjava.learn.LinearThresholdUnit;

/**
 * A decoder that scores mention pairs with a linear threshold unit. It links by the scorer's
 * threshold unless a threshold of its own was set.
 */
public abstract class ScoredCorefDecoder extends CorefDecoder<ChainSolution<Mention>> {
  protected LinearThresholdUnit m_scorer;
  protected Classifier m_decider;
  /**
   * Null means the scorer's own threshold is used.
   */
  protected Double m_threshold = null;

  public ScoredCorefDecoder(LinearThresholdUnit scorer) { m_scorer = scorer; }

  public ScoredCorefDecoder(LinearThresholdUnit scorer, Classifier decider) {
    m_scorer = scorer;
    m_decider = decider;
  }

  /** The scorer's score for "true": its distance past the scorer's threshold. */
  public double getTrueScore(CExample ex) { return m_scorer.scores(ex).get("true"); }

  public void setThreshold(double threshold) { m_threshold = threshold; }

  public double getThreshold() { return m_threshold != null ? m_threshold : m_scorer.getThreshold(); }

  /** How far past the linking threshold a true score is. */
  protected double pastThreshold(double trueScore) {
    // With scorer threshold 0, own threshold 0.5 and true score 0.7, this gives 0.2. With no own
    // threshold it is the true score unchanged.
    return trueScore + m_scorer.getThreshold() - getThreshold();
  }

  public LinearThresholdUnit getScorer() { return m_scorer; }
}
