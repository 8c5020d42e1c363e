package edu.illinois.cs.cogcomp.profiler.profilerclient.models;

/**
 * A pair of text (String) and count.
 */
public class TextCountPair {
    /**
     * Filled by Gson from a profile document; count is 0 when the field is absent.
     */
    private String text;
    private int count;

    public String getText() {
        return text;
    }

    public int getCount() {
        return count;
    }
}
