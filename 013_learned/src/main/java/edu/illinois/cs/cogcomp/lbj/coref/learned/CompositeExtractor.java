/*
 * Collects the feature vectors of a fixed list of child classifiers into one vector, serving as
 * the extractor of a learner.
 */
package edu.illinois.cs.cogcomp.lbj.coref.learned;

import edu.illinois.cs.cogcomp.lbjava.classify.Classifier;
import edu.illinois.cs.cogcomp.lbjava.classify.FeatureVector;

import java.util.Arrays;
import java.util.LinkedList;

/** The features of all the given classifiers, in order: the extractor of a learner. */
public class CompositeExtractor extends Classifier {
  private final Classifier[] m_children;

  public CompositeExtractor(String name, Classifier... children) {
    // containingPackage and name are LBJava Classifier fields, and they identify this extractor
    // when it is looked up and saved.
    containingPackage = "edu.illinois.cs.cogcomp.lbj.coref.learned";
    this.name = name;
    m_children = children;
  }

  public String getOutputType() { return "discrete%"; }

  public FeatureVector classify(Object example) {
    FeatureVector result = new FeatureVector();
    // Features are added child by child, so their order follows the constructor's arguments.
    for (Classifier c : m_children) result.addFeatures(c.classify(example));
    return result;
  }

  /**
   * A new list is returned on each call, so callers cannot change the stored children.
   */
  public LinkedList getCompositeChildren() { return new LinkedList(Arrays.asList(m_children)); }
}
