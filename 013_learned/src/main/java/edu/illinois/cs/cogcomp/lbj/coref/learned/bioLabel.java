package edu.illinois.cs.cogcomp.lbj.coref.learned;

import edu.illinois.cs.cogcomp.lbj.coref.ir.examples.WordExample;

/** The gold B/I/O label of a word: begins, continues or lies outside a gold mention head. */
public class bioLabel extends SingleFeatureClassifier {
  public bioLabel() { super("bioLabel", WordExample.class, new String[] {"B", "I", "O"}); }

  protected String value(Object example) { return ((WordExample) example).getGoldLabel(); }
}
