/*
 * Builds an IntroParser whose APF loader also runs a mention decoder and a type predictor, and
 * stores it with a description in the ParserStoringClass passed in. classify calls featureValue,
 * which calls discreteValue. There the input type is checked, the decoder chain and loader are
 * assembled from pathToParserData, and store.parser and store.comment are overwritten. The "OK"
 * result only marks completion, so callers must read the holder's fields afterwards to get the
 * parser.
 */
package edu.illinois.cs.cogcomp.lbj.coref.learned;

import edu.illinois.cs.cogcomp.lbjava.classify.Classifier;
import edu.illinois.cs.cogcomp.lbjava.classify.DiscretePrimitiveStringFeature;
import edu.illinois.cs.cogcomp.lbjava.classify.Feature;
import edu.illinois.cs.cogcomp.lbjava.classify.FeatureVector;

public class GetRelevantParserCoIntroParserACEPM extends Classifier {

    /**
     * Sets the package and name that featureValue uses to label its feature.
     */
    public GetRelevantParserCoIntroParserACEPM() {
        containingPackage = "edu.illinois.cs.cogcomp.lbj.coref.learned";
        name = "GetRelevantParserCoIntroParserACEPM";
    }

    public String getInputType() {
        return "edu.illinois.cs.cogcomp.lbj.coref.parsers.CompositeParser$ParserStoringClass";
    }

    public String getOutputType() {
        return "discrete";
    }

    @Override
    public FeatureVector classify(Object __example) {
        // Classifying one example also replaces the parser stored in it.
        return new FeatureVector(featureValue(__example));
    }

    public Feature featureValue(Object __example) {
        // The string from discreteValue becomes the feature value, indexed against
        // allowableValues.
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
        // A null input fails this test as well, and the message then reports "null" in place of a
        // class name.
        if (!(__example instanceof edu.illinois.cs.cogcomp.lbj.coref.parsers.CompositeParser.ParserStoringClass)) {
            String type;
            if (__example == null)
                type = "null";
            else
                type = __example.getClass().getName();
            System.err
                    .println("Classifier 'GetRelevantParserCoIntroParserACEPM(CompositeParser.ParserStoringClass)' defined on line 125 of preIntroduction.lbj received '"
                            + type + "' as input.");
            new Exception().printStackTrace();
            // Exits with status 1 after printing the stack trace, so the cast that follows sees
            // only valid input.
            System.exit(1);
        }

        edu.illinois.cs.cogcomp.lbj.coref.parsers.CompositeParser.ParserStoringClass store = (edu.illinois.cs.cogcomp.lbj.coref.parsers.CompositeParser.ParserStoringClass) __example;

        // ExtendHeadsDecoder gets MDExtendHeads and a BIODecoder, which itself wraps
        // MentionDetectorMyBIOHead. The loader also gets an MTypePredictor. All of these objects
        // are built anew on each call.
        store.parser = new edu.illinois.cs.cogcomp.lbj.coref.parsers.IntroParser(
                new edu.illinois.cs.cogcomp.lbj.coref.io.loaders.DocAPFLoader(
                        store.pathToParserData,
                        new edu.illinois.cs.cogcomp.lbj.coref.decoders.ExtendHeadsDecoder(
                                new MDExtendHeads(),
                                new edu.illinois.cs.cogcomp.lbj.coref.decoders.BIODecoder(
                                        new MentionDetectorMyBIOHead())),
                        new MTypePredictor()),
                new edu.illinois.cs.cogcomp.lbj.coref.exampleExtractors.IntroExEx());
        // The description gives the path and the extractor but not the decoder or predictor. With
        // "docs" it reads "new IntroParser(new DocAPFLoader(docs),new IntroExEx());".
        store.comment = "new IntroParser(new DocAPFLoader("
                + store.pathToParserData
                + "),"
                + "new IntroExEx());";

        return "OK";
    }

    @Override
    public FeatureVector[] classify(Object[] examples) {
        // Only an array whose runtime type is ParserStoringClass[] passes, so a plain Object[] is
        // rejected even if its elements fit.
        if (!(examples instanceof edu.illinois.cs.cogcomp.lbj.coref.parsers.CompositeParser.ParserStoringClass[])) {
            String type;
            if (examples == null)
                type = "null";
            else
                type = examples.getClass().getName();
            System.err
                    .println("Classifier 'GetRelevantParserCoIntroParserACEPM(CompositeParser.ParserStoringClass)' defined on line 125 of preIntroduction.lbj received '"
                            + type + "' as input.");
            new Exception().printStackTrace();
            System.exit(1);
        }

        // Once the array type is accepted, the work goes to the inherited batch classify.
        return super.classify(examples);
    }

    @Override
    public int hashCode() {
        // The hash is the same for every instance, as equals requires.
        return "GetRelevantParserCoIntroParserACEPM".hashCode();
    }

    @Override
    public boolean equals(Object o) {
        // Equality depends only on the class.
        return o instanceof GetRelevantParserCoIntroParserACEPM;
    }
}
