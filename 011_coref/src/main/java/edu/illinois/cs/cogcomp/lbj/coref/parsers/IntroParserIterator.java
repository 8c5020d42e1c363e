package edu.illinois.cs.cogcomp.lbj.coref.parsers;

import edu.illinois.cs.cogcomp.lbj.coref.exampleExtractors.IntroExEx;
import edu.illinois.cs.cogcomp.lbj.coref.io.loaders.DocLoader;

/** A IntroParser built with a word-count file name, which is not used. */
public class IntroParserIterator extends IntroParser {
  /**
   * Passes all three arguments on to IntroParser unchanged.
   */
  public IntroParserIterator(DocLoader loader, IntroExEx extractor, String wordCountFile) { super(loader, extractor, wordCountFile); }
}
