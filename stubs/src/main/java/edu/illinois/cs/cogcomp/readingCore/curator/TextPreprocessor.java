// Stand-in for the reading framework's readingCore.curator.TextPreprocessor (the maker's library, which
// sends text to an annotation server; no public registry serves it); written from this project's callers:
// turns text into a Document whose TextAnnotation has sentences, tokens and the "POS", "NER" and "WIKIFIER"
// views, annotated in this process by the rules of the annotation-server stand-in, and a "PARSE_STANFORD"
// tree view: a plain rule parse, per sentence an S over NP chunks and the other tokens.
package edu.illinois.cs.cogcomp.readingCore.curator;

import edu.illinois.cs.cogcomp.core.datastructures.trees.Tree;
import edu.illinois.cs.cogcomp.edison.data.curator.RuleAnnotator;
import edu.illinois.cs.cogcomp.edison.data.curator.SemanticRules;
import edu.illinois.cs.cogcomp.edison.sentences.Sentence;
import edu.illinois.cs.cogcomp.edison.sentences.TextAnnotation;
import edu.illinois.cs.cogcomp.edison.sentences.TokenLabelView;
import edu.illinois.cs.cogcomp.edison.sentences.TokenizerUtilities.SentenceViewGenerators;
import edu.illinois.cs.cogcomp.edison.sentences.TreeView;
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
        ta.addView("PARSE_STANFORD", parseView(ta));
        return new Document(id, ta);
    }

    /**
     * Per sentence a tree like (S (NP (DT The) (NN police)) (VBD arrested) ...): each run of determiners,
     * adjectives, nouns and numbers is an NP; every other token hangs from the S.
     */
    private static TreeView parseView(TextAnnotation ta) {
        TokenLabelView pos = (TokenLabelView) ta.getView("POS");
        TreeView view = new TreeView("PARSE_STANFORD", TextPreprocessor.class.getSimpleName(), ta, 1.0);
        for (int i = 0; i < ta.getNumberOfSentences(); i++) {
            Sentence s = ta.getSentence(i);
            Tree<String> root = new Tree<String>("S");
            Tree<String> np = null;
            for (int t = s.getStartSpan(); t < s.getEndSpan(); t++) {
                String tag = pos.getLabel(t);
                Tree<String> word = new Tree<String>(tag);
                word.addChild(new Tree<String>(ta.getToken(t)));
                if (!(tag.equals("DT") || tag.startsWith("JJ") || tag.startsWith("NN") || tag.equals("CD")))
                    np = null;
                else if (np == null)
                    root.addChild(np = new Tree<String>("NP"));
                (np == null ? root : np).addChild(word);
            }
            view.setParseTree(i, root);
        }
        return view;
    }
}
