// Stand-in for the reading framework's readingCore.common.MRResourceManager (the maker's library; no public
// registry serves it); written from this project's callers: settings read from a properties file
// ("key = value" lines); asking for a key that is not set is an error.
package edu.illinois.cs.cogcomp.readingCore.common;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class MRResourceManager {

    private final Properties props = new Properties();

    public MRResourceManager(String file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            props.load(in);
        }
    }

    public boolean containsKey(String key) {
        return props.containsKey(key);
    }

    /** The trimmed value; IllegalArgumentException when the key is not set. */
    public String getString(String key) {
        String v = props.getProperty(key);
        if (v == null)
            throw new IllegalArgumentException("Setting '" + key + "' is missing");
        return v.trim();
    }

    public boolean getBoolean(String key) {
        return Boolean.parseBoolean(getString(key));
    }

    public double getDouble(String key) {
        return Double.parseDouble(getString(key));
    }
}
