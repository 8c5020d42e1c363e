// Stand-in for the maker's wikifier library (wikifier.models.Mention; no public registry serves it),
// written from this project's callers: a mention span with its linked title and entity type.
package edu.illinois.cs.cogcomp.wikifier.models;

public class Mention {

    public int charStart;
    public String surface;
    /** The linked title, or null when the mention is not linked. */
    public WikiCandidate finalCandidate;
    /** PER, ORG, LOC, MISC or null. */
    public String type;

    public Mention(String surface, int charStart) {
        this.surface = surface;
        this.charStart = charStart;
    }

    /** The offset just past the mention's last character (exclusive end). */
    public int getCharEnd() {
        return charStart + surface.length();
    }

    public boolean isPER() {
        return "PER".equals(type);
    }

    public boolean isORG() {
        return "ORG".equals(type);
    }

    public boolean isLOC() {
        return "LOC".equals(type);
    }

    public boolean isMISC() {
        return "MISC".equals(type);
    }
}
