package edu.illinois.cs.cogcomp.lbj.coref.parsers;

import edu.illinois.cs.cogcomp.lbj.coref.io.loaders.DocLoader;
import edu.illinois.cs.cogcomp.lbj.coref.ir.docs.Doc;
import edu.illinois.cs.cogcomp.lbjava.parse.Parser;

import java.util.Iterator;
import java.util.List;

/**
 * Hands out the examples of the documents of a loader, document by document. The word-count file
 * name that the callers pass is not used.
 */
public abstract class DocExampleParser implements Parser {
  protected final DocLoader m_loader;
  private List<Doc> m_docs;
  private int m_docNum;
  private Iterator<?> m_examples;

  protected DocExampleParser(DocLoader loader, String wordCountFile) {
    m_loader = loader;
  }

  protected abstract List<?> examplesOf(Doc doc);

  public Object next() {
    // Documents load on the first call, and again after close.
    if (m_docs == null) m_docs = m_loader.loadDocs();
    // Documents with no examples are skipped.
    while (m_examples == null || !m_examples.hasNext()) {
      if (m_docNum >= m_docs.size()) return null;
      m_examples = examplesOf(m_docs.get(m_docNum++)).iterator();
    }
    return m_examples.next();
  }

  /**
   * Keeps the loaded documents, so the next pass does not load them again.
   */
  public void reset() {
    m_docNum = 0;
    m_examples = null;
  }

  public void close() {
    // Dropping the documents makes the next call load them again.
    m_docs = null;
    reset();
  }
}
