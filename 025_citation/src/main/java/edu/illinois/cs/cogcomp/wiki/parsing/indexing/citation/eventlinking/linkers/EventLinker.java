package edu.illinois.cs.cogcomp.wiki.parsing.indexing.citation.eventlinking.linkers;

import edu.illinois.cs.cogcomp.core.datastructures.Pair;

import java.util.List;

/**
 * Common contract for the linkers: each takes an article file path and returns Wikipedia titles
 * for it, and cleanup is called once the caller is done with the linker.
 */
public interface EventLinker {
    /**
     * Predicts the top K wiki titles for the article. (could contain duplicates)
     * @param filepath path of the article file
     * @param K number of titles to return
     */
    List<String> predictTitlesForArticle(String filepath, int K) throws Exception;


    /**
     * Predicts the top K wiki titles with scores returned by the method.
     * (Scores may not be standardized with normalization)
     * @param filepath path of the article file
     * @param K number of titles to return
     */
    List<Pair<String, Float>> predictTitlesWithScores(String filepath, int K) throws Exception;


    /**
     * Performs cleanup that is required after the program has run.
     * E.g. shutting down curator connections.
     */
    void cleanup();
}
