// Stand-in for the annotation-server client edison.data.curator.CuratorClient (the server cannot be had).
// It opens no connection: each view is computed in process by RuleAnnotator.
package edu.illinois.cs.cogcomp.edison.data.curator;

import edu.illinois.cs.cogcomp.edison.sentences.TextAnnotation;
import edu.illinois.cs.cogcomp.edison.sentences.TokenizerUtilities;
import edu.illinois.cs.cogcomp.edison.sentences.View;
import edu.illinois.cs.cogcomp.thrift.base.AnnotationFailedException;
import edu.illinois.cs.cogcomp.thrift.base.ServiceUnavailableException;

import org.apache.thrift.TException;

public class CuratorClient {

    /** Host and port of the server, which this stand-in does not contact. */
    public CuratorClient(String host, int port) {
    }

    /** Tokenizes the text and splits its sentences; empty text fails. */
    public TextAnnotation getTextAnnotation(String corpusId, String textId, String text, boolean forceUpdate)
            throws ServiceUnavailableException, AnnotationFailedException, TException {
        // No server is asked, so ServiceUnavailableException never arises here, unlike the real
        // client, which throws it when the server cannot be reached.
        if (text == null || text.trim().isEmpty())
            throw new AnnotationFailedException("No text to annotate");
        return new TextAnnotation(corpusId, textId, text,
                TokenizerUtilities.SentenceViewGenerators.LBJSentenceViewGenerator);
    }

    public void addPOSView(TextAnnotation ta, boolean forceUpdate)
            throws ServiceUnavailableException, AnnotationFailedException, TException {
        addView(ta, "POS", forceUpdate);
    }

    public void addNamedEntityView(TextAnnotation ta, boolean forceUpdate)
            throws ServiceUnavailableException, AnnotationFailedException, TException {
        addView(ta, "NER", forceUpdate);
    }

    /**
     * Adds the named view unless it is there and no update is forced. A view the rules cannot make,
     * or a text with no tokens, fails as the server would.
     */
    public void addView(TextAnnotation ta, String viewName, boolean forceUpdate)
            throws ServiceUnavailableException, AnnotationFailedException, TException {
        if (ta.hasView(viewName) && !forceUpdate)
            return;
        if (ta.size() == 0)
            throw new AnnotationFailedException("No tokens to annotate with " + viewName);
        View view;
        switch (viewName) {
            case "POS":
                view = RuleAnnotator.posView(ta);
                break;
            case "LEMMA":
                addView(ta, "POS", false);
                view = RuleAnnotator.lemmaView(ta);
                break;
            case "NER":
                view = RuleAnnotator.nerView(ta);
                break;
            case "WIKIFIER":
                addView(ta, "NER", false);
                view = SemanticRules.wikifierView(ta);
                break;
            case "SRL_VERB":
                addView(ta, "POS", false);
                view = SemanticRules.srlVerbView(ta);
                break;
            case "DEPENDENCY":
                addView(ta, "POS", false);
                view = SemanticRules.dependencyView(ta);
                break;
            // The real client leaves to the server which views it can make; here every view name
            // not in this switch fails.
            default:
                throw new AnnotationFailedException("The annotator cannot make the view " + viewName);
        }
        ta.addView(viewName, view);
    }
}
