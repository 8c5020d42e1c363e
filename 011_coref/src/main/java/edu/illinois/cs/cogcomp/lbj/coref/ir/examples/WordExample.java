package edu.illinois.cs.cogcomp.lbj.coref.ir.examples;

import edu.illinois.cs.cogcomp.lbj.coref.ir.Mention;
import edu.illinois.cs.cogcomp.lbj.coref.ir.docs.Doc;

/** One word of a document, for labelling mention heads word by word (B, I or O). */
public class WordExample {
  protected final Doc m_doc;
  protected final int m_wordNum;

  public WordExample(Doc doc, int wordNum) {
    m_doc = doc;
    m_wordNum = wordNum;
  }

  public Doc getDoc() { return m_doc; }

  public int getWordNum() { return m_wordNum; }

  /** The word at offset d from this one, or "<S>" outside the sentence. */
  public String getWord(int d) {
    int w = m_wordNum + d;
    // "<S>" also past either end of the document, not only across sentence borders.
    if (w < 0 || w >= m_doc.getNumWords() || m_doc.getSentNum(w) != m_doc.getSentNum(m_wordNum)) return "<S>";
    return m_doc.getWord(w);
  }

  /** B for the first word of a gold mention head, I for a later one, else O. */
  public String getGoldLabel() {
    // The first gold mention, in getTrueMentions order, that holds the word decides the label, so
    // overlapping heads depend on that order.
    for (Mention m : m_doc.getTrueMentions()) {
      if (m.getHeadFirstWordNum() == m_wordNum) return "B";
      // Strictly after the head's first word, up to and including its last.
      if (m.getHeadFirstWordNum() < m_wordNum && m_wordNum <= m.getHeadLastWordNum()) return "I";
    }
    return "O";
  }
}
