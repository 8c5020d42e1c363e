package edu.illinois.cs.cogcomp.lbj.coref.exampleExtractors;

import edu.illinois.cs.cogcomp.lbj.coref.ir.Mention;
import edu.illinois.cs.cogcomp.lbj.coref.ir.docs.Doc;
import edu.illinois.cs.cogcomp.lbj.coref.ir.examples.CExample;

import java.util.ArrayList;
import java.util.List;

/**
 * Chooses the mention pairs of a document that become coreference examples. Each mention is
 * paired with earlier mentions, nearest first.
 */
public abstract class CExampleExtractor {
  protected final boolean m_train;

  protected CExampleExtractor(boolean train) { m_train = train; }

  public List<CExample> getExamples(Doc doc) {
    List<CExample> result = new ArrayList<CExample>();
    List<Mention> ments = doc.getMentions();
    // j starts at 1 because the first mention has nothing before it; fewer than two mentions give
    // an empty list.
    for (int j = 1; j < ments.size(); ++j) addExamples(doc, ments, j, result);
    return result;
  }

  /** Adds the examples of mention j (the later mention of each pair). */
  protected abstract void addExamples(Doc doc, List<Mention> ments, int j, List<CExample> out);

  protected static boolean corefer(Mention a, Mention b) {
    // Mentions whose entity id is null or "NONE" never corefer, not even with each other.
    return a.getEntityID() != null && !a.getEntityID().equals("NONE") && a.getEntityID().equals(b.getEntityID());
  }
}
