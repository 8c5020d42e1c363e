/*
 * Reads the first-argument label of an ArgNodeExample and reports it as a discrete feature that
 * may only be "NULL" or "ARG1". Both featureValue and single-example classify go through
 * discreteValue. discreteValue checks the input type, turns getLabel1() into a string through
 * extractValue, and ends the process if the type is wrong or the string is not one of the two
 * allowed values. The array form of classify checks only the array's type and then hands the work
 * to the Classifier base.
 */
package edu.illinois.cs.cogcomp.dp.LBJargNode;

import edu.illinois.cs.cogcomp.dp.pdtb.extraction.examples.ArgNodeExample;
import edu.illinois.cs.cogcomp.lbjava.classify.Classifier;
import edu.illinois.cs.cogcomp.lbjava.classify.DiscretePrimitiveStringFeature;
import edu.illinois.cs.cogcomp.lbjava.classify.Feature;
import edu.illinois.cs.cogcomp.lbjava.classify.FeatureVector;

/** Generated from <i>argNode.lbj</i>, line 10. */
public class arg1NodeLabel extends Classifier {
    public arg1NodeLabel() {
        containingPackage = "edu.illinois.cs.cogcomp.dp.LBJargNode";
        name = "arg1NodeLabel";
    }

    public String getInputType() {
        return "edu.illinois.cs.cogcomp.dp.pdtb.extraction.examples.ArgNodeExample";
    }

    public String getOutputType() {
        return "discrete";
    }

    /**
     * Shared by every instance; featureValue passes this array's length, 2, as the number of
     * values the feature can take.
     */
    private static String[] allowableValues = new String[]{"NULL", "ARG1"};

    public static String[] getAllowableValues() {
        return allowableValues;
    }

    @Override
    public String[] allowableValues() {
        return allowableValues;
    }

    public FeatureVector classify(Object __example) {
        return new FeatureVector(featureValue(__example));
    }

    public Feature featureValue(Object __example) {
        String __result = discreteValue(__example);
        // The feature gets an empty identifier and the index valueIndexOf returns for the label,
        // which discreteValue has already confirmed is not -1.
        return new DiscretePrimitiveStringFeature(containingPackage, name, "", __result, valueIndexOf(__result), (short) allowableValues().length);
    }

    @Override
    public String discreteValue(Object __example) {
        if (!(__example instanceof ArgNodeExample)) {
            // Using "null" for a null input lets the message print instead of failing inside
            // getClass().
            String type = __example == null ? "null" : __example.getClass().getName();
            System.err.println("Classifier 'arg1NodeLabel(ArgNodeExample)' defined on line 10 of argNode.lbj received '" + type
                    + "' as input.");
            new Exception().printStackTrace();
            // The process is ended instead of an exception being thrown, so no caller can catch
            // and recover from a wrong input type.
            System.exit(1);
        }

        String __result = extractValue(__example);
        // Matching is exact on the string, so a null label, which extractValue turns into "null",
        // fails the check against "NULL" and the process ends.
        if (valueIndexOf(__result) == -1) {
            System.err.println("Classifier 'arg1NodeLabel' defined on line 10 of argNode.lbj produced '" + __result
                    + "' as a feature value, which is not allowable.");
            System.exit(1);
        }

        return __result;
    }

    private String extractValue(Object __example) {
        ArgNodeExample example = (ArgNodeExample) __example;
        // String concatenation turns whatever getLabel1() returns into text, and a null becomes
        // the four letters "null".
        return "" + example.getLabel1();
    }

    @Override
    public FeatureVector[] classify(Object[] __examples) {
        // The check uses the array's runtime type, so a plain Object[] fails even when every
        // element is an ArgNodeExample.
        if (!(__examples instanceof ArgNodeExample[])) {
            String type = __examples == null ? "null" : __examples.getClass().getName();
            System.err.println("Classifier 'arg1NodeLabel(ArgNodeExample)' defined on line 10 of argNode.lbj received '" + type
                    + "' as input.");
            new Exception().printStackTrace();
            System.exit(1);
        }

        return super.classify(__examples);
    }

    @Override
    public int hashCode() {
        return "arg1NodeLabel".hashCode();
    }

    @Override
    public boolean equals(Object o) {
        // Every instance equals every other one, which matches hashCode always hashing the same
        // fixed name.
        return o instanceof arg1NodeLabel;
    }
}
