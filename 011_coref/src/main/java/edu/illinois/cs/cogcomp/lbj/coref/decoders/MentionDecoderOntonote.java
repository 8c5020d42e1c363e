/*
 * Builds the predicted mentions of a document from its annotation. For CoNLL documents it walks
 * the parse column with a stack to collect NP spans, then adds named-entity spans. For any
 * document it adds one-word spans for PRP-tagged words. Spans are kept once each by start and end,
 * numbered in the order found, sorted, and stored on the document.
 */
package edu.illinois.cs.cogcomp.lbj.coref.decoders;

import edu.illinois.cs.cogcomp.lbj.coref.io.loaders.MentionRules;
import edu.illinois.cs.cogcomp.lbj.coref.ir.Mention;
import edu.illinois.cs.cogcomp.lbj.coref.ir.docs.Doc;
import edu.illinois.cs.cogcomp.lbj.coref.ir.docs.DocCoNLL;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Mentions by rule from OntoNotes-style annotation: every NP of the parse column, every
 * pronoun (PRP, PRP$) and every named entity that is not already an NP.
 */
public class MentionDecoderOntonote extends MentionDecoder {
  public List<Mention> decode(Doc doc) {
    Set<String> spans = new HashSet<String>();
    List<int[]> found = new ArrayList<int[]>();
    if (doc instanceof DocCoNLL) {
      DocCoNLL d = (DocCoNLL) doc;
      Deque<Object[]> stack = new ArrayDeque<Object[]>();
      for (int w = 0; w < d.getNumWords(); ++w) {
        String bit = d.getParseBit(w);
        // Splitting "(NP*" on "(" gives "" and "NP*"; each remaining label opens a constituent at
        // word w, with "*" and ")" stripped so "NP*)" becomes "NP".
        for (String open : bit.split("\\(")) {
          if (open.isEmpty() || open.startsWith("*")) continue;
          stack.push(new Object[] {open.replaceAll("[*)]", ""), w});
        }
        // Each ")" closes the most recently opened constituent at word w; a closer with an empty
        // stack is skipped.
        for (char ch : bit.toCharArray()) {
          if (ch != ')' || stack.isEmpty()) continue;
          Object[] c = stack.pop();
          if (c[0].equals("NP")) add(found, spans, (Integer) c[1], w);
        }
      }
      for (int w = 0; w < d.getNumWords(); ++w) {
        edu.illinois.cs.cogcomp.edison.sentences.Constituent ne = d.getNameEntitySpan(w);
        // Adding only at the start word keeps each entity to one span, and the end minus one makes
        // it an inclusive last word like the other spans.
        if (ne != null && ne.getStartSpan() == w) add(found, spans, w, ne.getEndSpan() - 1);
      }
    }
    // Runs for every document type; "PRP" also matches "PRP$".
    for (int w = 0; w < doc.getNumWords(); ++w) {
      String pos = doc.getPOS(w);
      if (pos != null && pos.startsWith("PRP")) add(found, spans, w, w);
    }
    List<Mention> result = new ArrayList<Mention>();
    // Ids come from the list size before each add, so they follow discovery order, not the order
    // after sorting.
    for (int[] s : found)
      result.add(MentionRules.makeMention(doc, m_idPrefix + result.size(), s[0], s[1], "NONE", false));
    Collections.sort(result);
    doc.setPredictedMentions(result);
    return result;
  }

  /**
   * The "start:end" key drops a span found twice, such as an entity that is also an NP.
   */
  private static void add(List<int[]> found, Set<String> spans, int start, int end) {
    if (spans.add(start + ":" + end)) found.add(new int[] {start, end});
  }
}
