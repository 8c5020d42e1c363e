/*
 * Builds candidate mention spans from the constituency parse of each sentence. filter walks every
 * sentence, turns its parse tree into a tree labelled with token spans, and hands it to
 * browseTree. browseTree visits each node before its children. For every NP node it proposes the
 * whole phrase plus shorter spans of two to five tokens inside it, keeping only spans whose first
 * and last POS tags pass the start and end rules in Constants. Spans are neither merged nor
 * deduplicated, so nested NPs yield overlapping and repeated candidates.
 */
package edu.illinois.cs.cogcomp.mentionIdentifier.filter;

import edu.illinois.cs.cogcomp.core.datastructures.IntPair;
import edu.illinois.cs.cogcomp.core.datastructures.Pair;
import edu.illinois.cs.cogcomp.core.datastructures.trees.Tree;
import edu.illinois.cs.cogcomp.edison.features.helpers.WordHelpers;
import edu.illinois.cs.cogcomp.edison.sentences.Constituent;
import edu.illinois.cs.cogcomp.edison.sentences.Sentence;
import edu.illinois.cs.cogcomp.edison.sentences.TextAnnotation;
import edu.illinois.cs.cogcomp.edison.sentences.TreeView;
import edu.illinois.cs.cogcomp.edison.utilities.ParseUtils;
import edu.illinois.cs.cogcomp.readingCore.common.Constants;

import java.util.LinkedList;
import java.util.List;

/**
 * generates a set of potential mention spans from a parse tree.
 * 
 * Every NP in tree -> candidate mention span
 * In addition, sub-spans of the NP of two to five tokens -> candidate mention spans
 */
public class ParsePhraseFilter implements ConstituentFilter {

    /**
     * This fixed score is given to every candidate this filter creates, whether it is a whole NP
     * or a sub-span.
     */
    private final static double DEFAULT_SCORE = 0.85;

    @Override
    public List<Constituent> filter(TextAnnotation ta) {
        // Candidates from all sentences go into this one list, in sentence order and then in tree
        // pre-order within each sentence.
        List<Constituent> filteredConstituents = new LinkedList<Constituent>();
        // The cast assumes the PARSE_STANFORD view is a TreeView; if it is another type, a
        // ClassCastException is thrown.
        TreeView parseView = (TreeView) ta.getView("PARSE_STANFORD");
        int n = ta.getNumberOfSentences();
        for (int i = 0; i < n; i++) {
            Tree<String> tree = parseView.getTree(i);
            Sentence sentence = ta.getSentence(i);
            int sentStart = sentence.getStartSpan();
            // Span offsets in this tree count tokens from the start of the sentence, so browseTree
            // adds sentStart to turn them into document token indices.
            Tree<Pair<String, IntPair>> spanTree = ParseUtils.getSpanLabeledTree(tree);
            List<Constituent> validSpans = browseTree(ta, spanTree, ta.getTokens(), sentStart);
            for (Constituent c : validSpans) {
                filteredConstituents.add(c);
            }
        }
        return filteredConstituents;
    }

    private static List<Constituent> browseTree(TextAnnotation ta, Tree<Pair<String, IntPair>> spanTree,
            String[] tokens, int sentStart) {
        List<Constituent> validSpans = new LinkedList<Constituent>();
        Pair<String, IntPair> treeLabel = spanTree.getLabel();
        // Nodes with any other label add nothing themselves, but their children are still searched
        // for NPs below.
        if (treeLabel.getFirst().equals("NP")) {
            Integer start = treeLabel.getSecond().getFirst() + sentStart;
            Integer end = treeLabel.getSecond().getSecond() + sentStart;
            String posStart = WordHelpers.getPOS(ta, start);
            // The end index is exclusive, so the last token of the phrase is end - 1; taking the
            // first character assumes POS tags are non-empty.
            String posEnd = WordHelpers.getPOS(ta, end - 1);
            // A tag is rejected if either its first letter (its coarse class) or the full tag is
            // in the invalid set, and a phrase starting with a bracket token is also refused.
            if (!Constants.invalidEndPOS.contains(posEnd.substring(0, 1))
                    && !Constants.invalidEndPOS.contains(posEnd)
                    && !Constants.invalidStartPOS.contains(posStart.substring(0, 1))
                    && !Constants.invalidStartPOS.contains(posStart)
                    && !posStart.equals("-LRB-") && !posStart.equals("-RRB-")) {
                Constituent newConstituent = new Constituent(treeLabel.getFirst(), DEFAULT_SCORE, "PARSE_PHRASE", ta,
                        start, end);
                validSpans.add(newConstituent);
            }
            // Sub-spans cover tokens [i, j+1). Take an NP with start=10 and end=14: i runs 10..11.
            // For i=10, j is 11, 12 and 13, giving [10,12), [10,13) and [10,14), where the last
            // one repeats the whole NP. For i=11, j is 12 and 13. No sub-span starts in the last
            // two tokens, and NPs under three tokens get none.
            for (int i = start; i < end - 2; i++) {
                String posI = WordHelpers.getPOS(ta, i);
                // The bound i + 2 + 3 caps j at i+4, so a sub-span is at most five tokens long.
                // The j < end bound keeps it inside the NP.
                for (int j = i + 1; j < i + 2 + 3 && j < end; j++) {
                    String posJ = WordHelpers.getPOS(ta, j);
                    if (!Constants.invalidEndPOS.contains(posJ.substring(0, 1))
                            && !Constants.invalidEndPOS.contains(posJ)
                            && !Constants.invalidStartPOS.contains(posI.substring(0, 1))
                            && !Constants.invalidStartPOS.contains(posI)
                            && !posJ.equals("-LRB-") && !posI.equals("-RRB-")) {
                        // Sub-spans carry the parent's NP label and the same view name as whole
                        // phrases, so the two kinds cannot be told apart downstream.
                        Constituent newConstituent = new Constituent(treeLabel.getFirst(), DEFAULT_SCORE,
                                "PARSE_PHRASE", ta, i, j + 1);
                        validSpans.add(newConstituent);
                    }
                }
            }
        }
        // Leaves have no children, which ends the recursion. Child results are appended after the
        // node's own spans.
        List<Tree<Pair<String, IntPair>>> children = spanTree.getChildren();
        for (Tree<Pair<String, IntPair>> child : children) {
            List<Constituent> childSpans = browseTree(ta, child, tokens, sentStart);
            validSpans.addAll(childSpans);
        }
        return validSpans;
    }

}
