package edu.illinois.cs.cogcomp.lbj.coref.constraints;

import edu.illinois.cs.cogcomp.lbj.coref.ir.Mention;

import java.util.Properties;

/** Two nominal mentions that differ at most in their determiner corefer (1). */
public class IdenticalDetNom extends ConstraintBase {
  public IdenticalDetNom() throws Exception { super(); }

  protected boolean checkMention(Mention m) { return m.getType().equals("NOM"); }

  protected void configure(Properties props) {}

  public double checkConstraint(Mention first, Mention second, boolean checkDoc) {
    // Both mentions must be NOM.
    return checkMention(first) && checkMention(second) && stripDet(first).equalsIgnoreCase(stripDet(second)) ? 1 : 0;
  }

  /** The text without a leading determiner. */
  private static String stripDet(Mention m) {
    // Only one leading determiner followed by a single space is removed, in any case. "The old
    // house" and "an old house" both become "old house".
    return m.getText().replaceFirst("(?i)^(the|a|an|this|that|these|those) ", "");
  }

  public String getName() { return "IdenticalDetNom"; }
}
