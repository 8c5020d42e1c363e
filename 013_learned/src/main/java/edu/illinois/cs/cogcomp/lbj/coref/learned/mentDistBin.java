/*
 * Produces coarser cumulative distance features: the count of mentions between a CExample's two
 * mentions is divided by three and then thresholded into GE features with value "true". Nothing is
 * cached.
 */
package edu.illinois.cs.cogcomp.lbj.coref.learned;

import edu.illinois.cs.cogcomp.lbj.coref.features.DistanceFeatures;
import edu.illinois.cs.cogcomp.lbj.coref.ir.examples.CExample;
import edu.illinois.cs.cogcomp.lbjava.classify.Classifier;
import edu.illinois.cs.cogcomp.lbjava.classify.DiscretePrimitiveStringFeature;
import edu.illinois.cs.cogcomp.lbjava.classify.FeatureVector;

public class mentDistBin extends Classifier
{
  public mentDistBin()
  {
    containingPackage = "edu.illinois.cs.cogcomp.lbj.coref.learned";
    name = "mentDistBin";
  }

  public String getInputType() { return "edu.illinois.cs.cogcomp.lbj.coref.ir.examples.CExample"; }
  public String getOutputType() { return "discrete%"; }


  public FeatureVector classify(Object __example)
  {
    if (!(__example instanceof CExample))
    {
      String type = __example == null ? "null" : __example.getClass().getName();
      System.err.println("Classifier '" + "mentDistBin(CExample)" + "' defined on line 403 of corefFeatures.lbj received '" + type + "' as input.");
      new Exception().printStackTrace();
      System.exit(1);
    }

    CExample ex = (CExample) __example;
    FeatureVector __result;
    __result = new FeatureVector();
    int distance = DistanceFeatures.getNumMentsBetween(ex);
    // Integer division: 0 to 2 map to 0, 3 to 5 to 1, and so on; Java truncates toward zero, so -1
    // and -2 also map to 0.
    distance = distance / 3;
    // At most four features: a distance of 7 becomes 2 and yields GE0, GE1 and GE2, while any
    // distance of 9 or more yields GE0 to GE3.
    for (int i = 0; i < 4 && i <= distance; ++i) {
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
      System.err.println("Classifier '" + "mentDistBin(CExample)" + "' defined on line 403 of corefFeatures.lbj received '" + type + "' as input.");
      new Exception().printStackTrace();
      System.exit(1);
    }

    return super.classify(__examples);
  }

  public int hashCode() { return "mentDistBin".hashCode(); }
  public boolean equals(Object o) { return o instanceof mentDistBin; }
}
