/*
 * Produces a feature vector for a CExample holding one feature from each of 28 child classifiers,
 * using the lbjava classify package. Besides match, mention-type, WordNet and alias features, it
 * adds two gender features and several NER-based ones. Children run in declaration order on each
 * cache miss. The finished vector is memoized per thread against the example object and reused for
 * repeat calls with that same instance until clearCache runs.
 */
package edu.illinois.cs.cogcomp.lbj.coref.learned;

import edu.illinois.cs.cogcomp.lbjava.classify.Classifier;
import edu.illinois.cs.cogcomp.lbjava.classify.FeatureVector;

import edu.illinois.cs.cogcomp.lbj.coref.ir.examples.CExample;

public class Emnlp8SingleFeaturesCoNLL extends Classifier
{
  /**
   * The 28 children are static and final, so all instances share them; getCompositeChildren
   * returns them in the same order they are appended below.
   */
  private static final coNLLGenderMatchCached __coNLLGenderMatchCached = new coNLLGenderMatchCached();
  private static final genderMatchCached __genderMatchCached = new genderMatchCached();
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
  private static final wneTypeProWordBetterCachedWithNER __wneTypeProWordBetterCachedWithNER = new wneTypeProWordBetterCachedWithNER();
  private static final wordNetETypeMatchBetterCachedWithNER __wordNetETypeMatchBetterCachedWithNER = new wordNetETypeMatchBetterCachedWithNER();
  private static final soonAliasNERETypeCached __soonAliasNERETypeCached = new soonAliasNERETypeCached();
  private static final doNERLooseMatch __doNERLooseMatch = new doNERLooseMatch();
  private static final doNERExactMatch __doNERExactMatch = new doNERExactMatch();

  /**
   * Static per-thread memo: exampleCache keeps the last example object and cache the vector
   * computed for it, shared by every instance on that thread.
   */
  private static ThreadLocal cache = new ThreadLocal() {};
  private static ThreadLocal exampleCache = new ThreadLocal() {};


  /**
   * A new ThreadLocal starts out null on each thread, and classify never passes null in, so the
   * next call on every thread misses and rebuilds; cache is simply overwritten then.
   */
  public static void clearCache() { exampleCache = new ThreadLocal() {}; }


  public Emnlp8SingleFeaturesCoNLL()
  {
    containingPackage = "edu.illinois.cs.cogcomp.lbj.coref.learned";
    name = "Emnlp8SingleFeaturesCoNLL";
  }


  public String getInputType() { return "edu.illinois.cs.cogcomp.lbj.coref.ir.examples.CExample"; }
  public String getOutputType() { return "discrete%"; }


  private FeatureVector cachedFeatureValue(Object __example)
  {
    // Hits use reference equality, so a distinct CExample with equal content is recomputed; a hit
    // returns the same FeatureVector object, so changes made to it by a caller show up in later
    // hits.
    if (__example == exampleCache.get())
      return (FeatureVector) cache.get();
    else exampleCache.set(__example);

    // Safe to cast because classify(Object), the only caller, has already checked that the input
    // is a CExample.
    CExample example = (CExample) __example;
    FeatureVector __result;
    __result = new FeatureVector();
    // Both coNLLGenderMatchCached and genderMatchCached are added, so the vector carries two
    // separate gender features side by side.
    __result.addFeature(__coNLLGenderMatchCached.featureValue(example));
    __result.addFeature(__genderMatchCached.featureValue(example));
    __result.addFeature(__numberMatchStrong.featureValue(example));
    // Each featureValue call returns exactly one Feature, and features appear in the order of
    // these lines, so moving a line moves its feature in the vector.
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
    // The WithNER and NER-based features come after the plain WordNet ones, bringing the vector to
    // 28 features.
    __result.addFeature(__wneTypeProWordBetterCachedWithNER.featureValue(example));
    __result.addFeature(__wordNetETypeMatchBetterCachedWithNER.featureValue(example));
    __result.addFeature(__soonAliasNERETypeCached.featureValue(example));
    __result.addFeature(__doNERLooseMatch.featureValue(example));
    __result.addFeature(__doNERExactMatch.featureValue(example));
    // Stored only after every child has run, so a later hit sees a full 28-feature vector for this
    // example.
    cache.set(__result);
    return __result;
  }


  public FeatureVector classify(Object __example)
  {
    // Non-CExample input, including null, prints its type name and a stack trace to standard
    // error, then stops the process with exit status 1 instead of throwing.
    if (!(__example instanceof CExample))
    {
      String type = __example == null ? "null" : __example.getClass().getName();
      System.err.println("Classifier 'Emnlp8SingleFeaturesCoNLL(CExample)' defined on line " + 42 + " of " + "emnlp8_conll.lbj" + " received '" + type + "' as input.");
      new Exception().printStackTrace();
      System.exit(1);
    }

    return cachedFeatureValue(__example);
  }


  public FeatureVector[] classify(Object[] examples)
  {
    // The check looks at the array's own runtime type, so an Object[] filled with CExample
    // elements is still rejected; accepted arrays are handed to the base Classifier's array
    // handling.
    if (!(examples instanceof CExample[]))
    {
      String type = examples == null ? "null" : examples.getClass().getName();
      System.err.println("Classifier 'Emnlp8SingleFeaturesCoNLL(CExample)' defined on line " + 42 + " of " + "emnlp8_conll.lbj" + " received '" + type + "' as input.");
      new Exception().printStackTrace();
      System.exit(1);
    }

    return super.classify(examples);
  }


  /**
   * All instances are equal to one another and share one hash derived from a constant string,
   * consistent with their shared static children and memo.
   */
  public int hashCode() { return "Emnlp8SingleFeaturesCoNLL".hashCode(); }
  public boolean equals(Object o) { return o instanceof Emnlp8SingleFeaturesCoNLL; }


  /**
   * A new list is built on each call, so callers can alter it without affecting the static
   * children; its order matches the append order in cachedFeatureValue.
   */
  public java.util.LinkedList getCompositeChildren()
  {
    java.util.LinkedList result = new java.util.LinkedList();

    result.add(__coNLLGenderMatchCached);
    result.add(__genderMatchCached);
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
    result.add(__wneTypeProWordBetterCachedWithNER);
    result.add(__wordNetETypeMatchBetterCachedWithNER);
    result.add(__soonAliasNERETypeCached);
    result.add(__doNERLooseMatch);
    result.add(__doNERExactMatch);

    return result;
  }
}
