// Stand-in for the maker's classifier library (lbjava.nlp.WordSplitter; no public registry serves it),
// written from this project's callers: the words of each sentence a SentenceSplitter found.
package edu.illinois.cs.cogcomp.lbjava.nlp;

public class WordSplitter {

    private final SentenceSplitter sentences;

    public WordSplitter(SentenceSplitter sentences) {
        this.sentences = sentences;
    }

    public SentenceSplitter getSentenceSplitter() {
        return sentences;
    }
}
