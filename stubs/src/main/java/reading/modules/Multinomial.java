// Stand-in for the reading framework's reading.modules.Multinomial (the maker's library; no public registry
// serves it); written from this project's callers: scores over labels, raw and normalized.
package reading.modules;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class Multinomial<T> {

    protected final Map<T, Double> rawScores = new LinkedHashMap<T, Double>();

    public void setLabelScore(T label, double score) {
        rawScores.put(label, score);
    }

    /** The scores as set (read-only). */
    public Map<T, Double> getRawScores() {
        return Collections.unmodifiableMap(rawScores);
    }

    /** The scores divided by their sum, so they add up to 1 (all 0 when the sum is 0). */
    public Map<T, Double> getDistribution() {
        double sum = 0;
        for (double s : rawScores.values())
            sum += s;
        Map<T, Double> out = new LinkedHashMap<T, Double>();
        for (Map.Entry<T, Double> e : rawScores.entrySet())
            out.put(e.getKey(), sum == 0 ? 0.0 : e.getValue() / sum);
        return out;
    }

    @Override
    public String toString() {
        return rawScores.toString();
    }
}
