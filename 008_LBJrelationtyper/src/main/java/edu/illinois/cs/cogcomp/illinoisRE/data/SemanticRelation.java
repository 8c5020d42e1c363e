package edu.illinois.cs.cogcomp.illinoisRE.data;

/**
 * A candidate relation between two mentions of one parsed sentence. The sentence is given per
 * token: the word, its POS tag, its chunk tag ("B-NP", "I-NP", "O", ...), the index of its
 * dependency head (-1 for the root) and the label of that dependency. Each mention is a token span
 * (end exclusive) with the index of its head token.
 */
public class SemanticRelation {
    private final String[] words;
    private final String[] pos;
    private final String[] chunks;
    private final int[] heads;
    private final String[] depLabels;
    private final int arg1Start, arg1End, arg1Head;
    private final int arg2Start, arg2End, arg2Head;

    public SemanticRelation(String[] words, String[] pos, String[] chunks, int[] heads, String[] depLabels,
                            int arg1Start, int arg1End, int arg1Head, int arg2Start, int arg2End, int arg2Head) {
        // Like the other arrays, this one is kept by reference. All five arrays run in parallel,
        // one entry per token, and must have the same length.
        this.words = words;
        this.pos = pos;
        this.chunks = chunks;
        this.heads = heads;
        this.depLabels = depLabels;
        this.arg1Start = arg1Start;
        this.arg1End = arg1End;
        this.arg1Head = arg1Head;
        this.arg2Start = arg2Start;
        this.arg2End = arg2End;
        this.arg2Head = arg2Head;
    }

    public String[] getWords() { return words; }

    public String[] getPos() { return pos; }

    public String[] getChunks() { return chunks; }

    public int[] getHeads() { return heads; }

    public String[] getDepLabels() { return depLabels; }

    public int getArg1Start() { return arg1Start; }

    public int getArg1End() { return arg1End; }

    public int getArg1Head() { return arg1Head; }

    public int getArg2Start() { return arg2Start; }

    public int getArg2End() { return arg2End; }

    public int getArg2Head() { return arg2Head; }
}
