/*
 * Proposes a link (1) between two mentions of any type other than PRO, NAM and NOM alike, whose
 * full texts are equal ignoring case.
 */
package edu.illinois.cs.cogcomp.lbj.coref.constraints;

import edu.illinois.cs.cogcomp.lbj.coref.ir.Mention;

import java.util.Properties;

/** Two non-pronoun mentions with the same text corefer (1). */
public class IdenticalNonPronoun extends ConstraintBase {
  public IdenticalNonPronoun() throws Exception { super(); }

  protected boolean checkMention(Mention m) { return !m.getType().equals("PRO"); }

  protected void configure(Properties props) {}

  public double checkConstraint(Mention first, Mention second, boolean checkDoc) {
    // Unlike IdenticalNam, this compares the whole text, so "Tom Hill" and "Hill" give 0.
    return checkMention(first) && checkMention(second) && first.getText().equalsIgnoreCase(second.getText()) ? 1 : 0;
  }

  public String getName() { return "IdenticalNonPronoun"; }
}
