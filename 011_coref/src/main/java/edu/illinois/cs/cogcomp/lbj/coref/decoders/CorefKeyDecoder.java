package edu.illinois.cs.cogcomp.lbj.coref.decoders;

import edu.illinois.cs.cogcomp.lbj.coref.ir.Mention;
import edu.illinois.cs.cogcomp.lbj.coref.ir.docs.Doc;
import edu.illinois.cs.cogcomp.lbj.coref.ir.solutions.ChainSolution;

/** The answer key: the chains given by the entity IDs of the document's mentions. */
public class CorefKeyDecoder extends CorefDecoder<ChainSolution<Mention>> {
  /**
   * Options have no effect; the chains come from the document alone.
   */
  public ChainSolution<Mention> decode(Doc doc) { return doc.getTrueEntities(); }
}
