// Stand-in for the reading framework's readingCore.curator.TextPreprocessor (the maker's library, which
// sends text to an annotation server; no public registry serves it); written from this project's callers:
// turns text into a Document whose TextAnnotation has sentences, tokens and the "POS", "NER", "WIKIFIER"
// and "PARSE_STANFORD" views, annotated in this process by the rules of the annotation-server stand-in.
package edu.illinois.cs.cogcomp.readingCore.curator;

import edu.illinois.cs.cogcomp.edison.data.curator.RuleAnnotator;
import edu.illinois.cs.cogcomp.edison.data.curator.SemanticRules;
import edu.illinois.cs.cogcomp.edison.sentences.TextAnnotation;
import edu.illinois.cs.cogcomp.edison.sentences.TokenizerUtilities.SentenceViewGenerators;
import edu.illinois.cs.cogcomp.readingCore.common.MRResourceManager;
import edu.illinois.cs.cogcomp.readingCore.concept.Document;

import reading.core.MRException;

public class TextPreprocessor {

    private static final String CORPUS = "MachineReading";

    public TextPreprocessor(MRResourceManager rm) {
    }

    public Document preprocessDocument(String id, String text) throws MRException {
        if (text == null || text.trim().isEmpty())
            throw new MRException("Document " + id + " has no text");
        TextAnnotation ta = new TextAnnotation(CORPUS, id, text, SentenceViewGenerators.LBJSentenceViewGenerator);
        ta.addView("POS", RuleAnnotator.posView(ta));
        ta.addView("NER", RuleAnnotator.nerView(ta));
        ta.addView("WIKIFIER", SemanticRules.wikifierView(ta));
        ta.addView("PARSE_STANFORD", SemanticRules.parseView(ta));
        return new Document(id, ta);
    }
}
