package edu.illinois.cs.cogcomp.lbj.coref.ir.examples;

import edu.illinois.cs.cogcomp.lbj.coref.ir.Mention;

/** An example for deciding whether a mention introduces its entity. */
public class IntroExample {
  public Mention m_m;

  /**
   * Keeps the mention as given; the field is public and can be replaced.
   */
  public IntroExample(Mention m) { m_m = m; }

  public Mention getMention() { return m_m; }
}
