package edu.illinois.cs.cogcomp.lbj.coref.ir.docs;

import edu.illinois.cs.cogcomp.edison.sentences.Constituent;
import edu.illinois.cs.cogcomp.edison.sentences.SpanLabelView;
import edu.illinois.cs.cogcomp.edison.sentences.TextAnnotation;
import edu.illinois.cs.cogcomp.lbj.coref.ir.Mention;

import java.util.ArrayList;
import java.util.List;

/**
 * A document read from the CoNLL-2011/2012 column format: besides the words it keeps each word's
 * parse bit and the named-entity spans, which form the "NER" view of its text annotation.
 */
public class DocCoNLL extends DocTextAnnotation {
  /**
   * Serialized with the document; the built annotation is not, since m_ta is transient in the
   * superclass.
   */
  private static final long serialVersionUID = 1L;
  public static final String NER_VIEW = "NER";
  protected final List<String> m_parseBits = new ArrayList<String>();
  protected final List<int[]> m_neSpans = new ArrayList<int[]>();
  protected final List<String> m_neLabels = new ArrayList<String>();

  public DocCoNLL(String docID) { super(docID); }

  /**
   * Bits are appended in call order, so they must be added in word order for getParseBit to index
   * them by word number.
   */
  public void addParseBits(List<String> bits) { m_parseBits.addAll(bits); }

  /**
   * Throws IndexOutOfBoundsException for a word that has no parse bit yet.
   */
  public String getParseBit(int wordNum) { return m_parseBits.get(wordNum); }

  /** Records the named entity over the words start..end (inclusive). */
  public void addNameEntity(int start, int end, String label) {
    // Start and end are both inclusive here; the end is made exclusive only when the view is
    // built.
    m_neSpans.add(new int[] {start, end});
    m_neLabels.add(label);
    // Drops the cached annotation so the next getTextAnnotation builds the NER view again, with
    // this span included.
    m_ta = null;
  }

  public TextAnnotation getTextAnnotation() {
    if (m_ta == null) {
      // The superclass call builds m_ta over the words and stores it, so returning m_ta below
      // yields this same annotation.
      TextAnnotation ta = super.getTextAnnotation();
      SpanLabelView ner = new SpanLabelView(NER_VIEW, "CoNLL", ta, 1.0);
      for (int i = 0; i < m_neSpans.size(); ++i)
        ner.addSpanLabel(m_neSpans.get(i)[0], m_neSpans.get(i)[1] + 1, m_neLabels.get(i), 1.0);
      ta.addView(NER_VIEW, ner);
    }
    return m_ta;
  }

  /** The named entity over the word, or null. */
  public Constituent getNameEntitySpan(int wordNum) {
    List<Constituent> covering =
        getTextAnnotation().getView(NER_VIEW).getConstituentsCoveringSpan(wordNum, wordNum + 1);
    // When several entities cover the word, the first one the view returns is used.
    return covering.isEmpty() ? null : covering.get(0);
  }

  /** The named-entity type at the head of the mention, or "NONE". */
  public String getMType(Mention m) {
    // The entity is looked up at the last word of the head only.
    Constituent c = getNameEntitySpan(m.getHeadLastWordNum());
    return c == null ? "NONE" : c.getLabel();
  }
}
