/*
 * Proposes a link (1) between two first-person singular pronouns that the document attributes to
 * the same speaker.
 */
package edu.illinois.cs.cogcomp.lbj.coref.constraints;

import edu.illinois.cs.cogcomp.lbj.coref.ir.Mention;

import java.util.Properties;

/** First-person pronouns of the same speaker corefer (1). */
public class SameSpeaker extends ConstraintBase {
  public SameSpeaker() throws Exception { super(); }

  protected boolean checkMention(Mention m) { return isFirstPerson(m); }

  protected void configure(Properties props) {}

  public double checkConstraint(Mention first, Mention second, boolean checkDoc) {
    if (!checkMention(first) || !checkMention(second)) return 0;
    // The speaker is looked up at each mention's first head word; an unknown (null) speaker on the
    // first side gives 0.
    String s1 = first.getDoc().getSpeaker(first.getHeadFirstWordNum());
    String s2 = second.getDoc().getSpeaker(second.getHeadFirstWordNum());
    return s1 != null && s1.equals(s2) ? 1 : 0;
  }

  private static boolean isFirstPerson(Mention m) {
    return m.getType().equals("PRO") && m.getHead().getText().toLowerCase().matches("i|me|my|mine|myself");
  }

  public String getName() { return "SameSpeaker"; }
}
