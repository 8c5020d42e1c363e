package edu.illinois.cs.cogcomp.cachingcurator;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import edu.illinois.cs.cogcomp.edison.sentences.Constituent;
import edu.illinois.cs.cogcomp.edison.sentences.PredicateArgumentView;
import edu.illinois.cs.cogcomp.edison.sentences.TextAnnotation;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CuratorAnnotationTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static String[] labels(TextAnnotation ta, String view) {
        List<String> out = new ArrayList<String>();
        for (Constituent c : ta.getView(view).getConstituents())
            out.add(c.getLabel());
        return out.toArray(new String[0]);
    }

    private static String[] surfaces(List<Constituent> cs) {
        List<String> out = new ArrayList<String>();
        for (Constituent c : cs)
            out.add(c.getSurfaceString() + "/" + c.getLabel());
        return out.toArray(new String[0]);
    }

    @Test
    public void annotatesTwoTextsThenReadsThemFromTheCache() throws Exception {
        System.setProperty("cachingcurator.dir", tmp.getRoot().getPath());
        Map<String, Boolean> views = new LinkedHashMap<String, Boolean>();
        views.put("POS", false);
        views.put("LEMMA", false);
        views.put("NER", false);
        Map<String, String> texts = new HashMap<String, String>();
        texts.put("a", "Mr. Smith visited Paris yesterday.");
        texts.put("b", "The students were reading old books at Acme Corp. in Chicago.");

        CuratorAnnotation first = new CuratorAnnotation("localhost", 9010, views, "batch");
        first.annotateText(texts);
        TextAnnotation a = first.getMapTextAnnotation().get("a");
        assertArrayEquals(new String[] {"NNP", "NNP", "VBD", "NNP", "NN", "."}, labels(a, "POS"));
        assertArrayEquals(new String[] {"mr.", "smith", "visit", "paris", "yesterday", "."}, labels(a, "LEMMA"));
        assertArrayEquals(new String[] {"Smith/PER", "Paris/LOC"}, surfaces(a.getView("NER").getConstituents()));
        assertNotNull(first.getMapTextAnnotation().get("b"));
        assertEquals(2, new File(tmp.getRoot(), "batch").list().length);

        // Only cached texts can be had now: the new one fails and maps to null.
        texts.put("c", "A text that nobody annotated.");
        CuratorAnnotation second = new CuratorAnnotation("localhost", 9010, views, "batch", false, true);
        second.annotateText(texts);
        assertNull(second.getMapTextAnnotation().get("c"));
        assertEquals(a.getView("NER").toString(), second.getMapTextAnnotation().get("a").getView("NER").toString());
        assertNotNull(second.getMapTextAnnotation().get("b"));
        assertEquals(2, new File(tmp.getRoot(), "batch").list().length);
    }

    @Test
    public void adjectiveAndAdverbViewsHaveOnePredicatePerTaggedWord() throws Exception {
        Map<String, Boolean> views = new LinkedHashMap<String, Boolean>();
        views.put("ADJ_SRL", false);
        views.put("ADV_SRL", false);
        CachingCurator curator = new CachingCurator("localhost", 9010, views, false);
        CachingCurator.closeCache();
        TextAnnotation ta = curator.getCachedTextAnnotation("The old man walked very slowly.", false, null);

        PredicateArgumentView adj = (PredicateArgumentView) ta.getView("ADJ_SRL");
        PredicateArgumentView adv = (PredicateArgumentView) ta.getView("ADV_SRL");
        assertArrayEquals(new String[] {"old/old"}, surfaces(adj.getPredicates()));
        assertArrayEquals(new String[] {"very/very", "slowly/slowly"}, surfaces(adv.getPredicates()));
        assertEquals(0, adj.getRelations().size());
    }
}
