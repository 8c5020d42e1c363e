// Stand-in for the maker's classifier library (lbjava.nlp.SentenceSplitter; no public registry serves it),
// written from this project's callers: reads a plain text file and splits it into tokens and sentences
// by the same rule as the in-process annotator (TokenizerUtilities' LBJSentenceViewGenerator).
package edu.illinois.cs.cogcomp.lbjava.nlp;

import edu.illinois.cs.cogcomp.core.datastructures.IntPair;
import edu.illinois.cs.cogcomp.core.datastructures.Pair;
import edu.illinois.cs.cogcomp.edison.sentences.TokenizerUtilities;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

public class SentenceSplitter {

    private final String text;
    private final List<IntPair> tokens;
    private final List<Integer> sentenceEnds;

    /** Reads the whole file as UTF-8; character offsets index its text unchanged. */
    public SentenceSplitter(String file) {
        try {
            text = new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        Pair<List<IntPair>, List<Integer>> split =
                TokenizerUtilities.SentenceViewGenerators.LBJSentenceViewGenerator.tokenize(text);
        tokens = split.getFirst();
        sentenceEnds = split.getSecond();
    }

    public String getText() {
        return text;
    }

    /** Token character spans [start, end), in text order. */
    public List<IntPair> getTokenSpans() {
        return tokens;
    }

    /** For each sentence, the exclusive index of its last token. */
    public List<Integer> getSentenceEnds() {
        return sentenceEnds;
    }
}
