package edu.illinois.cs.cogcomp.lbj.coref.learned;

import edu.illinois.cs.cogcomp.lbj.coref.features.*;
import edu.illinois.cs.cogcomp.lbj.coref.ir.examples.CExample;
import edu.illinois.cs.cogcomp.lbjava.classify.DiscreteFeature;

/** One name is an alias of the other and their named-entity types agree. */
public class soonAliasNERETypeCached extends SingleFeatureClassifier {
  public soonAliasNERETypeCached() { super("soonAliasNERETypeCached", CExample.class, DiscreteFeature.BooleanValues); }

  protected String value(Object example) {
    CExample ex = (CExample) example;
    // Both types come from NERFeatures.neType; soonAliasPredETypeCached passes each mention's
    // stored entity type instead.
    return "" + AliasFeatures.alias(ex, NERFeatures.neType(ex.getM1()), NERFeatures.neType(ex.getM2()));
  }
}
