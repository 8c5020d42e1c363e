package edu.illinois.cs.cogcomp.lbj.coref.ir.docs;

import edu.illinois.cs.cogcomp.core.datastructures.IntPair;
import edu.illinois.cs.cogcomp.edison.sentences.TextAnnotation;

/** A document that also keeps its words as a text annotation, to which views can be added. */
public class DocTextAnnotation extends DocBase {
  private static final long serialVersionUID = 1L;
  /**
   * Not serialized: after deserialization it is null and is built again on first use.
   */
  protected transient TextAnnotation m_ta;

  public DocTextAnnotation() {}

  public DocTextAnnotation(String docID) { super(docID); }

  /** The annotation over the words and sentences as they are now (built on first use). */
  public TextAnnotation getTextAnnotation() {
    if (m_ta == null) {
      IntPair[] offsets = new IntPair[getNumWords()];
      for (int w = 0; w < offsets.length; ++w)
        offsets[w] = new IntPair(getStartCharNum(w), getEndCharNum(w) + 1);
      int[] sentEnds = new int[getNumSentences()];
      for (int s = 0; s < sentEnds.length; ++s)
        sentEnds[s] = s + 1 < sentEnds.length ? getSentStartNum(s + 1) : getNumWords();
      // Built once and cached; later changes to the words are not seen until m_ta is set back to
      // null.
      m_ta = new TextAnnotation("coref", getDocID(), getPlainText(), offsets,
          m_words.toArray(new String[0]), sentEnds);
    }
    return m_ta;
  }
}
