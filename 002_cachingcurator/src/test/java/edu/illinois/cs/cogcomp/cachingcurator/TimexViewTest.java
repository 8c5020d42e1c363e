package edu.illinois.cs.cogcomp.cachingcurator;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import edu.illinois.cs.cogcomp.cachingcurator.annotators.TimeEx;
import edu.illinois.cs.cogcomp.edison.sentences.Constituent;
import edu.illinois.cs.cogcomp.edison.sentences.TextAnnotation;
import edu.illinois.cs.cogcomp.edison.sentences.View;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class TimexViewTest {

    private static String[] timexes(View view) {
        List<String> out = new ArrayList<String>();
        for (Constituent c : view.getConstituents())
            out.add(c.getSurfaceString() + "/" + c.getLabel() + "/" + c.getAttribute("value"));
        return out.toArray(new String[0]);
    }

    @Test
    public void bothTimePlugInsAddTheTimexView() throws Exception {
        Map<String, Boolean> views = new LinkedHashMap<String, Boolean>();
        views.put("TIMEX", false);
        CachingCurator curator = new CachingCurator("localhost", 9010, views, false);
        CachingCurator.closeCache();
        String[] expected = {"12 March 2010/DATE/2010-03-12", "yesterday/DATE/2098-12-31"};
        String text = "She left Urbana on 12 March 2010 and came back yesterday.";

        // IllinoisTimeCachingAnnotator, which the caching curator registers for TIMEX.
        TextAnnotation ta = curator.getCachedTextAnnotation(text, false, null);
        assertArrayEquals(expected, timexes(ta.getView("TIMEX")));

        TextAnnotation none = curator.getCachedTextAnnotation("The dog barked at the cat.", false, null);
        assertEquals(0, none.getView("TIMEX").getNumberOfConstituents());

        // 002's TimeEx on a fresh annotation of the same text.
        views.clear();
        TextAnnotation fresh = curator.getCachedTextAnnotation(text, false, null);
        View view = new TimeEx(CachingCurator.HEIDELTIME_CONFIG).getView(fresh, curator);
        assertArrayEquals(expected, timexes(view));
    }
}
