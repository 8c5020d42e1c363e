package edu.illinois.cs.cogcomp.dp.pdtb.extraction.examples;

/**
 * One candidate argument node of a discourse connective: a parse constituent either in the
 * connective's sentence or in the sentence before it. The tokens cover the previous sentence (if
 * any) followed by the connective's sentence; spans are token indexes, end exclusive. The gold
 * label is "ARG1", "ARG2" or "NULL".
 */
public class ArgNodeExample {
    private final String[] words;
    private final String[] pos;
    private final int sentenceStart;
    private final int connStart, connEnd;
    private final int nodeStart, nodeEnd;
    private final String nodeLabel;
    private final String label;

    /**
     * @param sentenceStart index of the connective sentence's first token (0 without a previous
     *                      sentence)
     * @param nodeLabel     the constituent's label, e.g. "S" or "NP"
     */
    public ArgNodeExample(String[] words, String[] pos, int sentenceStart, int connStart, int connEnd, int nodeStart,
                          int nodeEnd, String nodeLabel, String label) {
        // The arrays are kept as given, not copied, so later changes by the caller show through
        // the getters and feature extractors.
        this.words = words;
        this.pos = pos;
        this.sentenceStart = sentenceStart;
        this.connStart = connStart;
        this.connEnd = connEnd;
        // Node and connective spans index the same combined token array; the node must hold at
        // least one token, since features read its first and last token.
        this.nodeStart = nodeStart;
        this.nodeEnd = nodeEnd;
        this.nodeLabel = nodeLabel;
        this.label = label;
    }

    public String[] getWords() { return words; }

    public String[] getPos() { return pos; }

    public int getSentenceStart() { return sentenceStart; }

    public int getConnStart() { return connStart; }

    public int getConnEnd() { return connEnd; }

    public int getNodeStart() { return nodeStart; }

    public int getNodeEnd() { return nodeEnd; }

    public String getNodeLabel() { return nodeLabel; }

    /** The gold role: "ARG1", "ARG2" or "NULL". */
    public String getLabel() { return label; }

    /** "ARG1" when the node is the first argument, else "NULL". */
    public String getLabel1() { return "ARG1".equals(label) ? "ARG1" : "NULL"; }

    /** "ARG2" when the node is the second argument, else "NULL". */
    public String getLabel2() { return "ARG2".equals(label) ? "ARG2" : "NULL"; }
}
