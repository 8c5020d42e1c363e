/*
 * Computes a boolean feature for a WordExample. It is "true" when the word is in the state,
 * country, country demonym/adjective or city gazetteer, and "false" otherwise, but four
 * common-word lists are checked first and force "false". Each public entry point checks the input
 * type and exits the process on a mismatch. It then goes through cachedFeatureValue, which keeps
 * the last example and its feature for each thread. The value itself comes from _discreteValue's
 * lookups in the static Gazetteers sets and is wrapped as a single DiscretePrimitiveStringFeature.
 */
package edu.illinois.cs.cogcomp.md.nestedboundary.learned;

import edu.illinois.cs.cogcomp.lbjava.classify.Classifier;
import edu.illinois.cs.cogcomp.lbjava.classify.DiscreteFeature;
import edu.illinois.cs.cogcomp.lbjava.classify.DiscretePrimitiveStringFeature;
import edu.illinois.cs.cogcomp.lbjava.classify.Feature;
import edu.illinois.cs.cogcomp.lbjava.classify.FeatureVector;
import edu.illinois.cs.cogcomp.md.nestedboundary.Gazetteers;
import edu.illinois.cs.cogcomp.md.nestedboundary.WordExample;

/**
    This feature shows whether the word is found in a gazetteer. (Only case insensitive matches apply.)
    (Cities, States, Countries, and Demonyms)
 */

public class bioInGPEGaz extends Classifier
{
  /**
   * Holds the last feature built on this thread. It is read only when the incoming example is the
   * very object stored in exampleCache, and being static it is shared by every instance on that
   * thread.
   */
  private static ThreadLocal cache = new ThreadLocal() { };
  private static ThreadLocal exampleCache = new ThreadLocal() { };
  /**
   * Swapping in a fresh ThreadLocal makes the next lookup on every thread miss and recompute.
   * cache is left as is and is overwritten by that recompute.
   */
  public static void clearCache() { exampleCache = new ThreadLocal() { }; }

  public bioInGPEGaz()
  {
    containingPackage = "edu.illinois.cs.cogcomp.md.nestedboundary.learned";
    name = "bioInGPEGaz";
  }

  public String getInputType() { return "edu.illinois.cs.cogcomp.md.nestedboundary.WordExample"; }
  public String getOutputType() { return "discrete"; }

  /**
   * _discreteValue only ever returns "false" or "true", so the library's boolean value pair covers
   * all its outputs.
   */
  private static String[] allowableValuesArray = DiscreteFeature.BooleanValues;
  public static String[] getAllowableValues() { return allowableValuesArray; }
  public String[] allowableValues() { return allowableValuesArray; }


  /**
   * Matches by reference, not equals: calling again with the same object on the same thread
   * returns the stored feature without touching the gazetteers, while an equal but distinct
   * example is recomputed.
   */
  private Feature cachedFeatureValue(Object o)
  {
    if (o == exampleCache.get()) return (Feature) cache.get();
    exampleCache.set(o);

    String value = _discreteValue(o);
    // A value outside allowableValues() ends the whole JVM with status 1 instead of throwing.
    if (valueIndexOf(value) == -1)
    {
      System.err.println(
              "Classifier 'bioInGPEGaz' defined on line 44 of nestedFeatures.lbj"
                      + " produced '" + value + "' as a feature value,"
                      + " which is not allowable.");
      System.exit(1);
    }

    // The feature carries the value's position among the allowable values and their count, so
    // downstream code can index it directly.
    DiscretePrimitiveStringFeature f = new DiscretePrimitiveStringFeature(
            containingPackage, name, "", value, valueIndexOf(value),
            (short) allowableValues().length);
    cache.set(f);
    return f;
  }


  public edu.illinois.cs.cogcomp.lbjava.classify.FeatureVector classify(Object o)
  {
    // Null or any other type is reported with a stack trace and stops the process, so nothing is
    // returned for bad input.
    if (!(o instanceof WordExample))
    {
      String type = o == null ? "null" : o.getClass().getName();
      System.err.println(
              "Classifier 'bioInGPEGaz(WordExample)' defined on line "
                      + "44 of nestedFeatures.lbj received '" + type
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
              "Classifier 'bioInGPEGaz(WordExample)' defined on line "
                      + "44 of nestedFeatures.lbj received '" + type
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
              "Classifier 'bioInGPEGaz(WordExample)' defined on line "
                      + "44 of nestedFeatures.lbj received '" + type
                      + "' as input.");
      new Exception().printStackTrace();
      System.exit(1);
    }

    return cachedFeatureValue(o).getStringValue();
  }

  private String _discreteValue(Object o)
  {
    // Uses getWord(), whereas the case-sensitive variant reads getCasedWord().
    WordExample we = (WordExample) o;
    String word = we.getWord();

    // Exclusion lists win over the place gazetteers. For example, a word listed both as a stop
    // word and as a city yields "false" here before the city set is ever checked.
    if (Gazetteers.getLowercaseWords().contains(word)) return "false";
    if (Gazetteers.getStopWords().contains(word)) return "false";
    if (Gazetteers.getPronouns().contains(word)) return "false";
    if (Gazetteers.getInflectedWords().contains(word)) return "false";


    // A hit in any one of these four sets gives "true". The order only decides which set is
    // searched first.
    if (Gazetteers.getStates().contains(word))
      return "true";
    else if (Gazetteers.getCountries().contains(word))
      return "true";
    else if (Gazetteers.getCountriesDemAdj().contains(word))
      return "true";
    else if (Gazetteers.getCities().contains(word))
      return "true";
    else
      return "false";
  }


  public FeatureVector[] classify(Object[] examples)
  {
    // The runtime array type is checked, so an Object[] whose elements are all WordExamples still
    // fails. A real WordExample[] is handed to the base class's array classification.
    if (!(examples instanceof WordExample[]))
    {
      String type = examples == null ? "null" : examples.getClass().getName();
      System.err.println(
              "Classifier 'bioInGPEGaz(WordExample)' defined on line "
                      + "44 of nestedFeatures.lbj received '" + type
                      + "' as input.");
      new Exception().printStackTrace();
      System.exit(1);
    }

    return super.classify(examples);
  }

  /**
   * Every instance has the same hash and equals every other instance, since the class holds no
   * per-instance state.
   */
  public int hashCode() { return "bioInGPEGaz".hashCode(); }
  public boolean equals(Object o) { return o instanceof bioInGPEGaz; }
}
