/*
 * Builds an eleven-feature vector for an ExtendHeadExample. classify checks the input type;
 * anything else, including null, prints an error with a stack trace and ends the process.
 * Otherwise it asks eleven shared static child classifiers for one feature value each, in a fixed
 * order, and returns a new vector with no caching. getCompositeChildren reports the same children
 * in the same order, and any two instances are equal.
 */
package edu.illinois.cs.cogcomp.lbj.coref.learned;

import LBJ2.classify.Classifier;
import LBJ2.classify.FeatureVector;

import java.util.LinkedList;

public class MDEHFeatures extends Classifier {
    /** Default constructor. */
    public MDEHFeatures() {
        // Sets the inherited package and name fields; the name is also the string behind hashCode.
        containingPackage = "edu.illinois.cs.cogcomp.lbj.coref.learned";
        name = "MDEHFeatures";
    }

    public String getInputType() {
        return "edu.illinois.cs.cogcomp.lbj.coref.ir.examples.ExtendHeadExample";
    }

    public String getOutputType() {
        return "discrete%";
    }

    public FeatureVector classify(Object __example) {
        // Only ExtendHeadExample is accepted; a null input fails instanceof and is reported as
        // "null".
        if (!(__example instanceof edu.illinois.cs.cogcomp.lbj.coref.ir.examples.ExtendHeadExample)) {
            String type = null == __example ? "null" : __example.getClass().getName();
            System.err.println("Classifier 'MDEHFeatures(ExtendHeadExample)' defined on line 49 of mdExtendHeads.lbj received '" + type + "' as input.");
            new Exception().printStackTrace();
            // exit(1) terminates the JVM, so the feature code below always sees a valid
            // ExtendHeadExample.
            System.exit(1);
        }

        FeatureVector __result;
        // Each featureValue call appends exactly one feature, so the result always has eleven
        // features in this order; the order matches getCompositeChildren.
        __result = new FeatureVector();
        __result.addFeature(bioInNameGaz.featureValue(__example));
        __result.addFeature(bioInGPEGaz.featureValue(__example));
        __result.addFeature(bioInORGGaz.featureValue(__example));
        __result.addFeature(bioInNameGazCaseSensitive.featureValue(__example));
        __result.addFeature(bioInGPEGazCaseSensitive.featureValue(__example));
        __result.addFeature(bioInORGGazCaseSensitive.featureValue(__example));
        __result.addFeature(bioCase.featureValue(__example));
        __result.addFeature(bioNextCase.featureValue(__example));
        __result.addFeature(eHHeadLastWord.featureValue(__example));
        __result.addFeature(eHBeforeHead.featureValue(__example));
        __result.addFeature(afterHeadPOS.featureValue(__example));
        return __result;
    }

    public FeatureVector[] classify(Object[] examples) {
        // Checks the array's runtime class, not its elements: an Object[] of ExtendHeadExample
        // fails, while an empty ExtendHeadExample[] passes.
        if (!(examples instanceof edu.illinois.cs.cogcomp.lbj.coref.ir.examples.ExtendHeadExample[])) {
            String type = null == examples ? "null" : examples.getClass().getName();
            System.err.println("Classifier 'MDEHFeatures(ExtendHeadExample)' defined on line 49 of mdExtendHeads.lbj received '" + type + "' as input.");
            new Exception().printStackTrace();
            System.exit(1);
        }

        // Work for each element is left to the base Classifier's array form.
        return super.classify(examples);
    }

    /** Hash code for this classifier. */
    public int hashCode() { return "MDEHFeatures".hashCode(); }

    /** Equality with other MDEHFeatures. */
    public boolean equals(Object o) { return o instanceof MDEHFeatures; }

    /**
     * Static final children are created once when the class loads and shared by every instance and
     * thread.
     */
    private static final bioInNameGaz bioInNameGaz = new bioInNameGaz();
    private static final bioInGPEGaz bioInGPEGaz = new bioInGPEGaz();
    private static final bioInORGGaz bioInORGGaz = new bioInORGGaz();
    private static final bioInNameGazCaseSensitive bioInNameGazCaseSensitive = new bioInNameGazCaseSensitive();
    private static final bioInGPEGazCaseSensitive bioInGPEGazCaseSensitive = new bioInGPEGazCaseSensitive();
    private static final bioInORGGazCaseSensitive bioInORGGazCaseSensitive = new bioInORGGazCaseSensitive();
    private static final bioCase bioCase = new bioCase();
    private static final bioNextCase bioNextCase = new bioNextCase();
    private static final eHHeadLastWord eHHeadLastWord = new eHHeadLastWord();
    private static final eHBeforeHead eHBeforeHead = new eHBeforeHead();
    private static final afterHeadPOS afterHeadPOS = new afterHeadPOS();

    /**
     * Builds a new list per call containing the eleven children, in the same order classify uses
     * them.
     */
    public LinkedList getCompositeChildren() {
        LinkedList result = new LinkedList();
        result.add(bioInNameGaz);
        result.add(bioInGPEGaz);
        result.add(bioInORGGaz);
        result.add(bioInNameGazCaseSensitive);
        result.add(bioInGPEGazCaseSensitive);
        result.add(bioInORGGazCaseSensitive);
        result.add(bioCase);
        result.add(bioNextCase);
        result.add(eHHeadLastWord);
        result.add(eHBeforeHead);
        result.add(afterHeadPOS);
        return result;
    }
}
