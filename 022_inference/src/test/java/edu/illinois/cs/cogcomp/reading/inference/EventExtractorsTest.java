/*
 * Checks the two event extractor integrators against components whose outputs are fixed in
 * advance. Fixed records a MAP label per variable and, where given, a score table. Its instance
 * returns that map together with a StringLabelDistribution over the scores. The baseline test
 * checks that variables from all components are merged and that each marginal comes from the
 * component that produced the variable. The ILP test feeds mentions, types, chains, an event span
 * and role scores, then checks the roles it picks for the trigger.
 */
package edu.illinois.cs.cogcomp.reading.inference;

import edu.illinois.cs.cogcomp.edison.sentences.TextAnnotation;
import edu.illinois.cs.cogcomp.edison.sentences.TokenizerUtilities.SentenceViewGenerators;
import edu.illinois.cs.cogcomp.illinoisEE.trigger.identifier.TriggerVariable;
import edu.illinois.cs.cogcomp.reading.argtyper.ArgumentTypeVariable;
import edu.illinois.cs.cogcomp.reading.event.span.EventSpanIdentifierComponent;
import edu.illinois.cs.cogcomp.readingCore.common.ComponentNames;
import edu.illinois.cs.cogcomp.readingCore.concept.Document;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.junit.Test;

import reading.core.Component;
import reading.core.Distribution;
import reading.core.InferenceInstance;
import reading.core.InferenceVariable;
import reading.core.InferenceVariableState;
import reading.core.MAPAssignment;
import reading.modules.Multinomial;
import reading.modules.MultinomialWithOpenTypeSet;
import reading.modules.Span;
import reading.modules.SpanPair;
import reading.modules.SpanVariable;
import reading.modules.StringLabelDistribution;
import reading.modules.StringLabelState;

import static org.junit.Assert.*;

public class EventExtractorsTest {

    /**
     * Character offsets: John Smith 0–10, shot 11–15, Bill Jones 16–26, Paris 30–35, and the
     * second Smith 37–42. The text is 48 characters long.
     */
    static final String TEXT = "John Smith shot Bill Jones in Paris. Smith fled.";

    static Document doc() {
        // The document is built directly with the LBJ sentence splitter, and no preprocessing
        // service is called.
        return new Document("d", new TextAnnotation("test", "d", TEXT, SentenceViewGenerators.LBJSentenceViewGenerator));
    }

    static Span span(String word) {
        int b = TEXT.indexOf(word);
        return new Span(b, b + word.length(), b, b + word.length());
    }

    /**
     * Needed for the second "Smith". span("Smith") would return 5–10, which lies inside John
     * Smith.
     */
    static Span last(String word) {
        int b = TEXT.lastIndexOf(word);
        return new Span(b, b + word.length(), b, b + word.length());
    }

    /** A component with fixed labels and, for scored variables, the scores behind them. */
    static class Fixed extends Component<InferenceVariable, Document> {
        final MAPAssignment map = new MAPAssignment();
        final Map<InferenceVariable, Multinomial<String>> scores = new HashMap<>();

        /**
         * Gives the label a confidence of 1.0 and returns this, so that calls can be chained.
         */
        Fixed label(InferenceVariable v, String label) {
            map.setVariableState(v, new StringLabelState(label, 1.0));
            return this;
        }

        /**
         * Arguments alternate label and score. Each score must be a Double literal such as 0.7,
         * not an Integer, or the cast fails. The first label becomes the MAP label, so it should
         * be the highest-scoring one.
         */
        Fixed score(InferenceVariable v, Object... labelsAndScores) {
            Multinomial<String> m = new MultinomialWithOpenTypeSet();
            for (int i = 0; i < labelsAndScores.length; i += 2)
                m.setLabelScore((String) labelsAndScores[i], (Double) labelsAndScores[i + 1]);
            scores.put(v, m);
            return label(v, (String) labelsAndScores[0]);
        }

        @Override
        public InferenceInstance getInferenceInstance(Document context) {
            return new InferenceInstance() {
                public Set<? extends InferenceVariable> getVariables() {
                    return map.getAssignment().keySet();
                }

                public MAPAssignment getMAPAssignment() {
                    return map;
                }

                public Distribution getMarginals() {
                    // Builds a new distribution on each call over the shared scores map. A
                    // variable with no score table has no entries in it.
                    return new StringLabelDistribution(scores);
                }
            };
        }
    }

    @Test
    public void baselineJoinsAllComponentsAndAsksTheOwnerForMarginals() throws Exception {
        BaselineEventExtractor extractor = new BaselineEventExtractor();
        extractor.addComponent(ComponentNames.EventSpanIdentifier.name(), new EventSpanIdentifierComponent());
        SpanVariable john = new SpanVariable(ComponentNames.MentionTyper.name(), span("John Smith"));
        extractor.addComponent(ComponentNames.MentionTyper.name(), new Fixed().score(john, "PER", 0.7, "ORG", 0.2));

        InferenceInstance inst = extractor.getIntegratorInferenceInstance(doc());
        // The three variables are john from Fixed plus whatever EventSpanIdentifierComponent adds
        // for this text.
        assertEquals(3, inst.getVariables().size());
        Map<InferenceVariable, InferenceVariableState> map = inst.getMAPAssignment().getAssignment();
        assertEquals("PER", ((StringLabelState) map.get(john)).getLabel());
        // The ORG marginal of 0.2 comes straight from john's score table.
        assertEquals(0.2, inst.getMarginals().get(john, new StringLabelState("ORG", 0)), 1e-9);
        for (InferenceVariable v : inst.getVariables())
            if (v != john)
                assertEquals(0.5, inst.getMarginals().get(v, map.get(v)), 1e-9);
    }

    @Test
    public void ilpPicksTypeValidRolesWithOneRolePerEntity() throws Exception {
        Span john = span("John Smith"), bill = span("Bill Jones"), paris = span("Paris"), smith = last("Smith");
        // The event covers the whole text, and its head is the trigger "shot" at 11–15.
        Span event = new Span(0, TEXT.length(), TEXT.indexOf("shot"), TEXT.indexOf("shot") + 4);
        Span trigger = span("shot");

        Fixed mentions = new Fixed(), types = new Fixed(), chains = new Fixed(), roles = new Fixed();
        // John Smith and the later Smith share the chain id E1, so they are one entity that can
        // take only one role.
        String[] ids = {"E1", "E2", "E3", "E1"};
        String[] typeOf = {"PER", "PER", "LOC", "PER"};
        Span[] all = {john, bill, paris, smith};
        for (int i = 0; i < all.length; i++) {
            mentions.label(new SpanVariable(ComponentNames.MentionIdentifier.name(), all[i]), "TRUE");
            types.label(new SpanVariable(ComponentNames.MentionTyper.name(), all[i]), typeOf[i]);
            chains.label(new SpanVariable(ComponentNames.MentionCanonizer.name(), all[i]), ids[i]);
        }
        String task = ComponentNames.MentionRoleClassifier.name();
        // Both E1 mentions score Attacker highest, at 0.9 and 0.8. The expected result gives
        // Attacker to John Smith and NULL_LABEL to the later Smith.
        roles.score(new ArgumentTypeVariable(new SpanPair(task, event, john)), "Attacker", 0.9, "Target", 0.3, "NULL_LABEL", 0.1);
        roles.score(new ArgumentTypeVariable(new SpanPair(task, event, smith)), "Attacker", 0.8, "NULL_LABEL", 0.1);
        roles.score(new ArgumentTypeVariable(new SpanPair(task, event, bill)), "Target", 0.6, "Crime", 0.2, "NULL_LABEL", 0.1);
        // Paris scores Target at 0.7, above Place at 0.6, yet the expected label is Place.
        roles.score(new ArgumentTypeVariable(new SpanPair(task, event, paris)), "Target", 0.7, "Place", 0.6, "NULL_LABEL", 0.1);

        ILPEventExtractor extractor = new ILPEventExtractor();
        extractor.addComponent(ComponentNames.MentionIdentifier.name(), mentions);
        extractor.addComponent(ComponentNames.MentionTyper.name(), types);
        extractor.addComponent(ComponentNames.MentionCanonizer.name(), chains);
        extractor.addComponent(ComponentNames.EventSpanIdentifier.name(),
                new Fixed().label(new SpanVariable(ComponentNames.EventSpanIdentifier.name(), event), "Attack"));
        extractor.addComponent(task, roles);

        InferenceInstance inst = extractor.getIntegratorInferenceInstance(doc());
        Map<InferenceVariable, InferenceVariableState> map = inst.getMAPAssignment().getAssignment();
        String[] expected = {"Attacker", "Target", "Place", "NULL_LABEL"};
        for (int i = 0; i < all.length; i++) {
            // Output role variables pair the mention with the trigger span, not with the event
            // span the scores were given for.
            ArgumentTypeVariable v = new ArgumentTypeVariable(new SpanPair(task, trigger, all[i]));
            assertTrue(inst.getVariables().contains(v));
            assertEquals(all[i].toString(), expected[i], ((StringLabelState) map.get(v)).getLabel());
            // Each chosen role has a marginal of exactly 1.0.
            assertEquals(1.0, inst.getMarginals().get(v, map.get(v)), 0);
        }
        TriggerVariable t = new TriggerVariable(trigger);
        assertTrue(inst.getVariables().contains(t));
        assertEquals("Attack", ((StringLabelState) map.get(t)).getLabel());
        // The trigger variable takes the event's "Attack" label, and any other label has a
        // marginal of 0.
        assertEquals(0.0, inst.getMarginals().get(t, new StringLabelState("Die", 1.0)), 0);
        // Every output variable has an assignment.
        assertEquals(inst.getVariables().size(), map.size());
    }
}
