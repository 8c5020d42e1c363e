// Stand-in for the maker's part-of-speech tagger (lbj.pos.POSTagger; no public registry serves it),
// written from this project's callers: tags a Token with the in-process annotator's rules
// (edison.data.curator.RuleAnnotator), so its tags equal the annotator's "POS" view.
package edu.illinois.cs.cogcomp.lbj.pos;

import edu.illinois.cs.cogcomp.edison.data.curator.RuleAnnotator;
import edu.illinois.cs.cogcomp.lbjava.nlp.seg.Token;

public class POSTagger {

    /** The Penn tag of the token; the first word of a sentence is not taken as a name for its capital. */
    public String discreteValue(Token token) {
        return RuleAnnotator.posTag(token.form, token.previous == null);
    }
}
