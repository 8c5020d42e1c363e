// Stand-in for the text-annotation library's edison.sentences.TextAnnotation (no public registry serves it);
// written from this project's callers: a text, its tokens with their character offsets, its sentences and
// its views by name. The corpus and text ids that the constructors take are not kept: no caller reads them.
package edu.illinois.cs.cogcomp.edison.sentences;

import edu.illinois.cs.cogcomp.core.datastructures.IntPair;
import edu.illinois.cs.cogcomp.core.datastructures.Pair;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TextAnnotation implements Serializable {
    private static final long serialVersionUID = 1L;

    private static final String TOKENS = "TOKENS";
    private static final String SENTENCE = "SENTENCE";

    private final String text;
    private final String[] tokens;
    private final IntPair[] tokenCharOffsets;
    private final int[] tokenSentence;
    private final List<Sentence> sentences = new ArrayList<Sentence>();
    private final Map<String, View> views = new LinkedHashMap<String, View>();

    /** Tokenizes the text and splits it into sentences with the generator. */
    public TextAnnotation(String corpusId, String id, String text, SentenceViewGenerator generator) {
        this(corpusId, id, text, generator.tokenize(text), generator.name());
    }

    private TextAnnotation(String corpusId, String id, String text, Pair<List<IntPair>, List<Integer>> split,
            String generatorName) {
        this(corpusId, id, text, split.getFirst().toArray(new IntPair[0]), tokensOf(text, split.getFirst()),
                split.getSecond().stream().mapToInt(Integer::intValue).toArray(), generatorName);
    }

    /**
     * Builds the annotation over given tokens: their character spans [start, end) in the text, and
     * the exclusive end token of each sentence.
     */
    public TextAnnotation(String corpusId, String id, String text, IntPair[] tokenCharOffsets, String[] tokens,
            int[] sentenceEndPositions) {
        this(corpusId, id, text, tokenCharOffsets, tokens, sentenceEndPositions, "UserSpecified");
    }

    private TextAnnotation(String corpusId, String id, String text, IntPair[] tokenCharOffsets, String[] tokens,
            int[] sentenceEnds, String generatorName) {
        if (tokens.length != tokenCharOffsets.length)
            throw new IllegalArgumentException("tokens and offsets differ in number");
        this.text = text;
        this.tokens = tokens.clone();
        this.tokenCharOffsets = tokenCharOffsets.clone();
        this.tokenSentence = new int[tokens.length];

        TokenLabelView tokenView = new TokenLabelView(TOKENS, generatorName, this, 1.0);
        for (int i = 0; i < tokens.length; i++)
            tokenView.addTokenLabel(i, tokens[i], 1.0);
        addView(TOKENS, tokenView);

        SpanLabelView sentenceView = new SpanLabelView(SENTENCE, generatorName, this, 1.0);
        int start = 0;
        for (int end : sentenceEnds) {
            if (end <= start)
                continue;
            Constituent c = sentenceView.addSpanLabel(start, Math.min(end, tokens.length), SENTENCE, 1.0);
            Arrays.fill(tokenSentence, start, c.getEndSpan(), sentences.size());
            sentences.add(new Sentence(c));
            start = c.getEndSpan();
        }
        if (start < tokens.length) {
            Constituent c = sentenceView.addSpanLabel(start, tokens.length, SENTENCE, 1.0);
            Arrays.fill(tokenSentence, start, tokens.length, sentences.size());
            sentences.add(new Sentence(c));
        }
        addView(SENTENCE, sentenceView);
    }

    private static String[] tokensOf(String text, List<IntPair> offsets) {
        String[] out = new String[offsets.size()];
        for (int i = 0; i < out.length; i++)
            out[i] = text.substring(offsets.get(i).getFirst(), offsets.get(i).getSecond());
        return out;
    }

    public String getText() {
        return text;
    }

    /** The number of tokens. */
    public int size() {
        return tokens.length;
    }

    public String[] getTokens() {
        return tokens.clone();
    }

    public String getToken(int tokenId) {
        return tokens[tokenId];
    }

    public String[] getTokensInSpan(int start, int end) {
        return Arrays.copyOfRange(tokens, start, end);
    }

    /** The character span [start, end) of the token. */
    public IntPair getTokenCharacterOffset(int tokenId) {
        return tokenCharOffsets[tokenId];
    }

    /** The token whose characters include the offset, or -1 when the offset falls outside every token. */
    public int getTokenIdFromCharacterOffset(int offset) {
        int lo = 0, hi = tokens.length - 1;
        while (lo <= hi) {
            int mid = (lo + hi) >>> 1;
            IntPair p = tokenCharOffsets[mid];
            if (offset < p.getFirst())
                hi = mid - 1;
            else if (offset >= p.getSecond())
                lo = mid + 1;
            else
                return mid;
        }
        return -1;
    }

    public int getNumberOfSentences() {
        return sentences.size();
    }

    public Sentence getSentence(int sentenceId) {
        return sentences.get(sentenceId);
    }

    public List<Sentence> sentences() {
        return Collections.unmodifiableList(sentences);
    }

    public int getSentenceId(int tokenId) {
        return tokenSentence[tokenId];
    }

    public Sentence getSentenceFromToken(int tokenId) {
        return sentences.get(tokenSentence[tokenId]);
    }

    /** The view of that name; throws IllegalArgumentException when there is none. */
    public View getView(String viewName) {
        View v = views.get(viewName);
        if (v == null)
            throw new IllegalArgumentException("No view " + viewName + "; the views are " + views.keySet());
        return v;
    }

    public boolean hasView(String viewName) {
        return views.containsKey(viewName);
    }

    /** Adds the view, replacing one of the same name. */
    public void addView(String viewName, View view) {
        views.put(viewName, view);
    }

    public Set<String> getAvailableViews() {
        return Collections.unmodifiableSet(views.keySet());
    }

    @Override
    public String toString() {
        return text;
    }
}
