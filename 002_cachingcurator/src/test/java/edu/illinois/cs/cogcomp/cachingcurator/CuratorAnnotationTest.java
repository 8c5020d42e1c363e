/*
 * Runs CachingCurator and CuratorAnnotation against a curator at localhost:9010. One test
 * annotates a batch of texts into a temporary cache directory, then runs again in the cached-only
 * mode and checks that no cache file was rewritten. The other test checks the adjective and adverb
 * SRL views that the registered plug-ins build. The cache root comes from the system property
 * cachingcurator.dir, so that property is cleared after each test.
 */
package edu.illinois.cs.cogcomp.cachingcurator;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import edu.illinois.cs.cogcomp.edison.sentences.Constituent;
import edu.illinois.cs.cogcomp.edison.sentences.PredicateArgumentView;
import edu.illinois.cs.cogcomp.edison.sentences.TextAnnotation;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CuratorAnnotationTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static String[] surfaces(List<Constituent> cs) {
        List<String> out = new ArrayList<String>();
        for (Constituent c : cs)
            out.add(c.getSurfaceString() + "/" + c.getLabel());
        return out.toArray(new String[0]);
    }

    @After
    public void clearCacheDir() {
        // openCache reads this property each time it is called, so leaving it set would point
        // later tests at a temporary folder that has already been deleted.
        System.clearProperty("cachingcurator.dir");
    }

    @Test
    public void annotatesTextsThenServesThemFromTheCacheFiles() throws Exception {
        System.setProperty("cachingcurator.dir", tmp.getRoot().getPath());
        Map<String, Boolean> views = new LinkedHashMap<String, Boolean>();
        views.put("POS", false);
        views.put("NER", false);
        Map<String, String> texts = new HashMap<String, String>();
        texts.put("a", "Mr. Smith visited Paris yesterday.");
        texts.put("b", "The students were reading old books at Acme Corp. in Chicago.");
        texts.put("empty", "");

        CuratorAnnotation first = new CuratorAnnotation("localhost", 9010, views, "batch");
        first.annotateText(texts);
        File[] files = new File(tmp.getRoot(), "batch").listFiles();
        // Expects one file for each of the two nonempty texts; the empty text is never stored, and
        // the loop below also asserts that it is never mapped.
        assertEquals(2, files.length);
        // Backdating every file lets the final loop detect any rewrite by the second run, because
        // a store would reset the modification time.
        for (File f : files)
            f.setLastModified(1000L);

        // Only cached texts can be had now, and they are read without being stored again.
        CuratorAnnotation second = new CuratorAnnotation("localhost", 9010, views, "batch", false, true);
        second.annotateText(texts);
        // Both runs must give every requested view for texts a and b, and no annotation at all for
        // the empty text.
        for (CuratorAnnotation run : Arrays.asList(first, second)) {
            for (String id : Arrays.asList("a", "b"))
                for (String view : views.keySet())
                    assertTrue(run.getMapTextAnnotation().get(id).hasView(view));
            assertNull(run.getMapTextAnnotation().get("empty"));
        }
        for (File f : files)
            assertEquals(1000L, f.lastModified());
    }

    @Test
    public void adjectiveAndAdverbViewsHaveOnePredicatePerTaggedWord() throws Exception {
        Map<String, Boolean> views = new LinkedHashMap<String, Boolean>();
        views.put("ADJ_SRL", false);
        views.put("ADV_SRL", false);
        CachingCurator curator = new CachingCurator("localhost", 9010, views, false);
        // Clearing the static cache makes getCachedTextAnnotation annotate afresh and store
        // nothing, whatever cache an earlier test left open.
        CachingCurator.closeCache();
        TextAnnotation ta = curator.getCachedTextAnnotation("The old man walked very slowly.", false, null);

        PredicateArgumentView adj = (PredicateArgumentView) ta.getView("ADJ_SRL");
        PredicateArgumentView adv = (PredicateArgumentView) ta.getView("ADV_SRL");
        // Each tagged word becomes its own constituent, and its expected label is the word itself;
        // no arguments are attached, so there are no relations.
        assertArrayEquals(new String[] {"old/old"}, surfaces(adj.getConstituents()));
        assertArrayEquals(new String[] {"very/very", "slowly/slowly"}, surfaces(adv.getConstituents()));
        assertEquals(0, adj.getRelations().size());
    }
}
