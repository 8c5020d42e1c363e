package edu.illinois.cs.cogcomp.lbj.coref.constraints;

import edu.illinois.cs.cogcomp.lbj.coref.decoders.CorefDecoder;
import edu.illinois.cs.cogcomp.lbj.coref.decoders.CorefKeyDecoder;
import edu.illinois.cs.cogcomp.lbj.coref.ir.Mention;
import edu.illinois.cs.cogcomp.lbj.coref.ir.docs.Doc;
import edu.illinois.cs.cogcomp.lbj.coref.ir.solutions.ChainSolution;
import edu.illinois.cs.cogcomp.lbj.coref.scorers.BCubedScorer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/** Statistics of the chains a decoder gives. */
public class CorefStatistics {
  /**
   * Prints the numbers of documents, mentions and chains, the chain sizes, the mention types of
   * the links (each mention with the previous one of its chain) and, for a decoder other than the
   * key, B-cubed against the key. Returns {P, R, F} (all 1 for the key decoder).
   */
  public static double[] evaluateCoref(CorefDecoder<ChainSolution<Mention>> dec, List<Doc> docs, boolean isGold,
      boolean checkDoc) {
    int mentions = 0, chains = 0;
    // TreeMaps keep the printed maps in sorted key order, which tests compare as text.
    Map<Integer, Integer> sizes = new TreeMap<Integer, Integer>();
    Map<String, Integer> linkTypes = new TreeMap<String, Integer>();
    List<ChainSolution<Mention>> keys = new ArrayList<ChainSolution<Mention>>();
    List<ChainSolution<Mention>> preds = new ArrayList<ChainSolution<Mention>>();
    CorefKeyDecoder keyDecoder = new CorefKeyDecoder();
    for (Doc doc : docs) {
      // With checkDoc false, the document is switched to gold mentions, and the switch stays on
      // the Doc after this call.
      doc.setUsePredictedMentions(checkDoc ? doc.isUsePredictedMentions() : false);
      ChainSolution<Mention> sol = dec.decode(doc);
      preds.add(sol);
      // The key is decoded after the switch, so the key and the prediction cover the same
      // mentions.
      keys.add(keyDecoder.decode(doc));
      mentions += doc.getMentions().size();
      for (Set<Mention> chain : sol.getChains()) {
        chains++;
        sizes.merge(chain.size(), 1, Integer::sum);
        Mention prev = null;
        for (Mention m : chain) {
          // Pairs follow the chain's iteration order. For example, a NAM followed by a PRO adds to
          // "NAM-PRO".
          if (prev != null) linkTypes.merge(prev.getType() + "-" + m.getType(), 1, Integer::sum);
          prev = m;
        }
      }
    }
    System.out.println("documents: " + docs.size() + " (" + (isGold ? "gold" : "predicted") + " mentions)");
    System.out.println("mentions: " + mentions);
    System.out.println("chains: " + chains);
    System.out.println("chain sizes: " + sizes);
    System.out.println("link types: " + linkTypes);
    double[] score = {1, 1, 1};
    // The key decoder would only be scored against itself, so all three scores stay 1.
    if (!(dec instanceof CorefKeyDecoder)) {
      // keys and preds are parallel lists, with one entry per document in the same order.
      score = new BCubedScorer().getScore(keys, preds);
      System.out.printf("B-cubed P = %.4f  R = %.4f  F = %.4f%n", score[0], score[1], score[2]);
    }
    return score;
  }
}
