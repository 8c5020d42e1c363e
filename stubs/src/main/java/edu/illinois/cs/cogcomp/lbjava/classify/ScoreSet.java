// Stand-in for the maker's classifier library (edu.illinois.cs.cogcomp.lbjava, formerly LBJ2): the
// score a learner gives each of its values.
package edu.illinois.cs.cogcomp.lbjava.classify;

import java.util.LinkedHashMap;
import java.util.Map;

/** Scores by value. A value never put has no score: get throws for it. */
public class ScoreSet {
    private final Map<String, Double> scores = new LinkedHashMap<>();

    public ScoreSet() {}

    public void put(String value, double score) { scores.put(value, score); }

    public double get(String value) {
        Double score = scores.get(value);
        if (score == null) throw new IllegalArgumentException("No score for value '" + value + "'.");
        return score;
    }

    /** The value with the highest score (the first one on a tie), or null when there is none. */
    public String highScoreValue() {
        String best = null;
        for (Map.Entry<String, Double> e : scores.entrySet())
            if (best == null || e.getValue() > scores.get(best)) best = e.getKey();
        return best;
    }

    public String toString() { return scores.toString(); }
}
