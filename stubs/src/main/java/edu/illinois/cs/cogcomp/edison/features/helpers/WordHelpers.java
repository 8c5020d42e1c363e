// Stand-in for the text-annotation library's edison.features.helpers.WordHelpers (no public registry serves it);
// written from this project's callers.
package edu.illinois.cs.cogcomp.edison.features.helpers;

import edu.illinois.cs.cogcomp.edison.sentences.TextAnnotation;
import edu.illinois.cs.cogcomp.edison.sentences.TokenLabelView;

public class WordHelpers {

    /** The label of the "POS" view at the token. */
    public static String getPOS(TextAnnotation ta, int tokenId) {
        return ((TokenLabelView) ta.getView("POS")).getLabel(tokenId);
    }
}
