package edu.illinois.cs.cogcomp.nlp.util;

import edu.illinois.cs.cogcomp.nlp.common.AnnotationCacheException;
import edu.illinois.cs.cogcomp.nlp.iface.AnnotationCache;

/**
 * Both settings are final and fixed at construction, so one instance keeps the same directory and
 * flag for its whole life.
 */
public class SimpleFileCache implements AnnotationCache {

    private final String pathToSaveCachedFiles;
    private final boolean throwExceptionIfNotCached;

    /**
     * The directory path is kept as given, with no null or existence check here.
     */
    public SimpleFileCache(String cacheDir, boolean throwExceptionIfNotCached) {
        this.pathToSaveCachedFiles = cacheDir;
        this.throwExceptionIfNotCached = throwExceptionIfNotCached;
    }

    @Override
    public <T> void store(String key, T value) throws AnnotationCacheException {

    }

    @Override
    public <T> T retrieve(String key) throws AnnotationCacheException {
        return null;
    }

    @Override
    public boolean removeValue(String key) throws AnnotationCacheException {
        return false;
    }
}
