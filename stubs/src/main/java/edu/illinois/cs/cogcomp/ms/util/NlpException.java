// Stand-in for the lab utility library's ms.util.NlpException (no public registry serves it); written from
// this project's callers: a checked exception with a message.
package edu.illinois.cs.cogcomp.ms.util;

public class NlpException extends Exception {
    private static final long serialVersionUID = 1L;

    public NlpException(String message) {
        super(message);
    }
}
