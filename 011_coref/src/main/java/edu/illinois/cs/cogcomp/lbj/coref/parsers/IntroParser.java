/*
 * Hands out the extractor's examples for each of the loader's documents, using the document walk
 * of DocExampleParser.
 */
package edu.illinois.cs.cogcomp.lbj.coref.parsers;

import edu.illinois.cs.cogcomp.lbj.coref.exampleExtractors.IntroExEx;
import edu.illinois.cs.cogcomp.lbj.coref.io.loaders.DocLoader;
import edu.illinois.cs.cogcomp.lbj.coref.ir.docs.Doc;

import java.util.List;

/** Hands out the IntroExamples, one for each mention, document by document. */
public class IntroParser extends DocExampleParser {
  protected final IntroExEx m_extractor;

  /**
   * Passing null here is harmless because DocExampleParser never reads the word-count file name.
   */
  public IntroParser(DocLoader loader, IntroExEx extractor) { this(loader, extractor, null); }

  protected IntroParser(DocLoader loader, IntroExEx extractor, String wordCountFile) {
    super(loader, wordCountFile);
    m_extractor = extractor;
  }

  /**
   * The base class calls this once per document, when the previous document's examples are used
   * up.
   */
  protected List<?> examplesOf(Doc doc) { return m_extractor.getExamples(doc); }
}
