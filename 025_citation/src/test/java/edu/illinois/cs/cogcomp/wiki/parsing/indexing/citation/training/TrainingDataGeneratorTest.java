/*
 * Builds a citation index of two wiki texts with three CITE markers and an article file for each
 * id. It then checks that `TrainingDataGenerator.main` reports one citing text out of three whose
 * marker is lost in plain text.
 */
package edu.illinois.cs.cogcomp.wiki.parsing.indexing.citation.training;

import static org.junit.Assert.assertTrue;

import edu.illinois.cs.cogcomp.wiki.parsing.indexing.citation.Fixtures;

import org.junit.Test;

public class TrainingDataGeneratorTest {

    @Test
    public void countsCitingTextsWithoutTheCiteMarker() throws Exception {
        // Each row is a wiki text followed by the ids it cites; the second text cites two ids.
        Fixtures.citationIndex("trainindex", new String[][] {
            {"'''Sochi''' hosted the [[2014 Winter Olympics|Games]].<ref>{{cite news|url=http://a.example}}CITEt1</ref> Norway won.", "t1"},
            {"== Final ==\nGermany beat [[Argentina]].<ref>CITEt2</ref>\n{{Infobox|CITEt3}} It rained.", "t2", "t3"},
        });
        Fixtures.emptyDir("data/train");
        for (String md5 : new String[] {"t1", "t2", "t3"})
            Fixtures.write("data/train/" + md5, "article " + md5);
        Fixtures.config("data/train", "output", "soft", "similarity", "document");
        // The generator takes its index directory from this system property.
        System.setProperty("citation.index.dir", "trainindex");
        String out = Fixtures.output(() -> TrainingDataGenerator.main(new String[0]));
        // t3's marker stands inside a template, which the plain text drops
        assertTrue(out, out.contains("WRONG 1 OUT OF 3"));
    }
}
