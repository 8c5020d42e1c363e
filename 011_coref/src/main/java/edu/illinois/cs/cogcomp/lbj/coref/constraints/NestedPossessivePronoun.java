/*
 * Forbids (-1) linking a pronoun to a mention whose extent contains it; all other pairs get 0.
 */
package edu.illinois.cs.cogcomp.lbj.coref.constraints;

import edu.illinois.cs.cogcomp.lbj.coref.ir.Mention;

import java.util.Properties;

/** A pronoun nested in a mention (his in "his company") does not corefer with it (-1). */
public class NestedPossessivePronoun extends ConstraintBase {
  public NestedPossessivePronoun() throws Exception { super(); }

  protected boolean checkMention(Mention m) { return m.getType().equals("PRO"); }

  protected void configure(Properties props) {}

  public double checkConstraint(Mention first, Mention second, boolean checkDoc) {
    // If second is a pronoun, first is taken as the outer mention; otherwise second is. For two
    // pronouns, second is the inner one.
    Mention outer = checkMention(second) ? first : second, inner = outer == first ? second : first;
    // Example: "his company" on words 4–5 with "his" on word 4 gives 4 ≥ 4 and 4 ≤ 5, so -1. A
    // mention paired with itself gives 0.
    return checkMention(inner) && inner.getExtentFirstWordNum() >= outer.getExtentFirstWordNum()
        && inner.getExtentLastWordNum() <= outer.getExtentLastWordNum() && inner != outer ? -1 : 0;
  }

  public String getName() { return "NestedPossessivePronoun"; }
}
