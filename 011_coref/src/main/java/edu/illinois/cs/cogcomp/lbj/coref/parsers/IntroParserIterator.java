package edu.illinois.cs.cogcomp.lbj.coref.parsers;

import edu.illinois.cs.cogcomp.lbj.coref.exampleExtractors.IntroExEx;
import edu.illinois.cs.cogcomp.lbj.coref.io.loaders.DocLoader;

/** A IntroParser that also writes the word counts of its documents to a file (none if null). */
public class IntroParserIterator extends IntroParser {
  public IntroParserIterator(DocLoader loader, IntroExEx extractor, String wordCountFile) { super(loader, extractor, wordCountFile); }
}
