/*
 * Produces one discrete feature whose value is the text of RelationFeatures.DepPathInBetween for a
 * SemanticRelation. classify uses featureValue, which uses discreteValue. No list of allowed
 * values is declared and the output is not checked, so any string the feature method returns is
 * used as the value.
 */
package edu.illinois.cs.cogcomp.illinoisRE.LBJrelationtyper;

import edu.illinois.cs.cogcomp.illinoisRE.data.SemanticRelation;
import edu.illinois.cs.cogcomp.illinoisRE.relation.RelationFeatures;
import edu.illinois.cs.cogcomp.lbjava.classify.Classifier;
import edu.illinois.cs.cogcomp.lbjava.classify.DiscretePrimitiveStringFeature;
import edu.illinois.cs.cogcomp.lbjava.classify.Feature;
import edu.illinois.cs.cogcomp.lbjava.classify.FeatureVector;

public class DepPathInBetween extends Classifier
{
    public DepPathInBetween()
    {
        containingPackage = "edu.illinois.cs.cogcomp.illinoisRE.LBJrelationtyper";
        name = "DepPathInBetween";
    }

    public String getInputType() { return "edu.illinois.cs.cogcomp.illinoisRE.data.SemanticRelation"; }
    public String getOutputType() { return "discrete"; }



    public FeatureVector classify(Object __example)
    {
        return new FeatureVector(featureValue(__example));
    }


    public Feature featureValue(Object __example)
    {
        String __id = discreteValue(__example);
        // This class does not override allowableValues or valueIndexOf, so the value index and
        // count come from the base class.
        return new DiscretePrimitiveStringFeature(containingPackage, name, "", __id, valueIndexOf(__id), (short) allowableValues().length);
    }


    public String discreteValue(Object __example)
    {
        // A null or wrongly typed example is printed to stderr and ends the process with exit
        // status 1.
        if (!(__example instanceof SemanticRelation))
        {
            String type;
            if (__example == null) type = "null";
            else type = __example.getClass().getName();
            System.err.println("Classifier 'DepPathInBetween(SemanticRelation)' defined on line 437 of relationType.lbj received '" + type + "' as input.");
            new Exception().printStackTrace();
            System.exit(1);
        }

        SemanticRelation r = (SemanticRelation) __example;
        // Concatenation turns the result into text; a null result becomes "null" instead of being
        // returned as null.
        return "" + RelationFeatures.DepPathInBetween(r);
    }


    public FeatureVector[] classify(Object[] examples)
    {
        // The test is on the array's runtime type, so an Object[] holding relations is rejected.
        if (!(examples instanceof SemanticRelation[]))
        {
            String type;
            if (examples == null) type = "null";
            else type = examples.getClass().getName();
            System.err.println("Classifier 'DepPathInBetween(SemanticRelation)' defined on line 437 of relationType.lbj received '" + type + "' as input.");
            new Exception().printStackTrace();
            System.exit(1);
        }
        return super.classify(examples);
    }


    /**
     * All instances compare equal, and the hash depends only on the class name, so the two methods
     * agree.
     */
    public int hashCode() { return "DepPathInBetween".hashCode(); }
    public boolean equals(Object o) { return o instanceof DepPathInBetween; }
}
