package edu.illinois.cs.cogcomp.thrift.base;

/**
 * Checked exception of the annotation services. It extends Exception, not TException, so a caller
 * can catch TException and this one apart.
 */
public class AnnotationFailedException extends Exception {

    /**
     * Takes only a message; no cause is chained.
     */
    public AnnotationFailedException(String message) {
        super(message);
    }
}
