/*
 * Checks the argument-node classifiers on one two-sentence text: each feature generator must turn
 * every string that ArgNodeFeatures builds into a feature whose identifier is that string and
 * whose value is true, in order, and each label classifier must give the gold label. The two
 * examples share the words and the connective and differ only in node span and label.
 */
package edu.illinois.cs.cogcomp.dp.LBJargNode;

import edu.illinois.cs.cogcomp.dp.pdtb.extraction.examples.ArgNodeExample;
import edu.illinois.cs.cogcomp.lbjava.classify.DiscreteFeature;
import edu.illinois.cs.cogcomp.lbjava.classify.FeatureVector;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

public class ArgNodeClassifiersTest {
    // "The company lost money . However , prices fell ." with the connective "However" (5).
    private static final String[] WORDS = {"The", "company", "lost", "money", ".", "However", ",", "prices", "fell", "."};
    private static final String[] POS = {"DT", "NN", "VBD", "NN", ".", "RB", ",", "NNS", "VBD", "."};
    /**
     * Connective sentence starts at token 5, the connective is token 5 alone, and the node is
     * "prices fell", tokens 7 to 9 exclusive.
     */
    private final ArgNodeExample arg2 = new ArgNodeExample(WORDS, POS, 5, 5, 6, 7, 9, "S", "ARG2");
    /**
     * The node spans tokens 0 to 4, the previous sentence up to but not including its full stop.
     */
    private final ArgNodeExample arg1 = new ArgNodeExample(WORDS, POS, 5, 5, 6, 0, 4, "S", "ARG1");

    /** Each feature as "id=value", checking that every one comes from the given classifier. */
    private static List<String> features(FeatureVector v, String classifier) {
        List<String> result = new ArrayList<>();
        for (int i = 0; i < v.featuresSize(); ++i) {
            // Every feature must name the classifier under test, so a feature coming from another
            // generator fails here rather than being silently counted.
            assertEquals(classifier, v.getFeature(i).getGeneratingClassifier());
            result.add(v.getFeature(i).getStringIdentifier() + "=" + v.getFeature(i).getStringValue());
        }
        return result;
    }

    @Test
    public void featureGeneratorsTurnEachFeatureStringIntoATrueFeature() {
        // lastPOS is VBD from token 8 ("fell"), because the node end 9 is exclusive.
        List<String> common2 = Arrays.asList("conn=however=true", "node=S=true", "conn&node=however&S=true",
                "firstWord=prices=true", "firstPOS=NNS=true", "lastPOS=VBD=true");
        List<String> same = new ArrayList<>(common2);
        // relpos is right because the node start 7 is at or past the connective end 6.
        same.addAll(Arrays.asList("relpos=right=true", "conn&relpos=however&right=true", "node&relpos=S&right=true"));
        assertEquals(same, features(new sameSentArgNodeFeatures().classify(arg2), "sameSentArgNodeFeatures"));

        List<String> common1 = Arrays.asList("conn=however=true", "node=S=true", "conn&node=however&S=true",
                "firstWord=the=true", "firstPOS=DT=true", "lastPOS=NN=true");
        List<String> prev1 = new ArrayList<>(common1);
        // wholeSent holds because lastWordEnd steps back from 5 over "." to 4 and the node starts
        // at 0 and ends at 4; distToConn is 5 - 4 = 1.
        prev1.addAll(Arrays.asList("wholeSent=true=true", "distToConn=1=true"));
        assertEquals(prev1, features(new prevSentArg1NodeFeatures().classify(arg1), "prevSentArg1NodeFeatures"));
        List<String> prev2 = new ArrayList<>(common1);
        prev2.addAll(Arrays.asList("atSentStart=true=true", "atSentEnd=true=true"));
        assertEquals(prev2, features(new prevSentArg2NodeFeatures().classify(arg1), "prevSentArg2NodeFeatures"));

        // The array form classifies each example separately; for arg1 the node end 4 is at or
        // before the connective start 5, so relpos is left, the seventh feature after the six
        // common ones.
        FeatureVector[] both = new sameSentArgNodeFeatures().classify(new ArgNodeExample[]{arg2, arg1});
        assertEquals("relpos=left=true", features(both[1], "sameSentArgNodeFeatures").get(6));
    }

    @Test
    public void labelClassifiersGiveEachExamplesLabelAndItsIndex() {
        assertEquals("ARG2", new argNodeLabel().discreteValue(arg2));
        assertEquals("ARG1", new argNodeLabel().discreteValue(arg1));

        DiscreteFeature a1 = (DiscreteFeature) new arg1NodeLabel().featureValue(arg1);
        // The test expects ARG1 at value index 1 of two values, the same position as ARG2 for the
        // second-argument classifier.
        assertEquals(Arrays.asList("ARG1", 1, 2), Arrays.asList(a1.getStringValue(), (int) a1.getValueIndex(), (int) a1.totalValues()));
        DiscreteFeature a2 = (DiscreteFeature) new arg2NodeLabel().featureValue(arg2);
        assertEquals(Arrays.asList("ARG2", 1, 2), Arrays.asList(a2.getStringValue(), (int) a2.getValueIndex(), (int) a2.totalValues()));
        // A node whose gold label is ARG1 must come out as NULL for the second-argument label.
        assertEquals("NULL", new arg2NodeLabel().discreteValue(arg1));
    }
}
