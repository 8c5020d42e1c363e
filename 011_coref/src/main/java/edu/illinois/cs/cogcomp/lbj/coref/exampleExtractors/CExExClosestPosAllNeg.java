package edu.illinois.cs.cogcomp.lbj.coref.exampleExtractors;

import edu.illinois.cs.cogcomp.lbj.coref.ir.Mention;
import edu.illinois.cs.cogcomp.lbj.coref.ir.docs.Doc;
import edu.illinois.cs.cogcomp.lbj.coref.ir.examples.CExample;

import java.util.List;

/**
 * Pairs each mention with its closest coreferent antecedent (the positive) and with every earlier
 * mention it does not corefer with (the negatives). Options: skip pronoun antecedents, take only
 * pronouns as later mentions, keep to one sentence; in training the pairs are as described, else
 * every earlier mention is paired.
 */
public class CExExClosestPosAllNeg extends CExampleExtractor {
  protected final boolean m_noProAntecedents, m_onlyProMentions, m_sameSentence;

  public CExExClosestPosAllNeg(boolean noProAntecedents, boolean onlyProMentions, boolean sameSentence, boolean train) {
    super(train);
    m_noProAntecedents = noProAntecedents;
    m_onlyProMentions = onlyProMentions;
    m_sameSentence = sameSentence;
  }

  protected void addExamples(Doc doc, List<Mention> ments, int j, List<CExample> out) {
    Mention m = ments.get(j);
    // Non-pronoun later mentions give no examples when onlyProMentions is set.
    if (m_onlyProMentions && !m.getType().equals("PRO")) return;
    boolean positiveSeen = false;
    // The search goes nearest first, so the first coreferent antecedent met is the closest one.
    for (int i = j - 1; i >= 0; --i) {
      Mention a = ments.get(i);
      if (m_noProAntecedents && a.getType().equals("PRO")) continue;
      if (m_sameSentence && a.getSentNum() != m.getSentNum()) continue;
      boolean pos = corefer(a, m);
      // In training, coreferent antecedents past the closest are skipped rather than kept as
      // negatives.
      if (m_train && pos && positiveSeen) continue;
      positiveSeen |= pos;
      out.add(doc.getCExampleFor(a, m));
    }
  }
}
