package edu.illinois.cs.cogcomp.lbj.coref.learned;

import edu.illinois.cs.cogcomp.lbjava.learn.LinearThresholdUnit;

/**
 * Decides whether a mention introduces its entity: a linear threshold unit over
 * IntroductionFeatures learning introLabel. Default model files: Introduction.lc and
 * Introduction.lex in the working directory.
 */
public class Introduction extends LinearThresholdUnit {
  /**
   * The default paths are relative, so they resolve against the working directory.
   */
  public Introduction() { this("Introduction.lc", "Introduction.lex"); }

  public Introduction(String modelFile, String lexiconFile) {
    super("Introduction", modelFile, lexiconFile);
    containingPackage = "edu.illinois.cs.cogcomp.lbj.coref.learned";
    // IntroductionFeatures alone supplies the features; introLabel supplies the gold value for
    // training.
    setExtractor(new IntroductionFeatures());
    setLabeler(new introLabel());
  }
}
