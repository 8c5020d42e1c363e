/*
 * Sets up a CoNLL training parser inside a CompositeParser.ParserStoringClass. discreteValue
 * chooses the loader from Parameters.useGoldMentions and wraps it in a CoParserIterator, together
 * with a CExExtractorUntilTrue in training mode and store.wordCountFile. It writes the result to
 * store.parser and a text line to store.comment, then returns "OK". The return value only carries
 * a fixed feature; the store mutation is what later code reads.
 */
package edu.illinois.cs.cogcomp.lbj.coref.learned;

import edu.illinois.cs.cogcomp.lbjava.classify.Classifier;
import edu.illinois.cs.cogcomp.lbjava.classify.DiscretePrimitiveStringFeature;
import edu.illinois.cs.cogcomp.lbjava.classify.Feature;
import edu.illinois.cs.cogcomp.lbjava.classify.FeatureVector;

import edu.illinois.cs.cogcomp.lbj.coref.Parameters;
import edu.illinois.cs.cogcomp.lbj.coref.decoders.MentionDecoderOntonote;
import edu.illinois.cs.cogcomp.lbj.coref.exampleExtractors.CExExtractorUntilTrue;
import edu.illinois.cs.cogcomp.lbj.coref.io.loaders.DocCoNLLLoader;
import edu.illinois.cs.cogcomp.lbj.coref.parsers.CoParserIterator;
import edu.illinois.cs.cogcomp.lbj.coref.parsers.CompositeParser;

public class GetRelevantParserCExExtractorUntilTrueCoNLL extends Classifier
{
  public GetRelevantParserCExExtractorUntilTrueCoNLL() {
    
    this.containingPackage = "edu.illinois.cs.cogcomp.lbj.coref.learned";
    this.name = "GetRelevantParserCExExtractorUntilTrueCoNLL";
  }

  public String getInputType() { return "edu.illinois.cs.cogcomp.lbj.coref.parsers.CompositeParser$ParserStoringClass"; }
  public String getOutputType() { return "discrete"; }

  /**
   * Each call constructs a new iterator and loader over the same path and discards any earlier
   * parser in the store.
   */
  public FeatureVector classify(Object __example) { return new FeatureVector(featureValue(__example)); }

  public Feature featureValue(Object __example) {
    String result = discreteValue(__example);
    // One unnamed feature whose value index comes from valueIndexOf and whose value count is
    // allowableValues().length.
    return new DiscretePrimitiveStringFeature(this.containingPackage, name, "", result, valueIndexOf(result), (short) allowableValues().length);
  }

  public String discreteValue(Object __example) {
    // A null or wrong-typed argument is logged with its type and a stack trace, and the process
    // exits with status 1.
    if (!(__example instanceof CompositeParser.ParserStoringClass)) {
      String type = (__example == null ? "null" : __example.getClass().getName());
      System.err.println("Classifier 'GetRelevantParserCExExtractorUntilTrueCoNLL(CompositeParser.ParserStoringClass)' defined on line 85 of preIntroduction.lbj received '" + type + "' as input.");
      new Exception().printStackTrace();
      System.exit(1);
    }
 
    CompositeParser.ParserStoringClass store = (CompositeParser.ParserStoringClass) __example;

    // When gold mentions are off, the loader is given a MentionDecoderOntonote, a null argument
    // and true; when they are on, only the path is passed.
    if (!Parameters.useGoldMentions) {
      // The word-count file goes straight to the iterator and is not checked here, so a null value
      // is passed through.
      store.parser = new CoParserIterator(new DocCoNLLLoader(store.pathToParserData, new MentionDecoderOntonote(), null, true), new CExExtractorUntilTrue(true), store.wordCountFile);
      // The text is built from the same path and word-count file as the parser; e.g. a path
      // "conll/train" and file "wc.txt" both appear in it.
      store.comment = " new CoParserIterator(new DocCoNLLLoader(" + store.pathToParserData + "),new CExExtractorUntilTrue(true /* Train */)," + store.wordCountFile + ");";
    } else {
      store.parser = new CoParserIterator(new DocCoNLLLoader(store.pathToParserData), new CExExtractorUntilTrue(true), store.wordCountFile);
      store.comment =" new CoParserIterator(new DocCoNLLLoader(" + store.pathToParserData  +", new MentionDecoderOntonote(), null, !Parameters.useGoldMentions),new CExExtractorUntilTrue(true /* Train */)," + store.wordCountFile + ");";
    }
    // Returned whichever branch ran, so callers cannot tell the two configurations apart from this
    // value.
    return "OK";

  }

  public FeatureVector[] classify(Object[] examples) {
    // Checks the runtime array type, so an Object[] holding stores is rejected and ends the
    // process.
    if (!(examples instanceof CompositeParser.ParserStoringClass[])) {
      String type = (examples == null ? "null" : examples.getClass().getName());
      System.err.println("Classifier 'GetRelevantParserCExExtractorUntilTrueCoNLL(CompositeParser.ParserStoringClass)' defined on line 85 of preIntroduction.lbj received '" + type + "' as input.");
      new Exception().printStackTrace();
      System.exit(1);
    }
    return super.classify(examples);
  }

  /**
   * Identity is by class only: every instance is equal to every other.
   */
  public int hashCode() { return "GetRelevantParserCExExtractorUntilTrueCoNLL".hashCode(); }
  public boolean equals(Object o) { return o instanceof GetRelevantParserCExExtractorUntilTrueCoNLL; }
}
