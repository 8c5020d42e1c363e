package edu.illinois.cs.cogcomp.lbj.coref.learned;

import edu.illinois.cs.cogcomp.lbj.coref.ir.examples.IntroExample;
import edu.illinois.cs.cogcomp.lbjava.classify.Classifier;
import edu.illinois.cs.cogcomp.lbjava.classify.FeatureVector;

import java.util.LinkedList;

/** Classifier IntroductionFeatures:</br>
  * Source   : introduction.lbj:173</br>
  */
public class IntroductionFeatures extends Classifier
{
  
  /**
   * Static children are shared by all instances. Each child adds one feature per example.
   */
  private static final ieMtype ieMtype = new ieMtype();
  private static final firstWord firstWord = new firstWord();
  private static final isExactMatchPreceding isExactMatchPreceding = new isExactMatchPreceding();
  private static final firstPostHeadWord firstPostHeadWord = new firstPostHeadWord();
  private static final isThruHeadMatchPreceding isThruHeadMatchPreceding = new isThruHeadMatchPreceding();
  private static final inQuotes inQuotes = new inQuotes();
  private static final isGNMatchPreceding isGNMatchPreceding = new isGNMatchPreceding();
  private static final longestSameHeadPreceding longestSameHeadPreceding = new longestSameHeadPreceding();
  
  public IntroductionFeatures()
  {
    super();
    this.containingPackage = "edu.illinois.cs.cogcomp.lbj.coref.learned";
    this.name = "IntroductionFeatures";
  }

  /** Generated. */
  public String getInputType() { return "edu.illinois.cs.cogcomp.lbj.coref.ir.examples.IntroExample"; }

  /** Generated. */
  public String getOutputType() { return "discrete%"; }

  /** Collects the features produced by all children.

      @param  __example  An object that this classifier can make
                         sense of (i.e., an object for which the
                         subclass of <code>Classifier</code> that was
                         concretized/generated understands how to
                         compute a classification).
      @return  A vector of the features produced by this
               classifier's children.
  **/
  public FeatureVector classify(Object __example)
  {
    // Null or non-IntroExample input prints a trace and exits the JVM.
    if (!(__example instanceof IntroExample)) {
      String type = __example == null ? "null" : __example.getClass().getName();
      System.err.println("Classifier 'IntroductionFeatures(IntroExample)' defined on line 173 of introduction.lbj received '" + type + "' as input.");
      new Exception().printStackTrace();
      System.exit(1);
    }
    // No caching here: every call rebuilds the vector and re-invokes all eight children, and the
    // result is a fresh object.
    FeatureVector __result;
    __result = new FeatureVector();
    // Feature order follows these calls. getCompositeChildren lists the children in the same
    // order.
    __result.addFeature(ieMtype.featureValue(__example));
    __result.addFeature(firstWord.featureValue(__example));
    __result.addFeature(isExactMatchPreceding.featureValue(__example));
    __result.addFeature(firstPostHeadWord.featureValue(__example));
    __result.addFeature(isThruHeadMatchPreceding.featureValue(__example));
    __result.addFeature(inQuotes.featureValue(__example));
    __result.addFeature(isGNMatchPreceding.featureValue(__example));
    __result.addFeature(longestSameHeadPreceding.featureValue(__example));
    return __result;
  }

  /** Checks the array's type before delegating to the superclass. **/
  public FeatureVector[] classify(Object[] examples)
  {
    // The check is on the array's runtime type, so only an IntroExample[] passes.
    if (!(examples instanceof IntroExample[])) {
      String type = examples == null ? "null" : examples.getClass().getName();
      System.err.println("Classifier 'IntroductionFeatures(IntroExample)' defined on line 173 of introduction.lbj received '" + type + "' as input.");
      new Exception().printStackTrace();
      System.exit(1);
    }
    return super.classify(examples);
  }


  /** Overridden to return <code>"IntroductionFeatures".hashCode()</code>. **/
  public int hashCode() { return "IntroductionFeatures".hashCode(); }

  /** Returns <code>true</code> if <code>o</code> is an instance of
      <code>IntroductionFeatures</code>.  This method should
      be overridden whenever <code>hashCode</code> is, which is to
      say always. **/
  public boolean equals(Object o) { return o instanceof IntroductionFeatures; }

  /** Generated **/
  public LinkedList getCompositeChildren()
  {
    // Keep in step with the addFeature calls in classify, in both membership and order.
    LinkedList result = new LinkedList();
    result.add(ieMtype);
    result.add(firstWord);
    result.add(isExactMatchPreceding);
    result.add(firstPostHeadWord);
    result.add(isThruHeadMatchPreceding);
    result.add(inQuotes);
    result.add(isGNMatchPreceding);
    result.add(longestSameHeadPreceding);
    return result;
  }
}
