package edu.illinois.cs.cogcomp.thrift.base;

/**
 * Checked exception of the annotation services. It extends Exception, not TException, so a caller
 * can catch TException and this one apart.
 */
public class ServiceUnavailableException extends Exception {

    /**
     * The message is the only state; no cause is kept.
     */
    public ServiceUnavailableException(String message) {
        super(message);
    }
}
