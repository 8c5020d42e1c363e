package edu.illinois.cs.cogcomp.dp.pdtb.extraction.features;

import edu.illinois.cs.cogcomp.dp.pdtb.extraction.examples.ArgNodeExample;

import java.util.ArrayList;
import java.util.List;

/**
 * Features of a candidate argument node, as "name=value" strings: the connective, the node's label,
 * its first and last words and tags, and where it lies relative to the connective and its sentence.
 */
public class ArgNodeFeatures {
    /** Features of a node in the connective's own sentence, a candidate for either argument. */
    public static List<String> SameSentArgFeatures(ArgNodeExample ex) {
        List<String> f = common(ex);
        String relpos = relativePosition(ex);
        f.add("relpos=" + relpos);
        f.add("conn&relpos=" + connective(ex) + "&" + relpos);
        f.add("node&relpos=" + ex.getNodeLabel() + "&" + relpos);
        return f;
    }

    /** Features of a node in the previous sentence as a candidate first argument. */
    public static List<String> PrevSentArg1Features(ArgNodeExample ex) {
        List<String> f = common(ex);
        // True when the node starts at the first token and reaches the previous sentence's last
        // word. For example, with sentenceStart 5 and a "." at 4, lastWordEnd is 4, so a node 0..4
        // counts.
        f.add("wholeSent=" + (ex.getNodeStart() == 0 && ex.getNodeEnd() >= lastWordEnd(ex)));
        // Tokens from the node's end to the connective: node end 4 and connective start 5 give 1.
        // A negative gap falls in the "< 3" branch and prints as is.
        f.add("distToConn=" + bucket(ex.getConnStart() - ex.getNodeEnd()));
        return f;
    }

    /** Features of a node in the previous sentence as a candidate second argument. */
    public static List<String> PrevSentArg2Features(ArgNodeExample ex) {
        List<String> f = common(ex);
        f.add("atSentStart=" + (ex.getNodeStart() == 0));
        f.add("atSentEnd=" + (ex.getNodeEnd() >= lastWordEnd(ex)));
        return f;
    }

    private static List<String> common(ArgNodeExample ex) {
        List<String> f = new ArrayList<>();
        String conn = connective(ex);
        f.add("conn=" + conn);
        f.add("node=" + ex.getNodeLabel());
        f.add("conn&node=" + conn + "&" + ex.getNodeLabel());
        f.add("firstWord=" + ex.getWords()[ex.getNodeStart()].toLowerCase());
        f.add("firstPOS=" + ex.getPos()[ex.getNodeStart()]);
        // The end is exclusive, so the last token is at nodeEnd - 1.
        f.add("lastPOS=" + ex.getPos()[ex.getNodeEnd() - 1]);
        return f;
    }

    /** The connective's words, lower-cased and joined by "_". */
    private static String connective(ArgNodeExample ex) {
        StringBuilder b = new StringBuilder();
        for (int i = ex.getConnStart(); i < ex.getConnEnd(); ++i)
            b.append(i > ex.getConnStart() ? "_" : "").append(ex.getWords()[i].toLowerCase());
        return b.toString();
    }

    /** "left" or "right" of the connective, or "covers" when the node overlaps it. */
    private static String relativePosition(ArgNodeExample ex) {
        // A node that overlaps the connective on either side, or contains it, falls through to
        // "covers".
        if (ex.getNodeEnd() <= ex.getConnStart()) return "left";
        if (ex.getNodeStart() >= ex.getConnEnd()) return "right";
        return "covers";
    }

    /** End of the previous sentence without its closing punctuation. */
    private static int lastWordEnd(ArgNodeExample ex) {
        int end = ex.getSentenceStart();
        while (end > 0 && !Character.isLetterOrDigit(ex.getWords()[end - 1].charAt(0))) --end;
        return end;
    }

    /** A token distance as 0, 1, 2, 3-5 or 6+. */
    private static String bucket(int distance) {
        // For example 0, 1 and 2 stay as they are, 4 gives "3-5" and 7 gives "6+".
        return distance < 3 ? String.valueOf(distance) : distance < 6 ? "3-5" : "6+";
    }
}
