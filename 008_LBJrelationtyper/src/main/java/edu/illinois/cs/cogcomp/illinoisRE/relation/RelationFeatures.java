package edu.illinois.cs.cogcomp.illinoisRE.relation;

import edu.illinois.cs.cogcomp.illinoisRE.data.SemanticRelation;

import java.util.ArrayList;
import java.util.List;

/**
 * Features of a relation between two mentions. "In between" means the tokens after the earlier
 * mention and before the later one (none when the mentions touch or overlap). The dependency path
 * runs from the first mention's head up to the lowest common ancestor and down to the second
 * mention's head; an upward step is written "^label", a downward one "vlabel". The array features
 * give null when there is nothing to report.
 */
public class RelationFeatures {
    /** Whether the dependency path between the heads holds an apposition. */
    public static boolean ApposInDepPath(SemanticRelation r) {
        List<String> labels = pathLabels(r);
        // With no path between the heads there is no apposition either.
        return labels != null && labels.contains("appos");
    }

    /** Whether no chunk starts in between the mentions. */
    public static boolean CpInBetweenNull(SemanticRelation r) {
        // Also true when the mentions touch or overlap, since then nothing lies in between.
        return BagOfChunkTypesInBetween(r) == null;
    }

    /** The POS tags of up to two tokens after the second mention, joined by "_", or "NULL". */
    public static String BackPosSequence(SemanticRelation r) {
        // With 11 tokens and arg2End 7, end is 9, giving the tags of 7 and 8, e.g. ",_VBD".
        int end = Math.min(r.getArg2End() + 2, r.getPos().length);
        // The second mention ends the sentence.
        if (r.getArg2End() >= end) return "NULL";
        StringBuilder b = new StringBuilder();
        for (int i = r.getArg2End(); i < end; ++i) b.append(i > r.getArg2End() ? "_" : "").append(r.getPos()[i]);
        return b.toString();
    }

    /** The directed dependency path between the heads, steps joined by spaces, or "NULL". */
    public static String DepPathInBetween(SemanticRelation r) {
        List<String> steps = pathSteps(r);
        // An empty path means both heads are the same token.
        return steps == null || steps.isEmpty() ? "NULL" : String.join(" ", steps);
    }

    /** The type of each chunk that starts in between, in order. */
    public static String[] BagOfChunkTypesInBetween(SemanticRelation r) {
        List<String> types = new ArrayList<>();
        for (int i = betweenStart(r); i < betweenEnd(r); ++i)
            if (r.getChunks()[i].startsWith("B-")) types.add(r.getChunks()[i].substring(2));
        return orNull(types);
    }

    /** Each pair of adjacent tokens in between, lower-cased and joined by "_". */
    public static String[] BigramsInBetween(SemanticRelation r) {
        List<String> bigrams = new ArrayList<>();
        // Needs at least two tokens in between, otherwise the result is null.
        for (int i = betweenStart(r); i + 1 < betweenEnd(r); ++i)
            bigrams.add(r.getWords()[i].toLowerCase() + "_" + r.getWords()[i + 1].toLowerCase());
        return orNull(bigrams);
    }

    /** The dependency labels along the path between the heads. */
    public static String[] DepLabelsInBetween(SemanticRelation r) {
        List<String> labels = pathLabels(r);
        // Turns an empty label list (same head) into null as well.
        return labels == null ? null : orNull(labels);
    }

    /** The first preposition (IN or TO) in between, and its distances to the two mentions. */
    public static String[] FeaturesOfFirstPrep(SemanticRelation r) {
        for (int i = betweenStart(r); i < betweenEnd(r); ++i)
            if (isPrep(r, i)) return prepFeatures(r, i);
        return null;
    }

    /** The last preposition (IN or TO) in between, and its distances to the two mentions. */
    public static String[] FeaturesOfLastPrep(SemanticRelation r) {
        for (int i = betweenEnd(r) - 1; i >= betweenStart(r); --i)
            if (isPrep(r, i)) return prepFeatures(r, i);
        return null;
    }

    private static boolean isPrep(SemanticRelation r, int i) {
        return r.getPos()[i].equals("IN") || r.getPos()[i].equals("TO");
    }

    private static String[] prepFeatures(SemanticRelation r, int i) {
        // fromFirst counts tokens between the earlier mention and the preposition; toSecond counts
        // those after it before the later mention. With in-between tokens 2..5 and "of" at 5,
        // these are 3 and 0.
        return new String[]{"prep=" + r.getWords()[i].toLowerCase(), "fromFirst=" + (i - betweenStart(r)),
                "toSecond=" + (betweenEnd(r) - 1 - i)};
    }

    private static int betweenStart(SemanticRelation r) {
        // The mention with the smaller start counts as earlier, arg1 on a tie. When the spans
        // overlap, start exceeds end and every in-between loop runs zero times.
        return r.getArg1Start() <= r.getArg2Start() ? r.getArg1End() : r.getArg2End();
    }

    private static int betweenEnd(SemanticRelation r) {
        return r.getArg1Start() <= r.getArg2Start() ? r.getArg2Start() : r.getArg1Start();
    }

    private static String[] orNull(List<String> list) {
        return list.isEmpty() ? null : list.toArray(new String[0]);
    }

    /** The labels of the path steps, or null when the heads are in different trees. */
    private static List<String> pathLabels(SemanticRelation r) {
        List<String> steps = pathSteps(r);
        if (steps == null) return null;
        List<String> labels = new ArrayList<>();
        // Drops the one-character direction mark "^" or "v".
        for (String s : steps) labels.add(s.substring(1));
        return labels;
    }

    /** The path steps from the first head to the second, or null when no path joins them. */
    private static List<String> pathSteps(SemanticRelation r) {
        List<Integer> up = ancestors(r, r.getArg1Head());
        List<Integer> down = ancestors(r, r.getArg2Head());
        // up runs from the head upward, so the first of its tokens found in down is the lowest
        // common ancestor.
        int common = -1;
        for (int a : up)
            if (down.contains(a)) {
                common = a;
                break;
            }
        if (common < 0) return null;
        List<String> steps = new ArrayList<>();
        // Each step takes the label of the token whose head edge it climbs, so the ancestor's own
        // label is never used.
        for (int i = 0; up.get(i) != common; ++i) steps.add("^" + r.getDepLabels()[up.get(i)]);
        List<String> downSteps = new ArrayList<>();
        // Inserting at the front reverses the climb, so the down steps read from the ancestor
        // toward the second head. For Smith and Acme, Acme climbs 6, 5, 4 to 1, giving "vappos
        // vprep vpobj".
        for (int i = 0; down.get(i) != common; ++i) downSteps.add(0, "v" + r.getDepLabels()[down.get(i)]);
        steps.addAll(downSteps);
        return steps;
    }

    /** The token and its heads up to the root, stopping at a cycle. */
    private static List<Integer> ancestors(SemanticRelation r, int token) {
        List<Integer> chain = new ArrayList<>();
        // Stops at a negative head (the root's -1) or at a token already seen, so a cyclic heads
        // array still ends. Head indexes must lie within the sentence.
        for (int t = token; t >= 0 && !chain.contains(t); t = r.getHeads()[t]) chain.add(t);
        return chain;
    }
}
