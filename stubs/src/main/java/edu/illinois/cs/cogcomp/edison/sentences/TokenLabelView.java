// Stand-in for the text-annotation library's edison.sentences.TokenLabelView (no public registry serves it);
// written from this project's callers: a view with one labelled constituent per token (POS, LEMMA, TOKENS).
package edu.illinois.cs.cogcomp.edison.sentences;

import java.util.HashMap;
import java.util.Map;

public class TokenLabelView extends View {
    private static final long serialVersionUID = 1L;

    private final Map<Integer, Constituent> byToken = new HashMap<Integer, Constituent>();

    public TokenLabelView(String viewName, String viewGenerator, TextAnnotation ta, double score) {
        super(viewName, viewGenerator, ta, score);
    }

    public void addTokenLabel(int tokenId, String label, double score) {
        addConstituent(new Constituent(label, score, viewName, textAnnotation, tokenId, tokenId + 1));
    }

    @Override
    public void addConstituent(Constituent c) {
        if (c.size() != 1)
            throw new IllegalArgumentException("A token label covers one token: " + c.getSpan());
        Constituent old = byToken.put(c.getStartSpan(), c);
        if (old != null)
            constituents.remove(old);
        constituents.add(c);
    }

    /** The constituent at the token, or null when the token has no label. */
    public Constituent getConstituentAtToken(int tokenId) {
        return byToken.get(tokenId);
    }

    public String getLabel(int tokenId) {
        Constituent c = byToken.get(tokenId);
        return c == null ? null : c.getLabel();
    }

    @Override
    protected void copyConstituent(View from, Constituent c) {
        addConstituent(c);
    }

    @Override
    protected View emptyCopy() {
        return new TokenLabelView(viewName, viewGenerator, textAnnotation, score);
    }
}
