package edu.illinois.cs.cogcomp.lbj.coref.ir.examples;

import edu.illinois.cs.cogcomp.lbj.coref.ir.Mention;

/** An example for growing a mention's head to its extent: the mention and a candidate word. */
public class ExtendHeadExample {
  protected final Mention m_m;
  protected final int m_wordNum;

  public ExtendHeadExample(Mention m, int wordNum) {
    m_m = m;
    m_wordNum = wordNum;
  }

  public Mention getMention() { return m_m; }

  public int getWordNum() { return m_wordNum; }

  /** Whether the candidate word lies before the head. */
  public boolean isBeforeHead() { return m_wordNum < m_m.getHeadFirstWordNum(); }

  /** The word beyond the candidate, away from the head, in the same sentence; null if none. */
  public String nextWord() {
    // Steps one word further away from the head: left of the candidate if it is before the head,
    // else right.
    int w = isBeforeHead() ? m_wordNum - 1 : m_wordNum + 1;
    // Null past either end of the document or outside the mention's sentence.
    if (w < 0 || w >= m_m.getDoc().getNumWords() || m_m.getDoc().getSentNum(w) != m_m.getSentNum()) return null;
    return m_m.getDoc().getWord(w);
  }

  /** The POS tag of the word after the head, or "NONE". */
  public String afterHeadPOS() {
    int w = m_m.getHeadLastWordNum() + 1;
    // "NONE" both past the last word of the document and when that word has no POS tag.
    if (w >= m_m.getDoc().getNumWords() || m_m.getDoc().getPOS(w) == null) return "NONE";
    return m_m.getDoc().getPOS(w);
  }

  /** "true" when the candidate word lies in the mention's (gold) extent. */
  public boolean inExtent() {
    // Both extent bounds are inclusive.
    return m_m.getExtentFirstWordNum() <= m_wordNum && m_wordNum <= m_m.getExtentLastWordNum();
  }
}
