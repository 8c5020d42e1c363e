/*
 * Computes a three-valued feature for a WordExample. It gives "u" when the example's document is
 * not case sensitive. Otherwise it gives "true" if the cased word is in the case-sensitive
 * last-name, male first-name or female first-name gazetteer, and "false" if not. Every public
 * entry point validates the input type, terminating the process on a mismatch, and then goes
 * through cachedFeatureValue. That method remembers the last example and feature per thread and
 * otherwise asks _discreteValue and wraps its string as a DiscretePrimitiveStringFeature.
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
    (LastNames and FirstNames)
 */

public class bioInNameGazCaseSensitive extends Classifier
{
  /**
   * Static, thread-local store of the most recent feature, meaningful only together with
   * exampleCache.
   */
  private static ThreadLocal cache = new ThreadLocal() { };
  private static ThreadLocal exampleCache = new ThreadLocal() { };
  /**
   * Only the example reference is reset; the stale feature in cache is replaced on the next
   * computation.
   */
  public static void clearCache() { exampleCache = new ThreadLocal() { }; }

  public bioInNameGazCaseSensitive()
  {
    containingPackage = "edu.illinois.cs.cogcomp.md.nestedboundary.learned";
    name = "bioInNameGazCaseSensitive";
  }

  public String getInputType() { return "edu.illinois.cs.cogcomp.md.nestedboundary.WordExample"; }
  public String getOutputType() { return "discrete"; }

  /**
   * Includes "u" for documents without case information. For example, a "true" result is index 1
   * of 3.
   */
  private static String[] allowableValuesArray =
          { "false", "true", "u" };
  public static String[] getAllowableValues() { return allowableValuesArray; }
  public String[] allowableValues() { return allowableValuesArray; }


  /**
   * A cache hit needs the same object reference on the same thread; an equal but distinct example
   * triggers new lookups.
   */
  private Feature cachedFeatureValue(Object o)
  {
    if (o == exampleCache.get()) return (Feature) cache.get();
    exampleCache.set(o);

    String value = _discreteValue(o);
    // An unexpected value ends the JVM with status 1 rather than raising an exception.
    if (valueIndexOf(value) == -1)
    {
      System.err.println(
              "Classifier 'bioInNameGazCaseSensitive' defined on line 134 of nestedFeatures.lbj"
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
    // Bad input, null included, is reported with its type and a stack trace before the process
    // exits.
    if (!(o instanceof WordExample))
    {
      String type = o == null ? "null" : o.getClass().getName();
      System.err.println(
              "Classifier 'bioInNameGazCaseSensitive(WordExample)' defined on line "
                      + "134 of nestedFeatures.lbj received '" + type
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
              "Classifier 'bioInNameGazCaseSensitive(WordExample)' defined on line "
                      + "134 of nestedFeatures.lbj received '" + type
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
              "Classifier 'bioInNameGazCaseSensitive(WordExample)' defined on line "
                      + "134 of nestedFeatures.lbj received '" + type
                      + "' as input.");
      new Exception().printStackTrace();
      System.exit(1);
    }

    return cachedFeatureValue(o).getStringValue();
  }

  private String _discreteValue(Object o)
  {
    WordExample we = (WordExample) o;
    // Tested first, so for a document that is not case sensitive the word is never read and "u" is
    // returned regardless of spelling.
    if(!we.getDoc().isCaseSensitive())
    {
      return "u";
    }
    // Only the three case-sensitive name sets are searched. There is no filtering by stop words,
    // pronouns or lowercase words, unlike bioInNameGaz.
    String word = we.getCasedWord();

    // The first set holding the word returns "true"; a miss in all three falls through to "false".
    if (Gazetteers.getLastNamesCS().contains(word)) return "true";
    if (Gazetteers.getMaleFirstNamesCS().contains(word)) return "true";
    if (Gazetteers.getFemaleFirstNamesCS().contains(word)) return "true";
    return "false";
  }


  public FeatureVector[] classify(Object[] examples)
  {
    // The check is on the array's runtime type, so an Object[] of WordExamples is rejected; a
    // WordExample[] goes to the base class's array handling.
    if (!(examples instanceof WordExample[]))
    {
      String type = examples == null ? "null" : examples.getClass().getName();
      System.err.println(
              "Classifier 'bioInNameGazCaseSensitive(WordExample)' defined on line "
                      + "134 of nestedFeatures.lbj received '" + type
                      + "' as input.");
      new Exception().printStackTrace();
      System.exit(1);
    }

    return super.classify(examples);
  }

  /**
   * Every instance shares this hash and equals any other instance of the class.
   */
  public int hashCode() { 
    return "bioInNameGazCaseSensitive".hashCode();
  }

  public boolean equals(Object o) {
      return o instanceof bioInNameGazCaseSensitive;
  }
}
