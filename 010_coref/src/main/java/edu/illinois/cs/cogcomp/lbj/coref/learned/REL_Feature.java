/*
 * Gathers eleven child classifiers into one composite feature vector for a CExample.
 * cachedFeatureValue queries each child's featureValue in a fixed order and appends the results,
 * storing the vector per thread against the example object just processed. getCompositeChildren
 * reports the same eleven children in the same order. Both classify overloads accept only CExample
 * input and exit the JVM otherwise, and clearCache forces the next lookup to rebuild the vector.
 */
package edu.illinois.cs.cogcomp.lbj.coref.learned;

import edu.illinois.cs.cogcomp.lbjava.classify.Classifier;
import edu.illinois.cs.cogcomp.lbjava.classify.FeatureVector;

import edu.illinois.cs.cogcomp.lbj.coref.ir.examples.CExample;

public class REL_Feature extends Classifier
{
  /**
   * Each child field has the same name as its class, and all are static finals shared by every
   * REL_Feature instance.
   */
  private static final bothSpeak bothSpeak = new bothSpeak();
  private static final relativePronounFor relativePronounFor = new relativePronounFor();
  private static final compatibleMentsBetweenTo2 compatibleMentsBetweenTo2 = new compatibleMentsBetweenTo2();
  private static final wordNetETypeMatchBetterCached wordNetETypeMatchBetterCached = new wordNetETypeMatchBetterCached();
  private static final coNLLGenderMatchCached coNLLGenderMatchCached = new coNLLGenderMatchCached();
  private static final genderMatchCached genderMatchCached = new genderMatchCached();
  private static final numberMatchStrong numberMatchStrong = new numberMatchStrong();
  private static final NEAREST_ANTE nearestAnte = new NEAREST_ANTE();
  private static final doNERLooseMatch doNERLooseMatch = new doNERLooseMatch();
  private static final doNERExactMatch doNERExactMatch = new doNERExactMatch();
  private static final DocuemntType docuemntType = new DocuemntType();
  /**
   * Most recent vector built in this thread; static, so shared across instances.
   */
  private static ThreadLocal cache = new ThreadLocal();
  /**
   * Identity key for cache; an equal but different CExample causes a full rebuild.
   */
  private static ThreadLocal exampleCache = new ThreadLocal();
  public static void clearCache()
  {
    // Only this class's key is reset, and the next call in any thread rebuilds the vector.
    // Whatever the children cache is not touched here.
    exampleCache = new ThreadLocal();
  }

  public REL_Feature()
  {
    containingPackage = "edu.illinois.cs.cogcomp.lbj.coref.learned";
    name = "REL_Feature";
  }

  public String getInputType() { return "edu.illinois.cs.cogcomp.lbj.coref.ir.examples.CExample"; }

  public String getOutputType() { return "discrete%"; }

  private FeatureVector cachedFeatureValue(Object __example)
  {
    // A hit hands back the stored vector object itself, so changes made to it by a caller persist
    // into later hits.
    if (__example == exampleCache.get())
      return (FeatureVector) cache.get();

    // The key is set first and the vector stored only once all eleven features have been appended.
    exampleCache.set(__example);
    FeatureVector result = new FeatureVector();
    result.addFeature(bothSpeak.featureValue(__example));
    result.addFeature(relativePronounFor.featureValue(__example));
    result.addFeature(compatibleMentsBetweenTo2.featureValue(__example));
    result.addFeature(wordNetETypeMatchBetterCached.featureValue(__example));
    result.addFeature(coNLLGenderMatchCached.featureValue(__example));
    result.addFeature(genderMatchCached.featureValue(__example));
    result.addFeature(numberMatchStrong.featureValue(__example));
    result.addFeature(nearestAnte.featureValue(__example));
    result.addFeature(doNERLooseMatch.featureValue(__example));
    result.addFeature(doNERExactMatch.featureValue(__example));
    // docuemntType is added last, so its feature is always the final one in the vector.
    result.addFeature(docuemntType.featureValue(__example));
    cache.set(result);
    return result;
  }

  public FeatureVector classify(Object __example)
  {
    if (!(__example instanceof CExample)) {
      String type = __example == null ? "null" : __example.getClass().getName();
      System.err.println("Classifier 'REL_Feature(CExample)' defined on line 175 of conll_pro.lbj received '" + type + "' as input."); new Exception().printStackTrace(); System.exit(1);
    }

    // Returns the cached composite vector directly, without wrapping it.
    return cachedFeatureValue(__example);
  }

  public FeatureVector[] classify(Object[] __examples)
  {
    // Requires an array whose runtime type is CExample[]; an Object[] of CExamples or a null array
    // ends the process.
    if (!(__examples instanceof CExample[])) {
      String type = __examples == null ? "null" : __examples.getClass().getName();
      System.err.println("Classifier 'REL_Feature(CExample)' defined on line 175 of conll_pro.lbj received '" + type + "' as input."); new Exception().printStackTrace(); System.exit(1);
    }

    return super.classify(__examples);
  }

  /**
   * hashCode and equals rely only on the class, so any two REL_Feature instances are
   * interchangeable.
   */
  public int hashCode() { return "REL_Feature".hashCode(); }

  public boolean equals(Object o) { return o instanceof REL_Feature; }

  public java.util.LinkedList getCompositeChildren()
  {
    // Same eleven children, in the same order as cachedFeatureValue adds them; keep both lists in
    // step when changing either.
    java.util.LinkedList result = new java.util.LinkedList();
    result.add(bothSpeak);
    result.add(relativePronounFor);
    result.add(compatibleMentsBetweenTo2);
    result.add(wordNetETypeMatchBetterCached);
    result.add(coNLLGenderMatchCached);
    result.add(genderMatchCached);
    result.add(numberMatchStrong);
    result.add(nearestAnte);
    result.add(doNERLooseMatch);
    result.add(doNERExactMatch);
    result.add(docuemntType);
    return result;
  }
}
