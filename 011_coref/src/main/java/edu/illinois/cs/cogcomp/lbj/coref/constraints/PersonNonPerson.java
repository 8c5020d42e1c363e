/*
 * Forbids (-1) linking a PERSON to a mention of another known entity type; mentions typed "NONE"
 * are ignored.
 */
package edu.illinois.cs.cogcomp.lbj.coref.constraints;

import edu.illinois.cs.cogcomp.lbj.coref.ir.Mention;

import java.util.Properties;

/** A person and a mention of another known entity type do not corefer (-1). */
public class PersonNonPerson extends ConstraintBase {
  public PersonNonPerson() throws Exception { super(); }

  protected boolean checkMention(Mention m) { return !m.getEntityType().equals("NONE"); }

  protected void configure(Properties props) {}

  public double checkConstraint(Mention first, Mention second, boolean checkDoc) {
    if (!checkMention(first) || !checkMention(second)) return 0;
    // The result is -1 only when exactly one side is PERSON, so ORG with GPE, or PERSON with
    // PERSON, gives 0.
    return first.getEntityType().equals("PERSON") != second.getEntityType().equals("PERSON") ? -1 : 0;
  }

  public String getName() { return "PersonNonPerson"; }
}
