// Stand-in for the text-annotation library's edison.utilities.EdisonException (no public registry serves it);
// written from this project's callers, which only name it in a throws clause: a checked exception of the
// annotation layer.
package edu.illinois.cs.cogcomp.edison.utilities;

public class EdisonException extends Exception {
    private static final long serialVersionUID = 1L;
}
