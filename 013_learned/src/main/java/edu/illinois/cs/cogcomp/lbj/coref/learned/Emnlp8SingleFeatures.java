/*
 * Builds one composite feature vector for a CExample by asking each of the 23 static child
 * classifiers for its single feature and appending the results in a fixed order. The vector for
 * the last example seen is kept per thread, so repeated calls with the same object skip the
 * children. The public classify methods check the input type before any child runs.
 * getCompositeChildren reports the same children in the same order that cachedFeatureValue adds
 * their features.
 */
package edu.illinois.cs.cogcomp.lbj.coref.learned;

import edu.illinois.cs.cogcomp.lbj.coref.ir.examples.CExample;
import edu.illinois.cs.cogcomp.lbjava.classify.Classifier;
import edu.illinois.cs.cogcomp.lbjava.classify.FeatureVector;

import java.util.LinkedList;

/** Classifier Emnlp8SingleFeatures:</br>
  * Source   : emnlp8.lbj:25</br>
  * 
  *
  */
public class Emnlp8SingleFeatures extends Classifier
{
  
  /**
   * The children are static, so every instance and thread shares one object per child; the order
   * of these fields matches the order of the addFeature calls below and of the list built in
   * getCompositeChildren.
   */
  private static final genderPair genderPair = new genderPair();
  private static final numberMatchStrong numberMatchStrong = new numberMatchStrong();
  private static final headMatchSoon headMatchSoon = new headMatchSoon();
  private static final extentMatchSoon extentMatchSoon = new extentMatchSoon();
  private static final m1MentionType m1MentionType = new m1MentionType();
  private static final m2MentionType m2MentionType = new m2MentionType();
  private static final prenominalModifierOrHeadMatch prenominalModifierOrHeadMatch = new prenominalModifierOrHeadMatch();
  private static final substringHead substringHead = new substringHead();
  private static final soonAliasPredETypeCached soonAliasPredETypeCached = new soonAliasPredETypeCached();
  private static final areSynonyms areSynonyms = new areSynonyms();
  private static final areAntonyms areAntonyms = new areAntonyms();
  private static final areHypernyms areHypernyms = new areHypernyms();
  private static final headsShareHypernyms headsShareHypernyms = new headsShareHypernyms();
  private static final soonAppositive soonAppositive = new soonAppositive();
  private static final bothSpeak bothSpeak = new bothSpeak();
  private static final relativePronounFor relativePronounFor = new relativePronounFor();
  private static final compatibleMentsBetweenTo2 compatibleMentsBetweenTo2 = new compatibleMentsBetweenTo2();
  private static final secondIsFirst secondIsFirst = new secondIsFirst();
  private static final preModifierNamesCompatible preModifierNamesCompatible = new preModifierNamesCompatible();
  private static final mTypeProWord mTypeProWord = new mTypeProWord();
  private static final wneTypeProWordBetterCached wneTypeProWordBetterCached = new wneTypeProWordBetterCached();
  private static final wordNetETypeMatchBetterCached wordNetETypeMatchBetterCached = new wordNetETypeMatchBetterCached();
  private static final lastHeadWordPairs lastHeadWordPairs = new lastHeadWordPairs();
  
    /**
     * Per-thread holder for the last vector computed by cachedFeatureValue; it is only meaningful
     * together with exampleCache, which records which example it belongs to.
     */
    private static ThreadLocal cache =
     new ThreadLocal() { protected Object initialValue() { return null; } };

  /**
   * Per-thread holder for the example whose vector is in cache; the hit test uses reference
   * equality, so an equal but distinct CExample object is recomputed.
   */
  private static ThreadLocal exampleCache =
     new ThreadLocal() { protected Object initialValue() { return null; } };

  public static void clearCache() 
  {
     // Swapping in a fresh ThreadLocal makes every thread's next lookup return null, forcing a
     // recompute; the old vectors left in cache are simply overwritten on that recompute.
     exampleCache = new ThreadLocal() { protected Object initialValue() { return null; } };
  }

  public Emnlp8SingleFeatures()
  {
    super();
    this.containingPackage = "edu.illinois.cs.cogcomp.lbj.coref.learned";
    this.name = "Emnlp8SingleFeatures";
  }

  /** Generated. */
  public String getInputType() { return "edu.illinois.cs.cogcomp.lbj.coref.ir.examples.CExample"; }

  /** Generated. */
  public String getOutputType() { return "discrete%"; }

    /**
     * Returns the cached vector on a hit, otherwise calls every child once and caches the new
     * vector for this thread.
     */
    private FeatureVector cachedFeatureValue(Object __example) {
     // Only the most recent example per thread is remembered: calling with a, a returns the same
     // vector object twice, but a, b, a computes a's vector again.
     if (__example == exampleCache.get()) 
       return (FeatureVector) cache.get();
     // The example is recorded before the children run, and cache is set only after all of them
     // have returned.
     exampleCache.set(__example);

    FeatureVector __result;
    __result = new FeatureVector();
    // Each child contributes exactly one feature through featureValue, so the vector holds one
    // entry per child, in field order.
    __result.addFeature(genderPair.featureValue(__example));
  __result.addFeature(numberMatchStrong.featureValue(__example));
  __result.addFeature(headMatchSoon.featureValue(__example));
  __result.addFeature(extentMatchSoon.featureValue(__example));
  __result.addFeature(m1MentionType.featureValue(__example));
  __result.addFeature(m2MentionType.featureValue(__example));
  __result.addFeature(prenominalModifierOrHeadMatch.featureValue(__example));
  __result.addFeature(substringHead.featureValue(__example));
  __result.addFeature(soonAliasPredETypeCached.featureValue(__example));
  __result.addFeature(areSynonyms.featureValue(__example));
  __result.addFeature(areAntonyms.featureValue(__example));
  __result.addFeature(areHypernyms.featureValue(__example));
  __result.addFeature(headsShareHypernyms.featureValue(__example));
  __result.addFeature(soonAppositive.featureValue(__example));
  __result.addFeature(bothSpeak.featureValue(__example));
  __result.addFeature(relativePronounFor.featureValue(__example));
  __result.addFeature(compatibleMentsBetweenTo2.featureValue(__example));
  __result.addFeature(secondIsFirst.featureValue(__example));
  __result.addFeature(preModifierNamesCompatible.featureValue(__example));
  __result.addFeature(mTypeProWord.featureValue(__example));
  __result.addFeature(wneTypeProWordBetterCached.featureValue(__example));
  __result.addFeature(wordNetETypeMatchBetterCached.featureValue(__example));
  __result.addFeature(lastHeadWordPairs.featureValue(__example));
    // Stored so the next call with the same object on this thread returns this vector without
    // calling the children.
    cache.set(__result);
    return __result;
    }

  /**
    @param  __example  An object that this classifier can make
                         sense of (i.e., an object for which the
                         subclass of <code>Classifier</code> that was
                         concretized/generated understands how to
                         compute a classification).
      @return  A vector of the feature values produced
               by this classifier's children.
  **/
  public FeatureVector classify(Object __example)
  {
    // Any other input, null included, prints the offending type and a stack trace, then ends the
    // whole JVM instead of throwing.
    if (!(__example instanceof CExample)) {
      String type = __example == null ? "null" : __example.getClass().getName();
      System.err.println("Classifier 'Emnlp8SingleFeatures(CExample)' defined on line 25 of emnlp8.lbj received '" + type + "' as input.");
      new Exception().printStackTrace();
      System.exit(1);
    }
    // Valid input always goes through the per-thread cache, so callers may receive a shared vector
    // object.
    return cachedFeatureValue(__example);
  }

  /** Checks the array's type before delegating to the superclass. **/
  public FeatureVector[] classify(Object[] examples)
  {
    // The test checks the array's runtime type, not its elements, so an Object[] that happens to
    // hold only CExample values still ends the JVM.
    if (!(examples instanceof CExample[])) {
      String type = examples == null ? "null" : examples.getClass().getName();
      System.err.println("Classifier 'Emnlp8SingleFeatures(CExample)' defined on line 25 of emnlp8.lbj received '" + type + "' as input.");
      new Exception().printStackTrace();
      System.exit(1);
    }
    // Only an array typed as CExample[] reaches the superclass's batch classify.
    return super.classify(examples);
  }


  /** Overridden to return <code>"Emnlp8SingleFeatures".hashCode()</code>. **/
  public int hashCode() { return "Emnlp8SingleFeatures".hashCode(); }

  /** Returns <code>true</code> if <code>o</code> is an instance of
      <code>Emnlp8SingleFeatures</code>.  This method should
      be overridden whenever <code>hashCode</code> is, which is to
      say always. **/
  public boolean equals(Object o) { return o instanceof Emnlp8SingleFeatures; }

  /** Generated **/
  public LinkedList getCompositeChildren()
  {
    // A new list is built on every call, with the children in the same order their features are
    // added to the vector.
    LinkedList result = new LinkedList();
    result.add(genderPair);
  result.add(numberMatchStrong);
  result.add(headMatchSoon);
  result.add(extentMatchSoon);
  result.add(m1MentionType);
  result.add(m2MentionType);
  result.add(prenominalModifierOrHeadMatch);
  result.add(substringHead);
  result.add(soonAliasPredETypeCached);
  result.add(areSynonyms);
  result.add(areAntonyms);
  result.add(areHypernyms);
  result.add(headsShareHypernyms);
  result.add(soonAppositive);
  result.add(bothSpeak);
  result.add(relativePronounFor);
  result.add(compatibleMentsBetweenTo2);
  result.add(secondIsFirst);
  result.add(preModifierNamesCompatible);
  result.add(mTypeProWord);
  result.add(wneTypeProWordBetterCached);
  result.add(wordNetETypeMatchBetterCached);
  result.add(lastHeadWordPairs);
    return result;
  }
}
