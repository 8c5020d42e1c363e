/*
 * Assembles the full feature vector for one CExample by appending, in a fixed order, the output of
 * five child classifiers: the single features, the generated features, and the three conjunction
 * classifiers. The children are static and shared across instances, and getCompositeChildren
 * reports them in the same order classify uses them. Unlike the conjunction children, this vector
 * is not sorted after it is assembled.
 */
package edu.illinois.cs.cogcomp.lbj.coref.learned;

import edu.illinois.cs.cogcomp.lbjava.classify.Classifier;
import edu.illinois.cs.cogcomp.lbjava.classify.FeatureVector;

import edu.illinois.cs.cogcomp.lbj.coref.ir.examples.CExample;

public class  Emnlp8CoNLLV1$$1 extends Classifier
{

  // --- Child classifiers whose features are combined

  private final static Emnlp8SingleFeaturesCoNLL singleFeatures =
    new Emnlp8SingleFeaturesCoNLL();

  private final static Emnlp8GeneratedFeaturesCoNLL generatedFeatures =
    new Emnlp8GeneratedFeaturesCoNLL();

  /**
   * Pairwise conjunctions among the single features.
   */
  private final static Emnlp8CoNLLV1$$1$2 classifier2 =
    new Emnlp8CoNLLV1$$1$2();

  /**
   * Conjunctions of the single features with the generated features.
   */
  private final static Emnlp8CoNLLV1$$1$3 classifier3 =
    new Emnlp8CoNLLV1$$1$3();

  private final static Emnlp8CoNLLV1$$1$4 classifier4 =
    new Emnlp8CoNLLV1$$1$4();

  public Emnlp8CoNLLV1$$1()
  {
    containingPackage = "edu.illinois.cs.cogcomp.lbj.coref.learned";
    name = "Emnlp8CoNLLV1$$1";
  }

  public String getInputType() { return "edu.illinois.cs.cogcomp.lbj.coref.ir.examples.CExample"; }
  public String getOutputType() { return "discrete%"; }


  public FeatureVector classify(Object __example)
  {
    // Bad input ends the process with status 1, before any child classifier runs.
    if (!(__example instanceof CExample))
    {
      String type = __example == null ? "null"
                                      : __example.getClass().getName();
      System.err.println("Classifier 'Emnlp8CoNLLV1$$1(CExample)' defined on line 55 of emnlp8_conll.lbj received '" + type + "' as input.");
      new Exception().printStackTrace();
      System.exit(1);
    }

    FeatureVector __result;
    __result = new FeatureVector();
    // The append order fixes the order of features in the result; changing it changes the output
    // layout.
    __result.addFeatures(singleFeatures.classify(__example));
    __result.addFeatures(generatedFeatures.classify(__example));
    __result.addFeatures(classifier2.classify(__example));
    __result.addFeatures(classifier3.classify(__example));
    __result.addFeatures(classifier4.classify(__example));
    // Each conjunction child sorts its own features, but the combined vector is returned without a
    // sort of its own.
    return __result;
  }


  public FeatureVector[] classify(Object[] __examples)
  {
    // The check is on the runtime array type, so an Object[] of CExamples still exits.
    if (!(__examples instanceof CExample[]))
    {
      String type = __examples == null ? "null"
                                      : __examples.getClass().getName();
      System.err.println("Classifier 'Emnlp8CoNLLV1$$1(CExample)' defined on line 55 of emnlp8_conll.lbj received '" + type + "' as input.");
      new Exception().printStackTrace();
      System.exit(1);
    }

    return super.classify(__examples);
  }


  public int hashCode() { return "Emnlp8CoNLLV1$$1".hashCode(); }
  /**
   * Any two instances are equal, matching the constant hash.
   */
  public boolean equals(Object o) { return o instanceof Emnlp8CoNLLV1$$1; }

  /**
   * Lists the five children in the same order classify appends them, and each call builds a new
   * list.
   */
  public java.util.LinkedList getCompositeChildren()
  {
    java.util.LinkedList result = new java.util.LinkedList();
    result.add(singleFeatures);
    result.add(generatedFeatures);
    result.add(classifier2);
    result.add(classifier3);
    result.add(classifier4);
    return result;
  }
}
