/*
 * Turns the count of mentions between a CExample's two mentions, from
 * DistanceFeatures.getNumMentsBetween, into cumulative threshold features GE0, GE1 and so on, each
 * with value "true". Nothing is cached; every classify call builds a new vector.
 */
package edu.illinois.cs.cogcomp.lbj.coref.learned;

import edu.illinois.cs.cogcomp.lbj.coref.features.DistanceFeatures;
import edu.illinois.cs.cogcomp.lbj.coref.ir.examples.CExample;
import edu.illinois.cs.cogcomp.lbjava.classify.Classifier;
import edu.illinois.cs.cogcomp.lbjava.classify.DiscretePrimitiveStringFeature;
import edu.illinois.cs.cogcomp.lbjava.classify.FeatureVector;

public class mentDist extends Classifier
{
  public mentDist()
  {
    containingPackage = "edu.illinois.cs.cogcomp.lbj.coref.learned";
    name = "mentDist";
  }

  public String getInputType() { return "edu.illinois.cs.cogcomp.lbj.coref.ir.examples.CExample"; }
  public String getOutputType() { return "discrete%"; }


  public FeatureVector classify(Object __example)
  {
    // An input that is not a CExample ends the process with status 1 rather than throwing.
    if (!(__example instanceof CExample))
    {
      String type = __example == null ? "null" : __example.getClass().getName();
      System.err.println("Classifier '" + "mentDist(CExample)" + "' defined on line 398 of corefFeatures.lbj received '" + type + "' as input.");
      new Exception().printStackTrace();
      System.exit(1);
    }

    CExample ex = (CExample) __example;
    FeatureVector __result;
    __result = new FeatureVector();
    int distance = DistanceFeatures.getNumMentsBetween(ex);
    // One feature per threshold the distance reaches, capped at twenty: a distance of 3 gives GE0
    // to GE3, any distance of 19 or more gives GE0 to GE19, and a negative distance gives none.
    for (int i = 0; i < 20 && i <= distance; ++i) {
      String ___id = "GE" + i;
      String ___value = "true";
      __result.addFeature(new DiscretePrimitiveStringFeature(containingPackage, name, ___id, ___value, valueIndexOf(___value), (short) 0));
    }
    return __result;
  }

  public FeatureVector[] classify(Object[] __examples)
  {
    if (!(__examples instanceof CExample[]))
    {
      String type = __examples == null ? "null" : __examples.getClass().getName();
      System.err.println("Classifier '" + "mentDist(CExample)" + "' defined on line 398 of corefFeatures.lbj received '" + type + "' as input.");
      new Exception().printStackTrace();
      System.exit(1);
    }

    return super.classify(__examples);
  }

  public int hashCode() { return "mentDist".hashCode(); }
  public boolean equals(Object o) { return o instanceof mentDist; }
}
