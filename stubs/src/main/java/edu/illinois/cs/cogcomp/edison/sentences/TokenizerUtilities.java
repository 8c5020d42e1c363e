// Stand-in for the text-annotation library's edison.sentences.TokenizerUtilities (no public registry serves it);
// written from this project's callers: the tokenizers that TextAnnotation's constructor takes.
package edu.illinois.cs.cogcomp.edison.sentences;

import edu.illinois.cs.cogcomp.core.datastructures.IntPair;
import edu.illinois.cs.cogcomp.core.datastructures.Pair;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TokenizerUtilities {

    /** Short words whose final '.' belongs to the word and ends no sentence. */
    static final Set<String> ABBREVIATIONS = new HashSet<String>(Arrays.asList("mr", "mrs", "ms", "dr", "prof",
            "inc", "corp", "co", "ltd", "jr", "sr", "st", "vs", "etc", "gen", "gov", "sen", "rep", "mt", "jan",
            "feb", "mar", "apr", "jun", "jul", "aug", "sep", "sept", "oct", "nov", "dec"));

    public static class SentenceViewGenerators {
        /**
         * Runs of letters and digits (keeping an inner ' or -, the dots of abbreviations and numbers,
         * and the commas of numbers); every other non-space character is a token of its own.
         */
        public static final SentenceViewGenerator LBJSentenceViewGenerator = new SentenceViewGenerator() {
            private static final long serialVersionUID = 1L;

            public String name() {
                return "LBJSentenceViewGenerator";
            }

            public Pair<List<IntPair>, List<Integer>> tokenize(String text) {
                List<IntPair> tokens = new ArrayList<IntPair>();
                int n = text.length();
                int i = 0;
                while (i < n) {
                    char c = text.charAt(i);
                    if (Character.isWhitespace(c)) {
                        i++;
                        continue;
                    }
                    if (!Character.isLetterOrDigit(c)) {
                        tokens.add(new IntPair(i, i + 1));
                        i++;
                        continue;
                    }
                    int j = i + 1;
                    while (j < n) {
                        char d = text.charAt(j);
                        boolean nextIsWord = j + 1 < n && Character.isLetterOrDigit(text.charAt(j + 1));
                        if (Character.isLetterOrDigit(d))
                            j++;
                        else if ((d == '\'' || d == '-' || d == '.') && nextIsWord)
                            j++;
                        else if (d == ',' && nextIsWord && Character.isDigit(text.charAt(j - 1))
                                && Character.isDigit(text.charAt(j + 1)))
                            j++;
                        else {
                            if (d == '.') {
                                String word = text.substring(i, j);
                                if (word.indexOf('.') >= 0 || ABBREVIATIONS.contains(word.toLowerCase())
                                        || (word.length() == 1 && Character.isUpperCase(word.charAt(0))))
                                    j++;
                            }
                            break;
                        }
                    }
                    tokens.add(new IntPair(i, j));
                    i = j;
                }
                return new Pair<List<IntPair>, List<Integer>>(tokens, sentenceEnds(text, tokens));
            }
        };

        /** Splits on whitespace only, for text that is already tokenized. */
        public static final SentenceViewGenerator WhitespaceSentenceViewGenerator = new SentenceViewGenerator() {
            private static final long serialVersionUID = 1L;

            public String name() {
                return "WhitespaceSentenceViewGenerator";
            }

            public Pair<List<IntPair>, List<Integer>> tokenize(String text) {
                List<IntPair> tokens = new ArrayList<IntPair>();
                int n = text.length();
                int i = 0;
                while (i < n) {
                    if (Character.isWhitespace(text.charAt(i))) {
                        i++;
                        continue;
                    }
                    int j = i;
                    while (j < n && !Character.isWhitespace(text.charAt(j)))
                        j++;
                    tokens.add(new IntPair(i, j));
                    i = j;
                }
                return new Pair<List<IntPair>, List<Integer>>(tokens, sentenceEnds(text, tokens));
            }
        };
    }

    /**
     * A sentence ends after a ".", "!" or "?" token (with any closing quotes or brackets right
     * after it) that is followed by whitespace or the end of the text; the last sentence ends at
     * the last token.
     */
    static List<Integer> sentenceEnds(String text, List<IntPair> tokens) {
        List<Integer> ends = new ArrayList<Integer>();
        for (int k = 0; k < tokens.size(); k++) {
            String t = text.substring(tokens.get(k).getFirst(), tokens.get(k).getSecond());
            if (!(t.equals(".") || t.equals("!") || t.equals("?")))
                continue;
            while (k + 1 < tokens.size() && tokens.get(k + 1).getFirst() == tokens.get(k).getSecond()
                    && "\"')]".indexOf(text.charAt(tokens.get(k + 1).getFirst())) >= 0)
                k++;
            int after = tokens.get(k).getSecond();
            if (after == text.length() || Character.isWhitespace(text.charAt(after)))
                ends.add(k + 1);
        }
        if (!tokens.isEmpty() && (ends.isEmpty() || ends.get(ends.size() - 1) != tokens.size()))
            ends.add(tokens.size());
        return ends;
    }
}
