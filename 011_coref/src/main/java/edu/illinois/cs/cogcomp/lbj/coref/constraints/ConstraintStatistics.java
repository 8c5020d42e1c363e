package edu.illinois.cs.cogcomp.lbj.coref.constraints;

import edu.illinois.cs.cogcomp.lbj.coref.decoders.BestLinkDecoder;
import edu.illinois.cs.cogcomp.lbj.coref.decoders.CorefDecoder;
import edu.illinois.cs.cogcomp.lbj.coref.decoders.CorefKeyDecoder;
import edu.illinois.cs.cogcomp.lbj.coref.decoders.MentionDecoderOntonote;
import edu.illinois.cs.cogcomp.lbj.coref.io.loaders.DocCoNLLLoader;
import edu.illinois.cs.cogcomp.lbj.coref.io.loaders.DocLoader;
import edu.illinois.cs.cogcomp.lbj.coref.ir.Mention;
import edu.illinois.cs.cogcomp.lbj.coref.ir.docs.Doc;
import edu.illinois.cs.cogcomp.lbj.coref.ir.solutions.ChainSolution;
import edu.illinois.cs.cogcomp.lbj.coref.learned.Emnlp8;

import java.util.List;
import java.util.Map;
import java.util.Set;

/** How the antecedents a constraint proposes agree with a decoder's chains and with the gold chains. */
public class ConstraintStatistics {
  /**
   * The key decoder (the gold chains) if useKey, else a best-link decoder over the Emnlp8 pair
   * scorer, with the model saved in the working directory (see CorefTrainer).
   */
  public static CorefDecoder<ChainSolution<Mention>> getDecoder(String dataset, boolean isGold, boolean useKey) {
    if (useKey) return new CorefKeyDecoder();
    return new BestLinkDecoder(new Emnlp8());
  }

  /** The dataset with its gold mentions if isGold, else with mentions found by rule. */
  public static DocLoader getLoader(String dataset, boolean isGold) {
    if (isGold) return new DocCoNLLLoader(dataset);
    return new DocCoNLLLoader(dataset, new MentionDecoderOntonote(), null, true);
  }

  /**
   * For each mention, asks the constraint for antecedents and counts how many lie in the
   * mention's chain of the decoder and how many corefer by the gold entity IDs; prints precision
   * (against the decoder's chains and against gold) and gold recall, then the decoder's own
   * statistics (CorefStatistics.evaluateCoref). Returns {proposed, in decoder chain, gold-correct,
   * gold links}.
   */
  public static int[] evaluateConstraint(Constraint c, CorefDecoder<ChainSolution<Mention>> dec, List<Doc> docs,
      boolean isGold, boolean checkDoc) throws Exception {
    int proposed = 0, inChain = 0, correct = 0, goldLinks = 0;
    for (Doc doc : docs) {
      ChainSolution<Mention> sol = dec.decode(doc);
      // This choice matches the one findAppropriate makes from checkDoc, so index i names the same
      // mention in both.
      List<Mention> ments = checkDoc ? doc.getMentions() : doc.getTrueMentions();
      for (int i = 0; i < ments.size(); ++i) {
        Mention m = ments.get(i);
        // Every earlier coreferent pair counts, so a gold chain of n mentions adds n(n-1)/2 links.
        // A chain of 3 adds 3.
        for (int j = 0; j < i; ++j) if (corefer(ments.get(j), m)) goldLinks++;
        Map<Mention, Double> found = c.findAppropriate(doc, i, checkDoc);
        // A null result counts as no proposals.
        if (found == null) continue;
        Set<Mention> chain = sol.getChainOf(m);
        // Every antecedent counts, whatever the sign of its weight.
        for (Mention a : found.keySet()) {
          proposed++;
          if (chain.contains(a)) inChain++;
          if (corefer(a, m)) correct++;
        }
      }
    }
    System.out.println("Constraint " + c.getName() + " on " + docs.size() + " documents ("
        + (isGold ? "gold" : "predicted") + " mentions)");
    System.out.println("proposed links: " + proposed + ", in decoder chains: " + inChain + ", gold-correct: "
        + correct + " of " + goldLinks + " gold links");
    System.out.printf("P(decoder) = %.4f  P(gold) = %.4f  R(gold) = %.4f%n", ratio(inChain, proposed),
        ratio(correct, proposed), ratio(correct, goldLinks));
    // This decodes every document a second time and may switch which mentions each document uses.
    CorefStatistics.evaluateCoref(dec, docs, isGold, checkDoc);
    return new int[] {proposed, inChain, correct, goldLinks};
  }

  static boolean corefer(Mention a, Mention b) {
    // A null or "NONE" entity ID never corefers, not even with the same ID.
    return a.getEntityID() != null && !a.getEntityID().equals("NONE") && a.getEntityID().equals(b.getEntityID());
  }

  /**
   * A zero denominator gives 0 instead of NaN.
   */
  static double ratio(int a, int b) { return b == 0 ? 0 : (double) a / b; }
}
