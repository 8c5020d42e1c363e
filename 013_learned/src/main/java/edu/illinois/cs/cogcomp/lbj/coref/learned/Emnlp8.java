package edu.illinois.cs.cogcomp.lbj.coref.learned;

import edu.illinois.cs.cogcomp.lbjava.learn.LinearThresholdUnit;

/**
 * The pair scorer: a linear threshold unit over Emnlp8SingleFeatures and Emnlp8GeneratedFeatures,
 * learning coLabel. The default model files are Emnlp8.lc and Emnlp8.lex in the working directory;
 * without them it starts untrained.
 */
public class Emnlp8 extends LinearThresholdUnit {
  public static final String MODEL_FILE = "Emnlp8.lc";
  public static final String LEXICON_FILE = "Emnlp8.lex";

  public Emnlp8() { this(MODEL_FILE, LEXICON_FILE); }

  public Emnlp8(String modelFile, String lexiconFile) {
    super("Emnlp8", modelFile, lexiconFile);
    containingPackage = "edu.illinois.cs.cogcomp.lbj.coref.learned";
    // Both feature sets are joined into one extractor, so the single threshold unit weighs them
    // together.
    setExtractor(new CompositeExtractor("Emnlp8$$extractor", new Emnlp8SingleFeatures(), new Emnlp8GeneratedFeatures()));
    // coLabel yields only "true" or "false", the two outcomes this unit learns to separate.
    setLabeler(new coLabel());
  }
}
