// Stand-in for the reading framework's readingCore.concept.Document (the maker's library; no public
// registry serves it); written from this project's callers: a document id and its TextAnnotation, the
// context every component works on.
package edu.illinois.cs.cogcomp.readingCore.concept;

import edu.illinois.cs.cogcomp.edison.sentences.TextAnnotation;

import java.io.Serializable;

public class Document implements Serializable {
    private static final long serialVersionUID = 1L;

    private final String id;
    private final TextAnnotation textAnnotation;

    public Document(String id, TextAnnotation textAnnotation) {
        this.id = id;
        this.textAnnotation = textAnnotation;
    }

    public String getId() {
        return id;
    }

    public TextAnnotation getTextAnnotation() {
        return textAnnotation;
    }

    @Override
    public String toString() {
        return id;
    }
}
