/*
 * Builds a CoParser over APF data at pathToParserData, with a CExExProResolution extractor, and
 * stores it with a text description in the given ParserStoringClass. classify calls featureValue,
 * which calls discreteValue. discreteValue checks the type, builds the loader and extractor, and
 * then overwrites store.parser and store.comment. No global parameter or word count file is read,
 * so the same input always produces the same configuration. The returned "OK" only marks
 * completion.
 */
package edu.illinois.cs.cogcomp.lbj.coref.learned;

import edu.illinois.cs.cogcomp.lbjava.classify.Classifier;
import edu.illinois.cs.cogcomp.lbjava.classify.DiscretePrimitiveStringFeature;
import edu.illinois.cs.cogcomp.lbjava.classify.Feature;
import edu.illinois.cs.cogcomp.lbjava.classify.FeatureVector;

public class GetRelevantParserProResolutionACE extends Classifier {

    /**
     * Sets the constant package and name that label this classifier's feature.
     */
    public GetRelevantParserProResolutionACE() {
        containingPackage = "edu.illinois.cs.cogcomp.lbj.coref.learned";
        name = "GetRelevantParserProResolutionACE";
    }

    public String getInputType() {
        return "edu.illinois.cs.cogcomp.lbj.coref.parsers.CompositeParser$ParserStoringClass";
    }

    public String getOutputType() {
        return "discrete";
    }

    @Override
    public FeatureVector classify(Object __example) {
        // Classifying one example rebuilds and replaces its parser.
        return new FeatureVector(featureValue(__example));
    }

    public Feature featureValue(Object __example) {
        // The string returned by discreteValue is turned into a feature indexed against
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
        // Null fails instanceof, so it gets the same error path as a wrong type and is reported as
        // "null".
        if (!(__example instanceof edu.illinois.cs.cogcomp.lbj.coref.parsers.CompositeParser.ParserStoringClass)) {
            String type;
            if (__example == null)
                type = "null";
            else
                type = __example.getClass().getName();
            System.err
                    .println("Classifier 'GetRelevantParserProResolutionACE(CompositeParser.ParserStoringClass)' defined on line 112 of preIntroduction.lbj received '"
                            + type + "' as input.");
            new Exception().printStackTrace();
            // Exit status 1 ends the run before the cast below.
            System.exit(1);
        }

        edu.illinois.cs.cogcomp.lbj.coref.parsers.CompositeParser.ParserStoringClass store = (edu.illinois.cs.cogcomp.lbj.coref.parsers.CompositeParser.ParserStoringClass) __example;

        // The loader gets only the path, and the extractor gets the flags false, false, false,
        // true.
        store.parser = new edu.illinois.cs.cogcomp.lbj.coref.parsers.CoParser(
                new edu.illinois.cs.cogcomp.lbj.coref.io.loaders.DocAPFLoader(
                        store.pathToParserData),
                new edu.illinois.cs.cogcomp.lbj.coref.exampleExtractors.CExExProResolution(
                        false, false, false, true));
        // Each false literal is added to the text as the word "false", while the last flag is
        // written directly as "true".
        store.comment = "new CoParser(new DocAPFLoader("
                + store.pathToParserData + "), "
                + "new CExExProResolution" + false + ", "
                + false + ",  " + false
                + ", true));";

        return "OK";
    }

    @Override
    public FeatureVector[] classify(Object[] examples) {
        // Only an array whose runtime type is ParserStoringClass[] passes, and anything else stops
        // the process.
        if (!(examples instanceof edu.illinois.cs.cogcomp.lbj.coref.parsers.CompositeParser.ParserStoringClass[])) {
            String type;
            if (examples == null)
                type = "null";
            else
                type = examples.getClass().getName();
            System.err
                    .println("Classifier 'GetRelevantParserProResolutionACE(CompositeParser.ParserStoringClass)' defined on line 112 of preIntroduction.lbj received '"
                            + type + "' as input.");
            new Exception().printStackTrace();
            System.exit(1);
        }

        // Accepted arrays go to the inherited batch classify.
        return super.classify(examples);
    }

    @Override
    public int hashCode() {
        // Every instance returns the same hash, which fits equals below.
        return "GetRelevantParserProResolutionACE".hashCode();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GetRelevantParserProResolutionACE;
    }
}
