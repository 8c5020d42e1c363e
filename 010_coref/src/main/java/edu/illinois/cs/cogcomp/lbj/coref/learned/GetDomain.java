/*
 * Emits domain features for a CExample: the domain string of the first mention's document and,
 * during training when a parameter flag is set, a marker when either mention is predicted. The
 * vector holds zero, one or two features and is memoized per thread against the last example
 * object, so repeat calls with that instance reuse it until clearCache runs.
 */
package edu.illinois.cs.cogcomp.lbj.coref.learned;

import edu.illinois.cs.cogcomp.lbjava.classify.Classifier;
import edu.illinois.cs.cogcomp.lbjava.classify.DiscretePrimitiveStringFeature;
import edu.illinois.cs.cogcomp.lbjava.classify.FeatureVector;

import edu.illinois.cs.cogcomp.lbj.coref.Parameters;
import edu.illinois.cs.cogcomp.lbj.coref.ir.examples.CExample;

public class GetDomain extends Classifier
{
  /**
   * A hit skips the body, so a vector built while the Parameters flags had one setting is returned
   * unchanged for the same example object after they change, until clearCache runs.
   */
  private static ThreadLocal cache = new ThreadLocal() {};
  private static ThreadLocal exampleCache = new ThreadLocal() {};


  public static void clearCache() { exampleCache = new ThreadLocal() {}; }


  public GetDomain()
  {
    containingPackage = "edu.illinois.cs.cogcomp.lbj.coref.learned";
    name = "GetDomain";
  }


  public String getInputType() { return "edu.illinois.cs.cogcomp.lbj.coref.ir.examples.CExample"; }
  public String getOutputType() { return "discrete%"; }


  private FeatureVector cachedFeatureValue(Object __example)
  {
    if (__example == exampleCache.get())
      return (FeatureVector) cache.get();
    else exampleCache.set(__example);

    CExample example = (CExample) __example;
    FeatureVector __result;
    __result = new FeatureVector();
    // Both flags must be true; outside training the mentionType feature is never emitted, so only
    // the domain feature can appear.
    if (Parameters.inTraining && Parameters.generateGoldVsPredictedMentioTypeAsDomainAdaptation)
        {
          // mentions with ids starting with "p" are predicted rather than gold
          if ((example.getM1().getID().startsWith("p") || example.getM2().getID().startsWith("p"))){
            __result.addFeature(new DiscretePrimitiveStringFeature(containingPackage, name, "mentionType", "predicted", (short) valueIndexOf("predicted"), (short) 0));
          }
        }
    // Only M1's document is consulted. A null domain adds nothing, so with both branches skipped
    // the vector is empty, and that empty vector is cached like any other.
    String domain = example.getM1().getDoc().getDomain();
    if (domain != null)
      __result.addFeature(new DiscretePrimitiveStringFeature(containingPackage, name, "domain", domain + "", (short) valueIndexOf(domain + ""), (short) 0));
    cache.set(__result);
    return __result;
  }


  public FeatureVector classify(Object __example)
  {
    if (!(__example instanceof CExample))
    {
      String type = __example == null ? "null" : __example.getClass().getName();
      // Wrong input, null included, is reported with its type name and a stack trace, and the
      // process exits with status 1 rather than throwing.
      System.err.println("Classifier 'GetDomain(CExample)' defined on line " + 61 + " of " + "preIntroduction.lbj" + " received '" + type + "' as input.");
      new Exception().printStackTrace();
      System.exit(1);
    }

    return cachedFeatureValue(__example);
  }


  public FeatureVector[] classify(Object[] examples)
  {
    if (!(examples instanceof CExample[]))
    {
      String type = examples == null ? "null" : examples.getClass().getName();
      System.err.println("Classifier 'GetDomain(CExample)' defined on line " + 61 + " of " + "preIntroduction.lbj" + " received '" + type + "' as input.");
      new Exception().printStackTrace();
      System.exit(1);
    }

    return super.classify(examples);
  }


  /**
   * Every instance equals every other and all hash from the same constant string, matching the
   * static memo they share.
   */
  public int hashCode() { return "GetDomain".hashCode(); }
  public boolean equals(Object o) { return o instanceof GetDomain; }

}
