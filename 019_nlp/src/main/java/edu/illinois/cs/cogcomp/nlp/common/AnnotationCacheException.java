package edu.illinois.cs.cogcomp.nlp.common;

/**
 * Checked exception, so every caller of the cache must catch or declare it.
 */
public class AnnotationCacheException extends Exception {

}
