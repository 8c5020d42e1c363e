package edu.illinois.cs.cogcomp.lbj.coref.learned;

import edu.illinois.cs.cogcomp.lbj.coref.features.*;
import edu.illinois.cs.cogcomp.lbj.coref.ir.examples.CExample;
import edu.illinois.cs.cogcomp.lbjava.classify.DiscreteFeature;

/** One name is an alias of the other and their entity types agree. */
public class soonAliasPredETypeCached extends SingleFeatureClassifier {
  public soonAliasPredETypeCached() { super("soonAliasPredETypeCached", CExample.class, DiscreteFeature.BooleanValues); }

  protected String value(Object example) {
    CExample ex = (CExample) example;
    // Uses each mention's stored entity type; the NER variant differs only in where the two types
    // come from.
    return "" + AliasFeatures.alias(ex, ex.getM1().getEntityType(), ex.getM2().getEntityType());
  }
}
