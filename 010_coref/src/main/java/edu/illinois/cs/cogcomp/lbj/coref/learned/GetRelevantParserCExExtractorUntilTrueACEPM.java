/*
 * Works like the plain ACE parser setter but gives the loader mention components. It receives a
 * CompositeParser.ParserStoringClass and builds a CoParser over store.pathToParserData. The
 * DocAPFLoader gets an ExtendHeadsDecoder, which combines MDExtendHeads with a BIODecoder over
 * MentionDetectorMyBIOHead, and an MTypePredictor. A CExExtractorUntilTrue in training mode
 * produces the examples. The parser goes into store.parser and a text line into store.comment, and
 * the method returns "OK". classify and featureValue just wrap that constant.
 */
package edu.illinois.cs.cogcomp.lbj.coref.learned;

import edu.illinois.cs.cogcomp.lbjava.classify.Classifier;
import edu.illinois.cs.cogcomp.lbjava.classify.DiscretePrimitiveStringFeature;
import edu.illinois.cs.cogcomp.lbjava.classify.Feature;
import edu.illinois.cs.cogcomp.lbjava.classify.FeatureVector;

import edu.illinois.cs.cogcomp.lbj.coref.decoders.BIODecoder;
import edu.illinois.cs.cogcomp.lbj.coref.decoders.ExtendHeadsDecoder;
import edu.illinois.cs.cogcomp.lbj.coref.exampleExtractors.CExExtractorUntilTrue;
import edu.illinois.cs.cogcomp.lbj.coref.io.loaders.DocAPFLoader;
import edu.illinois.cs.cogcomp.lbj.coref.parsers.CoParser;
import edu.illinois.cs.cogcomp.lbj.coref.parsers.CompositeParser;

public class GetRelevantParserCExExtractorUntilTrueACEPM extends Classifier
{
  public GetRelevantParserCExExtractorUntilTrueACEPM() {
    
    this.containingPackage = "edu.illinois.cs.cogcomp.lbj.coref.learned";
    this.name = "GetRelevantParserCExExtractorUntilTrueACEPM";
  }

  public String getInputType() { return "edu.illinois.cs.cogcomp.lbj.coref.parsers.CompositeParser$ParserStoringClass"; }
  public String getOutputType() { return "discrete"; }

  /**
   * Every classify call rebuilds the parser and its decoders and overwrites store.parser.
   */
  public FeatureVector classify(Object __example) { return new FeatureVector(featureValue(__example)); }

  public Feature featureValue(Object __example) {
    String result = discreteValue(__example);
    // allowableValues().length is passed as the feature's value count, and valueIndexOf maps "OK"
    // to its index.
    return new DiscretePrimitiveStringFeature(this.containingPackage, name, "", result, valueIndexOf(result), (short) allowableValues().length);
  }

  public String discreteValue(Object __example) {
    // Invalid or null input is printed with a stack trace and the JVM exits with status 1 instead
    // of throwing.
    if (!(__example instanceof CompositeParser.ParserStoringClass)) {
      String type = (__example == null ? "null" : __example.getClass().getName());
      System.err.println("Classifier 'GetRelevantParserCExExtractorUntilTrueACEPM(CompositeParser.ParserStoringClass)' defined on line 150 of preIntroduction.lbj received '" + type + "' as input.");
      new Exception().printStackTrace();
      System.exit(1);
    }
 
    CompositeParser.ParserStoringClass store = (CompositeParser.ParserStoringClass) __example;

    // Decoders and the type predictor are built fresh here, so no detector state is shared between
    // stores.
    store.parser = new CoParser(new DocAPFLoader(
												 store.pathToParserData,
												 new ExtendHeadsDecoder(new MDExtendHeads(), new BIODecoder(new MentionDetectorMyBIOHead())),
												 new MTypePredictor()), 
								new CExExtractorUntilTrue(true /* Train */));
    // Holds only the path and the extractor in text form, built from the same pathToParserData.
    store.comment=" new CoParser(new DocAPFLoader(" + store.pathToParserData  +"),new CExExtractorUntilTrue(true /* Train */));";

    return "OK";

  }

  public FeatureVector[] classify(Object[] examples) {
    // Requires an actual ParserStoringClass[] array; a plain Object[] fails even if every element
    // is a store.
    if (!(examples instanceof CompositeParser.ParserStoringClass[])) {
      String type = (examples == null ? "null" : examples.getClass().getName());
      System.err.println("Classifier 'GetRelevantParserCExExtractorUntilTrueACEPM(CompositeParser.ParserStoringClass)' defined on line 150 of preIntroduction.lbj received '" + type + "' as input.");
      new Exception().printStackTrace();
      System.exit(1);
    }
    return super.classify(examples);
  }

  public int hashCode() { return "GetRelevantParserCExExtractorUntilTrueACEPM".hashCode(); }
  public boolean equals(Object o) { return o instanceof GetRelevantParserCExExtractorUntilTrueACEPM; }
}
