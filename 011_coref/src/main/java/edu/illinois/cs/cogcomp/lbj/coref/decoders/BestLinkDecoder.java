/*
 * For each mention it scores every earlier mention and records an equivalence with the top one if
 * that score is positive. The result is a ChainSolution in which every mention exists, even if
 * nothing links to it.
 */
package edu.illinois.cs.cogcomp.lbj.coref.decoders;

import edu.illinois.cs.cogcomp.lbj.coref.ir.Mention;
import edu.illinois.cs.cogcomp.lbj.coref.ir.docs.Doc;
import edu.illinois.cs.cogcomp.lbj.coref.ir.solutions.ChainSolution;
import edu.illinois.cs.cogcomp.lbjava.classify.Classifier;
import edu.illinois.cs.cogcomp.lbjava.learn.LinearThresholdUnit;

import java.util.List;

/** Links each mention to its best-scoring earlier mention when that score passes the threshold. */
public class BestLinkDecoder extends ScoredCorefDecoder {
  public BestLinkDecoder(LinearThresholdUnit scorer) { super(scorer); }

  public BestLinkDecoder(LinearThresholdUnit scorer, Classifier decider) { super(scorer, decider); }

  public ChainSolution<Mention> decode(Doc doc) {
    ChainSolution<Mention> sol = new ChainSolution<Mention>();
    List<Mention> ments = doc.getMentions();
    // Every mention is recorded up front, so mentions that never get linked still appear in the
    // solution.
    for (Mention m : ments) sol.recordExistence(m);
    // Mention 0 has no antecedent, so the scan starts at 1.
    for (int j = 1; j < ments.size(); ++j) {
      Mention m = ments.get(j);
      Mention best = null;
      double bestScore = Double.NEGATIVE_INFINITY;
      // The scan runs from nearest to farthest, and because > is strict, a tie keeps the nearer
      // mention.
      for (int i = j - 1; i >= 0; --i) {
        double score = pastThreshold(getTrueScore(doc.getCExampleFor(ments.get(i), m)));
        if (score > bestScore) {
          bestScore = score;
          best = ments.get(i);
        }
      }
      // No link is made unless the best score is above 0.
      if (best != null && bestScore > 0) sol.recordEquivalence(best, m, "bestlink");
    }
    return sol;
  }
}
