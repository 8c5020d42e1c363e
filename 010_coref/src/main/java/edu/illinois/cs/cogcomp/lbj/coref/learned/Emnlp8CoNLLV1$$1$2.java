/*
 * Builds pairwise conjunction features from the single features of one CExample: it classifies the
 * example with Emnlp8SingleFeaturesCoNLL, then joins each pair of features at different positions
 * in that vector into one new feature. The result is sorted before it is returned. The lbjava
 * Classifier base class drives the batch path, which calls back into the single-example classify.
 */
package edu.illinois.cs.cogcomp.lbj.coref.learned;

import edu.illinois.cs.cogcomp.lbjava.classify.Classifier;
import edu.illinois.cs.cogcomp.lbjava.classify.Feature;
import edu.illinois.cs.cogcomp.lbjava.classify.FeatureVector;

import edu.illinois.cs.cogcomp.lbj.coref.ir.examples.CExample;

public class  Emnlp8CoNLLV1$$1$2 extends Classifier
{
  /**
   * Static, so every instance shares one feature source and each classify call uses it again.
   */
  private final static Emnlp8SingleFeaturesCoNLL left =
    new Emnlp8SingleFeaturesCoNLL();

  public Emnlp8CoNLLV1$$1$2()
  {
    containingPackage = "edu.illinois.cs.cogcomp.lbj.coref.learned";
    name = "Emnlp8CoNLLV1$$1$2";
  }

  public String getInputType() { return "edu.illinois.cs.cogcomp.lbj.coref.ir.examples.CExample"; }
  public String getOutputType() { return "discrete%"; }


  public FeatureVector classify(Object __example)
  {
    // A null or non-CExample input ends the whole process with exit status 1 after printing a
    // stack trace; no exception reaches the caller.
    if (!(__example instanceof CExample))
    {
      String type = __example == null ? "null"
                                      : __example.getClass().getName();
      System.err.println("Classifier 'Emnlp8CoNLLV1$$1$2(CExample)' defined on line 56 of emnlp8_conll.lbj received '" + type + "' as input.");
      new Exception().printStackTrace();
      System.exit(1);
    }

    FeatureVector __result;
    __result = new FeatureVector();

    // Conjoin every pair of distinct features, earlier feature first
    FeatureVector left__ = left.classify(__example);
    int N = left__.featuresSize();
    // Starting i at 1 and keeping j below i visits each unordered pair once, so N features give
    // N*(N-1)/2 conjunctions, and fewer than two features give an empty vector. For N=3 the pairs
    // are (0,1), (0,2) and (1,2).
    for (int i = 1; i < N; i++)
    {
      Feature l = left__.getFeature(i);
      for (int j = 0; j < i; j++)
      {
        Feature r = left__.getFeature(j);
        // The receiver is the feature with the lower index, and this classifier is passed as the
        // owner of the conjunction.
        __result.addFeature(r.conjunction(l, this));
      }
    }
    // Sorting gives the vector a fixed feature order whatever order the pairs were produced in.
    __result.sort(); return __result;

  }


  public FeatureVector[] classify(Object[] __examples)
  {
    // The check is on the array's runtime type, so an Object[] that holds only CExamples still
    // exits.
    if (!(__examples instanceof CExample[]))
    {
      String type = __examples == null ? "null"
                                      : __examples.getClass().getName();
      System.err.println("Classifier 'Emnlp8CoNLLV1$$1$2(CExample)' defined on line 56 of emnlp8_conll.lbj received '" + type + "' as input.");
      new Exception().printStackTrace();
      System.exit(1);
    }

    return super.classify(__examples);
  }


  public int hashCode() { return "Emnlp8CoNLLV1$$1$2".hashCode(); }
  /**
   * Every instance equals every other and the hash is a constant string hash, which keeps equals
   * and hashCode consistent.
   */
  public boolean equals(Object o) { return o instanceof Emnlp8CoNLLV1$$1$2; }
}
