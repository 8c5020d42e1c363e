/*
 * Produces one two-valued feature for a SemanticRelation from RelationFeatures.ApposInDepPath.
 * classify wraps featureValue, which gets its value from discreteValue, which checks the input
 * type, computes through _discreteValue and then checks the output; a failed check prints to
 * stderr and ends the process instead of throwing.
 */
package edu.illinois.cs.cogcomp.illinoisRE.LBJrelationtyper;

import edu.illinois.cs.cogcomp.illinoisRE.data.SemanticRelation;
import edu.illinois.cs.cogcomp.illinoisRE.relation.RelationFeatures;
import edu.illinois.cs.cogcomp.lbjava.classify.Classifier;
import edu.illinois.cs.cogcomp.lbjava.classify.DiscretePrimitiveStringFeature;
import edu.illinois.cs.cogcomp.lbjava.classify.Feature;
import edu.illinois.cs.cogcomp.lbjava.classify.FeatureVector;

public class ApposInDepPath extends Classifier
{
    public ApposInDepPath()
    {
        containingPackage = "edu.illinois.cs.cogcomp.illinoisRE.LBJrelationtyper";
        name = "ApposInDepPath";
    }

    public String getInputType() { return "edu.illinois.cs.cogcomp.illinoisRE.data.SemanticRelation"; }
    public String getOutputType() { return "discrete"; }


    /**
     * Only these two strings pass the output check in discreteValue; any other result stops the
     * run.
     */
    private static String[] __allowableValues = new String[] { "true", "false" };
    public static String[] getAllowableValues() { return __allowableValues; }
    @Override public String[] allowableValues() { return __allowableValues; }


    public FeatureVector classify(Object __example)
    {
        return new FeatureVector(featureValue(__example));
    }


    public Feature featureValue(Object __example)
    {
        String __id = discreteValue(__example);
        // The identifier is empty, so the feature is named only by the package and name; the last
        // argument is the number of allowed values, here 2.
        return new DiscretePrimitiveStringFeature(containingPackage, name, "", __id, valueIndexOf(__id), (short) allowableValues().length);
    }


    public String discreteValue(Object __example)
    {
        // A null example also fails instanceof, so it is reported as "null" and exits with status
        // 1 rather than reaching the cast.
        if (!(__example instanceof SemanticRelation))
        {
            String type;
            if (__example == null) type = "null";
            else type = __example.getClass().getName();
            System.err.println("Classifier 'ApposInDepPath(SemanticRelation)' defined on line 762 of relationType.lbj received '" + type + "' as input.");
            new Exception().printStackTrace();
            System.exit(1);
        }

        String __result = _discreteValue(__example);
        // A result of null becomes the text "null" in _discreteValue and is rejected here, since
        // it is not one of the two allowed strings.
        if (valueIndexOf(__result) == -1)
        {
            System.err.println("Classifier 'ApposInDepPath' defined on line 762 of relationType.lbj produced '" + __result + "' as a feature value, which is not allowable.");
            System.exit(1);
        }
        return __result;
    }


    private String _discreteValue(Object __example)
    {
        SemanticRelation r = (SemanticRelation) __example;
        return "" + RelationFeatures.ApposInDepPath(r);
    }


    public FeatureVector[] classify(Object[] examples)
    {
        // The test is on the array's runtime type, so an Object[] whose elements happen to be
        // SemanticRelation objects is still rejected.
        if (!(examples instanceof SemanticRelation[]))
        {
            String type;
            if (examples == null) type = "null";
            else type = examples.getClass().getName();
            System.err.println("Classifier 'ApposInDepPath(SemanticRelation)' defined on line 762 of relationType.lbj received '" + type + "' as input.");
            new Exception().printStackTrace();
            System.exit(1);
        }
        return super.classify(examples);
    }


    /**
     * The hash comes from the fixed class name and equals accepts any instance, so all instances
     * are treated as equal.
     */
    public int hashCode() { return "ApposInDepPath".hashCode(); }
    public boolean equals(Object o) { return o instanceof ApposInDepPath; }
}
