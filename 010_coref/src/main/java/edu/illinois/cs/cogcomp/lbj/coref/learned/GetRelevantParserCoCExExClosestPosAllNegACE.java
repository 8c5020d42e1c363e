/*
 * Sets a training parser into a CompositeParser.ParserStoringClass as a side effect. discreteValue
 * builds a CoParser that reads APF documents from store.pathToParserData with the one-argument
 * DocAPFLoader. It extracts examples with CExExClosestPosAllNeg constructed with the flags false,
 * false, false, true. It stores the parser in store.parser and a matching text form in
 * store.comment, then returns "OK". classify and featureValue only wrap that fixed string into a
 * feature vector.
 */
package edu.illinois.cs.cogcomp.lbj.coref.learned;

import edu.illinois.cs.cogcomp.lbjava.classify.Classifier;
import edu.illinois.cs.cogcomp.lbjava.classify.DiscretePrimitiveStringFeature;
import edu.illinois.cs.cogcomp.lbjava.classify.Feature;
import edu.illinois.cs.cogcomp.lbjava.classify.FeatureVector;

import edu.illinois.cs.cogcomp.lbj.coref.exampleExtractors.CExExClosestPosAllNeg;
import edu.illinois.cs.cogcomp.lbj.coref.io.loaders.DocAPFLoader;
import edu.illinois.cs.cogcomp.lbj.coref.parsers.CoParser;
import edu.illinois.cs.cogcomp.lbj.coref.parsers.CompositeParser;

public class GetRelevantParserCoCExExClosestPosAllNegACE extends Classifier
{
  public GetRelevantParserCoCExExClosestPosAllNegACE() {
    
    this.containingPackage = "edu.illinois.cs.cogcomp.lbj.coref.learned";
    this.name = "GetRelevantParserCoCExExClosestPosAllNegACE";
  }

  public String getInputType() { return "edu.illinois.cs.cogcomp.lbj.coref.parsers.CompositeParser$ParserStoringClass"; }
  public String getOutputType() { return "discrete"; }

  /**
   * Goes through discreteValue on each call, so repeated classification rebuilds and replaces the
   * stored parser.
   */
  public FeatureVector classify(Object __example) { return new FeatureVector(featureValue(__example)); }

  public Feature featureValue(Object __example) {
    String result = discreteValue(__example);
    // Feature with an empty identifier; its value count is allowableValues().length.
    return new DiscretePrimitiveStringFeature(this.containingPackage, name, "", result, valueIndexOf(result), (short) allowableValues().length);
  }

  public String discreteValue(Object __example) {
    // Null or mistyped input prints the type and a stack trace, then System.exit(1) stops the JVM.
    if (!(__example instanceof CompositeParser.ParserStoringClass)) {
    String type = (__example == null ? "null" : __example.getClass().getName());
    System.err.println("Classifier 'GetRelevantParserCoCExExClosestPosAllNegACE(CompositeParser.ParserStoringClass)' defined on line 105 of preIntroduction.lbj received '" + type + "' as input.");
    new Exception().printStackTrace();
    System.exit(1);
    }

    CompositeParser.ParserStoringClass store = (CompositeParser.ParserStoringClass) __example;
    store.parser = new CoParser(new DocAPFLoader(store.pathToParserData), new CExExClosestPosAllNeg(false, false,  false,  true));
    // Uses the same constructor flags as the parser above, with the path inserted as text.
    store.comment= "new CoParser(new DocAPFLoader(" + store.pathToParserData + "), new CExExClosestPosAllNeg(false, false,  false, true));";

    // Fixed answer; the useful output is store.parser.
    return "OK";
  }

  public FeatureVector[] classify(Object[] examples) {
    // Only an array whose runtime type is ParserStoringClass[] passes; anything else exits the
    // process.
    if (!(examples instanceof CompositeParser.ParserStoringClass[])) {
      String type = (examples == null ? "null" : examples.getClass().getName());
      System.err.println("Classifier 'GetRelevantParserCoCExExClosestPosAllNegACE(CompositeParser.ParserStoringClass)' defined on line 105 of preIntroduction.lbj received '" + type + "' as input.");
      new Exception().printStackTrace();
      System.exit(1);
    }
    return super.classify(examples);
  }

  /**
   * All instances share one hash code and compare equal, as none holds its own state.
   */
  public int hashCode() { return "GetRelevantParserCoCExExClosestPosAllNegACE".hashCode(); }
  public boolean equals(Object o) { return o instanceof GetRelevantParserCoCExExClosestPosAllNegACE; }
}
