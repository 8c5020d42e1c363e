// Part of the stand-in for the annotation server behind edison.data.curator.CuratorClient (the server
// cannot be had): the simple rules that compute POS, LEMMA and NER views from a TextAnnotation's tokens.
package edu.illinois.cs.cogcomp.edison.data.curator;

import edu.illinois.cs.cogcomp.edison.sentences.Constituent;
import edu.illinois.cs.cogcomp.edison.sentences.Sentence;
import edu.illinois.cs.cogcomp.edison.sentences.SpanLabelView;
import edu.illinois.cs.cogcomp.edison.sentences.TextAnnotation;
import edu.illinois.cs.cogcomp.edison.sentences.TokenLabelView;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Computes the POS, LEMMA and NER views in process from fixed word lists, suffix rules and
 * capitalization alone, and gives every label the score 1.0, unlike the annotation server, whose
 * tagger and named-entity annotator are trained models. A word outside the lists is therefore
 * tagged only by its form ("quickly" gives RB by its "ly" suffix, "cats" gives NNS by its final
 * "s"). A run of capitalized words gets PER, ORG, LOC or MISC only from the title, company and
 * place lists or a preceding "in", "at" or "from".
 */
public class RuleAnnotator {

    static final String GENERATOR = "RuleAnnotator";

    /** Closed-class words (and a few common adjectives and adverbs) with their Penn tags. */
    static final Map<String, String> LEXICON = new HashMap<String, String>();
    private static final Map<String, String> IRREGULAR = new HashMap<String, String>();
    private static final Set<String> TITLES = set("mr", "mrs", "ms", "dr", "prof", "president", "senator", "sen",
            "gov", "governor", "judge", "king", "queen", "professor");
    private static final Set<String> COMPANY_WORDS = set("inc", "corp", "corporation", "company", "co", "ltd",
            "university", "institute", "bank", "association", "agency", "group", "college", "foundation");
    private static final Set<String> PLACES = set("paris", "london", "berlin", "rome", "madrid", "tokyo", "beijing",
            "moscow", "france", "germany", "italy", "spain", "china", "japan", "india", "russia", "canada", "mexico",
            "brazil", "england", "britain", "america", "europe", "asia", "africa", "australia", "chicago", "boston",
            "illinois", "urbana", "champaign", "california", "texas", "washington", "new york", "united states");
    private static final Set<String> LOCATION_PREPOSITIONS = set("in", "at", "from");

    static {
        tag("DT", "the", "a", "an", "this", "that", "these", "those", "every", "each", "some", "any", "no", "all",
                "both", "another", "either", "neither");
        tag("PRP", "i", "you", "he", "she", "it", "we", "they", "me", "him", "us", "them", "myself", "yourself",
                "himself", "herself", "itself", "ourselves", "themselves");
        tag("PRP$", "my", "your", "his", "her", "its", "our", "their");
        tag("IN", "of", "in", "on", "at", "by", "for", "with", "from", "about", "into", "over", "under", "after",
                "before", "during", "through", "between", "since", "until", "without", "within", "as", "than",
                "because", "if", "while", "although", "upon", "near", "against", "among", "across", "behind",
                "below", "above", "around", "like", "per", "via", "whether");
        tag("TO", "to");
        tag("CC", "and", "or", "but", "nor", "yet", "plus");
        tag("MD", "can", "could", "will", "would", "shall", "should", "may", "might", "must");
        tag("WDT", "which");
        tag("WP", "who", "whom", "what");
        tag("WP$", "whose");
        tag("WRB", "when", "where", "why", "how");
        tag("EX", "there");
        tag("VB", "be");
        tag("VBZ", "is", "has", "does");
        tag("VBP", "am", "are", "have", "do");
        tag("VBD", "was", "were", "had", "did", "went", "said", "made", "took", "came", "got", "saw", "ran");
        tag("VBN", "been", "done", "gone");
        tag("VBG", "being", "having", "doing");
        tag("RB", "not", "n't", "very", "also", "too", "never", "always", "often", "soon", "here", "now", "then",
                "just", "still", "already", "again", "ever", "even", "quite", "rather", "almost", "so");
        tag("JJ", "old", "new", "good", "bad", "big", "small", "great", "little", "young", "long", "short", "high",
                "low", "large", "early", "late", "other", "same", "few", "many", "much", "last", "next", "own",
                "important", "red", "blue", "green", "black", "white", "happy", "sad", "hot", "cold", "nice", "real",
                "free", "full", "hard", "easy", "strong", "whole", "sure", "clear", "true", "recent", "simple");
        tag("CD", "one", "two", "three", "four", "five", "six", "seven", "eight", "nine", "ten", "eleven", "twelve",
                "twenty", "hundred", "thousand", "million", "billion");
        tag("NN", "yesterday", "today", "tomorrow");
        tag("NNP", "mr.", "mrs.", "ms.", "dr.", "prof.");

        irregular("be", "is", "am", "are", "was", "were", "been", "being");
        irregular("have", "has", "had", "having");
        irregular("do", "does", "did", "done");
        irregular("go", "went", "gone");
        irregular("say", "said");
        irregular("make", "made");
        irregular("take", "took");
        irregular("come", "came");
        irregular("get", "got");
        irregular("see", "saw");
        irregular("run", "ran");
        irregular("man", "men");
        irregular("woman", "women");
        irregular("child", "children");
        irregular("person", "people");
    }

    private static Set<String> set(String... words) {
        return new HashSet<String>(Arrays.asList(words));
    }

    private static void tag(String tag, String... words) {
        for (String w : words)
            LEXICON.put(w, tag);
    }

    private static void irregular(String lemma, String... forms) {
        for (String f : forms)
            IRREGULAR.put(f, lemma);
    }

    private static boolean isCapitalized(String word) {
        return Character.isUpperCase(word.charAt(0));
    }

    private static String bare(String word) {
        String w = word.toLowerCase();
        return w.endsWith(".") ? w.substring(0, w.length() - 1) : w;
    }

    /** The Penn tag of a word by the lexicon, its characters, its capitalization and its suffix. */
    public static String posTag(String word, boolean firstInSentence) {
        String w = word.toLowerCase();
        if (LEXICON.containsKey(w))
            return LEXICON.get(w);
        char c = word.charAt(0);
        if (Character.isDigit(c))
            return "CD";
        if (!Character.isLetter(c)) {
            switch (word) {
                case ".": case "!": case "?": return ".";
                case ",": return ",";
                case ":": case ";": case "-": case "--": return ":";
                case "(": case "[": case "{": return "-LRB-";
                case ")": case "]": case "}": return "-RRB-";
                case "\"": case "'": return "''";
                case "`": return "``";
                case "$": return "$";
                case "#": return "#";
                default: return "SYM";
            }
        }
        if (isCapitalized(word) && !firstInSentence)
            return "NNP";
        if (w.endsWith("ly") && w.length() > 3)
            return "RB";
        if (w.endsWith("ing") && w.length() > 4)
            return "VBG";
        if (w.endsWith("ed") && w.length() > 3)
            return "VBD";
        for (String suffix : new String[] {"ous", "ful", "ive", "able", "al", "ic", "less"})
            if (w.endsWith(suffix) && w.length() > suffix.length() + 2)
                return "JJ";
        if (w.endsWith("est") && w.length() > 4)
            return "JJS";
        if (w.endsWith("s") && w.length() > 3 && !w.endsWith("ss") && !w.endsWith("us") && !w.endsWith("is"))
            return "NNS";
        return "NN";
    }

    /** The lower-cased word, mapped by the irregular table or stripped of its inflection by its tag. */
    public static String lemma(String word, String pos) {
        String w = word.toLowerCase();
        if (IRREGULAR.containsKey(w))
            return IRREGULAR.get(w);
        if (pos.equals("NNS") || pos.equals("VBZ")) {
            if (w.endsWith("ies") && w.length() > 4)
                return w.substring(0, w.length() - 3) + "y";
            if (w.endsWith("sses") || w.endsWith("xes") || w.endsWith("zes") || w.endsWith("ches")
                    || w.endsWith("shes"))
                return w.substring(0, w.length() - 2);
            if (w.endsWith("s") && w.length() > 2)
                return w.substring(0, w.length() - 1);
        }
        if (pos.equals("VBG") && w.endsWith("ing") && w.length() > 4)
            return undouble(w.substring(0, w.length() - 3));
        if ((pos.equals("VBD") || pos.equals("VBN")) && w.endsWith("ed") && w.length() > 3) {
            if (w.endsWith("ied"))
                return w.substring(0, w.length() - 3) + "y";
            return undouble(w.substring(0, w.length() - 2));
        }
        if (pos.equals("JJR") && w.endsWith("er") && w.length() > 3)
            return undouble(w.substring(0, w.length() - 2));
        if (pos.equals("JJS") && w.endsWith("est") && w.length() > 4)
            return undouble(w.substring(0, w.length() - 3));
        return w;
    }

    /** "runn" becomes "run"; "fall" and "pass" stay. */
    private static String undouble(String stem) {
        int n = stem.length();
        if (n > 2 && stem.charAt(n - 1) == stem.charAt(n - 2) && "lsz".indexOf(stem.charAt(n - 1)) < 0
                && "aeiou".indexOf(stem.charAt(n - 1)) < 0)
            return stem.substring(0, n - 1);
        return stem;
    }

    public static TokenLabelView posView(TextAnnotation ta) {
        TokenLabelView view = new TokenLabelView("POS", GENERATOR, ta, 1.0);
        for (int i = 0; i < ta.size(); i++)
            view.addTokenLabel(i, posTag(ta.getToken(i), ta.getSentenceFromToken(i).getStartSpan() == i), 1.0);
        return view;
    }

    /** Reads the tags of the "POS" view, which must be present. */
    public static TokenLabelView lemmaView(TextAnnotation ta) {
        TokenLabelView pos = (TokenLabelView) ta.getView("POS");
        TokenLabelView view = new TokenLabelView("LEMMA", GENERATOR, ta, 1.0);
        for (int i = 0; i < ta.size(); i++)
            view.addTokenLabel(i, lemma(ta.getToken(i), pos.getLabel(i)), 1.0);
        return view;
    }

    /**
     * Runs of capitalized words (not closed-class words) in a sentence: PER after a title, ORG with
     * a company word, LOC for a known place or after "in", "at" or "from", MISC otherwise.
     */
    public static SpanLabelView nerView(TextAnnotation ta) {
        SpanLabelView view = new SpanLabelView("NER", GENERATOR, ta, 1.0);
        for (Sentence s : ta.sentences()) {
            int k = s.getStartSpan();
            while (k < s.getEndSpan()) {
                String t = ta.getToken(k);
                if (!isNameWord(t)) {
                    k++;
                    continue;
                }
                int j = k;
                while (j < s.getEndSpan() && isNameWord(ta.getToken(j)))
                    j++;
                boolean person = k > s.getStartSpan() && TITLES.contains(bare(ta.getToken(k - 1)));
                int start = k;
                if (TITLES.contains(bare(t))) {
                    person = true;
                    start = k + 1;
                }
                if (start < j)
                    view.addSpanLabel(start, j, person ? "PER" : entityType(ta, start, j), 1.0);
                k = j;
            }
        }
        return view;
    }

    private static boolean isNameWord(String token) {
        return Character.isUpperCase(token.charAt(0)) && !LEXICON.containsKey(token.toLowerCase());
    }

    private static String entityType(TextAnnotation ta, int start, int end) {
        for (int i = start; i < end; i++)
            if (COMPANY_WORDS.contains(bare(ta.getToken(i))))
                return "ORG";
        Constituent run = new Constituent("", "NER", ta, start, end);
        if (PLACES.contains(run.getSurfaceString().toLowerCase()))
            return "LOC";
        if (start > 0 && LOCATION_PREPOSITIONS.contains(ta.getToken(start - 1).toLowerCase()))
            return "LOC";
        return "MISC";
    }
}
