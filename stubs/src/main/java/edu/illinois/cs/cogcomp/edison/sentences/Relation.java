// Stand-in for the text-annotation library's edison.sentences.Relation (no public registry serves it);
// written from this project's callers: a named, scored edge from one constituent to another.
package edu.illinois.cs.cogcomp.edison.sentences;

import java.io.Serializable;

public class Relation implements Serializable {
    private static final long serialVersionUID = 1L;

    private final String relationName;
    private final Constituent source;
    private final Constituent target;
    private final double score;

    /** Registers itself as an outgoing relation of the source and an incoming one of the target. */
    public Relation(String relationName, Constituent source, Constituent target, double score) {
        this.relationName = relationName;
        this.source = source;
        this.target = target;
        this.score = score;
        source.outgoing.add(this);
        target.incoming.add(this);
    }

    public String getRelationName() {
        return relationName;
    }

    public Constituent getSource() {
        return source;
    }

    public Constituent getTarget() {
        return target;
    }

    public double getScore() {
        return score;
    }

    @Override
    public String toString() {
        return relationName + "(" + source + ", " + target + ")";
    }
}
