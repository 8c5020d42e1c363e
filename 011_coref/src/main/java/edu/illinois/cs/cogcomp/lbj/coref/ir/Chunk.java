package edu.illinois.cs.cogcomp.lbj.coref.ir;

import edu.illinois.cs.cogcomp.lbj.coref.ir.docs.Doc;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** A span of words of a document, known by its first and last word and by its characters. */
public class Chunk implements Serializable {
  private static final long serialVersionUID = 1L;
  protected final Doc m_doc;
  protected final int m_startWN, m_endWN;
  protected final int m_startCh, m_endCh;
  protected final String m_text;

  /** A chunk from character offsets, both inclusive; the words are those the characters touch. */
  public Chunk(Doc doc, int charStart, int charEndInclusive, String text) {
    m_doc = doc;
    m_startCh = charStart;
    m_endCh = charEndInclusive;
    m_text = text;
    m_startWN = doc.getWordNum(charStart);
    // max keeps the end at or after the start when the end character falls before the first word's
    // end, e.g. in leading white space.
    m_endWN = Math.max(m_startWN, doc.getWordNum(charEndInclusive));
  }

  /** A chunk from word numbers, both inclusive. */
  public Chunk(Doc doc, int startWN, int endWN) {
    m_doc = doc;
    m_startWN = startWN;
    m_endWN = endWN;
    m_startCh = doc.getStartCharNum(startWN);
    m_endCh = doc.getEndCharNum(endWN);
    StringBuilder b = new StringBuilder();
    // The words are joined with single spaces, which may differ from the source text.
    for (int w = startWN; w <= endWN; ++w) b.append(w > startWN ? " " : "").append(doc.getWord(w));
    m_text = b.toString();
  }

  public Doc getDoc() { return m_doc; }

  public int getStartWN() { return m_startWN; }

  public int getEndWN() { return m_endWN; }

  public int getStart() { return m_startCh; }

  public int getEnd() { return m_endCh; }

  public String getText() { return m_text; }

  public List<String> getWords() {
    List<String> words = new ArrayList<String>();
    for (int w = m_startWN; w <= m_endWN; ++w) words.add(m_doc.getWord(w));
    return words;
  }

  public boolean equals(Object o) {
    if (!(o instanceof Chunk)) return false;
    Chunk c = (Chunk) o;
    // Character offsets and text are ignored, so a chunk built from characters equals one built
    // from words over the same span. The document must be the same object.
    return c.m_doc == m_doc && c.m_startWN == m_startWN && c.m_endWN == m_endWN;
  }

  /**
   * Only word numbers are used, which keeps this consistent with equals.
   */
  public int hashCode() { return 31 * m_startWN + m_endWN; }

  public String toString() { return m_text; }
}
