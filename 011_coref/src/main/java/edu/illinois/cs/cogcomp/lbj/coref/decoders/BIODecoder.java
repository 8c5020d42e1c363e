/*
 * Labels each word with the detector and turns each run of B/I labels into a head-only mention
 * with entity ID "NONE". It stores the resulting list on the document as its predicted mentions
 * and also returns it.
 */
package edu.illinois.cs.cogcomp.lbj.coref.decoders;

import edu.illinois.cs.cogcomp.lbj.coref.io.loaders.MentionRules;
import edu.illinois.cs.cogcomp.lbj.coref.ir.Chunk;
import edu.illinois.cs.cogcomp.lbj.coref.ir.Mention;
import edu.illinois.cs.cogcomp.lbj.coref.ir.docs.Doc;
import edu.illinois.cs.cogcomp.lbj.coref.ir.examples.WordExample;
import edu.illinois.cs.cogcomp.lbjava.classify.Classifier;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds mention heads by labelling each word B (begins a head), I (continues it) or O; each head
 * becomes a mention whose extent is the head.
 */
public class BIODecoder extends MentionDecoder {
  protected final Classifier m_detector;

  public BIODecoder(Classifier detector) { m_detector = detector; }

  public List<Mention> decode(Doc doc) {
    List<Mention> result = new ArrayList<Mention>();
    int start = -1;
    // The loop goes one word past the end with a forced "O", so a head that reaches the last word
    // is still closed.
    for (int w = 0; w <= doc.getNumWords(); ++w) {
      String label = w < doc.getNumWords() ? m_detector.discreteValue(new WordExample(doc, w)) : "O";
      // A null label counts as O.
      if (label == null) label = "O";
      boolean continues = label.equals("I") && start >= 0 && doc.getSentNum(w) == doc.getSentNum(start);
      if (start >= 0 && !continues) {
        // The head ends at the word before w; numbering by result.size() gives IDs prefix+0,
        // prefix+1 and so on in text order.
        result.add(headMention(doc, result.size(), start, w - 1));
        start = -1;
      }
      if (label.equals("B") || (label.equals("I") && start < 0)) start = w;
    }
    doc.setPredictedMentions(result);
    return result;
  }

  private Mention headMention(Doc doc, int n, int start, int end) {
    Chunk head = new Chunk(doc, start, end);
    // The head chunk is used as both extent and head; ExtendHeadsDecoder widens the extent later.
    return new Mention(doc, m_idPrefix + n, MentionRules.mentionType(doc, head), null, null, null, head, head,
        "NONE", MentionRules.entityType(doc, head), null, null, false);
  }
}
