package edu.illinois.cs.cogcomp.lbj.coref.learned;

import edu.illinois.cs.cogcomp.lbjava.learn.OneVersusAllLearner;

/**
 * Predicts a mention's type (NAM, NOM, PRO) from the prefixes and suffixes of its words: one
 * linear unit per type. Default model files: MTypePredictor.lc and MTypePredictor.lex in the
 * working directory; untrained, it gives null.
 */
public class MTypePredictor extends OneVersusAllLearner {
  public MTypePredictor() { this("MTypePredictor.lc", "MTypePredictor.lex"); }

  public MTypePredictor(String modelFile, String lexiconFile) {
    super("MTypePredictor", modelFile, lexiconFile);
    containingPackage = "edu.illinois.cs.cogcomp.lbj.coref.learned";
    // Prefix and suffix features are merged into one extractor, and each type's unit scores the
    // same features.
    setExtractor(new CompositeExtractor("MTypePredictor$$extractor", new mPrefixes(), new mSuffixes()));
    // mTypeLabel supplies the gold type when training.
    setLabeler(new mTypeLabel());
  }
}
