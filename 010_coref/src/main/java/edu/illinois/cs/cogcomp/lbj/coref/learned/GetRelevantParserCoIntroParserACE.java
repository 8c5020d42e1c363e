/*
 * Builds an IntroParser for the APF data at pathToParserData and stores it, along with a text
 * description, in the ParserStoringClass it is given. The classification result matters only as a
 * completion marker. Control passes from classify to featureValue to discreteValue, where the type
 * check, the parser construction and the two field writes happen in that order. The DocAPFLoader
 * gets only the path, and IntroExEx supplies the examples. No word count file or global parameter
 * is read.
 */
package edu.illinois.cs.cogcomp.lbj.coref.learned;

import edu.illinois.cs.cogcomp.lbjava.classify.Classifier;
import edu.illinois.cs.cogcomp.lbjava.classify.DiscretePrimitiveStringFeature;
import edu.illinois.cs.cogcomp.lbjava.classify.Feature;
import edu.illinois.cs.cogcomp.lbjava.classify.FeatureVector;

public class GetRelevantParserCoIntroParserACE extends Classifier {

    /**
     * The name set here labels the emitted feature, and the constructor gives every instance the
     * same value.
     */
    public GetRelevantParserCoIntroParserACE() {
        containingPackage = "edu.illinois.cs.cogcomp.lbj.coref.learned";
        name = "GetRelevantParserCoIntroParserACE";
    }

    /**
     * '$' marks ParserStoringClass as a nested class of CompositeParser.
     */
    public String getInputType() {
        return "edu.illinois.cs.cogcomp.lbj.coref.parsers.CompositeParser$ParserStoringClass";
    }

    public String getOutputType() {
        return "discrete";
    }

    @Override
    public FeatureVector classify(Object __example) {
        // Building this vector replaces store.parser as a side effect.
        return new FeatureVector(featureValue(__example));
    }

    /**
     * Each call rebuilds the parser from the path, because discreteValue runs every time.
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
        // Null or any other type prints the type name and a stack trace, then exits with status 1.
        if (!(__example instanceof edu.illinois.cs.cogcomp.lbj.coref.parsers.CompositeParser.ParserStoringClass)) {
            String type;
            if (__example == null)
                type = "null";
            else
                type = __example.getClass().getName();
            System.err
                    .println("Classifier 'GetRelevantParserCoIntroParserACE(CompositeParser.ParserStoringClass)' defined on line 99 of preIntroduction.lbj received '"
                            + type + "' as input.");
            new Exception().printStackTrace();
            System.exit(1);
        }

        edu.illinois.cs.cogcomp.lbj.coref.parsers.CompositeParser.ParserStoringClass store = (edu.illinois.cs.cogcomp.lbj.coref.parsers.CompositeParser.ParserStoringClass) __example;

        // A new loader and extractor are created on every call, and nothing is reused between
        // inputs.
        store.parser = new edu.illinois.cs.cogcomp.lbj.coref.parsers.IntroParser(
                new edu.illinois.cs.cogcomp.lbj.coref.io.loaders.DocAPFLoader(
                        store.pathToParserData),
                new edu.illinois.cs.cogcomp.lbj.coref.exampleExtractors.IntroExEx());
        // With pathToParserData "docs", the text is "new IntroParser(new DocAPFLoader(docs),new
        // IntroExEx());".
        store.comment = "new IntroParser(new DocAPFLoader("
                + store.pathToParserData + "),new IntroExEx());";

        // The fixed result carries no information beyond completion.
        return "OK";
    }

    @Override
    public FeatureVector[] classify(Object[] examples) {
        // The check uses the array's runtime type, so an Object[] whose elements all fit is still
        // rejected.
        if (!(examples instanceof edu.illinois.cs.cogcomp.lbj.coref.parsers.CompositeParser.ParserStoringClass[])) {
            String type;
            if (examples == null)
                type = "null";
            else
                type = examples.getClass().getName();
            System.err
                    .println("Classifier 'GetRelevantParserCoIntroParserACE(CompositeParser.ParserStoringClass)' defined on line 99 of preIntroduction.lbj received '"
                            + type + "' as input.");
            new Exception().printStackTrace();
            System.exit(1);
        }

        return super.classify(examples);
    }

    @Override
    public int hashCode() {
        // The hash is constant per class, which matches equals treating all instances as equal.
        return "GetRelevantParserCoIntroParserACE".hashCode();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GetRelevantParserCoIntroParserACE;
    }
}
