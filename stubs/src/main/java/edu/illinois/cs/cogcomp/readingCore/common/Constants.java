// Stand-in for the reading framework's readingCore.common.Constants (the maker's library; no public
// registry serves it); written from this project's callers: Penn part-of-speech tags, and tag first
// letters, with which a mention may or may not start or end.
package edu.illinois.cs.cogcomp.readingCore.common;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class Constants {

    /** Conjunctions, prepositions, verbs, adverbs, modals, wh-words, possessive endings, punctuation. */
    public static final Set<String> invalidStartPOS = set("CC", "IN", "TO", "V", "R", "M", "W", "POS", ",", ".", ":",
            "``", "''", "-RRB-");

    /** As for the start, and also determiners, adjectives and possessive pronouns. */
    public static final Set<String> invalidEndPOS = set("CC", "IN", "TO", "V", "R", "M", "W", "POS", ",", ".", ":",
            "``", "''", "-LRB-", "D", "J", "PRP$");

    /** First letters: nouns, adjectives, determiners, numbers, pronouns. */
    public static final Set<String> validStartPOS = set("N", "J", "D", "C", "P");

    /** First letters: nouns and numbers. */
    public static final Set<String> validEndPOS = set("N", "C");

    private static Set<String> set(String... tags) {
        return Collections.unmodifiableSet(new HashSet<String>(Arrays.asList(tags)));
    }
}
