/*
 * Holds no opinion on any pair: checkMention rejects every mention, so findAppropriate returns an
 * empty map, and checkConstraint returns 0 for any pair.
 */
package edu.illinois.cs.cogcomp.lbj.coref.constraints;

import edu.illinois.cs.cogcomp.lbj.coref.ir.Mention;

import java.util.Properties;

/** The constraint that holds for no pair: it proposes nothing. */
public class EmptyConstraint extends ConstraintBase {
  public EmptyConstraint() throws Exception { super(); }

  protected boolean checkMention(Mention mention) { return false; }

  /**
   * There is nothing to read from the settings.
   */
  protected void configure(Properties props) {}

  public double checkConstraint(Mention first, Mention second, boolean checkDoc) { return 0; }

  public String getName() { return "EmptyConstraint"; }
}
