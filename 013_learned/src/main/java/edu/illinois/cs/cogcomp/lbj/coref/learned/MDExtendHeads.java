package edu.illinois.cs.cogcomp.lbj.coref.learned;

import edu.illinois.cs.cogcomp.lbjava.learn.LinearThresholdUnit;

/**
 * Decides whether a word next to a mention belongs to its extent: a linear threshold unit over
 * MDEHFeatures learning ehLabel. Default model files: MDExtendHeads.lc and MDExtendHeads.lex in
 * the working directory.
 */
public class MDExtendHeads extends LinearThresholdUnit {
  public MDExtendHeads() { this("MDExtendHeads.lc", "MDExtendHeads.lex"); }

  public MDExtendHeads(String modelFile, String lexiconFile) {
    super("MDExtendHeads", modelFile, lexiconFile);
    containingPackage = "edu.illinois.cs.cogcomp.lbj.coref.learned";
    // Examples must be ExtendHeadExample, since ehLabel rejects any other input type.
    setExtractor(new MDEHFeatures());
    // The gold value is whether the candidate word lies in the extent.
    setLabeler(new ehLabel());
  }
}
