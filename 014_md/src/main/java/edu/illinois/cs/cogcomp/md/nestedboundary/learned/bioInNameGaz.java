/*
 * Computes a boolean feature for a WordExample. It is "true" when the word is a known last name,
 * male first name or female first name, and "false" otherwise. Lowercase words, stop words,
 * pronouns and inflected words are ruled out first and always give "false". classify, featureValue
 * and discreteValue all validate the input type, exiting the process on failure, and then call
 * cachedFeatureValue. That method reuses the feature for the last example seen on the current
 * thread or builds a new one from _discreteValue.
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
    (LastNames and FirstNames)
 */

public class bioInNameGaz extends Classifier
{
  /**
   * Per-thread last computed feature, shared by all instances through the static field and paired
   * with exampleCache.
   */
  private static ThreadLocal cache = new ThreadLocal() { };
  private static ThreadLocal exampleCache = new ThreadLocal() { };
  /**
   * The fresh ThreadLocal returns null, which never equals a validated example, so the next call
   * on each thread recomputes.
   */
  public static void clearCache() { exampleCache = new ThreadLocal() { }; }

  public bioInNameGaz()
  {
    containingPackage = "edu.illinois.cs.cogcomp.md.nestedboundary.learned";
    name = "bioInNameGaz";
  }

  public String getInputType() { return "edu.illinois.cs.cogcomp.md.nestedboundary.WordExample"; }
  public String getOutputType() { return "discrete"; }

  /**
   * Only "false" and "true" can come from _discreteValue, matching the library boolean pair.
   */
  private static String[] allowableValuesArray = DiscreteFeature.BooleanValues;
  public static String[] getAllowableValues() { return allowableValuesArray; }
  public String[] allowableValues() { return allowableValuesArray; }


  /**
   * The example reference is recorded before the value is computed. A later call with the same
   * object on this thread returns the stored feature, even if the object has changed in between.
   */
  private Feature cachedFeatureValue(Object o)
  {
    if (o == exampleCache.get()) return (Feature) cache.get();
    exampleCache.set(o);

    String value = _discreteValue(o);
    // A value not in allowableValues() stops the process with exit status 1.
    if (valueIndexOf(value) == -1)
    {
      System.err.println(
              "Classifier 'bioInNameGaz' defined on line 20 of nestedFeatures.lbj"
                      + " produced '" + value + "' as a feature value,"
                      + " which is not allowable.");
      System.exit(1);
    }

    // Wraps the value with its index and the number of allowable values, with an empty
    // sub-identifier.
    DiscretePrimitiveStringFeature f = new DiscretePrimitiveStringFeature(
            containingPackage, name, "", value, valueIndexOf(value),
            (short) allowableValues().length);
    cache.set(f);
    return f;
  }


  public edu.illinois.cs.cogcomp.lbjava.classify.FeatureVector classify(Object o)
  {
    // Null or a non-WordExample prints the received type and a stack trace, then exits the JVM.
    if (!(o instanceof WordExample))
    {
      String type = o == null ? "null" : o.getClass().getName();
      System.err.println(
              "Classifier 'bioInNameGaz(WordExample)' defined on line "
                      + "20 of nestedFeatures.lbj received '" + type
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
              "Classifier 'bioInNameGaz(WordExample)' defined on line "
                      + "20 of nestedFeatures.lbj received '" + type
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
              "Classifier 'bioInNameGaz(WordExample)' defined on line "
                      + "20 of nestedFeatures.lbj received '" + type
                      + "' as input.");
      new Exception().printStackTrace();
      System.exit(1);
    }

    return cachedFeatureValue(o).getStringValue();
  }

  private String _discreteValue(Object o)
  {
    // Uses getWord() rather than the cased form; the case-sensitive variant handles casing
    // separately.
    WordExample we = (WordExample) o;
    String word = we.getWord();

    // These exclusions short-circuit the name lookups. For example, a word that is both a pronoun
    // and a listed last name returns "false".
    if (Gazetteers.getLowercaseWords().contains(word)) return "false";
    if (Gazetteers.getStopWords().contains(word)) return "false";
    if (Gazetteers.getPronouns().contains(word)) return "false";
    if (Gazetteers.getInflectedWords().contains(word)) return "false";


    // Any one match among the three name sets yields "true"; the order only sets search priority.
    if (Gazetteers.getLastNames().contains(word))
      return "true";
    else if (Gazetteers.getMaleFirstNames().contains(word))
      return "true";
    else if (Gazetteers.getFemaleFirstNames().contains(word))
      return "true";
    else
      return "false";
  }


  public FeatureVector[] classify(Object[] examples)
  {
    // An Object[] fails this test even when every element is a WordExample; only a true
    // WordExample[] reaches the base class's array classification.
    if (!(examples instanceof WordExample[]))
    {
      String type = examples == null ? "null" : examples.getClass().getName();
      System.err.println(
              "Classifier 'bioInNameGaz(WordExample)' defined on line "
                      + "20 of nestedFeatures.lbj received '" + type
                      + "' as input.");
      new Exception().printStackTrace();
      System.exit(1);
    }

    return super.classify(examples);
  }

  /**
   * Equality and hash depend on the class alone, since instances carry no state of their own.
   */
  public int hashCode() { return "bioInNameGaz".hashCode(); }
  public boolean equals(Object o) { return o instanceof bioInNameGaz; }
}
