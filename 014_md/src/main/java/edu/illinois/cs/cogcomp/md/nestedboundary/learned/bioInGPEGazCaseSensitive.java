/*
 * Computes a three-valued feature for a WordExample. It gives "u" when the example's document is
 * not case sensitive. Otherwise it gives "true" if the word, with its original casing, is in the
 * case-sensitive state, country, demonym/adjective or city gazetteer, and "false" if not. Public
 * entry points reject non-WordExample input by exiting the process and then share
 * cachedFeatureValue. That method keeps the last example and feature per thread and wraps the
 * string from _discreteValue as one DiscretePrimitiveStringFeature.
 */
package edu.illinois.cs.cogcomp.md.nestedboundary.learned;

import edu.illinois.cs.cogcomp.lbjava.classify.Classifier;
import edu.illinois.cs.cogcomp.lbjava.classify.DiscretePrimitiveStringFeature;
import edu.illinois.cs.cogcomp.lbjava.classify.Feature;
import edu.illinois.cs.cogcomp.lbjava.classify.FeatureVector;
import edu.illinois.cs.cogcomp.md.nestedboundary.Gazetteers;
import edu.illinois.cs.cogcomp.md.nestedboundary.WordExample;

/**
    This feature shows whether the word is found in a case-sensitive gazetteer. (Only case sensitive matches apply.)
    (Cities, States, Countries, and Demonyms)
 */

public class bioInGPEGazCaseSensitive extends Classifier
{
  /**
   * Static, per-thread store of the last feature. It is valid only alongside the matching
   * reference in exampleCache.
   */
  private static ThreadLocal cache = new ThreadLocal() { };
  private static ThreadLocal exampleCache = new ThreadLocal() { };
  /**
   * Resets only the example side: the next call on each thread recomputes and then overwrites
   * cache.
   */
  public static void clearCache() { exampleCache = new ThreadLocal() { }; }

  public bioInGPEGazCaseSensitive()
  {
    containingPackage = "edu.illinois.cs.cogcomp.md.nestedboundary.learned";
    name = "bioInGPEGazCaseSensitive";
  }

  public String getInputType() { return "edu.illinois.cs.cogcomp.md.nestedboundary.WordExample"; }
  public String getOutputType() { return "discrete"; }

  /**
   * Three values because of the "u" case. For example, a document that is not case sensitive
   * yields "u", index 2 of 3 allowable values.
   */
  private static String[] allowableValuesArray =
          { "false", "true", "u" };
  public static String[] getAllowableValues() { return allowableValuesArray; }
  public String[] allowableValues() { return allowableValuesArray; }


  /**
   * Reference equality decides a hit, so repeated calls with one object skip the gazetteer
   * lookups, while a new object with the same word is recomputed.
   */
  private Feature cachedFeatureValue(Object o)
  {
    if (o == exampleCache.get()) return (Feature) cache.get();
    exampleCache.set(o);

    String value = _discreteValue(o);
    // Any value not among the three allowable ones terminates the JVM with status 1.
    if (valueIndexOf(value) == -1)
    {
      System.err.println(
              "Classifier 'bioInGPEGazCaseSensitive' defined on line 153 of nestedFeatures.lbj"
                      + " produced '" + value + "' as a feature value,"
                      + " which is not allowable.");
      System.exit(1);
    }

    DiscretePrimitiveStringFeature f = new DiscretePrimitiveStringFeature(
            containingPackage, name, "", value, valueIndexOf(value),
            (short) allowableValues().length);
    cache.set(f);
    return f;
  }


  public edu.illinois.cs.cogcomp.lbjava.classify.FeatureVector classify(Object o)
  {
    // Rejects null and foreign types by printing a stack trace and exiting, so callers never see a
    // return value for them.
    if (!(o instanceof WordExample))
    {
      String type = o == null ? "null" : o.getClass().getName();
      System.err.println(
              "Classifier 'bioInGPEGazCaseSensitive(WordExample)' defined on line "
                      + "153 of nestedFeatures.lbj received '" + type
                      + "' as input.");
      new Exception().printStackTrace();
      System.exit(1);
    }

    return new FeatureVector(cachedFeatureValue(o));
  }

  public Feature featureValue(Object o)
  {
    if (!(o instanceof WordExample))
    {
      String type = o == null ? "null" : o.getClass().getName();
      System.err.println(
              "Classifier 'bioInGPEGazCaseSensitive(WordExample)' defined on line "
                      + "153 of nestedFeatures.lbj received '" + type
                      + "' as input.");
      new Exception().printStackTrace();
      System.exit(1);
    }

    return cachedFeatureValue(o);
  }

  public String discreteValue(Object o)
  {
    if (!(o instanceof WordExample))
    {
      String type = o == null ? "null" : o.getClass().getName();
      System.err.println(
              "Classifier 'bioInGPEGazCaseSensitive(WordExample)' defined on line "
                      + "153 of nestedFeatures.lbj received '" + type
                      + "' as input.");
      new Exception().printStackTrace();
      System.exit(1);
    }

    return cachedFeatureValue(o).getStringValue();
  }

  private String _discreteValue(Object o)
  {
    WordExample we = (WordExample) o;
    // Checked before any word is read, so for documents that are not case sensitive no gazetteer
    // is consulted at all.
    if(!we.getDoc().isCaseSensitive())
    {
      return "u";
    }
    // No stop-word, pronoun or lowercase-word filtering happens here, unlike bioInGPEGaz. Only the
    // four case-sensitive place sets are searched.
    String word = we.getCasedWord();

    // The first set that contains the word returns "true"; only a miss in all four reaches
    // "false".
    if (Gazetteers.getStatesCS().contains(word)) return "true";
    if (Gazetteers.getCountriesCS().contains(word)) return "true";
    if (Gazetteers.getCountriesDemAdjCS().contains(word)) return "true";
    if (Gazetteers.getCitiesCS().contains(word)) return "true";
    return "false";
  }


  public FeatureVector[] classify(Object[] examples)
  {
    // Requires the array's runtime type to be WordExample[], not merely WordExample elements,
    // before the base class classifies each entry.
    if (!(examples instanceof WordExample[]))
    {
      String type = examples == null ? "null" : examples.getClass().getName();
      System.err.println(
              "Classifier 'bioInGPEGazCaseSensitive(WordExample)' defined on line "
                      + "153 of nestedFeatures.lbj received '" + type
                      + "' as input.");
      new Exception().printStackTrace();
      System.exit(1);
    }

    return super.classify(examples);
  }

  /**
   * Hash and equality depend only on the class, so all instances are interchangeable as keys.
   */
  public int hashCode() { 
    return "bioInGPEGazCaseSensitive".hashCode();
  }

  public boolean equals(Object o) {
      return o instanceof bioInGPEGazCaseSensitive;
  }
}
