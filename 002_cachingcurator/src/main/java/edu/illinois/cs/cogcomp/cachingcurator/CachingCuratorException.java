package edu.illinois.cs.cogcomp.cachingcurator;

/**
 * A failure of the caching curator's cache, such as a text that is not cached when it must be.
 */
public class CachingCuratorException extends Exception {

    public CachingCuratorException(String message) {
        super(message);
    }

    /**
     * Used with the cache's own exception when reading or writing fails.
     */
    public CachingCuratorException(String message, Throwable cause) {
        super(message, cause);
    }
}
