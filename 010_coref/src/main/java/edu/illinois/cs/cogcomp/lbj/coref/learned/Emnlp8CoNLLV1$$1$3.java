/*
 * Crosses the single features of a CExample with its generated features. Each single feature is
 * conjoined with each generated feature that is not equal to it, and the sorted conjunctions are
 * returned. Both source classifiers are static and shared by all instances, and the batch classify
 * hands off to the lbjava Classifier base class once the array type is checked.
 */
package edu.illinois.cs.cogcomp.lbj.coref.learned;

import edu.illinois.cs.cogcomp.lbjava.classify.Classifier;
import edu.illinois.cs.cogcomp.lbjava.classify.Feature;
import edu.illinois.cs.cogcomp.lbjava.classify.FeatureVector;

import edu.illinois.cs.cogcomp.lbj.coref.ir.examples.CExample;

public class  Emnlp8CoNLLV1$$1$3 extends Classifier
{
  /**
   * This source supplies the first operand of every conjunction.
   */
  private final static Emnlp8SingleFeaturesCoNLL left =
    new Emnlp8SingleFeaturesCoNLL();

  /**
   * This source supplies the second operand of every conjunction.
   */
  private final static Emnlp8GeneratedFeaturesCoNLL right =
    new Emnlp8GeneratedFeaturesCoNLL();

  public Emnlp8CoNLLV1$$1$3()
  {
    containingPackage = "edu.illinois.cs.cogcomp.lbj.coref.learned";
    name = "Emnlp8CoNLLV1$$1$3";
  }

  public String getInputType() { return "edu.illinois.cs.cogcomp.lbj.coref.ir.examples.CExample"; }
  public String getOutputType() { return "discrete%"; }


  public FeatureVector classify(Object __example)
  {
    // Wrong or null input stops the JVM with exit status 1 instead of throwing.
    if (!(__example instanceof CExample))
    {
      String type = __example == null ? "null"
                                      : __example.getClass().getName();
      System.err.println("Classifier 'Emnlp8CoNLLV1$$1$3(CExample)' defined on line 57 of emnlp8_conll.lbj received '" + type + "' as input.");
      new Exception().printStackTrace();
      System.exit(1);
    }

    FeatureVector __result;
    __result = new FeatureVector();

    FeatureVector left__ = left.classify(__example);
    int N = left__.featuresSize();
    FeatureVector right__ = right.classify(__example);
    int M = right__.featuresSize();
    // A full N by M cross product, so the output holds up to N*M features. For example, N=2 and
    // M=3 with one equal pair gives 5 conjunctions.
    for (int i = 0; i < N; i++)
    {
      Feature l = left__.getFeature(i);
      for (int j = 0; j < M; j++)
      {
        Feature r = right__.getFeature(j);
        // Equal features are skipped, so a feature that appears in both vectors is not conjoined
        // with itself.
        if (!l.equals(r)) { __result.addFeature(l.conjunction(r, this)); }
      }
    }
    // Sorting fixes the output order independently of the loop order.
    __result.sort(); return __result;

  }


  public FeatureVector[] classify(Object[] __examples)
  {
    // The array's runtime type must be CExample[]; any other array type, or null, exits the
    // process.
    if (!(__examples instanceof CExample[]))
    {
      String type = __examples == null ? "null"
                                      : __examples.getClass().getName();
      System.err.println("Classifier 'Emnlp8CoNLLV1$$1$3(CExample)' defined on line 57 of emnlp8_conll.lbj received '" + type + "' as input.");
      new Exception().printStackTrace();
      System.exit(1);
    }

    return super.classify(__examples);
  }


  public int hashCode() { return "Emnlp8CoNLLV1$$1$3".hashCode(); }
  /**
   * All instances compare equal, which matches the constant hashCode.
   */
  public boolean equals(Object o) { return o instanceof Emnlp8CoNLLV1$$1$3; }
}
