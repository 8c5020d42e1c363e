/*
 * Builds a coreference parser as a side effect of classifying a
 * CompositeParser.ParserStoringClass. classify calls featureValue, which calls discreteValue.
 * discreteValue reads pathToParserData and wordCountFile from the holder, builds a
 * CoParserIterator over a DocCoNLLLoader and a CExExClosestPosAllNeg extractor, and writes both
 * the parser and a matching description back into the same holder. The global
 * Parameters.useGoldMentions flag chooses how the loader is set up, so it must be set before the
 * first call. Input of any other type ends the process.
 */
package edu.illinois.cs.cogcomp.lbj.coref.learned;

import edu.illinois.cs.cogcomp.lbjava.classify.Classifier;
import edu.illinois.cs.cogcomp.lbjava.classify.DiscretePrimitiveStringFeature;
import edu.illinois.cs.cogcomp.lbjava.classify.Feature;
import edu.illinois.cs.cogcomp.lbjava.classify.FeatureVector;

/**
 * This classifier builds a parser over the CoNLL data file and the word count
 * file given in its input and stores it in that input.
 */
public class GetRelevantParserCoCExExClosestPosAllNegCoNLL extends Classifier {

    /**
     * containingPackage and name identify the feature built in featureValue, and every instance
     * gets the same two values.
     */
    public GetRelevantParserCoCExExClosestPosAllNegCoNLL() {
        containingPackage = "edu.illinois.cs.cogcomp.lbj.coref.learned";
        name = "GetRelevantParserCoCExExClosestPosAllNegCoNLL";
    }

    /**
     * The '$' form is the binary name of ParserStoringClass, which is nested in CompositeParser.
     */
    public String getInputType() {
        return "edu.illinois.cs.cogcomp.lbj.coref.parsers.CompositeParser$ParserStoringClass";
    }

    public String getOutputType() {
        return "discrete";
    }

    /**
     * Building this one-feature vector runs discreteValue, so it replaces the parser already
     * stored in the input.
     */
    @Override
    public FeatureVector classify(Object __example) {
        return new FeatureVector(featureValue(__example));
    }

    /**
     * The feature's value is the string discreteValue returns, indexed against allowableValues.
     */
    public Feature featureValue(Object __example) {
        String result = discreteValue(__example);
        return new DiscretePrimitiveStringFeature(containingPackage, name, "",
                result, valueIndexOf(result), (short) allowableValues().length);
    }

    /**
     * Builds the parser for the data in the given example and stores it,
     * together with a textual description, in the example. Always returns
     * "OK".
     */
    @Override
    public String discreteValue(Object __example) {
        // instanceof is false for null, so null is rejected here too, and the message shows "null"
        // instead of a class name such as 'java.lang.String'.
        if (!(__example instanceof edu.illinois.cs.cogcomp.lbj.coref.parsers.CompositeParser.ParserStoringClass)) {
            String type;
            if (__example == null)
                type = "null";
            else
                type = __example.getClass().getName();
            System.err
                    .println("Classifier 'GetRelevantParserCoCExExClosestPosAllNegCoNLL(CompositeParser.ParserStoringClass)' defined on line 32 of preIntroduction.lbj received '"
                            + type + "' as input.");
            new Exception().printStackTrace();
            // Exits with status 1, so the cast below is reached only with a matching input.
            System.exit(1);
        }

        edu.illinois.cs.cogcomp.lbj.coref.parsers.CompositeParser.ParserStoringClass store = (edu.illinois.cs.cogcomp.lbj.coref.parsers.CompositeParser.ParserStoringClass) __example;

        // Predicted mentions: the loader also gets a MentionDecoderOntonote, a null third argument
        // and true, while the gold branch passes only the path.
        if (!edu.illinois.cs.cogcomp.lbj.coref.Parameters.useGoldMentions) {
            store.parser = new edu.illinois.cs.cogcomp.lbj.coref.parsers.CoParserIterator(
                    new edu.illinois.cs.cogcomp.lbj.coref.io.loaders.DocCoNLLLoader(
                            store.pathToParserData,
                            new edu.illinois.cs.cogcomp.lbj.coref.decoders.MentionDecoderOntonote(),
                            null,
                            true),
                    new edu.illinois.cs.cogcomp.lbj.coref.exampleExtractors.CExExClosestPosAllNeg(
                            false, false, false, true), store.wordCountFile);
            // The text writes the fourth loader argument as !Parameters.useGoldMentions, which is
            // true in this branch. With pathToParserData "docs" and wordCountFile "counts", it
            // ends "...CExExClosestPosAllNeg(false, false, false, true),counts);".
            store.comment = "new CoParserIterator(new DocCoNLLLoader("
                    + store.pathToParserData
                    + ", new MentionDecoderOntonote(), null, !Parameters.useGoldMentions), new CExExClosestPosAllNeg(false, false, false, true),"
                    + store.wordCountFile + ");";
        } else {
            // Gold mentions: this branch uses the same iterator, extractor flags and word count
            // file, but the loader gets only the data path.
            store.parser = new edu.illinois.cs.cogcomp.lbj.coref.parsers.CoParserIterator(
                    new edu.illinois.cs.cogcomp.lbj.coref.io.loaders.DocCoNLLLoader(
                            store.pathToParserData),
                    new edu.illinois.cs.cogcomp.lbj.coref.exampleExtractors.CExExClosestPosAllNeg(
                            false, false, false, true), store.wordCountFile);
            store.comment = "new CoParserIterator(new DocCoNLLLoader("
                    + store.pathToParserData
                    + "), new CExExClosestPosAllNeg(false, false, false, true),"
                    + store.wordCountFile + ");";
        }

        // The constant only marks completion; the real output is the two fields written above.
        return "OK";
    }

    @Override
    public FeatureVector[] classify(Object[] examples) {
        // The test is on the array's runtime type, so an Object[] that holds only
        // ParserStoringClass elements still fails, reported as '[Ljava.lang.Object;'.
        if (!(examples instanceof edu.illinois.cs.cogcomp.lbj.coref.parsers.CompositeParser.ParserStoringClass[])) {
            String type;
            if (examples == null)
                type = "null";
            else
                type = examples.getClass().getName();
            System.err
                    .println("Classifier 'GetRelevantParserCoCExExClosestPosAllNegCoNLL(CompositeParser.ParserStoringClass)' defined on line 32 of preIntroduction.lbj received '"
                            + type + "' as input.");
            new Exception().printStackTrace();
            System.exit(1);
        }

        return super.classify(examples);
    }

    /**
     * Every instance returns this same hash, which keeps it consistent with equals below.
     */
    @Override
    public int hashCode() {
        return "GetRelevantParserCoCExExClosestPosAllNegCoNLL".hashCode();
    }

    /**
     * Any two instances compare equal, since the constructor gives each one the same package and
     * name.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof GetRelevantParserCoCExExClosestPosAllNegCoNLL;
    }
}
