/*
 * Proposes a link (1) between two NAM mentions whose head texts are equal, ignoring case; every
 * other pair gets 0.
 */
package edu.illinois.cs.cogcomp.lbj.coref.constraints;

import edu.illinois.cs.cogcomp.lbj.coref.ir.Mention;

import java.util.Properties;

/** Two names with the same head word corefer (1). */
public class IdenticalNam extends ConstraintBase {
  public IdenticalNam() throws Exception { super(); }

  protected boolean checkMention(Mention m) { return m.getType().equals("NAM"); }

  protected void configure(Properties props) {}

  public double checkConstraint(Mention first, Mention second, boolean checkDoc) {
    // Both mentions are type-checked because callers may use checkConstraint directly, while
    // findAppropriate only checks the later mention.
    return checkMention(first) && checkMention(second) && first.getHead().getText().equalsIgnoreCase(second.getHead().getText()) ? 1 : 0;
  }

  public String getName() { return "IdenticalNam"; }
}
