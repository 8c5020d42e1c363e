package edu.illinois.cs.cogcomp.lbj.coref.parsers;

import edu.illinois.cs.cogcomp.lbj.coref.exampleExtractors.CExampleExtractor;
import edu.illinois.cs.cogcomp.lbj.coref.io.loaders.DocLoader;

/** A CoParser built with a word-count file name, which is not used. */
public class CoParserIterator extends CoParser {
  /**
   * Passes all three arguments on to CoParser unchanged.
   */
  public CoParserIterator(DocLoader loader, CExampleExtractor extractor, String wordCountFile) { super(loader, extractor, wordCountFile); }
}
