package edu.illinois.cs.cogcomp.lbj.coref.scorers;

import edu.illinois.cs.cogcomp.lbj.coref.ir.Mention;
import edu.illinois.cs.cogcomp.lbj.coref.ir.solutions.ChainSolution;

import java.util.List;
import java.util.Set;

/**
 * B-cubed: for each mention, precision is the share of its predicted chain that is in its key
 * chain, recall the share of its key chain that is in its predicted chain; both are averaged over
 * the mentions of all documents.
 */
public class BCubedScorer {
  /** {precision, recall, F1} of the predicted solutions against the keys, document by document. */
  public double[] getScore(List<ChainSolution<Mention>> keys, List<ChainSolution<Mention>> preds) {
    double p = 0, r = 0;
    int np = 0, nr = 0;
    // Keys and predictions are paired by index; preds needs at least as many entries as keys.
    for (int d = 0; d < keys.size(); ++d) {
      ChainSolution<Mention> key = keys.get(d), pred = preds.get(d);
      for (Mention m : pred.getAllMembers()) {
        // A mention missing from the key gets a key chain of itself alone: with predicted chain
        // {a,b,c} and key chain {a,b}, a scores 2/3.
        p += overlap(pred.getChainOf(m), key.getChainOf(m));
        np++;
      }
      for (Mention m : key.getAllMembers()) {
        r += overlap(key.getChainOf(m), pred.getChainOf(m));
        nr++;
      }
    }
    // An empty set of mentions gives 0 rather than dividing by zero.
    double precision = np == 0 ? 0 : p / np, recall = nr == 0 ? 0 : r / nr;
    double f = precision + recall == 0 ? 0 : 2 * precision * recall / (precision + recall);
    return new double[] {precision, recall, f};
  }

  /** The share of the first chain that is in the second. */
  private static double overlap(Set<Mention> chain, Set<Mention> other) {
    int common = 0;
    for (Mention m : chain) if (other.contains(m)) common++;
    // The chain is never empty, since it always holds the mention it was taken for.
    return (double) common / chain.size();
  }
}
