// Part of the stand-in for the annotation server behind edison.data.curator.CuratorClient (the server
// cannot be had): simple rules for the WIKIFIER, SRL_VERB, DEPENDENCY and PARSE_STANFORD views, built on
// the POS and NER views.
package edu.illinois.cs.cogcomp.edison.data.curator;

import edu.illinois.cs.cogcomp.core.datastructures.trees.Tree;
import edu.illinois.cs.cogcomp.edison.sentences.Constituent;
import edu.illinois.cs.cogcomp.edison.sentences.PredicateArgumentView;
import edu.illinois.cs.cogcomp.edison.sentences.Relation;
import edu.illinois.cs.cogcomp.edison.sentences.Sentence;
import edu.illinois.cs.cogcomp.edison.sentences.SpanLabelView;
import edu.illinois.cs.cogcomp.edison.sentences.TextAnnotation;
import edu.illinois.cs.cogcomp.edison.sentences.TokenLabelView;
import edu.illinois.cs.cogcomp.edison.sentences.TreeView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SemanticRules {

    private static final String WIKI_PREFIX = "http://en.wikipedia.org/wiki/";

    /** Each named entity of the "NER" view linked to the Wikipedia page of the same name. */
    public static SpanLabelView wikifierView(TextAnnotation ta) {
        SpanLabelView ner = (SpanLabelView) ta.getView("NER");
        SpanLabelView view = new SpanLabelView("WIKIFIER", RuleAnnotator.GENERATOR, ta, 1.0);
        for (Constituent c : ner.getConstituents())
            view.addSpanLabel(c.getStartSpan(), c.getEndSpan(),
                    WIKI_PREFIX + String.join("_", ta.getTokensInSpan(c.getStartSpan(), c.getEndSpan())), 1.0);
        return view;
    }

    private static boolean isVerb(String pos) {
        return pos.startsWith("VB");
    }

    /** Determiners, adjectives, nouns, pronouns and numbers make up a noun phrase. */
    private static boolean inNounPhrase(String pos) {
        return pos.equals("DT") || pos.startsWith("JJ") || pos.startsWith("NN") || pos.startsWith("PRP")
                || pos.equals("CD") || pos.equals("POS");
    }

    /** A verb followed (adverbs aside) by another verb in its sentence is an auxiliary. */
    private static boolean isAuxiliary(TokenLabelView pos, int token, int sentenceEnd) {
        int k = token + 1;
        while (k < sentenceEnd && pos.getLabel(k).startsWith("RB"))
            k++;
        return k < sentenceEnd && isVerb(pos.getLabel(k));
    }

    /** An -ing word after a determiner or possessive ("the opening") is a noun. */
    private static boolean isNominal(TokenLabelView pos, int token, Sentence s) {
        return pos.getLabel(token).equals("VBG") && token > s.getStartSpan()
                && (pos.getLabel(token - 1).equals("DT") || pos.getLabel(token - 1).equals("PRP$"));
    }

    /**
     * Each main verb (a VB* token that is neither an auxiliary nor an -ing noun) is a predicate,
     * with the noun phrase just before it (adverbs and auxiliaries aside) as A0 and the noun phrase just after it as A1.
     */
    public static PredicateArgumentView srlVerbView(TextAnnotation ta) {
        TokenLabelView pos = (TokenLabelView) ta.getView("POS");
        PredicateArgumentView view = new PredicateArgumentView("SRL_VERB", RuleAnnotator.GENERATOR, ta, 1.0);
        for (Sentence s : ta.sentences()) {
            for (int v = s.getStartSpan(); v < s.getEndSpan(); v++) {
                if (!isVerb(pos.getLabel(v)) || isAuxiliary(pos, v, s.getEndSpan()) || isNominal(pos, v, s))
                    continue;
                Constituent predicate = new Constituent("Predicate", "SRL_VERB", ta, v, v + 1);
                predicate.addAttribute("predicate", RuleAnnotator.lemma(ta.getToken(v), pos.getLabel(v)));
                List<Constituent> args = new ArrayList<Constituent>();
                List<String> labels = new ArrayList<String>();
                int end = v;
                while (end > s.getStartSpan() && (pos.getLabel(end - 1).startsWith("RB")
                        || pos.getLabel(end - 1).equals("MD") || isVerb(pos.getLabel(end - 1))))
                    end--;
                int start = end;
                while (start > s.getStartSpan() && inNounPhrase(pos.getLabel(start - 1)))
                    start--;
                if (start < end) {
                    args.add(new Constituent("A0", "SRL_VERB", ta, start, end));
                    labels.add("A0");
                }
                start = v + 1;
                end = start;
                while (end < s.getEndSpan() && inNounPhrase(pos.getLabel(end)))
                    end++;
                if (start < end) {
                    args.add(new Constituent("A1", "SRL_VERB", ta, start, end));
                    labels.add("A1");
                }
                double[] scores = new double[args.size()];
                Arrays.fill(scores, 1.0);
                view.addPredicateArguments(predicate, args, labels.toArray(new String[0]), scores);
            }
        }
        return view;
    }

    /**
     * One constituent per token and one relation from head to dependent: the first main verb of a
     * sentence (else its first token) is the root; inside a noun phrase the last word heads the
     * others; a noun phrase heads attaches to a preposition just before it (pobj), else to the root
     * (nsubj before it, dobj after it); every other token attaches to the root.
     */
    public static PredicateArgumentView dependencyView(TextAnnotation ta) {
        TokenLabelView pos = (TokenLabelView) ta.getView("POS");
        PredicateArgumentView view = new PredicateArgumentView("DEPENDENCY", RuleAnnotator.GENERATOR, ta, 1.0);
        for (Sentence s : ta.sentences()) {
            Constituent[] node = new Constituent[s.getEndSpan() - s.getStartSpan()];
            for (int i = s.getStartSpan(); i < s.getEndSpan(); i++) {
                node[i - s.getStartSpan()] = new Constituent(pos.getLabel(i), "DEPENDENCY", ta, i, i + 1);
                view.addConstituent(node[i - s.getStartSpan()]);
            }
            int root = s.getStartSpan();
            for (int i = s.getStartSpan(); i < s.getEndSpan(); i++)
                if (isVerb(pos.getLabel(i)) && !isAuxiliary(pos, i, s.getEndSpan())) {
                    root = i;
                    break;
                }
            Constituent head = node[root - s.getStartSpan()];
            int i = s.getStartSpan();
            while (i < s.getEndSpan()) {
                if (i == root || !inNounPhrase(pos.getLabel(i))) {
                    if (i != root)
                        link(view, head, node[i - s.getStartSpan()], pos.getLabel(i).equals("IN") ? "prep"
                                : Character.isLetterOrDigit(ta.getToken(i).charAt(0)) ? "dep" : "punct");
                    i++;
                    continue;
                }
                int j = i;
                while (j < s.getEndSpan() && j != root && inNounPhrase(pos.getLabel(j)))
                    j++;
                Constituent phraseHead = node[j - 1 - s.getStartSpan()];
                for (int k = i; k < j - 1; k++)
                    link(view, phraseHead, node[k - s.getStartSpan()], "nmod");
                if (i > s.getStartSpan() && pos.getLabel(i - 1).equals("IN"))
                    link(view, node[i - 1 - s.getStartSpan()], phraseHead, "pobj");
                else
                    link(view, head, phraseHead, i < root ? "nsubj" : "dobj");
                i = j;
            }
        }
        return view;
    }

    private static void link(PredicateArgumentView view, Constituent head, Constituent dependent, String label) {
        view.addRelation(new Relation(label, head, dependent, 1.0));
    }

    /**
     * Per sentence a tree like (S (NP (DT The) (NN police)) (VBD arrested) ...): each run of noun-phrase
     * tokens is an NP; every other token hangs from the S.
     */
    public static TreeView parseView(TextAnnotation ta) {
        TokenLabelView pos = (TokenLabelView) ta.getView("POS");
        TreeView view = new TreeView("PARSE_STANFORD", RuleAnnotator.GENERATOR, ta, 1.0);
        for (int i = 0; i < ta.getNumberOfSentences(); i++) {
            Sentence s = ta.getSentence(i);
            Tree<String> root = new Tree<String>("S");
            Tree<String> np = null;
            for (int t = s.getStartSpan(); t < s.getEndSpan(); t++) {
                String tag = pos.getLabel(t);
                Tree<String> word = new Tree<String>(tag);
                word.addChild(new Tree<String>(ta.getToken(t)));
                if (!inNounPhrase(tag))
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
