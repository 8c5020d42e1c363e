package edu.illinois.cs.cogcomp.lbj.coref.learned;

import edu.illinois.cs.cogcomp.lbj.coref.ir.examples.ExtendHeadExample;
import edu.illinois.cs.cogcomp.lbjava.classify.Classifier;
import edu.illinois.cs.cogcomp.lbjava.classify.FeatureVector;

import java.util.LinkedList;

/** Classifier MDEHFeatures:</br>
  * Source   : mdExtendHeads.lbj:49</br>
  * 
  *
  */
public class MDEHFeatures extends Classifier
{
  
  /**
   * Static children are shared across instances. Each child contributes one feature through
   * featureValue.
   */
  private static final bioInNameGaz bioInNameGaz = new bioInNameGaz();
  private static final bioInGPEGaz bioInGPEGaz = new bioInGPEGaz();
  private static final bioInORGGaz bioInORGGaz = new bioInORGGaz();
  private static final bioInNameGazCaseSensitive bioInNameGazCaseSensitive = new bioInNameGazCaseSensitive();
  private static final bioInGPEGazCaseSensitive bioInGPEGazCaseSensitive = new bioInGPEGazCaseSensitive();
  private static final bioInORGGazCaseSensitive bioInORGGazCaseSensitive = new bioInORGGazCaseSensitive();
  private static final bioCase bioCase = new bioCase();
  private static final bioNextCase bioNextCase = new bioNextCase();
  private static final eHHeadLastWord eHHeadLastWord = new eHHeadLastWord();
  private static final eHBeforeHead eHBeforeHead = new eHBeforeHead();
  private static final afterHeadPOS afterHeadPOS = new afterHeadPOS();
  
  public MDEHFeatures()
  {
    super();
    this.containingPackage = "edu.illinois.cs.cogcomp.lbj.coref.learned";
    this.name = "MDEHFeatures";
  }

  /** Generated. */
  public String getInputType() { return "edu.illinois.cs.cogcomp.lbj.coref.ir.examples.ExtendHeadExample"; }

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
    // Null or non-ExtendHeadExample input prints a trace and exits the process.
    if (!(__example instanceof ExtendHeadExample)) {
      String type = __example == null ? "null" : __example.getClass().getName();
      System.err.println("Classifier 'MDEHFeatures(ExtendHeadExample)' defined on line 49 of mdExtendHeads.lbj received '" + type + "' as input.");
      new Exception().printStackTrace();
      System.exit(1);
    }
    // Unlike the cached classifiers, this builds a new vector on every call. Repeated calls for
    // the same example recompute all eleven children.
    FeatureVector __result;
    __result = new FeatureVector();
    // Feature order is fixed by these calls and mirrored in getCompositeChildren.
    __result.addFeature(bioInNameGaz.featureValue(__example));
    __result.addFeature(bioInGPEGaz.featureValue(__example));
    __result.addFeature(bioInORGGaz.featureValue(__example));
    __result.addFeature(bioInNameGazCaseSensitive.featureValue(__example));
    __result.addFeature(bioInGPEGazCaseSensitive.featureValue(__example));
    __result.addFeature(bioInORGGazCaseSensitive.featureValue(__example));
    __result.addFeature(bioCase.featureValue(__example));
    __result.addFeature(bioNextCase.featureValue(__example));
    __result.addFeature(eHHeadLastWord.featureValue(__example));
    __result.addFeature(eHBeforeHead.featureValue(__example));
    __result.addFeature(afterHeadPOS.featureValue(__example));
    return __result;
  }

  /** Checks the array's type before delegating to the superclass. **/
  public FeatureVector[] classify(Object[] examples)
  {
    // Only an array whose runtime type is ExtendHeadExample[] is accepted.
    if (!(examples instanceof ExtendHeadExample[])) {
      String type = examples == null ? "null" : examples.getClass().getName();
      System.err.println("Classifier 'MDEHFeatures(ExtendHeadExample)' defined on line 49 of mdExtendHeads.lbj received '" + type + "' as input.");
      new Exception().printStackTrace();
      System.exit(1);
    }
    return super.classify(examples);
  }


  /** Overridden to return <code>"MDEHFeatures".hashCode()</code>. **/
  public int hashCode() { return "MDEHFeatures".hashCode(); }

  /** Returns <code>true</code> if <code>o</code> is an instance of
      <code>MDEHFeatures</code>.  This method should
      be overridden whenever <code>hashCode</code> is, which is to
      say always. **/
  public boolean equals(Object o) { return o instanceof MDEHFeatures; }

  /** Generated **/
  public LinkedList getCompositeChildren()
  {
    // Must name the same eleven children, in the same order, as classify.
    LinkedList result = new LinkedList();
    result.add(bioInNameGaz);
    result.add(bioInGPEGaz);
    result.add(bioInORGGaz);
    result.add(bioInNameGazCaseSensitive);
    result.add(bioInGPEGazCaseSensitive);
    result.add(bioInORGGazCaseSensitive);
    result.add(bioCase);
    result.add(bioNextCase);
    result.add(eHHeadLastWord);
    result.add(eHBeforeHead);
    result.add(afterHeadPOS);
    return result;
  }
}
