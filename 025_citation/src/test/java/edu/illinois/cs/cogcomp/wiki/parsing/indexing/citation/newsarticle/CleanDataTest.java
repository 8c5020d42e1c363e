/*
 * Checks that `CleanData.main`, reading the configured directory, prints verb roles only for
 * sentences holding a name. Of the three lines, two are reported (`COUNT: 2`), and the second
 * sentence's roles come from its own text.
 */
package edu.illinois.cs.cogcomp.wiki.parsing.indexing.citation.newsarticle;

import static org.junit.Assert.assertTrue;

import edu.illinois.cs.cogcomp.wiki.parsing.indexing.citation.Fixtures;

import org.junit.Test;

public class CleanDataTest {

    @Test
    public void printsTheVerbRolesOfEachSentenceWithAName() throws Exception {
        Fixtures.emptyDir("data/clean");
        // The first line is all lower case and holds no name, so only the other two lines should
        // be reported.
        Fixtures.write("data/clean/c1", "the first line has no name\nThe crowd cheered in Hollywood\nMr. Smith visited Paris.\n");
        Fixtures.config("data/clean", "output", "soft", "similarity", "document");
        String out = Fixtures.output(() -> CleanData.main(new String[0]));
        // the second sentence's own roles, not those at the first sentence's token span
        assertTrue(out, out.contains("NUM: 2") && out.contains("A0 The crowd")
                && out.contains("Predicate visited") && out.contains("A1 Paris") && out.contains("COUNT: 2"));
    }
}
