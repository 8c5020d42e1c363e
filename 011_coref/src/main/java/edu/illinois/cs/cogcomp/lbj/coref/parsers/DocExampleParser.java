package edu.illinois.cs.cogcomp.lbj.coref.parsers;

import edu.illinois.cs.cogcomp.lbj.coref.io.loaders.DocLoader;
import edu.illinois.cs.cogcomp.lbj.coref.ir.docs.Doc;
import edu.illinois.cs.cogcomp.lbjava.parse.Parser;

import java.io.IOException;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Hands out the examples of the documents of a loader, document by document. With a word-count
 * file, the counts of the words of the documents read are written there once the examples run out.
 */
public abstract class DocExampleParser implements Parser {
  protected final DocLoader m_loader;
  protected final String m_wordCountFile;
  private List<Doc> m_docs;
  private int m_docNum;
  private Iterator<?> m_examples;

  protected DocExampleParser(DocLoader loader, String wordCountFile) {
    m_loader = loader;
    m_wordCountFile = wordCountFile;
  }

  protected abstract List<?> examplesOf(Doc doc);

  public Object next() {
    if (m_docs == null) m_docs = m_loader.loadDocs();
    while (m_examples == null || !m_examples.hasNext()) {
      if (m_docNum >= m_docs.size()) {
        writeWordCounts();
        return null;
      }
      m_examples = examplesOf(m_docs.get(m_docNum++)).iterator();
    }
    return m_examples.next();
  }

  public void reset() {
    m_docNum = 0;
    m_examples = null;
  }

  public void close() {
    m_docs = null;
    reset();
  }

  private void writeWordCounts() {
    if (m_wordCountFile == null) return;
    Map<String, Integer> counts = new TreeMap<String, Integer>();
    for (Doc d : new ArrayList<Doc>(m_docs)) for (String w : d.getWords()) counts.merge(w, 1, Integer::sum);
    try (PrintWriter out = new PrintWriter(Files.newBufferedWriter(Path.of(m_wordCountFile), StandardCharsets.UTF_8))) {
      for (Map.Entry<String, Integer> e : counts.entrySet()) out.println(e.getKey() + "\t" + e.getValue());
    } catch (IOException e) {
      throw new IllegalStateException("Cannot write " + m_wordCountFile + ": " + e.getMessage(), e);
    }
  }
}
