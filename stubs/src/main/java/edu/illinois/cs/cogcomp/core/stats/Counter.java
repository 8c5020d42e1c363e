// Stand-in for the text-annotation library's core.stats.Counter (no public registry serves it); written
// from this project's callers: counts per item.
package edu.illinois.cs.cogcomp.core.stats;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class Counter<T> {

    private final Map<T, Double> counts = new LinkedHashMap<T, Double>();

    public void incrementCount(T item) {
        counts.merge(item, 1.0, Double::sum);
    }

    /** The items counted at least once, in the order first seen. */
    public Set<T> items() {
        return counts.keySet();
    }

    /** The item's count, 0 for an item never counted. */
    public double getCount(T item) {
        return counts.getOrDefault(item, 0.0);
    }
}
