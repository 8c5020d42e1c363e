package edu.illinois.cs.cogcomp.lbj.coref.learned;

import edu.illinois.cs.cogcomp.lbjava.learn.OneVersusAllLearner;

/**
 * Labels each word B, I or O for mention heads: one linear unit per label over bioWordFeatures,
 * learning bioLabel. Default model files: MentionDetectorMyBIOHead.lc and .lex in the working
 * directory; untrained, it gives null (read as O).
 */
public class MentionDetectorMyBIOHead extends OneVersusAllLearner {
  public MentionDetectorMyBIOHead() { this("MentionDetectorMyBIOHead.lc", "MentionDetectorMyBIOHead.lex"); }

  public MentionDetectorMyBIOHead(String modelFile, String lexiconFile) {
    super("MentionDetectorMyBIOHead", modelFile, lexiconFile);
    containingPackage = "edu.illinois.cs.cogcomp.lbj.coref.learned";
    // Examples must be WordExample: bioLabel checks its input type in featureValue and throws on
    // anything else.
    setExtractor(new bioWordFeatures());
    setLabeler(new bioLabel());
  }
}
