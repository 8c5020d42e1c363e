/*
 * Checked exception for annotation cache failures, optionally wrapping the underlying cause.
 */
package edu.illinois.cs.cogcomp.nlp.common;

public class AnnotationCacheException extends Exception {

    public AnnotationCacheException(String message) {
        super(message);
    }

    public AnnotationCacheException(String message, Throwable cause) {
        super(message, cause);
    }

}
