/*
 * Checks each relation-typing classifier against values worked out by hand from the
 * RelationFeatures rules, on one parsed sentence. The in-between span, the dependency path between
 * the heads and the chunk tags are all traced on the arrays below. A single-value classifier is
 * compared by its value, a generator by its "id=value" strings, and an array feature with nothing
 * to report must give an empty vector.
 */
package edu.illinois.cs.cogcomp.illinoisRE.LBJrelationtyper;

import edu.illinois.cs.cogcomp.illinoisRE.data.SemanticRelation;
import edu.illinois.cs.cogcomp.lbjava.classify.Classifier;
import edu.illinois.cs.cogcomp.lbjava.classify.DiscreteFeature;
import edu.illinois.cs.cogcomp.lbjava.classify.FeatureVector;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

public class RelationTyperFeaturesTest {
    // "John Smith , the president of Acme , visited Paris ." parsed by hand.
    private static final String[] WORDS = {"John", "Smith", ",", "the", "president", "of", "Acme", ",", "visited", "Paris", "."};
    private static final String[] POS = {"NNP", "NNP", ",", "DT", "NN", "IN", "NNP", ",", "VBD", "NNP", "."};
    private static final String[] CHUNKS = {"B-NP", "I-NP", "O", "B-NP", "I-NP", "B-PP", "B-NP", "O", "B-VP", "B-NP", "O"};
    /**
     * Every chain of heads ends at token 8 ("visited"), the only root, so any two heads have a
     * common ancestor and a path.
     */
    private static final int[] HEADS = {1, 8, 1, 4, 1, 4, 5, 1, -1, 8, 8};
    private static final String[] LABELS = {"nn", "nsubj", "punct", "det", "appos", "prep", "pobj", "punct", "root", "dobj", "punct"};

    private static SemanticRelation relation(int s1, int e1, int h1, int s2, int e2, int h2) {
        return new SemanticRelation(WORDS, POS, CHUNKS, HEADS, LABELS, s1, e1, h1, s2, e2, h2);
    }

    /** The feature ids of a generator, or the value of a single-feature classifier. */
    private static List<String> features(Classifier c, SemanticRelation r) {
        FeatureVector v = c.classify(r);
        List<String> result = new ArrayList<>();
        for (int i = 0; i < v.featuresSize(); ++i) {
            assertEquals(c.name, v.getFeature(i).getGeneratingClassifier());
            String id = v.getFeature(i).getStringIdentifier();
            // An empty identifier marks a single-value classifier, whose value is listed bare;
            // generator features are listed as id=value.
            result.add(id.isEmpty() ? v.getFeature(i).getStringValue() : id + "=" + v.getFeature(i).getStringValue());
        }
        return result;
    }

    @Test
    public void eachClassifierGivesTheFeaturesOfARelationAcrossAnApposition() {
        // Smith (head of "John Smith") and Acme: Smith -appos-> president -prep-> of -pobj-> Acme.
        SemanticRelation r = relation(0, 2, 1, 6, 7, 6);
        // The path from Smith (1) goes up to no other node, since 1 is itself on Acme's chain 6,
        // 5, 4, 1, 8, and the labels down that chain include appos.
        assertEquals(Arrays.asList("true"), features(new ApposInDepPath(), r));
        // The test expects value index 0 for the true value.
        assertEquals(0, ((DiscreteFeature) new ApposInDepPath().featureValue(r)).getValueIndex());
        assertEquals(Arrays.asList("false"), features(new CpInBetweenNull(), r));
        // The mentions end at 7, so tokens 7 and 8 follow the second one: "," and VBD.
        assertEquals(Arrays.asList(",_VBD"), features(new BackPosSequence(), r));
        // The common ancestor is token 1, so there are no upward steps; the downward steps from
        // Acme (6 pobj, 5 prep, 4 appos) are inserted at the front and read appos, prep, pobj.
        assertEquals(Arrays.asList("vappos vprep vpobj"), features(new DepPathInBetween(), r));
        // The in-between span is tokens 2 to 6, whose chunk tags O, B-NP, I-NP, B-PP start one NP
        // and one PP.
        assertEquals(Arrays.asList("NP=true", "PP=true"), features(new BagOfChunkTypesInBetween(), r));
        assertEquals(Arrays.asList(",_the=true", "the_president=true", "president_of=true"), features(new BigramsInBetween(), r));
        assertEquals(Arrays.asList("appos=true", "prep=true", "pobj=true"), features(new DepLabelsInBetween(), r));
        // "of" is token 5, so fromFirst is 5 - 2 = 3 and toSecond is 6 - 1 - 5 = 0; it is the only
        // preposition, so first and last agree.
        List<String> prep = Arrays.asList("prep=of=true", "fromFirst=3=true", "toSecond=0=true");
        assertEquals(prep, features(new FeaturesOfFirstPrep(), r));
        assertEquals(prep, features(new FeaturesOfLastPrep(), r));
    }

    @Test
    public void arraysWithNothingToReportGiveEmptyVectors() {
        // "the president" and "Acme" have only "of" in between: no bigram; "Acme" and "Paris" no preposition.
        SemanticRelation close = relation(3, 5, 4, 6, 7, 6);
        // Only token 5 lies between 5 and 6, so no bigram forms and the null array becomes an
        // empty vector.
        assertEquals(Arrays.asList(), features(new BigramsInBetween(), close));
        SemanticRelation[] both = {close, relation(6, 7, 6, 9, 10, 9)};
        FeatureVector[] preps = new FeaturesOfFirstPrep().classify(both);
        assertEquals(3, preps[0].featuresSize());
        // Between Acme and Paris lie tokens 7 and 8, tagged "," and VBD, neither IN nor TO.
        assertEquals(0, preps[1].featuresSize());
        // Acme's chain 6, 5, 4, 1, 8 meets Paris's chain 9, 8 first at token 8, giving four upward
        // steps and one downward step.
        assertEquals(Arrays.asList("^pobj ^prep ^appos ^nsubj vdobj"), features(new DepPathInBetween(), both[1]));
    }
}
