package edu.illinois.cs.cogcomp.archive;

/**
 * Checked exception of the Archive operations.
 */
public class ArchiveException extends Exception {

    /**
     * The message is the whole report; there is no cause to chain.
     */
    public ArchiveException(String message) {
        super(message);
    }

    /**
     * Keeps the underlying failure as the cause so its stack trace is not lost.
     */
    public ArchiveException(String message, Throwable cause) {
        super(message, cause);
    }
}
