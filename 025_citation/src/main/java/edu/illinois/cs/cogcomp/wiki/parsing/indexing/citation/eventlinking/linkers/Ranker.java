/*
 * Fills the EventLinker contract without any state: both prediction methods return null instead of
 * a list, and cleanup has nothing to release.
 */
package edu.illinois.cs.cogcomp.wiki.parsing.indexing.citation.eventlinking.linkers;

import edu.illinois.cs.cogcomp.core.datastructures.Pair;

import java.util.List;

public class Ranker implements EventLinker {

    @Override
    public List<String> predictTitlesForArticle(String filepath, int K) throws Exception {
        return null;
    }

    @Override
    public List<Pair<String, Float>> predictTitlesWithScores(String filepath, int K) throws Exception {
        return null;
    }

    @Override
    public void cleanup() {

    }
}
