/*
 * Holds the configuration for a best-link decoder over a pairwise scorer: the cataphora and
 * long-distance pronoun flags, an optional scores log, and weighted constraint checks.
 * processOption maps option strings onto those fields. constraintViolationScore combines the
 * constraint objects that instantiateConstraints builds, so instantiateConstraints has to be
 * called first. decode throws an Error on every call and produces no solution.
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
import edu.illinois.cs.cogcomp.lbj.coref.ir.Mention;
import edu.illinois.cs.cogcomp.lbj.coref.ir.docs.Doc;
import edu.illinois.cs.cogcomp.lbj.coref.ir.examples.CExample;
import edu.illinois.cs.cogcomp.lbj.coref.ir.solutions.ChainSolution;

import java.io.PrintStream;
import java.io.Serializable;

public class BestLinkProbDecoder extends ScoredCorefDecoder implements Serializable {
  private static final long serialVersionUID = 1L;

  protected boolean m_allowCataphora = false;
  protected boolean m_preventLongDistPRO = false;
  protected boolean m_experimental = false;
  /**
   * Opened by the scoreslog option and null otherwise.
   */
  protected PrintStream m_scoresLog = null;

  /**
   * Penalty weights per constraint; only the four read by constraintViolationScore affect any
   * result.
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
  protected double penalty = 10000;

  /**
   * Off by default here, so constraintViolationScore returns 0 until useConstraint(true) is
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

  public BestLinkProbDecoder (LinearThresholdUnit scorer) {
    super(scorer);
  }

  public BestLinkProbDecoder (LinearThresholdUnit scorer, Classifier decider) {
    super(scorer, decider);
  }

  public void useConstraint(boolean USECONSTRAINTS) {
    this.useConstraints = USECONSTRAINTS;
  }

  /**
   * Creates the proper-name, determiner-nominal, entity-title and speaker checks; an exception
   * from any constructor is printed and the fields after it stay null.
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
   * With constraints on, each check result is scaled by its penalty and the four are summed:
   * results of 1 from two checks give 20000 at the defaults. Any exception, such as from a check
   * never instantiated, is printed and 0 is returned.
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
    throw new Error("Unresolved compilation problem: \n\tThe method getThreshold() is undefined for the type Learner\n");
  }

  /**
   * Sets the one flag behind the allowprocata, allownonprotopro and allowcataphora options.
   */
  public void setAllowPronounCataphora(boolean allow) {
    m_allowCataphora = allow;
  }

  public void setPreventLongDistPRO(boolean prevent) {
    m_preventLongDistPRO = prevent;
  }

  @Override
  public void processOption(String option, String value) {
    super.processOption(option, value);
    // Parsed before the option name is matched, so a value that is not "true" means false;
    // scoreslog uses the raw value as a file path instead.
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
        // If the file cannot be opened, a message is printed and m_scoresLog keeps its previous
        // value.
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
    // Adds nothing to the superclass statistics.
    String s = super.getStatsString();
    return s;
  }
}
