/*
 * These tests drive the citation experiments end to end through `Experiments.main`. Each one first
 * lays out articles, a wiki index, an output directory and a config through `Fixtures`. A
 * "predict" run then writes one output file per article, and an "evaluate" run prints counts that
 * the tests search for. All tests share files in the working directory, so each one rebuilds what
 * it reads. Two tests go past `Experiments`: one calls `WikiScoringIndexer` proximity search
 * directly, and one checks that `HardEvaluation` loads its article paths.
 */
package edu.illinois.cs.cogcomp.wiki.parsing.indexing.citation.eventlinking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import edu.illinois.cs.cogcomp.core.datastructures.Pair;
import edu.illinois.cs.cogcomp.wiki.parsing.indexing.citation.Fixtures;
import edu.illinois.cs.cogcomp.wiki.parsing.indexing.citation.WikiScoringIndexer;
import edu.illinois.cs.cogcomp.wiki.parsing.indexing.citation.eventlinking.evaluation.HardEvaluation;

import java.util.Arrays;
import java.util.List;

import org.apache.lucene.document.Document;
import org.junit.Test;

public class ExperimentsTest {

    /** predict with 4 threads on 3 articles, then the gold title is read back from each output file. */
    private List<String> predict(String method, String mode, String article) throws Exception {
        Fixtures.articles("data/articles");
        Fixtures.wikiIndex();
        // Clearing the output directory stops a file left by an earlier run from being read back
        // as this run's result.
        Fixtures.emptyDir("output");
        // The third argument picks soft or hard scoring; the evaluate test switches only that
        // argument and gets different counts.
        Fixtures.config("data/articles", "output", "soft", method, mode);
        // One call writes the output file of every article, so the `article` parameter only
        // chooses which file to read back.
        Experiments.main(new String[] {"predict", "4"});
        return Arrays.asList(Fixtures.read("output/" + article).split("\n"));
    }

    @Test
    public void predictSimilarityByDocument() throws Exception {
        predict("similarity", "document", "a1");
        // Each `Fixtures.ARTICLES` row holds the output file name at index 0 and the expected
        // title at index 2; the first line of each file must equal that title.
        for (String[] a : Fixtures.ARTICLES)
            assertEquals(a[2], Fixtures.read("output/" + a[0]).split("\n")[0]);
    }

    @Test
    public void predictBySentencesProximityAndWikifier() throws Exception {
        assertEquals("2014 Winter Olympics", predict("similarity", "sentence", "a1").get(0));
        assertEquals("2014 FIFA World Cup", predict("proximity", "sentence", "a2").get(0));
        // Each `predict` call rebuilds the fixtures and empties the output, so the three runs
        // cannot see each other's files.
        List<String> wikified = predict("wikifier", "sentence", "a3");
        // The wikifier may list several titles, so only membership is checked; the list is the
        // failure message.
        assertTrue(wikified.toString(), wikified.contains("Academy Awards") && wikified.contains("Leonardo DiCaprio"));
    }

    @Test
    public void proximitySearchMatchesAPhraseWithStopWords() throws Exception {
        Fixtures.wikiIndex();
        List<Pair<Document, Float>> hits =
                new WikiScoringIndexer("testIndex", true).ProximitySearchWithScores("Taylor Swift", "album of the year", 5, 10);
        assertEquals(1, hits.size());
        assertEquals("Grammy Awards", hits.get(0).getFirst().get(WikiScoringIndexer.TITLE));
    }

    @Test
    public void evaluateScoresOutputAgainstGold() throws Exception {
        Fixtures.articles("data/articles");
        Fixtures.emptyDir("output");
        // Here the gold title is on the second line and has a trailing space; soft scoring still
        // counts this article as correct.
        Fixtures.write("output/a1", "Sochi\n2014 Winter Olympics \n");
        Fixtures.write("output/a2", "Germany\n");
        Fixtures.write("output/a3", "Academy Awards\n");
        Fixtures.config("data/articles", "output", "soft", "similarity", "document");
        String soft = Fixtures.output(() -> Experiments.main(new String[] {"evaluate"}));
        assertTrue(soft, soft.contains("MISTAKES: 1") && soft.contains("a2 2014 FIFA World Cup")
                && soft.contains("CORRECT: 2") && soft.contains("TOTAL: 3"));
        Fixtures.config("data/articles", "output", "hard", "similarity", "document");
        String hard = Fixtures.output(() -> Experiments.main(new String[] {"evaluate"}));
        // Under hard scoring the same three files give only one correct answer.
        assertTrue(hard, hard.contains("CORRECT: 1") && hard.contains("TOTAL: 3"));
    }

    @Test
    public void evaluationMainLoadsTheConfiguredArticles() throws Exception {
        Fixtures.articles("data/articles");
        Fixtures.config("data/articles", "output", "hard", "similarity", "document");
        // Clearing the static `datapath` means `HardEvaluation.main` has to take the article
        // directory from the config itself.
        Experiments.datapath = null;
        HardEvaluation.main(new String[0]);
        // A fresh `HardEvaluation` sees the paths that `main` loaded, in file-name order, so
        // `testPaths` is shared state rather than per-instance.
        assertEquals(Arrays.asList("data/articles/a1", "data/articles/a2", "data/articles/a3"),
                new HardEvaluation().testPaths);
    }
}
