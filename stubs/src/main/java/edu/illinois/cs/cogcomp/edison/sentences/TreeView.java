// Stand-in for the text-annotation library's edison.sentences.TreeView (no public registry serves it);
// written from this project's callers: a view that holds one parse tree a sentence.
package edu.illinois.cs.cogcomp.edison.sentences;

import edu.illinois.cs.cogcomp.core.datastructures.trees.Tree;

import java.util.Map;
import java.util.TreeMap;

public class TreeView extends View {
    private static final long serialVersionUID = 1L;

    private final Map<Integer, Tree<String>> trees = new TreeMap<Integer, Tree<String>>();

    public TreeView(String viewName, String viewGenerator, TextAnnotation ta, double score) {
        super(viewName, viewGenerator, ta, score);
    }

    /** Sets the tree of the sentence, replacing an earlier one. */
    public void setParseTree(int sentenceId, Tree<String> tree) {
        if (sentenceId < 0 || sentenceId >= textAnnotation.getNumberOfSentences())
            throw new IllegalArgumentException("No sentence " + sentenceId);
        trees.put(sentenceId, tree);
    }

    /** The tree of the sentence, or null when none was set. */
    public Tree<String> getTree(int sentenceId) {
        return trees.get(sentenceId);
    }

    @Override
    protected View emptyCopy() {
        return new TreeView(viewName, viewGenerator, textAnnotation, score);
    }
}
