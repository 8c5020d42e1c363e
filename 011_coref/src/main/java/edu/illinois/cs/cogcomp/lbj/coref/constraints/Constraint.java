package edu.illinois.cs.cogcomp.lbj.coref.constraints;

import edu.illinois.cs.cogcomp.lbj.coref.ir.Mention;
import edu.illinois.cs.cogcomp.lbj.coref.ir.docs.Doc;

import java.util.Map;

/**
 * A rule about mention pairs. checkConstraint gives 1 when the pair must corefer, -1 when it must
 * not, and 0 when the rule says nothing; checkDoc selects the document's current mentions (true)
 * or its gold mentions (false).
 */
public interface Constraint {
  /** The antecedents the rule proposes for mention number mentionNum, with their weights. */
  Map<Mention, Double> findAppropriate(Doc doc, int mentionNum, boolean checkDoc) throws Exception;

  /**
   * In ConstraintBase.findAppropriate, first is always the earlier mention of the pair.
   */
  double checkConstraint(Mention first, Mention second, boolean checkDoc) throws Exception;

  /**
   * This name is printed by ConstraintStatistics.
   */
  String getName();
}
