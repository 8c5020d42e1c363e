/*
 * Tests the two event span identifiers on a four-sentence document. The plain identifier makes one
 * span per sentence. The trigger-based one, with a stub trigger component registered on the same
 * integrator, builds an Attack span from the Bombing trigger and none from the NULL_LABEL trigger.
 */
package edu.illinois.cs.cogcomp.reading.event.span;

import edu.illinois.cs.cogcomp.edison.sentences.TextAnnotation;
import edu.illinois.cs.cogcomp.edison.sentences.TokenizerUtilities.SentenceViewGenerators;
import edu.illinois.cs.cogcomp.readingCore.common.ComponentNames;
import edu.illinois.cs.cogcomp.readingCore.concept.Document;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import org.junit.Test;

import reading.core.Component;
import reading.core.Distribution;
import reading.core.InferenceInstance;
import reading.core.InferenceVariable;
import reading.core.InferenceVariableState;
import reading.core.Integrator;
import reading.core.MAPAssignment;
import reading.modules.Span;
import reading.modules.SpanVariable;
import reading.modules.StringLabelState;

import static org.junit.Assert.*;

public class EventSpanComponentsTest {

    /**
     * The sentences start at offsets 0, 13, 39 and 52, and the second, "A bomb went off
     * downtown.", covers 13 to 38.
     */
    static final String TEXT = "It was calm. A bomb went off downtown. Police came. Nobody was hurt.";

    static Document doc() {
        return new Document("d1", new TextAnnotation("test", "d1", TEXT,
                SentenceViewGenerators.LBJSentenceViewGenerator));
    }

    @Test
    public void oneSpanPerSentenceHeadedByItsFirstWord() throws Exception {
        InferenceInstance inst = new EventSpanIdentifierComponent().getInferenceInstance(doc());
        Set<? extends InferenceVariable> vars = inst.getVariables();
        assertEquals(4, vars.size());
        // Span(13, 38, 13, 14) is the second sentence, with the one-letter word "A" at 13 as its
        // head.
        assertTrue(vars.contains(new EventSpanVariable(new Span(13, 38, 13, 14))));
        for (InferenceVariable v : vars)
            assertEquals("Span", ((StringLabelState) inst.getMAPAssignment().getAssignment().get(v)).getLabel());
        // The marginal of 0.25 is one quarter, one share for each of the four spans.
        assertEquals(0.25, inst.getMarginals().get(vars.iterator().next(), null), 1e-9);
    }

    /** A trigger identifier that labels the word "bomb" as a Bombing and "Police" as nothing. */
    static class Triggers extends Component<InferenceVariable, Document> {
        @Override
        public InferenceInstance getInferenceInstance(Document context) {
            MAPAssignment map = new MAPAssignment();
            // b is 15 and p is 39, and each trigger span is the word alone, with the same extent
            // and head.
            int b = TEXT.indexOf("bomb"), p = TEXT.indexOf("Police");
            map.setVariableState(new SpanVariable("TriggerIdentifier", new Span(b, b + 4, b, b + 4)),
                    new StringLabelState("Bombing", 0.9));
            map.setVariableState(new SpanVariable("TriggerIdentifier", new Span(p, p + 6, p, p + 6)),
                    new StringLabelState("NULL_LABEL", 0.8));
            return new InferenceInstance() {
                public Set<? extends InferenceVariable> getVariables() {
                    return map.getAssignment().keySet();
                }

                public MAPAssignment getMAPAssignment() {
                    return map;
                }

                public Distribution getMarginals() {
                    return null;
                }
            };
        }
    }

    @Test
    public void triggerGivesAttackSpanOverNeighbouringSentences() throws Exception {
        Integrator<InferenceVariable, Document> integrator = new Integrator<InferenceVariable, Document>() {
            @Override
            public InferenceInstance getIntegratorInferenceInstance(Document context) {
                // Returns null because this test queries only the components' own instances.
                return null;
            }
        };
        TriggerBasedEventSpanIdentifierComponent spans = new TriggerBasedEventSpanIdentifierComponent();
        integrator.addComponent(ComponentNames.TriggerIdentifier.name(), new Triggers());
        integrator.addComponent(ComponentNames.EventSpanIdentifier.name(), spans);

        InferenceInstance inst = spans.getInferenceInstance(doc());
        int b = TEXT.indexOf("bomb");
        // The span runs from 0 to 51, the space before "Nobody", and so covers the trigger's
        // sentence and the sentences on either side. Its head is bomb at 15 to 19, and Police,
        // labelled NULL_LABEL, yields no span.
        EventSpanVariable expected = new EventSpanVariable(new Span(0, TEXT.indexOf(" Nobody"), b, b + 4));
        assertEquals(Collections.singleton(expected), inst.getVariables());
        Map<InferenceVariable, InferenceVariableState> map = inst.getMAPAssignment().getAssignment();
        assertEquals("Attack", ((StringLabelState) map.get(expected)).getLabel());
        // The single Attack state has marginal 1.0, compared with zero tolerance.
        assertEquals(1.0, inst.getMarginals().get(expected, new StringLabelState("Attack", 1.0)), 0);
    }
}
