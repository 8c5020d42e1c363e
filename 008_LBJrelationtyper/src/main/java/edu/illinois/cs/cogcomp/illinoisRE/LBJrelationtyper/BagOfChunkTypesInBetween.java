/*
 * Turns the strings returned by RelationFeatures.BagOfChunkTypesInBetween for one SemanticRelation
 * into a set of features, one per string. Each string becomes a feature identifier and every
 * feature carries the value "true". A null array gives an empty vector. Input that is not a
 * SemanticRelation is printed to stderr and ends the process.
 */
package edu.illinois.cs.cogcomp.illinoisRE.LBJrelationtyper;

import edu.illinois.cs.cogcomp.illinoisRE.data.SemanticRelation;
import edu.illinois.cs.cogcomp.illinoisRE.relation.RelationFeatures;
import edu.illinois.cs.cogcomp.lbjava.classify.Classifier;
import edu.illinois.cs.cogcomp.lbjava.classify.DiscretePrimitiveStringFeature;
import edu.illinois.cs.cogcomp.lbjava.classify.FeatureVector;

public class BagOfChunkTypesInBetween extends Classifier
{
    public BagOfChunkTypesInBetween()
    {
        containingPackage = "edu.illinois.cs.cogcomp.illinoisRE.LBJrelationtyper";
        name = "BagOfChunkTypesInBetween";
    }

    public String getInputType() { return "edu.illinois.cs.cogcomp.illinoisRE.data.SemanticRelation"; }
    /**
     * The "%" marks this as a classifier that returns many discrete features rather than one
     * value.
     */
    public String getOutputType() { return "discrete%"; }


    public FeatureVector classify(Object __example)
    {
        // A null example is reported as "null" and stops the run with exit status 1.
        if (!(__example instanceof SemanticRelation))
        {
            String type;
            if (__example == null) type = "null";
            else type = __example.getClass().getName();
            System.err.println("Classifier 'BagOfChunkTypesInBetween(SemanticRelation)' defined on line 76 of relationType.lbj received '" + type + "' as input.");
            new Exception().printStackTrace();
            System.exit(1);
        }

        SemanticRelation r = (SemanticRelation) __example;
        FeatureVector __result;
        __result = new FeatureVector();

        String[] bag = RelationFeatures.BagOfChunkTypesInBetween(r);
        // A null array leaves the vector empty instead of causing an exception.
        if (bag != null)
        {
            for (int k = 0; k < bag.length; ++k)
            {
                // The element becomes the identifier, so a bag {"NP","VP"} yields two features,
                // NP=true and VP=true; a null element becomes the identifier "null".
                String id = "" + bag[k];
                String value = "true";
                // The count argument is 0 because the values are not drawn from a declared list;
                // addFeature is called once for each element, duplicates included.
                __result.addFeature(new DiscretePrimitiveStringFeature(containingPackage, name, id, value, valueIndexOf(value), (short) 0));
            }
        }

        return __result;
    }


    public FeatureVector[] classify(Object[] examples)
    {
        // The test is on the array's runtime type, so an Object[] of relations is rejected here.
        if (!(examples instanceof SemanticRelation[]))
        {
            String type;
            if (examples == null) type = "null";
            else type = examples.getClass().getName();
            System.err.println("Classifier 'BagOfChunkTypesInBetween(SemanticRelation)' defined on line 76 of relationType.lbj received '" + type + "' as input.");
            new Exception().printStackTrace();
            System.exit(1);
        }
        return super.classify(examples);
    }


    /**
     * Equality and hash depend only on the class, so any two instances compare equal.
     */
    public int hashCode() { return "BagOfChunkTypesInBetween".hashCode(); }
    public boolean equals(Object o) { return o instanceof BagOfChunkTypesInBetween; }
}
