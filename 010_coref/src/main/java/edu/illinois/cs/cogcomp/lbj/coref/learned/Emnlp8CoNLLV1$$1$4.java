/*
 * Conjoins the features of discSentDistTo10 with those of alignedPremodifierRelations for one
 * CExample. Each left feature is paired with each right feature that is not equal to it, each pair
 * is joined into one feature owned by this classifier, and the result is sorted. The two sources
 * are static fields shared by all instances.
 */
package edu.illinois.cs.cogcomp.lbj.coref.learned;

import edu.illinois.cs.cogcomp.lbjava.classify.Classifier;
import edu.illinois.cs.cogcomp.lbjava.classify.Feature;
import edu.illinois.cs.cogcomp.lbjava.classify.FeatureVector;

import edu.illinois.cs.cogcomp.lbj.coref.ir.examples.CExample;

public class  Emnlp8CoNLLV1$$1$4 extends Classifier
{
  /**
   * This source supplies the first operand of each conjunction.
   */
  private final static discSentDistTo10 left =
    new discSentDistTo10();

  /**
   * This source supplies the second operand of each conjunction.
   */
  private final static alignedPremodifierRelations right =
    new alignedPremodifierRelations();

  public Emnlp8CoNLLV1$$1$4()
  {
    containingPackage = "edu.illinois.cs.cogcomp.lbj.coref.learned";
    name = "Emnlp8CoNLLV1$$1$4";
  }

  public String getInputType() { return "edu.illinois.cs.cogcomp.lbj.coref.ir.examples.CExample"; }
  public String getOutputType() { return "discrete%"; }


  public FeatureVector classify(Object __example)
  {
    // Input that is not a CExample, null included, terminates the process with status 1.
    if (!(__example instanceof CExample))
    {
      String type = __example == null ? "null"
                                      : __example.getClass().getName();
      System.err.println("Classifier 'Emnlp8CoNLLV1$$1$4(CExample)' defined on line 58 of emnlp8_conll.lbj received '" + type + "' as input.");
      new Exception().printStackTrace();
      System.exit(1);
    }

    FeatureVector __result;
    __result = new FeatureVector();

    FeatureVector left__ = left.classify(__example);
    int N = left__.featuresSize();
    FeatureVector right__ = right.classify(__example);
    int M = right__.featuresSize();
    // If either source returns no features, the result is empty. For example, N=1 and M=4 with no
    // equal pair gives 4 conjunctions.
    for (int i = 0; i < N; i++)
    {
      Feature l = left__.getFeature(i);
      for (int j = 0; j < M; j++)
      {
        Feature r = right__.getFeature(j);
        // Pairs whose features are equal are left out rather than conjoined with themselves.
        if (!l.equals(r)) { __result.addFeature(l.conjunction(r, this)); }
      }
    }
    // The sort puts the features in a fixed order before they are returned.
    __result.sort(); return __result;

  }


  public FeatureVector[] classify(Object[] __examples)
  {
    // Only an array whose runtime type is CExample[] passes; anything else exits.
    if (!(__examples instanceof CExample[]))
    {
      String type = __examples == null ? "null"
                                      : __examples.getClass().getName();
      System.err.println("Classifier 'Emnlp8CoNLLV1$$1$4(CExample)' defined on line 58 of emnlp8_conll.lbj received '" + type + "' as input.");
      new Exception().printStackTrace();
      System.exit(1);
    }

    return super.classify(__examples);
  }


  public int hashCode() { return "Emnlp8CoNLLV1$$1$4".hashCode(); }
  /**
   * Equality is by type alone, consistent with the constant hash.
   */
  public boolean equals(Object o) { return o instanceof Emnlp8CoNLLV1$$1$4; }
}
