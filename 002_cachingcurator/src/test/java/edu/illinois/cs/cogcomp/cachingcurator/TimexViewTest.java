/*
 * Checks the TIMEX view made through CachingCurator with no cache open. Each time expression must
 * be a constituent on the tokens HeidelTime tagged, carrying a type label and a normalised value.
 * A sentence without any time expression must give an empty view.
 */
package edu.illinois.cs.cogcomp.cachingcurator;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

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
            out.add(c.getStartSpan() + ":" + c.getSurfaceString() + "/" + c.getLabel() + "/" + c.getAttribute("value"));
        return out.toArray(new String[0]);
    }

    @Test
    public void timexViewPutsEachExpressionOnTheTokensHeidelTimeTagged() throws Exception {
        Map<String, Boolean> views = new LinkedHashMap<String, Boolean>();
        views.put("TIMEX", false);
        CachingCurator curator = new CachingCurator("localhost", 9010, views, false);
        CachingCurator.closeCache();
        // The year also stands earlier, as the room number, which HeidelTime leaves untagged.
        String text = "Room 1996 was booked in 1996 and left yesterday.";
        TextAnnotation ta = curator.getCachedTextAnnotation(text, false, null);
        // Tokens count from 0, so the tagged 1996 is token 5 and the room number is token 1. A
        // view that matched the year by its string could wrongly land on token 1.
        assertArrayEquals(new String[] {"5:1996/DATE/1996", "8:yesterday/DATE/2098-12-31"},
                timexes(ta.getView("TIMEX")));

        TextAnnotation none = curator.getCachedTextAnnotation("The dog barked at the cat.", false, null);
        assertEquals(0, none.getView("TIMEX").getConstituents().size());
    }
}
