/*
 * Builds event span variables from the output of a trigger identification component, doing all the
 * work at construction time. The constructor runs the trigger component's inference on the
 * document and widens the sentence of each non-null trigger to a window of neighbouring sentences.
 * It then groups the triggers by that window's character span and by a label folded into the known
 * event set. Each group that reaches THRESHOLD becomes one EventSpanVariable, anchored on one of
 * its triggers, and is recorded in a fixed MAP assignment with score 1.0. getMAPAssignment,
 * getVariables and getMarginals only read the set and assignment filled in here.
 */
package edu.illinois.cs.cogcomp.reading.event.span;

import edu.illinois.cs.cogcomp.core.datastructures.IntPair;
import edu.illinois.cs.cogcomp.core.datastructures.Pair;
import edu.illinois.cs.cogcomp.core.stats.Counter;
import edu.illinois.cs.cogcomp.edison.sentences.Constituent;
import edu.illinois.cs.cogcomp.edison.sentences.TextAnnotation;
import edu.illinois.cs.cogcomp.readingCore.concept.Document;
import edu.illinois.cs.cogcomp.readingCore.events.EventOntology;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import reading.core.Component;
import reading.core.Distribution;
import reading.core.InferenceInstance;
import reading.core.InferenceVariable;
import reading.core.InferenceVariableState;
import reading.core.MAPAssignment;
import reading.core.MRException;
import reading.modules.Span;
import reading.modules.SpanVariable;
import reading.modules.StringLabelState;

class TriggerBasedEventSpanInferenceInstance implements InferenceInstance {
    /**
     * Minimum number of triggers a (window, label) group needs to become a variable; at 1 every
     * counted group passes, since each has a count of at least one.
     */
    private static final int THRESHOLD = 1;
    /**
     * Number of sentences added on each side of the trigger's own sentence.
     */
    private static final int EVENT_SPAN_SIZE = 1;
    private static final Logger log = LoggerFactory.getLogger(TriggerBasedEventSpanInferenceInstance.class);

    private final Document context;

    /**
     * Filled once by the constructor and only read afterwards; every variable added to variables
     * also gets a state here.
     */
    private final MAPAssignment assignment;
    private final Set<InferenceVariable> variables;


    public TriggerBasedEventSpanInferenceInstance(Document context, Component<InferenceVariable, Document> triggerComponent) throws MRException {
        this.context = context;
        assignment = new MAPAssignment();
        variables = new HashSet<>();

        // The trigger component's inference runs here, so constructing an instance can throw
        // MRException, for example when some trigger variable has no assigned state.
        assignVariablesByCounts(triggerComponent);
    }

    /**
     * Counts the non-null triggers found by the trigger component, grouped by event span and event label.
     *
     * @param triggerComponent The Trigger identification component.
     * @return The number of triggers of each label in each event span, and a trigger for each event span and label.
     */
    private Pair<Counter<Pair<IntPair, String>>, Map<Pair<IntPair, String>, IntPair>> countTriggers(Component<InferenceVariable, Document> triggerComponent) throws MRException {
        // A fresh inference instance of the trigger component is requested for this same document.
        InferenceInstance inferenceInstance = triggerComponent.getInferenceInstance(context);
        Map<InferenceVariable, InferenceVariableState> triggerAssignment = inferenceInstance.getMAPAssignment().getAssignment();
        Set<? extends InferenceVariable> triggerVariables = inferenceInstance.getVariables();
        TextAnnotation ta = context.getTextAnnotation();

        // Every trigger variable must have a state in the MAP assignment, otherwise the label
        // lookup below would find nothing; a size mismatch aborts with MRException.
        if (triggerVariables.size() != triggerAssignment.size()) {
            throw new MRException("Not all triggers variables are assigned values!");
        }

        log.info("Found {} triggers", triggerVariables.size());
        Counter<Pair<IntPair, String>> counter = new Counter<>();
        Map<Pair<IntPair, String>, IntPair> map = new HashMap<>();

        for (InferenceVariable triggerVar : triggerVariables) {
            // Trigger variables are expected to be SpanVariables and their states
            // StringLabelStates; any other type fails the cast with ClassCastException.
            SpanVariable sv = (SpanVariable) triggerVar;
            Span triggerSpan = sv.getMention();
            int triggerCharacterStart = triggerSpan.getSpanCharacterStart();
            int triggerCharacterEnd = triggerSpan.getSpanCharacterEnd();
            // The trigger's sentence is found from the token at its first character.
            int triggerTokenId = ta.getTokenIdFromCharacterOffset(triggerCharacterStart);

            StringLabelState eventLabelState = (StringLabelState) triggerAssignment.get(triggerVar);
            // Triggers labelled with the null state add nothing to the counts.
            if (eventLabelState.isNullState()) continue;
            String eventLabel = eventLabelState.getLabel();
            // Labels are folded before counting, so for instance Bombing and Shooting triggers in
            // the same window fall into one Attack group.
            eventLabel = mapToKnownEvents(eventLabel);

            int triggerSentenceId = ta.getSentenceId(triggerTokenId);
            // Sentence window clipped to the document: with EVENT_SPAN_SIZE 1 and ten sentences, a
            // trigger in sentence 3 gives sentences 2 to 4, one in sentence 0 gives 0 to 1, and
            // one in sentence 9 gives 8 to 9.
            int eventSentenceStart = Math.max(0, triggerSentenceId - EVENT_SPAN_SIZE);
            int eventSentenceEnd = Math.min(ta.getNumberOfSentences() - 1, triggerSentenceId + EVENT_SPAN_SIZE);

            int eventTokenStart = ta.getSentence(eventSentenceStart).getStartSpan();
            int eventTokenEnd = ta.getSentence(eventSentenceEnd).getEndSpan();
            // A temporary constituent over the window's tokens converts the token range into
            // character offsets.
            Constituent eventConstituent = new Constituent("", "", ta, eventTokenStart, eventTokenEnd);
            int eventSpanStart = eventConstituent.getStartCharOffset();
            int eventSpanEnd = eventConstituent.getEndCharOffset();
            IntPair eventSpan = new IntPair(eventSpanStart, eventSpanEnd);
            IntPair trigger = new IntPair(triggerCharacterStart, triggerCharacterEnd);

            counter.incrementCount(new Pair<>(eventSpan, eventLabel));
            // Only one trigger is kept per group: a later trigger with the same window and label
            // overwrites the earlier one, in the trigger set's iteration order.
            map.put(new Pair<>(eventSpan, eventLabel), trigger);
        }

        return new Pair<>(counter, map);
    }

    /**
     * Turns each counted (window, label) group into an EventSpanVariable whose span is the
     * sentence window and whose head is the group's stored trigger, then assigns it the folded
     * label with score 1.0.
     */
    private void assignVariablesByCounts(Component<InferenceVariable, Document> triggerComponent) throws MRException {
        Pair<Counter<Pair<IntPair, String>>, Map<Pair<IntPair, String>, IntPair>> pair = countTriggers(triggerComponent);
        Counter<Pair<IntPair, String>> counter = pair.getFirst();
        Map<Pair<IntPair, String>, IntPair> map = pair.getSecond();
        for (Pair<IntPair, String> item: counter.items()) {
            IntPair eventSpan = item.getFirst();
            String eventLabel = item.getSecond();
            int count = (int) counter.getCount(item);

            if (count < THRESHOLD) continue;

            IntPair eventTrigger = map.get(item);
            Span span = new Span(eventSpan.getFirst(), eventSpan.getSecond(),
                    eventTrigger.getFirst(), eventTrigger.getSecond());
            EventSpanVariable variable = new EventSpanVariable(span);
            variables.add(variable);

            // Folding again leaves a known label unchanged, and NULL_LABEL comes back as itself;
            // the assert, active only when assertions are enabled, checks that the result is a
            // known event or NULL_LABEL.
            eventLabel = mapToKnownEvents(eventLabel);
            assert EventOntology.instance.getKnownEvents().contains(eventLabel) ||
                    eventLabel.equals(EventSpanIdentifierComponent.falseLabel);

            // Groups whose label folded to NULL_LABEL still get a variable here, labelled
            // NULL_LABEL.
            assignment.setVariableState(variable, new StringLabelState(eventLabel, 1.0));
        }
    }

    /**
     * Builds the same window variables without counting or a threshold: triggers are keyed by
     * window and unfolded label, and the label is folded only at assignment. So Bombing and
     * Shooting triggers in one window give two variables that both end up labelled Attack.
     */
    private void assignVariables(Component<InferenceVariable, Document> triggerComponent) throws MRException {
        InferenceInstance inferenceInstance = triggerComponent.getInferenceInstance(context);
        Map<InferenceVariable, InferenceVariableState> triggerAssignment = inferenceInstance.getMAPAssignment().getAssignment();
        Set<? extends InferenceVariable> triggerVariables = inferenceInstance.getVariables();
        TextAnnotation ta = context.getTextAnnotation();

        if (triggerVariables.size() != triggerAssignment.size()) {
            throw new MRException("Not all triggers variables are assigned values!");
        }

        log.info("Found {} triggers", triggerVariables.size());

        Map<Pair<IntPair, String>, IntPair> eventSpans = new HashMap<>();

        for (InferenceVariable triggerVar : triggerVariables) {
            SpanVariable sv = (SpanVariable) triggerVar;
            Span triggerSpan = sv.getMention();
            int triggerCharacterStart = triggerSpan.getSpanCharacterStart();
            int triggerCharacterEnd = triggerSpan.getSpanCharacterEnd();
            int triggerTokenId = ta.getTokenIdFromCharacterOffset(triggerCharacterStart);

            StringLabelState eventLabelState = (StringLabelState) triggerAssignment.get(triggerVar);
            if (eventLabelState.isNullState()) continue;
            String eventLabel = eventLabelState.getLabel();

            int triggerSentenceId = ta.getSentenceId(triggerTokenId);
            int eventSentenceStart = Math.max(0, triggerSentenceId - EVENT_SPAN_SIZE);
            int eventSentenceEnd = Math.min(ta.getNumberOfSentences() - 1, triggerSentenceId + EVENT_SPAN_SIZE);

            int eventTokenStart = ta.getSentence(eventSentenceStart).getStartSpan();
            int eventTokenEnd = ta.getSentence(eventSentenceEnd).getEndSpan();
            Constituent eventConstituent = new Constituent("", "", ta, eventTokenStart, eventTokenEnd);
            int eventSpanStart = eventConstituent.getStartCharOffset();
            int eventSpanEnd = eventConstituent.getEndCharOffset();
            IntPair evetnSpan = new IntPair(eventSpanStart, eventSpanEnd);
            IntPair trigger = new IntPair(triggerCharacterStart, triggerCharacterEnd);

            // For a repeated window and raw label, the last trigger seen replaces the earlier one.
            eventSpans.put(new Pair<>(evetnSpan, eventLabel), trigger);
        }

        log.info("Created {}  event spans", eventSpans.size());
        for (Map.Entry<Pair<IntPair, String>, IntPair> entry: eventSpans.entrySet()) {
            IntPair eventSpan = entry.getKey().getFirst();
            IntPair eventTrigger = entry.getValue();
            String eventLabel = entry.getKey().getSecond();

            Span span = new Span(eventSpan.getFirst(), eventSpan.getSecond(),
                                 eventTrigger.getFirst(), eventTrigger.getSecond());
            EventSpanVariable variable = new EventSpanVariable(span);
            variables.add(variable);

            eventLabel = mapToKnownEvents(eventLabel);
            assert EventOntology.instance.getKnownEvents().contains(eventLabel) ||
                   eventLabel.equals(EventSpanIdentifierComponent.falseLabel);

            assignment.setVariableState(variable, new StringLabelState(eventLabel, 1.0));
        }
    }

    @Override
    public MAPAssignment getMAPAssignment() throws MRException {
        // Returns the assignment built in the constructor itself, so a caller that changes it
        // changes what this instance reports.
        return assignment;
    }

    public Distribution getMarginals() throws MRException {
        return new Distribution() {
            @Override
            public double get(InferenceVariable variable, InferenceVariableState state) {
                // Marginals are point masses: 1.0 for the state in the MAP assignment and 0 for
                // any other. The variable must come from getVariables; for any other variable the
                // lookup yields null and the equals call throws NullPointerException.
                if (assignment.getAssignment().get(variable).equals(state))
                    return 1.0;
                return 0;
            }
        };
    }

    @Override
    public Set<? extends InferenceVariable> getVariables() throws MRException {
        log.info("{} event span variables", variables.size());
        // Read-only view, so callers cannot add or remove variables without the assignment
        // following.
        return Collections.unmodifiableSet(variables);
    }

    /**
     * Folds an event name into the ontology's known events. Known names pass through unchanged,
     * and the listed fine-grained names map to Attack, Arrest or Sentencing. Execution and every
     * unlisted name become NULL_LABEL. For example, if Stabbing is not a known event it becomes
     * Attack.
     */
    private String mapToKnownEvents(String eventName) {
        if (EventOntology.instance.getKnownEvents().contains(eventName))
            return eventName;

        if (eventName.equals("Bombing"))
            return "Attack";
        if (eventName.equals("Execution"))
            return EventSpanIdentifierComponent.falseLabel;
        if (eventName.equals("ExortionCrime"))
            return "Arrest";
        if (eventName.equals("Imprisonment"))
            return "Sentencing";
        if (eventName.equals("Kidnapping"))
            return "Attack";
        if (eventName.equals("Probation"))
            return "Sentencing";
        if (eventName.equals("Shooting"))
            return "Attack";
        if (eventName.equals("Stabbing"))
            return "Attack";
        if (eventName.equals("StealingCrime"))
            return "Arrest";


        // Fallback for any name that is neither known nor listed above.
        return EventSpanIdentifierComponent.falseLabel;
    }
}
