// Stand-in for the entity name comparison library's entityComparison.core.EntityComparison (no public
// registry serves it); written from this project's callers: how well two entity names, each optionally
// prefixed by its type ("PER#John Smith"), match. Names of different given types score 0; otherwise the
// score is the share of the shorter name's words that the other name holds, ignoring case and
// punctuation, so "Smith" matches "John Smith" with 1.0 and "John Brown" matches it with 0.5.
package edu.illinois.cs.cogcomp.entityComparison.core;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public class EntityComparison {

    private static final String TYPE_SEPARATOR = "#";

    private double score;

    public void compare(String first, String second) {
        String[] a = split(first), b = split(second);
        if (a[0] != null && b[0] != null && !a[0].equals(b[0])) {
            score = 0;
            return;
        }
        Set<String> wa = words(a[1]), wb = words(b[1]);
        if (wa.isEmpty() || wb.isEmpty()) {
            score = 0;
            return;
        }
        Set<String> shorter = wa.size() <= wb.size() ? wa : wb;
        Set<String> longer = shorter == wa ? wb : wa;
        int shared = 0;
        for (String w : shorter)
            if (longer.contains(w))
                shared++;
        score = (double) shared / shorter.size();
    }

    /** The score of the last comparison, in [0, 1]. */
    public double getScore() {
        return score;
    }

    private static String[] split(String name) {
        int i = name.indexOf(TYPE_SEPARATOR);
        return i < 0 ? new String[] {null, name} : new String[] {name.substring(0, i), name.substring(i + 1)};
    }

    private static Set<String> words(String name) {
        Set<String> out = new HashSet<String>(Arrays.asList(name.toLowerCase(Locale.ROOT).split("[^\\p{L}\\p{N}]+")));
        out.remove("");
        return out;
    }
}
