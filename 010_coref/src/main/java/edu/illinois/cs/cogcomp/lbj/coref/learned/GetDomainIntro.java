/*
 * Builds the feature vector for one IntroExample: a "domain" feature holding the domain of the
 * mention's document, plus a "mentionType=predicted" feature for predicted mentions when training
 * with Parameters.generateGoldVsPredictedMentioTypeAsDomainAdaptation set. classify checks the
 * input type and then calls cachedFeatureValue. That method keeps, per thread, the last example
 * object and the vector built for it, so repeated calls on the same object return the stored
 * vector.
 */
package edu.illinois.cs.cogcomp.lbj.coref.learned;

import edu.illinois.cs.cogcomp.lbjava.classify.Classifier;
import edu.illinois.cs.cogcomp.lbjava.classify.DiscretePrimitiveStringFeature;
import edu.illinois.cs.cogcomp.lbjava.classify.FeatureVector;

import edu.illinois.cs.cogcomp.lbj.coref.Parameters;
import edu.illinois.cs.cogcomp.lbj.coref.ir.examples.IntroExample;

public class GetDomainIntro extends Classifier
{
  /**
   * Per-thread result for the example held in exampleCache; the two are only meaningful as a pair.
   */
  private static ThreadLocal cache = new ThreadLocal() {};
  private static ThreadLocal exampleCache = new ThreadLocal() {};

  /**
   * A fresh ThreadLocal returns null in every thread, so the next non-null example misses and
   * recomputes; cache is not reset but is overwritten by that recompute.
   */
  public static void clearCache() { exampleCache = new ThreadLocal() {}; }
  public GetDomainIntro() {
    
    this.containingPackage = "edu.illinois.cs.cogcomp.lbj.coref.learned";
    this.name = "GetDomainIntro";
  }

  public String getInputType() { return "edu.illinois.cs.cogcomp.lbj.coref.ir.examples.IntroExample"; }
  public String getOutputType() { return "discrete%"; }

  private FeatureVector cachedFeatureValue(Object __example) {
    // Reference equality, not equals(): a distinct but equal example is computed again.
    if (__example == exampleCache.get()) return (FeatureVector) cache.get();
    exampleCache.set(__example);
    IntroExample ex = (IntroExample) __example;
    FeatureVector result = new FeatureVector();

    if (Parameters.inTraining && Parameters.generateGoldVsPredictedMentioTypeAsDomainAdaptation) {
      // Only mention IDs starting with "p" get the feature, e.g. "p12" yields
      // mentionType=predicted while other IDs add nothing.
      if (ex.m_m.getID().startsWith("p")) {
	String __id = "mentionType", __value = "predicted";
	result.addFeature(new DiscretePrimitiveStringFeature(this.containingPackage, name, __id, __value, valueIndexOf(__value), (short) 0));
      }
    } 

    String domain = ex.m_m.getDoc().getDomain();
    // With a null domain no domain feature is added, so the vector can be empty.
    if (domain!=null) {
      { String __id = "domain", __value = ""+ domain; result.addFeature(new DiscretePrimitiveStringFeature(this.containingPackage, name, __id, __value, valueIndexOf(__value), (short) 0)); }
    }

    cache.set(result);
    return result;
  }

  public FeatureVector classify(Object __example) {
    // Bad or null input is reported on stderr with a stack trace and the JVM exits with status 1;
    // no exception reaches the caller.
    if (!(__example instanceof IntroExample)) {
      String type = (__example == null ? "null" : __example.getClass().getName());
      System.err.println("Classifier 'GetDomainIntro(IntroExample)' defined on line 72 of preIntroduction.lbj received '" + type + "' as input.");
      new Exception().printStackTrace();
      System.exit(1);
    }
    return cachedFeatureValue(__example);
  }

  public FeatureVector[] classify(Object[] examples) {
    if (!(examples instanceof IntroExample[])) {
      String type = (examples == null ? "null" : examples.getClass().getName());
      System.err.println("Classifier 'GetDomainIntro(IntroExample)' defined on line 72 of preIntroduction.lbj received '" + type + "' as input.");
      new Exception().printStackTrace();
      System.exit(1);
    }
    return super.classify(examples);
  }

  /**
   * Every instance hashes alike and equals any other GetDomainIntro, since the class has no
   * per-instance state.
   */
  public int hashCode() { return "GetDomainIntro".hashCode(); }
  public boolean equals(Object o) { return o instanceof GetDomainIntro; }
}
