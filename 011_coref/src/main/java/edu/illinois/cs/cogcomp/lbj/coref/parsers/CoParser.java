/*
 * Walks the loader's documents and hands out the pair examples the extractor gives for each. The
 * document walk, reset and close all come from DocExampleParser.
 */
package edu.illinois.cs.cogcomp.lbj.coref.parsers;

import edu.illinois.cs.cogcomp.lbj.coref.exampleExtractors.CExampleExtractor;
import edu.illinois.cs.cogcomp.lbj.coref.io.loaders.DocLoader;
import edu.illinois.cs.cogcomp.lbj.coref.ir.docs.Doc;

import java.util.List;

/** Hands out the CExample pairs from the extractor, document by document. */
public class CoParser extends DocExampleParser {
  protected final CExampleExtractor m_extractor;

  /**
   * The public constructor passes null for the word-count file, which the base class ignores.
   */
  public CoParser(DocLoader loader, CExampleExtractor extractor) { this(loader, extractor, null); }

  protected CoParser(DocLoader loader, CExampleExtractor extractor, String wordCountFile) {
    super(loader, wordCountFile);
    m_extractor = extractor;
  }

  /**
   * The base class calls this once per document, in load order.
   */
  protected List<?> examplesOf(Doc doc) { return m_extractor.getExamples(doc); }
}
