// Stand-in for the maker's classifier library (edu.illinois.cs.cogcomp.lbjava, formerly LBJ2): a
// learner over more than two values.
package edu.illinois.cs.cogcomp.lbjava.learn;

import edu.illinois.cs.cogcomp.lbjava.classify.FeatureVector;
import edu.illinois.cs.cogcomp.lbjava.classify.ScoreSet;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One {@link LinearThresholdUnit} per value, all over one lexicon: each learns its value against the
 * others, and the value whose unit scores highest wins. Values are added as labels are seen.
 */
public class OneVersusAllLearner extends Learner {
    protected final Map<String, LinearThresholdUnit> units = new LinkedHashMap<>();

    /** Takes the model at these files when both exist; starts empty otherwise. */
    public OneVersusAllLearner(String name, String modelFile, String lexiconFile) {
        super(name);
        loadFrom(modelFile, lexiconFile);
    }

    public String[] allowableValues() {
        String[] values = super.allowableValues();
        return values.length > 0 ? values : units.keySet().toArray(new String[0]);
    }

    private LinearThresholdUnit unit(String value) {
        LinearThresholdUnit u = units.get(value);
        if (u == null) {
            u = new LinearThresholdUnit();
            u.lexicon = lexicon;
            units.put(value, u);
        }
        return u;
    }

    public void learn(FeatureVector features, String label) {
        unit(label);
        for (Map.Entry<String, LinearThresholdUnit> e : units.entrySet())
            e.getValue().learn(features, e.getKey().equals(label) ? "true" : "false");
    }

    public ScoreSet scores(FeatureVector features) {
        ScoreSet result = new ScoreSet();
        for (Map.Entry<String, LinearThresholdUnit> e : units.entrySet())
            result.put(e.getKey(), e.getValue().score(features) - e.getValue().getThreshold());
        return result;
    }

    public void forget() {
        units.clear();
        lexicon.clear();
    }

    protected void writeModel(PrintWriter out) {
        out.println("values " + units.size());
        for (Map.Entry<String, LinearThresholdUnit> e : units.entrySet()) {
            out.println("value " + e.getKey());
            e.getValue().writeModel(out);
        }
    }

    protected void readModel(BufferedReader in) throws IOException {
        units.clear();
        int n = Integer.parseInt(readField(in, "values"));
        for (int i = 0; i < n; ++i) unit(readField(in, "value")).readModel(in);
    }
}
