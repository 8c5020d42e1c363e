/*
 * Builds an IntroParserIterator over CoNLL data and a word count file, then stores it with a
 * description in the given ParserStoringClass. classify calls featureValue, which calls
 * discreteValue. After the input type is checked, discreteValue reads Parameters.useGoldMentions
 * to choose the loader setup, and in both branches it writes store.parser and store.comment. The
 * flag is read on each call, so changing it between calls changes the kind of parser that is
 * built.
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
public class GetRelevantParserCoIntroParserCoNLL extends Classifier {

    /**
     * Every instance gets the same package and name, which featureValue then uses.
     */
    public GetRelevantParserCoIntroParserCoNLL() {
        containingPackage = "edu.illinois.cs.cogcomp.lbj.coref.learned";
        name = "GetRelevantParserCoIntroParserCoNLL";
    }

    public String getInputType() {
        return "edu.illinois.cs.cogcomp.lbj.coref.parsers.CompositeParser$ParserStoringClass";
    }

    public String getOutputType() {
        return "discrete";
    }

    @Override
    public FeatureVector classify(Object __example) {
        // Wrapping the single feature runs discreteValue, so it replaces the stored parser.
        return new FeatureVector(featureValue(__example));
    }

    public Feature featureValue(Object __example) {
        // The feature value is the string from discreteValue, indexed within allowableValues.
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
        // A null input or a wrong type prints the type name ("null" for null) and a stack trace,
        // then exits with status 1.
        if (!(__example instanceof edu.illinois.cs.cogcomp.lbj.coref.parsers.CompositeParser.ParserStoringClass)) {
            String type;
            if (__example == null)
                type = "null";
            else
                type = __example.getClass().getName();
            System.err
                    .println("Classifier 'GetRelevantParserCoIntroParserCoNLL(CompositeParser.ParserStoringClass)' defined on line 15 of preIntroduction.lbj received '"
                            + type + "' as input.");
            new Exception().printStackTrace();
            System.exit(1);
        }

        // The cast is reached only after the check above has passed.
        edu.illinois.cs.cogcomp.lbj.coref.parsers.CompositeParser.ParserStoringClass store = (edu.illinois.cs.cogcomp.lbj.coref.parsers.CompositeParser.ParserStoringClass) __example;

        // Predicted mentions: the loader gets a MentionDecoderOntonote, a null third argument and
        // true, while the gold branch passes only the path.
        if (!edu.illinois.cs.cogcomp.lbj.coref.Parameters.useGoldMentions) {
            // The word count file is passed to the iterator, not to the loader, in both branches.
            store.parser = new edu.illinois.cs.cogcomp.lbj.coref.parsers.IntroParserIterator(
                    new edu.illinois.cs.cogcomp.lbj.coref.io.loaders.DocCoNLLLoader(
                            store.pathToParserData,
                            new edu.illinois.cs.cogcomp.lbj.coref.decoders.MentionDecoderOntonote(),
                            null, true), new edu.illinois.cs.cogcomp.lbj.coref.exampleExtractors.IntroExEx(),
                    store.wordCountFile);
            store.comment = "new IntroParser(new DocCoNLLLoader("
                    + store.pathToParserData + "new MentionDecoderOntonote(), null, true)," +
                    "new IntroExEx() , "
                    + store.wordCountFile + ");";
        } else {
            // Gold mentions: the same extractor and word count file are used, with the loader
            // built from the path alone.
            store.parser = new edu.illinois.cs.cogcomp.lbj.coref.parsers.IntroParserIterator(
                    new edu.illinois.cs.cogcomp.lbj.coref.io.loaders.DocCoNLLLoader(
                            store.pathToParserData),
                    new edu.illinois.cs.cogcomp.lbj.coref.exampleExtractors.IntroExEx(), store.wordCountFile);
            store.comment = "new IntroParser(new DocCoNLLLoader("
                    + store.wordCountFile + "),"
                    + "new IntroExEx());";
        }

        // The result only marks that both fields were written.
        return "OK";
    }

    @Override
    public FeatureVector[] classify(Object[] examples) {
        // An Object[] fails even if it holds only valid elements, because instanceof checks the
        // array's runtime type.
        if (!(examples instanceof edu.illinois.cs.cogcomp.lbj.coref.parsers.CompositeParser.ParserStoringClass[])) {
            String type;
            if (examples == null)
                type = "null";
            else
                type = examples.getClass().getName();
            System.err
                    .println("Classifier 'GetRelevantParserCoIntroParserCoNLL(CompositeParser.ParserStoringClass)' defined on line 15 of preIntroduction.lbj received '"
                            + type + "' as input.");
            new Exception().printStackTrace();
            System.exit(1);
        }

        // The checked array is passed on to the inherited batch classify.
        return super.classify(examples);
    }

    @Override
    public int hashCode() {
        // The constant hash agrees with equals, which accepts any instance of this class.
        return "GetRelevantParserCoIntroParserCoNLL".hashCode();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GetRelevantParserCoIntroParserCoNLL;
    }
}
