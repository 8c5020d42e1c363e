// Stand-in for the maker's classifier library (edu.illinois.cs.cogcomp.lbjava, formerly LBJ2): the
// numbering of the features a learner has seen.
package edu.illinois.cs.cogcomp.lbjava.learn;

import edu.illinois.cs.cogcomp.lbjava.classify.Feature;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Gives each feature key ({@link Feature#lexiconKey()}) a number, in the order first seen. The
 * lexicon file holds one key a line, line n being number n; backslashes and line breaks in a key
 * are escaped.
 */
public class Lexicon {
    private final Map<String, Integer> index = new HashMap<>();
    private final List<String> keys = new ArrayList<>();

    /** The feature's number; an unseen feature gets the next number if add is set, else -1. */
    public int lookup(Feature f, boolean add) {
        String key = f.lexiconKey();
        Integer i = index.get(key);
        if (i != null) return i;
        if (!add) return -1;
        index.put(key, keys.size());
        keys.add(key);
        return keys.size() - 1;
    }

    public int size() { return keys.size(); }

    public void clear() {
        index.clear();
        keys.clear();
    }

    /**
     * The stub writes the lexicon as escaped text, one key a line, unlike lbjava, whose lexicon
     * files are compressed binary.
     */
    public void write(String file) throws IOException {
        Path path = Path.of(file);
        if (path.getParent() != null) Files.createDirectories(path.getParent());
        try (PrintWriter out = new PrintWriter(Files.newBufferedWriter(path, StandardCharsets.UTF_8))) {
            for (String key : keys) out.println(key.replace("\\", "\\\\").replace("\n", "\\n").replace("\r", "\\r"));
        }
    }

    public void read(String file) throws IOException {
        clear();
        try (BufferedReader in = Files.newBufferedReader(Path.of(file), StandardCharsets.UTF_8)) {
            for (String line; (line = in.readLine()) != null; ) {
                String key = unescape(line);
                index.put(key, keys.size());
                keys.add(key);
            }
        }
    }

    private static String unescape(String s) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < s.length(); ++i) {
            char c = s.charAt(i);
            if (c == '\\' && i + 1 < s.length()) {
                char n = s.charAt(++i);
                b.append(n == 'n' ? '\n' : n == 'r' ? '\r' : n);
            } else b.append(c);
        }
        return b.toString();
    }
}
