/*
 * Trains a pairwise coreference scorer online by walking each document's mentions in order. For
 * every mention it finds the highest-scoring earlier mention and the highest-scoring earlier
 * mention that is gold-coreferent with it. getScore builds each pair's score from getTrueScore,
 * plus an optional nickname bias and a fixed shift for pairs whose gold entity IDs differ; equiv
 * supplies that gold test. decode then calls m_scorer.learn on the example for each winner and
 * counts in errors how often the overall winner is not gold-coreferent.
 */
package edu.illinois.cs.cogcomp.lbj.coref.decoders;

import edu.illinois.cs.cogcomp.lbjava.classify.Classifier;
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
import edu.illinois.cs.cogcomp.lbj.coref.features.Nicknames;
import edu.illinois.cs.cogcomp.lbj.coref.ir.Mention;
import edu.illinois.cs.cogcomp.lbj.coref.ir.docs.Doc;
import edu.illinois.cs.cogcomp.lbj.coref.ir.examples.CExample;
import edu.illinois.cs.cogcomp.lbj.coref.ir.solutions.ChainSolution;

import java.io.PrintStream;
import java.io.Serializable;
import java.util.List;

public class BestLinkIBT_ori extends ScoredCorefDecoder implements Serializable {
  private static final long serialVersionUID = 1L;

  protected boolean m_allowCataphora = false;
  protected boolean m_preventLongDistPRO = false;
  protected boolean m_experimental = false;
  /**
   * Set through the scoreslog option; getScore then prints one line per scored pair with document
   * ID, antecedent ID, mention ID and the score before the nickname and mismatch additions.
   */
  protected PrintStream m_scoresLog = null;

  /**
   * Penalty weights for constraint checks; constraintViolationScore reads only the proper-name,
   * determiner-nominal, entity-title and speaker weights.
   */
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
  protected double learningRate;
  /**
   * True by default here, so constraintViolationScore runs its checks unless useConstraint(false)
   * is called.
   */
  protected boolean useConstraints = true;
  IdenticalNam idNam;
  IdenticalProperName idPropName;
  PersonNonPerson perNonPer;
  PronounToSameSentenceNonPronoun proSameSentNonPron;
  IdenticalNonPronoun idNP;
  NestedPossessivePronoun nPP;
  IdenticalDetNom idDetNom;
  SameSpeaker sSpeak;
  SameEntityTitle sEntTit;
  protected int nMentionToConsider = Integer.MAX_VALUE;
  /**
   * Running count of mentions whose top-scoring antecedent in decode is not gold-coreferent with
   * them; nothing in this class resets it.
   */
  public int errors;

  public void useConstraint(boolean USECONSTRAINTS) {
    this.useConstraints = USECONSTRAINTS;
  }

  /**
   * Builds the four constraint objects that constraintViolationScore reads, so it must run before
   * that method is used with constraints on; if one constructor throws, the error is printed and
   * the later fields stay null.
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

  /**
   * Sums each check's result times its penalty, so at the default 10000 a result of 1 from one
   * check and 0 from the rest gives 10000. Returns 0 when constraints are off, and also when a
   * check throws, including when a field is still null.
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

  public void setMentionsToConsider(int mentionsToConsider) {
    this.nMentionToConsider = mentionsToConsider;
  }

  public void setLearningRate(double givenLearningRate) {
    this.learningRate = givenLearningRate;
  }

  public BestLinkIBT_ori(LinearThresholdUnit scorer) {
    super(scorer);
  }

  public BestLinkIBT_ori(LinearThresholdUnit scorer, Classifier decider) {
    super(scorer, decider);
  }

  public double getScore(Mention a, Mention m, Doc doc) {
    double score = 0;
    CExample ex = doc.getCExampleFor(a, m);

    // Subclass hook that runs on every pair before its score is read.
    recordStatsFor(ex);
    score += (getTrueScore(ex));

    if (m_scoresLog != null)
      m_scoresLog.println(doc.getDocID() + " " + a.getID() + " - " + m.getID() + ": " + score);

    // Compares the first word of each head, so both heads need at least one word; the bias falls
    // back to 50 when nicknamesbias is unset.
    if (getBooleanOption("nicknames")
        && Nicknames.get().doMatch(m.getHead().getWords().get(0), a.getHead().getWords().get(0)))
      score += getRealOption("nicknamesbias", 50);

    // Non-coreferent pairs get a fixed bonus
    if (!equiv(a, m))
      score += 10;

    // Example: a gold-coreferent pair with raw score 12 stays at 12, while a non-coreferent pair
    // at 3 becomes 13 and outranks it in decode.
    return score;
  }

  @Override
  public ChainSolution<Mention> decode(Doc doc) {
    // Mentions are taken in document order, so the mention at index 0 only ever serves as an
    // antecedent.
    List<Mention> allMents = doc.getMentions();
    int n = allMents.size();

    for (int j = 1; j < allMents.size(); j++) {
      Mention m = allMents.get(j);

      double bestScore = Double.NEGATIVE_INFINITY;
      double bestSameClusterScore = Double.NEGATIVE_INFINITY;
      Mention bestA = null;
      Mention bestSameClusterA = null;

      // Scans from nearest to farthest antecedent. Because of >=, a tie for the overall winner
      // goes to the farther mention, while the strict > keeps the nearer mention on a tie among
      // gold-coreferent ones.
      for (int i = j - 1; i >= 0; i--) {
        Mention a = allMents.get(i);

        double score = getScore(a, m, doc);

        if (score >= bestScore) {
          bestScore = score;
          bestA = a;
        }

        if (equiv(a, m))
          if (score > bestSameClusterScore) {
            bestSameClusterScore = score;
            bestSameClusterA = a;
          }
      }

      // bestA is set by the first candidate whose score compares at least negative infinity, so it
      // stays null only if every score is NaN.
      if (bestA != null) {
        if (!equiv(bestA, m))
          errors++;
        try {
          // Learns from the top pair whether right or wrong, then from the best gold-coreferent
          // pair; when both are the same mention, that example is learned twice.
          m_scorer.learn(doc.getCExampleFor(bestA, m));
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
      if (bestSameClusterA != null) {
        try {
          m_scorer.learn(doc.getCExampleFor(bestSameClusterA, m));
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }

    // Returns null; callers get only the updates to m_scorer and the errors count.
    return null;
  }

  public void setAllowPronounCataphora(boolean allow) {
    m_allowCataphora = allow;
  }

  public void setPreventLongDistPRO(boolean prevent) {
    m_preventLongDistPRO = prevent;
  }

  @Override
  public void processOption(String option, String value) {
    super.processOption(option, value);
    // Boolean.parseBoolean yields true only for "true" in any letter case, so any other value
    // turns a flag off; three different option names set the same cataphora flag.
    boolean bVal = Boolean.parseBoolean(value);

    if (option.equals("allowprocata"))
      setAllowPronounCataphora(bVal);
    else if (option.equals("allownonprotopro"))
      setAllowPronounCataphora(bVal);
    else if (option.equals("preventlongdistpro"))
      setPreventLongDistPRO(bVal);
    else if (option.equals("experimental"))
      m_experimental = bVal;
    else if (option.equals("allowcataphora"))
      setAllowPronounCataphora(bVal);
    else if (option.equals("scoreslog")) {
      try {
        // The value is used as a file path; if it cannot be opened, a message is printed and any
        // earlier log stream stays in place.
        m_scoresLog = new PrintStream(value);
      } catch (Exception e) {
        System.err.println("Cannot open scores log file " + value);
      }
    }
  }

  protected void recordStatsFor(CExample ex) {
  }

  @Override
  public String getStatsString() {
    String s = super.getStatsString();
    return s;
  }

  /**
   * Gold test: false whenever the first mention's entity ID is null or "NONE", otherwise true only
   * for equal IDs, so a null ID on the second mention also gives false.
   */
  protected boolean equiv(Mention m1, Mention m2) {
    if (m1.getEntityID() == null || m1.getEntityID().equals("NONE"))
      return false;
    return m1.getEntityID().equals(m2.getEntityID());
  }
}
