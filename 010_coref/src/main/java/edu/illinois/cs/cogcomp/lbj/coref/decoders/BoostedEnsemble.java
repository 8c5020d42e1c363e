/*
 * Decides coreference links by a weighted vote of an ensemble of classifiers over every pair of
 * mentions in a document. decode takes the mentions in order and skips pairs that disregardLink
 * rules out. For each remaining pair it adds the constraint penalty from constraintViolationScore
 * to the sum of each member's weight times the sign of its "true" score, and links the pair when
 * the total is positive. Linked pairs go into a ChainSolution and into each mention's coreferent
 * set, and the count of decisions that disagree with gold entity IDs is printed.
 */
package edu.illinois.cs.cogcomp.lbj.coref.decoders;

import edu.illinois.cs.cogcomp.lbjava.learn.LinearThresholdUnit;

import edu.illinois.cs.cogcomp.lbj.coref.constraints.IdenticalDetNom;
import edu.illinois.cs.cogcomp.lbj.coref.constraints.IdenticalNam;
import edu.illinois.cs.cogcomp.lbj.coref.constraints.IdenticalNonPronoun;
import edu.illinois.cs.cogcomp.lbj.coref.constraints.IdenticalProperName;
import edu.illinois.cs.cogcomp.lbj.coref.constraints.NestedPossessivePronoun;
import edu.illinois.cs.cogcomp.lbj.coref.constraints.PersonNonPerson;
import edu.illinois.cs.cogcomp.lbj.coref.constraints.PronounToSameSentenceNonPronoun;
import edu.illinois.cs.cogcomp.lbj.coref.constraints.SameEntityTitle;
import edu.illinois.cs.cogcomp.lbj.coref.constraints.SameSpeaker;
import edu.illinois.cs.cogcomp.lbj.coref.ir.Mention;
import edu.illinois.cs.cogcomp.lbj.coref.ir.docs.Doc;
import edu.illinois.cs.cogcomp.lbj.coref.ir.solutions.ChainSolution;

import java.io.PrintStream;
import java.io.Serializable;
import java.util.List;

public class BoostedEnsemble extends EnsembleBasedDecoder implements Serializable {
  protected boolean m_allowCataphora = false;
  /**
   * On by default here, so pronoun anaphors lose candidate antecedents more than sentSpan
   * sentences back.
   */
  protected boolean m_preventLongDistPRO = true;
  protected boolean m_experimental = false;
  protected PrintStream m_scoresLog = null;
  /**
   * Governs ignoreILPLink, which applies transitivitySentSpan the same way disregardLink applies
   * sentSpan.
   */
  protected boolean ignoreLongDistanceTransitivity = false;
  protected int sentSpan = 3;
  protected int transitivitySentSpan = 3;

  protected double idNamPenalty = 10000;
  protected double idPropNamePenalty = 10000;
  protected double perNonPerPenalty = 10000;
  protected double proSameSentNonPronPenalty = 10000;
  protected double nTNPenalty = 10000;
  protected double idNPPenalty = 10000;
  protected double idDetNomPenalty = 10000;
  protected double nPPPenalty = 10000;
  protected double sSpeakPenalty = 10000;
  protected double sEntTitPenalty = 10000;

  /**
   * Off by default, so each pair's vote in decode starts at 0 unless useConstraint(true) is
   * called.
   */
  protected boolean useConstraints = false;
  IdenticalNam idNam;
  IdenticalProperName idPropName;
  PersonNonPerson perNonPer;
  PronounToSameSentenceNonPronoun proSameSentNonPron;
  IdenticalNonPronoun idNP;
  NestedPossessivePronoun nPP;
  IdenticalDetNom idDetNom;
  SameSpeaker sSpeak;
  SameEntityTitle sEntTit;

  public BoostedEnsemble() {}

  /**
   * Must run before constraintViolationScore is used with constraints on; a constructor failure is
   * printed and leaves the fields after it null.
   */
  public void instantiateConstraints() {
    try {
      idPropName = new IdenticalProperName();
      idDetNom = new IdenticalDetNom();
      sEntTit = new SameEntityTitle();
      sSpeak = new SameSpeaker();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public void useConstraint(boolean USECONSTRAINTS) {
    this.useConstraints = USECONSTRAINTS;
  }

  public BoostedEnsemble(LinearThresholdUnit scorer, double givenLearningRate) {
    super(scorer);
  }

  /**
   * m1 is the earlier mention and m2 the later one. A pronoun antecedent is refused for a
   * non-pronoun anaphor unless cataphora is allowed. Example with sentSpan 3: a pronoun in
   * sentence 7 keeps antecedents from sentence 4 onward and drops those in sentences 0 to 3.
   */
  public boolean disregardLink(Mention m1, Mention m2) {
    boolean mIsPro = m2.getType().equals("PRO");
    if (!m_allowCataphora && m1.getType().equals("PRO") && (!mIsPro)) {
      return true;
    }
    if (m_preventLongDistPRO && mIsPro) {
      if (m1.getSentNum() < m2.getSentNum() - sentSpan)
        return true;
    }

    return false;
  }

  /**
   * Uses the same distance test as disregardLink, but for any mention type and only when
   * ignoreLongDistanceTransitivity is set.
   */
  public boolean ignoreILPLink(Mention m1, Mention m2) {
    if (ignoreLongDistanceTransitivity) {
      if (m1.getSentNum() < m2.getSentNum() - transitivitySentSpan)
        return true;
    }
    return false;
  }

  /**
   * With constraints on, sums each check result times its penalty; any exception, including one
   * from a check never instantiated, is printed and 0 is returned.
   */
  public double constraintViolationScore(Mention m1, Mention m2) {
    try {
      if (!this.useConstraints)
        return 0;
      return (idPropNamePenalty * idPropName.checkConstraint(m1, m2, false)
          + idDetNomPenalty * idDetNom.checkConstraint(m1, m2, false)
          + sEntTitPenalty * sEntTit.checkConstraint(m1, m2, false)
          + sSpeakPenalty * sSpeak.checkConstraint(m1, m2, false));
    } catch (Exception e) {
      e.printStackTrace();
    }
    return 0;
  }

  @Override
  public ChainSolution<Mention> decode(Doc doc) {
    try {
      ChainSolution<Mention> sol = new ChainSolution<Mention>();
      List<Mention> allMents = doc.getMentions();
      // Registers every mention with the solution before any pair is linked.
      for (Mention x : allMents)
        sol.recordExistence(x);
      int nVars = 0;
      int nConstraints = 0;

      int indexSet[][] = new int[allMents.size()][allMents.size()];

      double errors = 0;
      // Every earlier mention is tried for each mention, not just one best antecedent, so a
      // mention can link to several.
      for (int j = 1; j < allMents.size(); j++) {
        final Mention m = allMents.get(j);
        for (int i = j - 1; i >= 0; i--) {

          // First discard non-starters
          final Mention a = allMents.get(i);
          if (disregardLink(a, m))
            continue;

          double score = constraintViolationScore(a, m);

          // Weighted vote of the ensemble members
          for (int k = 0; k < classifiers.size(); k++) {

            // signum reduces each member's score to -1, 0 or +1, so only its sign and weight
            // count: weights 0.6 and 0.3 with signs +1 and -1 total 0.3 and link the pair. The
            // vote's size is at most the sum of absolute weights, so a 10000 penalty outweighs it
            // unless those weights sum past 10000.
            score += (classWeights.get(k) * Math.signum(classifiers.get(k).scores(doc.getCExampleFor(a, m)).get("true")));
          }

          // Strictly positive, so a total of exactly 0 leaves the pair unlinked; errors counts
          // both links between different gold entities and gold-coreferent pairs left unlinked.
          if (score > 0) {
            sol.recordEquivalence(a, m, "");
            // Both mentions' coreferent sets are updated so each one sees the other.
            a.addCorefMentsOf(m);
            m.addCorefMentsOf(a);
            if (!equiv(a, m))
              errors++;
          } else if (equiv(a, m)) {
            errors++;
          }
          continue;
        }

      }
      System.out.println(" Errors = " + errors);
      return sol;
    } catch (Exception e) {
      e.printStackTrace();
    }

    // Reached only after an exception inside decode, which has already been printed.
    return null;
  }

  /**
   * Gold test: false whenever the first mention's entity ID is null or "NONE", otherwise true only
   * when both IDs are equal.
   */
  protected boolean equiv(Mention m1, Mention m2) {
    if (m1.getEntityID() == null || m1.getEntityID().equals("NONE"))
      return false;
    return m1.getEntityID().equals(m2.getEntityID());
  }

}
