/*
 * Runs the tempex component on a two-sentence document and checks that it yields exactly one
 * variable per time expression, each keyed by its character span. It also checks that the MAP
 * assignment labels the first expression "tempex" with score 1.0, and that its mention keeps the
 * surface text.
 */
package edu.illinois.cs.cogcomp.reading.tempexidentifier;

import edu.illinois.cs.cogcomp.edison.sentences.TextAnnotation;
import edu.illinois.cs.cogcomp.edison.sentences.TokenizerUtilities.SentenceViewGenerators;
import edu.illinois.cs.cogcomp.readingCore.concept.Document;

import java.util.Set;

import org.junit.Test;

import reading.core.InferenceInstance;
import reading.core.InferenceVariable;
import reading.modules.Span;
import reading.modules.StringLabelState;

import static org.junit.Assert.*;

public class TempexIdentifierComponentTest {

    @Test
    public void findsEachTimeExpressionAtItsOffsets() throws Exception {
        String text = "He arrived on May 5, 2010. He left on Friday.";
        Document doc = new Document("t1", new TextAnnotation("test", "t1", text,
                SentenceViewGenerators.LBJSentenceViewGenerator));
        InferenceInstance inst = new TempexIdentifierComponent().getInferenceInstance(doc);
        Set<? extends InferenceVariable> vars = inst.getVariables();

        // "He arrived on " is 14 characters and "May 5, 2010" is 11, so the expression covers
        // offsets 14 up to 25; both offset pairs are given the same values.
        Span may = new Span(14, 25, 14, 25);
        int f = text.indexOf("Friday");
        // The Friday span is found with indexOf rather than typed in, and its end is the start
        // plus the 6 letters of "Friday".
        Span friday = new Span(f, f + 6, f, f + 6);
        // Exactly two variables: no other token in the text may be taken for a time expression.
        assertEquals(2, vars.size());
        assertTrue(vars.contains(new TempexVariable(may)));
        assertTrue(vars.contains(new TempexVariable(friday)));
        // v is a new object, so the map lookup below finds the component's entry only if
        // TempexVariable equality goes by span.
        TempexVariable v = new TempexVariable(may);
        assertEquals(new StringLabelState("tempex", 1.0), inst.getMAPAssignment().getAssignment().get(v));
        // The loop picks out the component's own instance equal to v, because the fresh v carries
        // no mention to read the text attribute from.
        for (InferenceVariable var : vars)
            if (var.equals(v))
                assertEquals("May 5, 2010", ((TempexVariable) var).getMention().getAttribute("text"));
    }
}
