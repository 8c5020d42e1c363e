// Stand-in for the wikifier's utils.datastructure.StringCounter (no public registry serves it);
// written from this project's callers: counts strings and lists the most frequent ones.
package edu.illinois.cs.cogcomp.wikifier.utils.datastructure;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StringCounter {

    private final Map<String, Integer> counts = new HashMap<>();

    public void countAll(List<String> items) {
        for (String s : items)
            counts.merge(s, 1, Integer::sum);
    }

    /** The k most frequent strings with their counts, most frequent first (ties by name). */
    public List<Map.Entry<String, Integer>> getTopK(int k) {
        List<Map.Entry<String, Integer>> entries = new ArrayList<>(counts.entrySet());
        entries.sort((a, b) -> {
            int d = b.getValue() - a.getValue();
            return d != 0 ? d : a.getKey().compareTo(b.getKey());
        });
        return entries.subList(0, Math.min(k, entries.size()));
    }
}
