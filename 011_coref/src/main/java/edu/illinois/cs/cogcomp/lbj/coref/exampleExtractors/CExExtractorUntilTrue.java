package edu.illinois.cs.cogcomp.lbj.coref.exampleExtractors;

import edu.illinois.cs.cogcomp.lbj.coref.ir.Mention;
import edu.illinois.cs.cogcomp.lbj.coref.ir.docs.Doc;
import edu.illinois.cs.cogcomp.lbj.coref.ir.examples.CExample;

import java.util.List;

/**
 * Pairs each mention with the earlier mentions, nearest first; in training it stops at the first
 * coreferent one (negatives up to the closest positive), otherwise it takes them all.
 */
public class CExExtractorUntilTrue extends CExampleExtractor {
  public CExExtractorUntilTrue(boolean train) { super(train); }

  protected void addExamples(Doc doc, List<Mention> ments, int j, List<CExample> out) {
    Mention m = ments.get(j);
    for (int i = j - 1; i >= 0; --i) {
      out.add(doc.getCExampleFor(ments.get(i), m));
      // The positive is added before the break, so it is the last example of mention j. Without
      // one, every earlier mention is paired.
      if (m_train && corefer(ments.get(i), m)) break;
    }
  }
}
