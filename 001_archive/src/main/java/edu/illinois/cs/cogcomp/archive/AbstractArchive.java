/*
 * Base for archive implementations that holds the Apache Commons Configuration given at
 * construction and exposes it unchanged to subclasses and callers.
 */
package edu.illinois.cs.cogcomp.archive;

import org.apache.commons.configuration.Configuration;
import org.apache.commons.configuration.ConfigurationException;

public abstract class AbstractArchive implements Archive {

    protected final Configuration config;

    /**
     * Create a new AbstractArchive subclass
     */
    public AbstractArchive(Configuration config) throws ConfigurationException  {
        // Stored as given, without being read or checked here.
        this.config = config;
    }

    /**
     * Get the configuration.
     */
    final public Configuration getConfig() {
        return config;
    }

}
