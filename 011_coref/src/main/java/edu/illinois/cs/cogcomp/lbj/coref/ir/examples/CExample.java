package edu.illinois.cs.cogcomp.lbj.coref.ir.examples;

import edu.illinois.cs.cogcomp.lbj.coref.ir.Mention;
import edu.illinois.cs.cogcomp.lbj.coref.ir.docs.Doc;

/** A coreference example: a candidate antecedent m1 and a later mention m2 of one document. */
public class CExample {
  protected final Mention m_m1, m_m2;

  public CExample(Mention m1, Mention m2) {
    m_m1 = m1;
    m_m2 = m2;
  }

  public Mention getM1() { return m_m1; }

  public Mention getM2() { return m_m2; }

  /**
   * The document is taken from the later mention, m2.
   */
  public Doc getDoc() { return m_m2.getDoc(); }

  /** Whether both mentions share an entity ID other than "NONE". */
  public boolean isCoreferent() {
    String e = m_m1.getEntityID();
    // A null or "NONE" ID never makes a pair coreferent, not even when both mentions have it.
    return e != null && !e.equals("NONE") && e.equals(m_m2.getEntityID());
  }

  public String toString() { return m_m1.getText() + " <- " + m_m2.getText(); }
}
