package edu.illinois.cs.cogcomp.wiki.parsing.indexing.citation.eventlinking.linkers;

/**
 * Settings of the Lucene-based linkers, read from config/citation.properties: the query mode
 * ("sentence" or "document"), the number of hits per query and the proximity window.
 */
public class Parameters {
    public String mode;
    public int limit;
    public int window;

    @Override
    public String toString() {
        // One "name: value" pair per line, in field order.
        return "mode: " + mode + "\nlimit: " + limit + "\nwindow: " + window;
    }
}
