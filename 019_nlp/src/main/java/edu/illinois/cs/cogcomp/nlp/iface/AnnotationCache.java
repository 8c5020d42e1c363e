/*
 * Key-value cache contract over string keys, where the caller picks retrieve's result type and
 * every operation may throw AnnotationCacheException.
 */
package edu.illinois.cs.cogcomp.nlp.iface;

import edu.illinois.cs.cogcomp.nlp.common.AnnotationCacheException;

public interface AnnotationCache {

    <T> void store(String key, T value) throws AnnotationCacheException;

    <T> T retrieve(String key) throws AnnotationCacheException;

    boolean removeValue(String key) throws AnnotationCacheException;

}
