/*
 * Reads the general label of an ArgNodeExample and reports it as a single discrete feature.
 * featureValue and single-example classify both go through discreteValue. discreteValue checks the
 * input type and returns getLabel() as a string. Unlike the arg1 and arg2 label readers, the class
 * declares no list of allowed values and does not check the result against one. The array classify
 * checks the array type and then hands off to the Classifier base.
 */
package edu.illinois.cs.cogcomp.dp.LBJargNode;

import edu.illinois.cs.cogcomp.dp.pdtb.extraction.examples.ArgNodeExample;
import edu.illinois.cs.cogcomp.lbjava.classify.Classifier;
import edu.illinois.cs.cogcomp.lbjava.classify.DiscretePrimitiveStringFeature;
import edu.illinois.cs.cogcomp.lbjava.classify.Feature;
import edu.illinois.cs.cogcomp.lbjava.classify.FeatureVector;

/** Generated from <i>argNode.lbj</i>, line 8. */
public class argNodeLabel extends Classifier {
    public argNodeLabel() {
        containingPackage = "edu.illinois.cs.cogcomp.dp.LBJargNode";
        name = "argNodeLabel";
    }

    public String getInputType() {
        return "edu.illinois.cs.cogcomp.dp.pdtb.extraction.examples.ArgNodeExample";
    }

    public String getOutputType() {
        return "discrete";
    }

    public FeatureVector classify(Object __example) {
        return new FeatureVector(featureValue(__example));
    }

    public Feature featureValue(Object __example) {
        String __result = discreteValue(__example);
        // The index and the value count come from valueIndexOf and allowableValues() as the
        // Classifier base provides them, because this class overrides neither.
        return new DiscretePrimitiveStringFeature(containingPackage, name, "", __result, valueIndexOf(__result), (short) allowableValues().length);
    }

    @Override
    public String discreteValue(Object __example) {
        if (!(__example instanceof ArgNodeExample)) {
            // A null input is named "null" in the message rather than failing inside getClass().
            String type = __example == null ? "null" : __example.getClass().getName();
            System.err.println("Classifier 'argNodeLabel(ArgNodeExample)' defined on line 8 of argNode.lbj received '" + type
                    + "' as input.");
            new Exception().printStackTrace();
            // Exiting the JVM means a wrong input type ends the run outright instead of raising an
            // exception.
            System.exit(1);
        }

        ArgNodeExample example = (ArgNodeExample) __example;
        // The label is passed through as text with no membership check; a null label comes back as
        // the string "null".
        return "" + example.getLabel();
    }

    @Override
    public FeatureVector[] classify(Object[] __examples) {
        // An Object[] whose elements are all ArgNodeExamples still fails, because the array's own
        // type is tested.
        if (!(__examples instanceof ArgNodeExample[])) {
            String type = __examples == null ? "null" : __examples.getClass().getName();
            System.err.println("Classifier 'argNodeLabel(ArgNodeExample)' defined on line 8 of argNode.lbj received '" + type
                    + "' as input.");
            new Exception().printStackTrace();
            System.exit(1);
        }

        return super.classify(__examples);
    }

    @Override
    public int hashCode() {
        return "argNodeLabel".hashCode();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof argNodeLabel;
    }
}
