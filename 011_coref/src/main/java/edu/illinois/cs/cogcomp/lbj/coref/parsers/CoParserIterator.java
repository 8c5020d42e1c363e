package edu.illinois.cs.cogcomp.lbj.coref.parsers;

import edu.illinois.cs.cogcomp.lbj.coref.exampleExtractors.CExampleExtractor;
import edu.illinois.cs.cogcomp.lbj.coref.io.loaders.DocLoader;

/** A CoParser that also writes the word counts of its documents to a file (none if null). */
public class CoParserIterator extends CoParser {
  public CoParserIterator(DocLoader loader, CExampleExtractor extractor, String wordCountFile) { super(loader, extractor, wordCountFile); }
}
