/*
 * Training runs in two phases over the same documents, which are loaded once and kept in memory.
 * In the first phase, each round walks every document and feeds four per-mention and per-word
 * learners. Those learners are finished and saved before the pair scorer is trained, because the
 * decoder's features read the saved models.
 */
package edu.illinois.cs.cogcomp.lbj.coref.main;

import edu.illinois.cs.cogcomp.lbj.coref.decoders.BestLinkIBT_ori;
import edu.illinois.cs.cogcomp.lbj.coref.io.loaders.DocCoNLLLoader;
import edu.illinois.cs.cogcomp.lbj.coref.ir.Mention;
import edu.illinois.cs.cogcomp.lbj.coref.ir.docs.Doc;
import edu.illinois.cs.cogcomp.lbj.coref.ir.examples.ExtendHeadExample;
import edu.illinois.cs.cogcomp.lbj.coref.ir.examples.IntroExample;
import edu.illinois.cs.cogcomp.lbj.coref.ir.examples.WordExample;
import edu.illinois.cs.cogcomp.lbj.coref.learned.Emnlp8;
import edu.illinois.cs.cogcomp.lbj.coref.learned.Introduction;
import edu.illinois.cs.cogcomp.lbj.coref.learned.MDExtendHeads;
import edu.illinois.cs.cogcomp.lbj.coref.learned.MTypePredictor;
import edu.illinois.cs.cogcomp.lbj.coref.learned.MentionDetectorMyBIOHead;

import java.util.List;

/**
 * Trains the coreference models on a CoNLL file with gold mentions and saves them under their
 * default names in the working directory: first Introduction, MTypePredictor and the mention
 * detectors (MentionDetectorMyBIOHead for heads, MDExtendHeads for extents), then the pair
 * scorer Emnlp8 through the training pass of BestLinkIBT_ori (whose features use Introduction).
 * Usage: CorefTrainer trainingFile [rounds]
 */
public class CorefTrainer {
  public static void main(String[] args) throws Exception {
    // With no training file the program stops with exit status 2 before loading anything.
    if (args.length < 1) {
      System.err.println("Usage: CorefTrainer trainingFile [rounds]");
      System.exit(2);
    }
    // A missing second argument means 10 rounds; a non-numeric one throws NumberFormatException;
    // zero or a negative count skips every learning loop, so untrained models are still saved.
    int rounds = args.length > 1 ? Integer.parseInt(args[1]) : 10;
    List<Doc> docs = new DocCoNLLLoader(args[0]).loadDocs();

    Introduction intro = new Introduction();
    MTypePredictor typer = new MTypePredictor();
    MentionDetectorMyBIOHead heads = new MentionDetectorMyBIOHead();
    MDExtendHeads extents = new MDExtendHeads();
    // forget() clears any learned weights, so each run starts from scratch.
    intro.forget();
    typer.forget();
    heads.forget();
    extents.forget();
    for (int r = 0; r < rounds; ++r)
      for (Doc doc : docs) {
        // Every word of the document becomes a head example, not just mention words, so the head
        // learner also sees the plain O words.
        for (int w = 0; w < doc.getNumWords(); ++w) heads.learn(new WordExample(doc, w));
        for (Mention m : doc.getMentions()) {
          intro.learn(new IntroExample(m));
          typer.learn(m);
          // The candidates run from one word before the extent to one word after it, minus the
          // head words. For example, an extent of 4..7 with head 6..6 gives candidates 3, 4, 5, 7
          // and 8, and 3 and 8 fall outside the extent.
          for (int w = m.getExtentFirstWordNum() - 1; w <= m.getExtentLastWordNum() + 1; ++w)
            if (w >= 0 && w < doc.getNumWords() && doc.getSentNum(w) == m.getSentNum()
                && (w < m.getHeadFirstWordNum() || w > m.getHeadLastWordNum()))
              extents.learn(new ExtendHeadExample(m, w));
        }
      }
    // Each first-phase learner is finalised and written to disk here, before the scorer's pass
    // starts.
    for (edu.illinois.cs.cogcomp.lbjava.learn.Learner l : new edu.illinois.cs.cogcomp.lbjava.learn.Learner[] {intro, typer, heads, extents}) {
      l.doneLearning();
      l.save();
    }

    Emnlp8 scorer = new Emnlp8();
    scorer.forget();
    BestLinkIBT_ori trainer = new BestLinkIBT_ori(scorer);
    for (int r = 0; r < rounds; ++r) {
      // Resetting the counter at the start of every round means the figure printed at the end
      // counts only the last round's errors.
      trainer.errors = 0;
      for (Doc doc : docs) trainer.decode(doc);
    }
    scorer.doneLearning();
    scorer.save();
    System.out.println("Trained on " + docs.size() + " documents, " + rounds + " rounds; errors in the last round: "
        + trainer.errors);
  }
}
