/*
 * Runs the BIODecoder to get head mentions, then widens each extent word by word, first left then
 * right. Each step stays inside the head's sentence and stops at the first word the extender does
 * not label "true". The widened mentions are sorted and stored on the document, which replaces the
 * head-only list the BIODecoder stored there.
 */
package edu.illinois.cs.cogcomp.lbj.coref.decoders;

import edu.illinois.cs.cogcomp.lbj.coref.ir.Chunk;
import edu.illinois.cs.cogcomp.lbj.coref.ir.Mention;
import edu.illinois.cs.cogcomp.lbj.coref.ir.docs.Doc;
import edu.illinois.cs.cogcomp.lbj.coref.ir.examples.ExtendHeadExample;
import edu.illinois.cs.cogcomp.lbjava.classify.Classifier;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Finds heads with a BIODecoder, then grows each head to its extent: word by word to the left
 * and to the right, within the sentence, while the extender says "true".
 */
public class ExtendHeadsDecoder extends MentionDecoder {
  protected final Classifier m_extender;
  protected final BIODecoder m_headDecoder;

  public ExtendHeadsDecoder(Classifier extender, BIODecoder headDecoder) {
    m_extender = extender;
    m_headDecoder = headDecoder;
  }

  /**
   * Mention IDs come from the head decoder's mentions, so its prefix must match this decoder's.
   */
  public void setIdPrefix(String prefix) {
    super.setIdPrefix(prefix);
    m_headDecoder.setIdPrefix(prefix);
  }

  public List<Mention> decode(Doc doc) {
    List<Mention> result = new ArrayList<Mention>();
    for (Mention h : m_headDecoder.decode(doc)) {
      // Example: a head on word 5 in a sentence spanning words 3–8, with the extender true for
      // word 4 and false for word 3, ends with start = 4.
      int sent = h.getSentNum(), start = h.getHeadFirstWordNum(), end = h.getHeadLastWordNum();
      while (start > 0 && doc.getSentNum(start - 1) == sent && extend(h, start - 1)) start--;
      while (end + 1 < doc.getNumWords() && doc.getSentNum(end + 1) == sent && extend(h, end + 1)) end++;
      // The head's ID, type, head chunk, entity ID and entity type carry over; only the extent
      // changes.
      result.add(new Mention(doc, h.getID(), h.getType(), null, null, null, new Chunk(doc, start, end), h.getHead(),
          h.getEntityID(), h.getEntityType(), null, null, false));
    }
    // The list is sorted by Mention's natural order before the document gets it.
    Collections.sort(result);
    doc.setPredictedMentions(result);
    return result;
  }

  private boolean extend(Mention head, int wordNum) {
    // Comparing as "true".equals means a null label counts as no extension.
    return "true".equals(m_extender.discreteValue(new ExtendHeadExample(head, wordNum)));
  }
}
