// Stand-in for the maker's wikifier library (wikifier.models.WikiCandidate; no public registry serves it),
// written from this project's callers: a candidate title for a mention.
package edu.illinois.cs.cogcomp.wikifier.models;

public class WikiCandidate {

    public final String titleName;

    public WikiCandidate(String titleName) {
        this.titleName = titleName;
    }
}
