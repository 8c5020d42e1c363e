// Stand-in for the text-annotation library's edison.sentences.Relation (no public registry serves it);
// written from this project's callers: a named edge from one constituent to another.
package edu.illinois.cs.cogcomp.edison.sentences;

import java.io.Serializable;

public class Relation implements Serializable {
    private static final long serialVersionUID = 1L;

    private final String relationName;
    private final Constituent source;
    private final Constituent target;

    /** The score is not kept: no caller reads it. */
    public Relation(String relationName, Constituent source, Constituent target, double score) {
        this.relationName = relationName;
        this.source = source;
        this.target = target;
    }

    public Constituent getSource() {
        return source;
    }

    public Constituent getTarget() {
        return target;
    }

    @Override
    public String toString() {
        return relationName + "(" + source + ", " + target + ")";
    }
}
