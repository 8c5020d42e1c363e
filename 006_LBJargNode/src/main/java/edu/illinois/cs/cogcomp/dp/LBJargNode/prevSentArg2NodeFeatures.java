/*
 * Turns the strings that ArgNodeFeatures.PrevSentArg2Features returns for an ArgNodeExample into a
 * feature vector with one "true"-valued feature per string, using the string as the feature's
 * identifier. A list with no strings yields an empty vector. Passing the wrong input type to
 * either classify method prints a message and a stack trace and ends the JVM.
 */
package edu.illinois.cs.cogcomp.dp.LBJargNode;

import edu.illinois.cs.cogcomp.dp.pdtb.extraction.examples.ArgNodeExample;
import edu.illinois.cs.cogcomp.dp.pdtb.extraction.features.ArgNodeFeatures;
import edu.illinois.cs.cogcomp.lbjava.classify.Classifier;
import edu.illinois.cs.cogcomp.lbjava.classify.DiscretePrimitiveStringFeature;
import edu.illinois.cs.cogcomp.lbjava.classify.FeatureVector;

import java.util.List;

/** Generated from <i>argNode.lbj</i>, line 31. */
public class prevSentArg2NodeFeatures extends Classifier {
    public prevSentArg2NodeFeatures() {
        containingPackage = "edu.illinois.cs.cogcomp.dp.LBJargNode";
        name = "prevSentArg2NodeFeatures";
    }

    public String getInputType() {
        return "edu.illinois.cs.cogcomp.dp.pdtb.extraction.examples.ArgNodeExample";
    }

    public String getOutputType() {
        // "discrete%" says the output is a set of discrete features of variable size, not a single
        // value.
        return "discrete%";
    }

    public FeatureVector classify(Object __example) {
        if (!(__example instanceof ArgNodeExample)) {
            String type = __example == null ? "null" : __example.getClass().getName();
            System.err.println("Classifier 'prevSentArg2NodeFeatures(ArgNodeExample)' defined on line 31 of argNode.lbj received '"
                    + type + "' as input.");
            // The printed trace identifies the caller that supplied the bad input before
            // System.exit stops the run.
            new Exception().printStackTrace();
            System.exit(1);
        }

        ArgNodeExample example = (ArgNodeExample) __example;
        FeatureVector __result = new FeatureVector();
        // The result is a raw List whose elements are cast one at a time; anything that is not a
        // String throws ClassCastException.
        List tokens = ArgNodeFeatures.PrevSentArg2Features(example);
        for (int i = 0; i < tokens.size(); ++i) {
            String token = (String) tokens.get(i);
            // The feature's identifier is the string itself, and a null element becomes the
            // identifier "null".
            String id = "" + token;
            String value = "true";
            // Every feature gets the value "true" and a value count of 0, and an element that
            // appears twice in the list is added twice.
            __result.addFeature(new DiscretePrimitiveStringFeature(containingPackage, name, id, value, valueIndexOf(value),
                    (short) 0));
        }

        return __result;
    }

    @Override
    public FeatureVector[] classify(Object[] __examples) {
        // An Object[] fails this check even if every element is an ArgNodeExample, because only
        // the array's declared runtime type counts.
        if (!(__examples instanceof ArgNodeExample[])) {
            String type = __examples == null ? "null" : __examples.getClass().getName();
            System.err.println("Classifier 'prevSentArg2NodeFeatures(ArgNodeExample)' defined on line 31 of argNode.lbj received '"
                    + type + "' as input.");
            new Exception().printStackTrace();
            System.exit(1);
        }

        return super.classify(__examples);
    }

    @Override
    public int hashCode() {
        return "prevSentArg2NodeFeatures".hashCode();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof prevSentArg2NodeFeatures;
    }
}
