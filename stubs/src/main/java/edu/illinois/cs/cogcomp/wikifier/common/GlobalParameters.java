// Stand-in for the maker's wikifier library (wikifier.common.GlobalParameters; no public registry serves it),
// written from this project's callers: the settings the inference engine reads.
package edu.illinois.cs.cogcomp.wikifier.common;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class GlobalParameters {

    /** Lower-cased surface to {title, type}, read from the table the config names. */
    public static final Map<String, String[]> titles = new HashMap<String, String[]>();

    /**
     * Reads a properties file whose key "titleTable" names a TSV of surface, title and type
     * (PER, ORG, LOC or MISC), one line each; a relative table path is taken from the config's folder.
     */
    public static void loadConfig(String configFile) throws IOException {
        Properties p = new Properties();
        try (Reader r = new InputStreamReader(new FileInputStream(configFile), StandardCharsets.UTF_8)) {
            p.load(r);
        }
        String table = p.getProperty("titleTable");
        if (table == null)
            throw new IOException("No titleTable in " + configFile);
        Path path = Paths.get(table);
        if (!path.isAbsolute() && Paths.get(configFile).getParent() != null)
            path = Paths.get(configFile).getParent().resolve(table);
        titles.clear();
        try (BufferedReader in = Files.newBufferedReader(path, StandardCharsets.UTF_8)) {
            String line;
            while ((line = in.readLine()) != null) {
                String[] f = line.split("\t");
                if (f.length >= 3)
                    titles.put(f[0].trim().toLowerCase(), new String[] {f[1].trim(), f[2].trim()});
            }
        }
    }
}
