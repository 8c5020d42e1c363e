/*
 * Produces a feature vector for a CExample holding one feature from each of 23 child classifiers,
 * using the LBJ2 classify package. Each child's featureValue is called on the example in
 * declaration order and the results are appended. The finished vector is memoized per thread
 * against the example object, so repeated calls with the same instance reuse it until clearCache
 * runs.
 */
package edu.illinois.cs.cogcomp.lbj.coref.learned;

import LBJ2.classify.Classifier;
import LBJ2.classify.FeatureVector;

import edu.illinois.cs.cogcomp.lbj.coref.ir.examples.CExample;

public class Emnlp8SingleFeatures extends Classifier
{
  /**
   * All 23 children are static and final, so every instance of this class shares them;
   * getCompositeChildren lists them in this same order.
   */
  private static final genderPair __genderPair = new genderPair();
  private static final numberMatchStrong __numberMatchStrong = new numberMatchStrong();
  private static final headMatchSoon __headMatchSoon = new headMatchSoon();
  private static final extentMatchSoon __extentMatchSoon = new extentMatchSoon();
  private static final m1MentionType __m1MentionType = new m1MentionType();
  private static final m2MentionType __m2MentionType = new m2MentionType();
  private static final prenominalModifierOrHeadMatch __prenominalModifierOrHeadMatch = new prenominalModifierOrHeadMatch();
  private static final substringHead __substringHead = new substringHead();
  private static final soonAliasPredETypeCached __soonAliasPredETypeCached = new soonAliasPredETypeCached();
  private static final areSynonyms __areSynonyms = new areSynonyms();
  private static final areAntonyms __areAntonyms = new areAntonyms();
  private static final areHypernyms __areHypernyms = new areHypernyms();
  private static final headsShareHypernyms __headsShareHypernyms = new headsShareHypernyms();
  private static final soonAppositive __soonAppositive = new soonAppositive();
  private static final bothSpeak __bothSpeak = new bothSpeak();
  private static final relativePronounFor __relativePronounFor = new relativePronounFor();
  private static final compatibleMentsBetweenTo2 __compatibleMentsBetweenTo2 = new compatibleMentsBetweenTo2();
  private static final secondIsFirst __secondIsFirst = new secondIsFirst();
  private static final preModifierNamesCompatible __preModifierNamesCompatible = new preModifierNamesCompatible();
  private static final mTypeProWord __mTypeProWord = new mTypeProWord();
  private static final wneTypeProWordBetterCached __wneTypeProWordBetterCached = new wneTypeProWordBetterCached();
  private static final wordNetETypeMatchBetterCached __wordNetETypeMatchBetterCached = new wordNetETypeMatchBetterCached();
  private static final lastHeadWordPairs __lastHeadWordPairs = new lastHeadWordPairs();

  /**
   * Per-thread memo shared by all instances: exampleCache keeps the last example object and cache
   * the vector built from it.
   */
  private static ThreadLocal cache = new ThreadLocal() {};
  private static ThreadLocal exampleCache = new ThreadLocal() {};


  /**
   * Replacing exampleCache makes every thread's next get return null, which can never match a real
   * example because classify rejects null, so each thread recomputes once; the old cache value is
   * overwritten on that miss.
   */
  public static void clearCache() { exampleCache = new ThreadLocal() {}; }


  public Emnlp8SingleFeatures()
  {
    containingPackage = "edu.illinois.cs.cogcomp.lbj.coref.learned";
    name = "Emnlp8SingleFeatures";
  }


  public String getInputType() { return "edu.illinois.cs.cogcomp.lbj.coref.ir.examples.CExample"; }
  public String getOutputType() { return "discrete%"; }


  private FeatureVector cachedFeatureValue(Object __example)
  {
    // The hit test is reference equality, so an equal but distinct CExample is recomputed, and a
    // hit hands back the same FeatureVector object, which callers should not alter.
    if (__example == exampleCache.get())
      return (FeatureVector) cache.get();
    else exampleCache.set(__example);

    // The cast cannot fail here because the only caller, classify(Object), has already rejected
    // anything that is not a CExample.
    CExample example = (CExample) __example;
    FeatureVector __result;
    __result = new FeatureVector();
    // Each child supplies exactly one Feature through featureValue, and the append order follows
    // these lines, so reordering them reorders the vector.
    __result.addFeature(__genderPair.featureValue(example));
    __result.addFeature(__numberMatchStrong.featureValue(example));
    __result.addFeature(__headMatchSoon.featureValue(example));
    __result.addFeature(__extentMatchSoon.featureValue(example));
    __result.addFeature(__m1MentionType.featureValue(example));
    __result.addFeature(__m2MentionType.featureValue(example));
    __result.addFeature(__prenominalModifierOrHeadMatch.featureValue(example));
    __result.addFeature(__substringHead.featureValue(example));
    __result.addFeature(__soonAliasPredETypeCached.featureValue(example));
    __result.addFeature(__areSynonyms.featureValue(example));
    __result.addFeature(__areAntonyms.featureValue(example));
    __result.addFeature(__areHypernyms.featureValue(example));
    __result.addFeature(__headsShareHypernyms.featureValue(example));
    __result.addFeature(__soonAppositive.featureValue(example));
    __result.addFeature(__bothSpeak.featureValue(example));
    __result.addFeature(__relativePronounFor.featureValue(example));
    __result.addFeature(__compatibleMentsBetweenTo2.featureValue(example));
    __result.addFeature(__secondIsFirst.featureValue(example));
    __result.addFeature(__preModifierNamesCompatible.featureValue(example));
    __result.addFeature(__mTypeProWord.featureValue(example));
    __result.addFeature(__wneTypeProWordBetterCached.featureValue(example));
    __result.addFeature(__wordNetETypeMatchBetterCached.featureValue(example));
    __result.addFeature(__lastHeadWordPairs.featureValue(example));
    // The memo is stored only after all 23 features are appended, so a hit always returns a
    // complete vector built for that example.
    cache.set(__result);
    return __result;
  }


  public FeatureVector classify(Object __example)
  {
    // Wrong input, null included, is reported on standard error with its type name and a stack
    // trace, and the process exits with status 1 rather than throwing.
    if (!(__example instanceof CExample))
    {
      String type = __example == null ? "null" : __example.getClass().getName();
      System.err.println("Classifier 'Emnlp8SingleFeatures(CExample)' defined on line " + 27 + " of " + "emnlp8.lbj" + " received '" + type + "' as input.");
      new Exception().printStackTrace();
      System.exit(1);
    }

    return cachedFeatureValue(__example);
  }


  public FeatureVector[] classify(Object[] examples)
  {
    // The test is on the array's runtime type, so an Object[] whose elements are all CExample is
    // still rejected; accepted arrays go to the base Classifier's array handling.
    if (!(examples instanceof CExample[]))
    {
      String type = examples == null ? "null" : examples.getClass().getName();
      System.err.println("Classifier 'Emnlp8SingleFeatures(CExample)' defined on line " + 27 + " of " + "emnlp8.lbj" + " received '" + type + "' as input.");
      new Exception().printStackTrace();
      System.exit(1);
    }

    return super.classify(examples);
  }


  /**
   * Every instance equals every other and all hash from the same constant string, which matches
   * their shared static children and memo.
   */
  public int hashCode() { return "Emnlp8SingleFeatures".hashCode(); }
  public boolean equals(Object o) { return o instanceof Emnlp8SingleFeatures; }


  /**
   * Builds a new list on each call, so callers can change it without touching the static fields;
   * the order matches the feature order in cachedFeatureValue.
   */
  public java.util.LinkedList getCompositeChildren()
  {
    java.util.LinkedList result = new java.util.LinkedList();

    result.add(__genderPair);
    result.add(__numberMatchStrong);
    result.add(__headMatchSoon);
    result.add(__extentMatchSoon);
    result.add(__m1MentionType);
    result.add(__m2MentionType);
    result.add(__prenominalModifierOrHeadMatch);
    result.add(__substringHead);
    result.add(__soonAliasPredETypeCached);
    result.add(__areSynonyms);
    result.add(__areAntonyms);
    result.add(__areHypernyms);
    result.add(__headsShareHypernyms);
    result.add(__soonAppositive);
    result.add(__bothSpeak);
    result.add(__relativePronounFor);
    result.add(__compatibleMentsBetweenTo2);
    result.add(__secondIsFirst);
    result.add(__preModifierNamesCompatible);
    result.add(__mTypeProWord);
    result.add(__wneTypeProWordBetterCached);
    result.add(__wordNetETypeMatchBetterCached);
    result.add(__lastHeadWordPairs);

    return result;
  }
}
