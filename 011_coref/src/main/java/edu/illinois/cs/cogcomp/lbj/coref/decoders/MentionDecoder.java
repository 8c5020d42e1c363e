package edu.illinois.cs.cogcomp.lbj.coref.decoders;

import edu.illinois.cs.cogcomp.lbj.coref.ir.Mention;
import edu.illinois.cs.cogcomp.lbj.coref.ir.docs.Doc;

import java.util.List;

/** Finds the mentions of a document and sets them as its predicted mentions. */
public abstract class MentionDecoder extends CorefDecoder<List<Mention>> {
  /** Numbers predicted mentions "p0", "p1", ... unless set otherwise. */
  protected String m_idPrefix = "p";

  /**
   * The prefix is joined to a running count, so prefix "g" numbers mentions "g0", "g1", and so on.
   */
  public void setIdPrefix(String prefix) { m_idPrefix = prefix; }
}
