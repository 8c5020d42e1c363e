/*
 * Proposes a link (1) from a pronoun whose head ends in "self" to an earlier non-pronoun of the
 * same sentence, as in "John hurt himself".
 */
package edu.illinois.cs.cogcomp.lbj.coref.constraints;

import edu.illinois.cs.cogcomp.lbj.coref.ir.Mention;

import java.util.Properties;

/** A reflexive pronoun corefers with an earlier non-pronoun of its sentence (1). */
public class PronounToSameSentenceNonPronoun extends ConstraintBase {
  public PronounToSameSentenceNonPronoun() throws Exception { super(); }

  protected boolean checkMention(Mention m) { return m.getType().equals("PRO"); }

  protected void configure(Properties props) {}

  public double checkConstraint(Mention first, Mention second, boolean checkDoc) {
    // The non-pronoun's extent must end before the pronoun's begins, so a containing mention does
    // not qualify.
    return checkMention(second) && !checkMention(first) && first.getSentNum() == second.getSentNum()
        && first.getExtentLastWordNum() < second.getExtentFirstWordNum() && second.getHead().getText().toLowerCase().endsWith("self") ? 1 : 0;
  }

  public String getName() { return "PronounToSameSentenceNonPronoun"; }
}
