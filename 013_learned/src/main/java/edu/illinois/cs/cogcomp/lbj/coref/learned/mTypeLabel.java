package edu.illinois.cs.cogcomp.lbj.coref.learned;

import edu.illinois.cs.cogcomp.lbj.coref.ir.Mention;

/** The gold mention type (NAM, NOM or PRO) of a mention. */
public class mTypeLabel extends SingleFeatureClassifier {
  public mTypeLabel() { super("mTypeLabel", Mention.class, new String[] {"NAM", "NOM", "PRO"}); }

  /**
   * The input is a bare Mention rather than an example, and the value must be one of the three
   * listed.
   */
  protected String value(Object example) { return ((Mention) example).getType(); }
}
