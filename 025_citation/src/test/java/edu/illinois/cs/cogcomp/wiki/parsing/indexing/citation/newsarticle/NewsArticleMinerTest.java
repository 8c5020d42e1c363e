/*
 * Tests `NewsArticleMiner.main` in two modes. With no arguments, it fetches every URL in
 * `icml2014.list` and writes the text to `icml2014abs.txt`. With an index directory, it reads
 * id-tab-URL lines and mines only ids cited in that index into the configured data directory.
 * Pages are local HTML files reached by file URIs.
 */
package edu.illinois.cs.cogcomp.wiki.parsing.indexing.citation.newsarticle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import edu.illinois.cs.cogcomp.wiki.parsing.indexing.citation.Fixtures;

import java.io.File;

import org.junit.Test;

public class NewsArticleMinerTest {
    /**
     * A second copy of this text, with one word changed, gives each page two distinct paragraphs
     * of running text.
     */
    private static final String PARAGRAPH = "The city council met on Tuesday evening to discuss the new bridge over the river, "
            + "and after a long debate the members voted to begin construction early next spring.";

    private static String page(String name) throws Exception {
        Fixtures.write("pages/" + name + ".html", "<html><head><title>" + name + "</title></head><body><h1>" + name
                + "</h1><p>" + PARAGRAPH + "</p><p>" + PARAGRAPH.replace("bridge", "school") + "</p></body></html>");
        // An absolute file URI lets the miner fetch the page through the same path as any other
        // URL.
        return new File("pages/" + name + ".html").getAbsoluteFile().toURI().toString();
    }

    @Test
    public void mainFetchesTheListedPages() throws Exception {
        Fixtures.write("icml2014.list", page("icml") + "\nhttp://www.google.com/abs\n");
        NewsArticleMiner.main(new String[0]);
        String text = Fixtures.read("icml2014abs.txt");
        String[] lines = text.split("\n");
        assertTrue(text, text.contains("construction early next spring"));
        // The test pins the last output line to the literal text `null`.
        assertEquals("null", lines[lines.length - 1]);
    }

    @Test
    public void mainWithIndexFetchesOnlyIndexedArticles() throws Exception {
        Fixtures.citationIndex("citeindex", new String[][] {{"Text CITEm1 here.", "m1"}});
        Fixtures.emptyDir("data/mined");
        // The third line has no tab and must be tolerated. `m2` has a URL but is never cited in
        // the index.
        Fixtures.write("data/entertainment2url", "m1\t" + page("m1") + "\nm2\t" + page("m2") + "\nno tab here\n");
        Fixtures.config("data/mined", "output", "soft", "similarity", "document");
        NewsArticleMiner.main(new String[] {"citeindex"});
        File mined = new File("data/mined/m1");
        // Mining finishes after `main` returns, so the test polls up to 200 × 100 ms = 20 s for
        // `m1`. It then waits 500 ms more so the write completes and any stray `m2` file would
        // appear.
        for (int i = 0; i < 200 && !mined.exists(); i++)
            Thread.sleep(100);
        Thread.sleep(500);
        assertTrue(Fixtures.read("data/mined/m1").contains("voted to begin construction"));
        assertFalse(new File("data/mined/m2").exists());
    }
}
