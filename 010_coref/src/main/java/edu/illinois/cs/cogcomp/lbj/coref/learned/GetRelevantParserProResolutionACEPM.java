/*
 * Builds a CoParser whose APF loader runs its own mention decoding and type prediction, uses a
 * CExExProResolution extractor, and stores the parser and a description in the given
 * ParserStoringClass. Control goes from classify to featureValue to discreteValue, and
 * discreteValue performs the type check, construction and field writes. Only pathToParserData is
 * read from the holder. The "OK" result only signals that store.parser and store.comment now hold
 * the new values.
 */
package edu.illinois.cs.cogcomp.lbj.coref.learned;

import edu.illinois.cs.cogcomp.lbjava.classify.Classifier;
import edu.illinois.cs.cogcomp.lbjava.classify.DiscretePrimitiveStringFeature;
import edu.illinois.cs.cogcomp.lbjava.classify.Feature;
import edu.illinois.cs.cogcomp.lbjava.classify.FeatureVector;

public class GetRelevantParserProResolutionACEPM extends Classifier {

    /**
     * The package and name set here label the feature and are the same for all instances.
     */
    public GetRelevantParserProResolutionACEPM() {
        containingPackage = "edu.illinois.cs.cogcomp.lbj.coref.learned";
        name = "GetRelevantParserProResolutionACEPM";
    }

    public String getInputType() {
        return "edu.illinois.cs.cogcomp.lbj.coref.parsers.CompositeParser$ParserStoringClass";
    }

    public String getOutputType() {
        return "discrete";
    }

    @Override
    public FeatureVector classify(Object __example) {
        // Building the vector triggers discreteValue, which replaces the stored parser.
        return new FeatureVector(featureValue(__example));
    }

    public Feature featureValue(Object __example) {
        // The result string is indexed within allowableValues to form the feature.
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
        // A null or wrong-type input prints its type ("null" for null) and a stack trace.
        if (!(__example instanceof edu.illinois.cs.cogcomp.lbj.coref.parsers.CompositeParser.ParserStoringClass)) {
            String type;
            if (__example == null)
                type = "null";
            else
                type = __example.getClass().getName();
            System.err
                    .println("Classifier 'GetRelevantParserProResolutionACEPM(CompositeParser.ParserStoringClass)' defined on line 142 of preIntroduction.lbj received '"
                            + type + "' as input.");
            new Exception().printStackTrace();
            // Exits with status 1, so only valid input reaches the cast.
            System.exit(1);
        }

        edu.illinois.cs.cogcomp.lbj.coref.parsers.CompositeParser.ParserStoringClass store = (edu.illinois.cs.cogcomp.lbj.coref.parsers.CompositeParser.ParserStoringClass) __example;

        // ExtendHeadsDecoder wraps MDExtendHeads and a BIODecoder, which in turn wraps
        // MentionDetectorMyBIOHead. The loader also receives an MTypePredictor. The extractor
        // flags are false, false, false, true.
        store.parser = new edu.illinois.cs.cogcomp.lbj.coref.parsers.CoParser(
                new edu.illinois.cs.cogcomp.lbj.coref.io.loaders.DocAPFLoader(
                        store.pathToParserData,
                        new edu.illinois.cs.cogcomp.lbj.coref.decoders.ExtendHeadsDecoder(
                                new MDExtendHeads(),
                                new edu.illinois.cs.cogcomp.lbj.coref.decoders.BIODecoder(
                                        new MentionDetectorMyBIOHead())),
                        new MTypePredictor()),
                new edu.illinois.cs.cogcomp.lbj.coref.exampleExtractors.CExExProResolution(
                        false, false, false, true));
        // The description names the path and the extractor flags but not the decoder chain, and
        // each false literal becomes the text "false".
        store.comment = "new CoParser(new DocAPFLoader("
                + store.pathToParserData + "), "
                + "new CExExProResolution" + false + ", "
                + false + ",  " + false
                + ", true));";

        return "OK";
    }

    @Override
    public FeatureVector[] classify(Object[] examples) {
        // The array's runtime type must be ParserStoringClass[], so an Object[] with valid
        // elements still triggers the exit.
        if (!(examples instanceof edu.illinois.cs.cogcomp.lbj.coref.parsers.CompositeParser.ParserStoringClass[])) {
            String type;
            if (examples == null)
                type = "null";
            else
                type = examples.getClass().getName();
            System.err
                    .println("Classifier 'GetRelevantParserProResolutionACEPM(CompositeParser.ParserStoringClass)' defined on line 142 of preIntroduction.lbj received '"
                            + type + "' as input.");
            new Exception().printStackTrace();
            System.exit(1);
        }

        // Valid arrays are handed to the inherited batch classify.
        return super.classify(examples);
    }

    @Override
    public int hashCode() {
        // The hash depends only on the class name string, in line with class-based equals.
        return "GetRelevantParserProResolutionACEPM".hashCode();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GetRelevantParserProResolutionACEPM;
    }
}
