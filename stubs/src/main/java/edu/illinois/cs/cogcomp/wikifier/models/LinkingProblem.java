// Stand-in for the maker's wikifier library (wikifier.models.LinkingProblem; no public registry serves it),
// written from this project's callers: one text and the mentions found in it.
package edu.illinois.cs.cogcomp.wikifier.models;

import java.util.ArrayList;
import java.util.List;

public class LinkingProblem {

    public final String text;
    /** Empty until an inference engine annotates the problem. */
    public List<Mention> components = new ArrayList<Mention>();

    public LinkingProblem(String text) {
        this.text = text;
    }
}
