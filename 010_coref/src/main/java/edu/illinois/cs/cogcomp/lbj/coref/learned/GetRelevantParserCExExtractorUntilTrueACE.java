/*
 * Used for its side effect on the CompositeParser.ParserStoringClass it receives rather than to
 * predict a label. discreteValue builds a CoParser that loads APF documents from
 * store.pathToParserData and extracts examples with CExExtractorUntilTrue in training mode. It
 * stores that parser in store.parser and a text form of the construction in store.comment, then
 * returns the constant "OK". classify and featureValue only wrap that value in a one-feature
 * vector.
 */
package edu.illinois.cs.cogcomp.lbj.coref.learned;

import edu.illinois.cs.cogcomp.lbjava.classify.Classifier;
import edu.illinois.cs.cogcomp.lbjava.classify.DiscretePrimitiveStringFeature;
import edu.illinois.cs.cogcomp.lbjava.classify.Feature;
import edu.illinois.cs.cogcomp.lbjava.classify.FeatureVector;

import edu.illinois.cs.cogcomp.lbj.coref.exampleExtractors.CExExtractorUntilTrue;
import edu.illinois.cs.cogcomp.lbj.coref.io.loaders.DocAPFLoader;
import edu.illinois.cs.cogcomp.lbj.coref.parsers.CoParser;
import edu.illinois.cs.cogcomp.lbj.coref.parsers.CompositeParser;

public class GetRelevantParserCExExtractorUntilTrueACE extends Classifier
{
  public GetRelevantParserCExExtractorUntilTrueACE() {
    
    this.containingPackage = "edu.illinois.cs.cogcomp.lbj.coref.learned";
    this.name = "GetRelevantParserCExExtractorUntilTrueACE";
  }

  public String getInputType() { return "edu.illinois.cs.cogcomp.lbj.coref.parsers.CompositeParser$ParserStoringClass"; }
  public String getOutputType() { return "discrete"; }

  /**
   * Each call goes through discreteValue, so it builds a new parser and replaces any parser
   * already in the store.
   */
  public FeatureVector classify(Object __example) { return new FeatureVector(featureValue(__example)); }

  public Feature featureValue(Object __example) {
    String result = discreteValue(__example);
    // Single feature with an empty identifier, its value index from valueIndexOf, and
    // allowableValues().length as the value count.
    return new DiscretePrimitiveStringFeature(this.containingPackage, name, "", result, valueIndexOf(result), (short) allowableValues().length);
  }

  public String discreteValue(Object __example) {
    // Null or wrong-typed input prints its type and a stack trace, then ends the process with
    // status 1.
    if (!(__example instanceof CompositeParser.ParserStoringClass)) {
      String type = (__example == null ? "null" : __example.getClass().getName());
      System.err.println("Classifier 'GetRelevantParserCExExtractorUntilTrueACE(CompositeParser.ParserStoringClass)' defined on line 119 of preIntroduction.lbj received '" + type + "' as input.");
      new Exception().printStackTrace();
      System.exit(1);
    }
 
    CompositeParser.ParserStoringClass store = (CompositeParser.ParserStoringClass) __example;
    store.parser = new CoParser(new DocAPFLoader(store.pathToParserData),
				new CExExtractorUntilTrue(true /* Train */));
    store.comment=" new CoParser(new DocAPFLoader(" + store.pathToParserData  +"),new CExExtractorUntilTrue(true /* Train */));";
    // Constant result; callers get the parser from the store, not from this value.
    return "OK";

  }

  public FeatureVector[] classify(Object[] examples) {
    // The check is on the array's runtime type, so an Object[] that holds only stores still fails
    // and exits.
    if (!(examples instanceof CompositeParser.ParserStoringClass[])) {
      String type = (examples == null ? "null" : examples.getClass().getName());
      System.err.println("Classifier 'GetRelevantParserCExExtractorUntilTrueACE(CompositeParser.ParserStoringClass)' defined on line 119 of preIntroduction.lbj received '" + type + "' as input.");
      new Exception().printStackTrace();
      System.exit(1);
    }
    return super.classify(examples);
  }

  public int hashCode() { return "GetRelevantParserCExExtractorUntilTrueACE".hashCode(); }
  public boolean equals(Object o) { return o instanceof GetRelevantParserCExExtractorUntilTrueACE; }
}
