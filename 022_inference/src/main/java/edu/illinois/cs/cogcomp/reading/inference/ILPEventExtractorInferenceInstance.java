/*
 * Merges the MAP outputs of several document-level components into one inference instance, then
 * runs an ILP for each event to attach argument roles to triggers. The constructor first copies
 * the variables and states of every component except the role classifier into the shared
 * assignment. It then derives mention types and mention clusters from the typer and canonizer.
 * Next it groups role-classifier variables under each labeled event span and solves an
 * EventExtractorILP for each group. The solved roles are re-keyed onto trigger-to-argument pairs
 * and added, together with one trigger variable per event, to the same variable set and assignment
 * that the getters return.
 */
package edu.illinois.cs.cogcomp.reading.inference;

import edu.illinois.cs.cogcomp.core.datastructures.Pair;
import edu.illinois.cs.cogcomp.illinoisEE.trigger.identifier.TriggerVariable;
import edu.illinois.cs.cogcomp.reading.argtyper.ArgumentTypeVariable;
import edu.illinois.cs.cogcomp.readingCore.common.ComponentNames;
import edu.illinois.cs.cogcomp.readingCore.concept.Document;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Map.Entry;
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
import reading.modules.SpanPair;
import reading.modules.SpanVariable;
import reading.modules.StringLabelDistribution;
import reading.modules.StringLabelState;

public class ILPEventExtractorInferenceInstance implements InferenceInstance {

	private static final Logger log = LoggerFactory.getLogger(ILPEventExtractorInferenceInstance.class);

	/**
	 * Every variable this instance exposes: the copied component variables plus the trigger and
	 * role variables created after the ILP runs.
	 */
	protected final Set<InferenceVariable> variables;
	
	/**
	 * Combined MAP states. getEventVariables reads event-span labels from here, so
	 * collectVariables must fill it before assignRoleVariables runs.
	 */
	private final MAPAssignment assignment;

	/**
	 * Each component's own inference instance, keyed by component name. Later steps look up
	 * specific components through ComponentNames entries and cast their outputs to span and
	 * string-label types.
	 */
	private final HashMap<String, InferenceInstance> componentInference;

	/**
	 * Maps each mention span to the type label the mention typer chose; it is passed to every
	 * EventExtractorILP.
	 */
	private final Map<Span, String> mentionTypeAssignments;

	/**
	 * Records the owning component instance for each copied variable, and getMarginals delegates
	 * through it. Variables created in assignRoleVariables have no entry here.
	 */
	private final HashMap<InferenceVariable, InferenceInstance> inference;
	
	// Populated from the mention identifier and mention canonizer assignments
	private Set<Span> mentions;
	/**
	 * populateMentionClusters replaces this set wholesale, so the empty set made in the
	 * constructor does not survive construction.
	 */
	private Set<Set<Span>> mentionClusters;
	private final Document context;
	
	public ILPEventExtractorInferenceInstance(ILPEventExtractor integrator, Document context)
			throws MRException {
		this.context = context;
		variables = new HashSet<InferenceVariable>();
		assignment = new MAPAssignment();
		inference = new HashMap<InferenceVariable, InferenceInstance>();

		componentInference = new HashMap<String, InferenceInstance>();

		// Store the individual component inference instances
		for (Entry<String, Component<InferenceVariable, Document>> entry : integrator
				.getComponentMap().entrySet()) {
			log.debug("Initializing the inference instance for {}", entry.getKey());
			Component<InferenceVariable, Document> component = entry.getValue();
			InferenceInstance instance = component.getInferenceInstance(context);
			componentInference.put(entry.getKey(), instance);
		}
		// Order matters here. collectVariables needs componentInference to be complete, and it
		// fills mentions and the assignment, which the assert and the label lookups in
		// getEventVariables depend on.
		collectVariables(integrator, context);
		mentionTypeAssignments = new HashMap<Span, String>();
		populateMentionTypeAssignments();
		mentionClusters = new HashSet<Set<Span>>();
		populateMentionClusters();
		// Any failure from the ILP stage becomes an MRException that carries only the original
		// message. The stack trace is printed first because the cause is not chained.
		try {
			assignRoleVariables();
		} catch (Exception ex) {
			ex.printStackTrace();
			throw new MRException(ex.getMessage());
		}

	}
	
	
	
	/**
	 * Groups mention spans by the canonizer's label, so spans whose variables share a label end up
	 * in one set. For example, states A->c1, B->c1 and C->c2 yield {{A, B}, {C}}. It iterates the
	 * MAP assignment map rather than getVariables, so only variables with a recorded state
	 * contribute.
	 */
	private void populateMentionClusters() throws MRException {
		InferenceInstance mentionCanonizer = componentInference.get(ComponentNames.MentionCanonizer.name());
		Map<InferenceVariable, InferenceVariableState> map = mentionCanonizer.getMAPAssignment().getAssignment();
		Map<String, Set<Span>> mentionClusterIds = new HashMap<String, Set<Span>>();
		// each 'state' gives the id for a mention
		for(Map.Entry<InferenceVariable,InferenceVariableState>entry: map.entrySet()) {
			SpanVariable var = (SpanVariable) entry.getKey();
			StringLabelState state = (StringLabelState) entry.getValue();
			if(!mentionClusterIds.containsKey(state.getLabel())) {
				mentionClusterIds.put(state.getLabel(), new HashSet<Span>());
			}
			mentionClusterIds.get(state.getLabel()).add(var.getMention());
		}
		mentionClusters = new HashSet<Set<Span>>(mentionClusterIds.values());
	}



	/**
	 * For each labeled event span, solves an ILP over the role variables inside it using the role
	 * classifier's marginals. It then pairs every solved argument with the event's trigger span
	 * and records the event label on a new trigger variable with score 1.0.
	 */
	private void assignRoleVariables() throws Exception {
		// get the event variables from the local map
		Map<Pair<Span, String>, Set<ArgumentTypeVariable>> eventVariables = getEventVariables();		
		StringLabelDistribution marginals = (StringLabelDistribution) componentInference.get(
				ComponentNames.MentionRoleClassifier.name()).getMarginals();
		log.info("{} event spans found",eventVariables.size());
		for(Entry<Pair<Span, String>, Set<ArgumentTypeVariable>>entry: eventVariables.entrySet()) {
			Span eventSpan = entry.getKey().getFirst();
			String eventName = entry.getKey().getSecond();
			log.debug("Event Span: " + eventSpan.getSpanCharacterStart()+"-"+eventSpan.getSpanCharacterEnd()+"\t"+eventName);
			log.debug("Trigger span: "+eventSpan.getHeadCharacterStart()+"-"+eventSpan.getHeadCharacterEnd());
			Set<ArgumentTypeVariable> vars = entry.getValue();
			// The trigger is the event span's head, used for both the span and head offsets. An
			// event covering characters 10-40 with head 22-28 gives a trigger span 22-28 with head
			// 22-28.
			Span triggerSpan = new Span(eventSpan.getHeadCharacterStart(), eventSpan.getHeadCharacterEnd(), eventSpan.getHeadCharacterStart(), eventSpan.getHeadCharacterEnd());
		    EventExtractorILP ilp = new EventExtractorILP(context, eventName, vars, marginals, mentionTypeAssignments, mentionClusters, false);
		    MAPAssignment solution = ilp.runInference();
		    
		    // link up the trigger with the arguments
		    for(Entry<InferenceVariable, InferenceVariableState>assignmentEntry: solution.getAssignment().entrySet()) {
		    	ArgumentTypeVariable var = (ArgumentTypeVariable) assignmentEntry.getKey();
		    	InferenceVariableState state = assignmentEntry.getValue();
		    	
		    	// Keeps only the argument side of the solved variable and pairs it with the
		    	// trigger. The original role-classifier variable is never added to variables,
		    	// because collectVariables skips that component.
		    	ArgumentTypeVariable newVariable = 
						new ArgumentTypeVariable(new SpanPair(ComponentNames.MentionRoleClassifier.name(), triggerSpan,var.getSpanPair().getSpan2()));
		        variables.add(newVariable);
		        assignment.setVariableState(newVariable, state);
		    }
		    TriggerVariable tr = new TriggerVariable(triggerSpan);
		    variables.add(tr);
		    StringLabelState eventLabel = new StringLabelState(eventName, 1.0);
		    assignment.setVariableState(tr, eventLabel);
		}
		
	}

	// produce a mapping from (event span, event name) to the role variables
	// whose spans lie within it, based on the labels predicted by the event
	// span identifier.
	private Map<Pair<Span, String>, Set<ArgumentTypeVariable>> getEventVariables() throws MRException {
		assert componentInference.containsKey(ComponentNames.EventSpanIdentifier.name()):"Event span identifier has not been added as a component! Cannot do inference without knowing event spans ";
		
		InferenceInstance eventSpans = componentInference.get(ComponentNames.EventSpanIdentifier.name());
		InferenceInstance roleClassifier = componentInference.get(ComponentNames.MentionRoleClassifier.name());
		log.info("Caching role variables to check event spans");
		// Caches each role variable's argument span (span2). The assert checks that every argument
		// span was also found by the mention identifier, which requires collectVariables to have
		// filled mentions.
		Map<InferenceVariable, Span>roleVariables = new HashMap<InferenceVariable, Span>();
		for(InferenceVariable var: roleClassifier.getVariables()) {
			ArgumentTypeVariable sv = (ArgumentTypeVariable) var;
			Span span = sv.getSpanPair().getSpan2();
			assert mentions.contains(span);
			roleVariables.put(var, span);
		}
		
		Map<Pair<Span, String>, Set<ArgumentTypeVariable>> map = new HashMap<Pair<Span,String>, Set<ArgumentTypeVariable>>();
		// sweep through the event span variables and look at each non-null
		// label.
		// When sweeping, pick the role variables which are under each event
		// variable
		Set<? extends InferenceVariable>eventSpanVariables = eventSpans.getVariables();
		log.info("{} event span variables found",eventSpanVariables.size());
		for(InferenceVariable var: eventSpanVariables) {
			// Event-span labels come from the combined assignment rather than from the event span
			// identifier directly. Null-state labels mean no event and are skipped.
			StringLabelState label = (StringLabelState) assignment.getAssignment().get(var);
			if(label.isNullState()) {
				continue;
			}
			Span eventSpan = ((SpanVariable)var).getMention();
			String eventName = label.getLabel();
			log.info("Span {} labeled with event {}",eventSpan, eventName);
			Set<ArgumentTypeVariable> set = new HashSet<ArgumentTypeVariable>();
			// A labeled span with no role variables inside still gets an entry with an empty set,
			// so an ILP still runs for it and a trigger is still created.
			map.put(new Pair<Span, String>(eventSpan, eventName), set);
			
			// now sweep through the variables from the role classifier and check the spans.
			for(InferenceVariable roleVar: roleClassifier.getVariables()) {
				Span roleSpan = roleVariables.get(roleVar);
				// when the role span is a sub-span of the event predicted span,
				// add it.
				if(roleSpan.getSpanCharacterStart()>=eventSpan.getSpanCharacterStart() && roleSpan.getSpanCharacterEnd() <= eventSpan.getSpanCharacterEnd()) {
					set.add((ArgumentTypeVariable) roleVar);
				}
			}
		}
		return map;
	}

	/**
	 * Maps each typer variable's mention to its MAP label. If two variables carry equal mention
	 * spans, the one iterated last overwrites the other.
	 */
	private void populateMentionTypeAssignments() throws MRException {
		InferenceInstance mentionTyper = componentInference.get(ComponentNames.MentionTyper
				.name());
		Map<InferenceVariable, InferenceVariableState> map = mentionTyper.getMAPAssignment()
				.getAssignment();
		// get mentions from keys and assignments from values
		Set<? extends InferenceVariable> vars = mentionTyper.getVariables();
		for (InferenceVariable var : vars) {
			SpanVariable v = (SpanVariable) var;
			StringLabelState state = (StringLabelState) map.get(var);
			mentionTypeAssignments.put(v.getMention(), state.getLabel());

		}
	}

	/**
	 * Copies variables, MAP states and owners from every component except the role classifier,
	 * whose variables are later replaced by trigger-keyed ones. Mentions are gathered only from
	 * the mention identifier's variables.
	 */
	private void collectVariables(ILPEventExtractor integrator,
			Document context) throws MRException {
		log.info("Sweeping through all variables");
		mentions = new HashSet<Span>();
		for (Entry<String, Component<InferenceVariable, Document>> entry : integrator
				.getComponentMap().entrySet()) {
			String key = entry.getKey();
			InferenceInstance instance = componentInference.get(key);
			log.info("getting component '"+key+"' from {}",instance.getClass().getSimpleName());
			boolean isRoleClassifier = key.equals(ComponentNames.MentionRoleClassifier.name());
			if(isRoleClassifier) {
				continue;
			}
			
			Map<InferenceVariable, InferenceVariableState> map = instance.getMAPAssignment()
					.getAssignment();
			Set<? extends InferenceVariable> vars = instance.getVariables();
			log.info("{} variables for {}", vars.size(), key);
			for (InferenceVariable var : vars) {
				variables.add(var);
				InferenceVariableState state = map.get(var);
				assignment.setVariableState(var, state);
				inference.put(var, instance);
				// Collect all the mentions here rather than keeping track separately
				if(key.equals(ComponentNames.MentionIdentifier.name())) {
					mentions.add(((SpanVariable)var).getMention());
				}
			}
		}

	}

	@Override
	public MAPAssignment getMAPAssignment() throws MRException {
		return assignment;
	}

	@Override
	public Distribution getMarginals() throws MRException {
		// Delegates to the component that owns the variable; the trigger and role variables
		// created in assignRoleVariables have no owner and put all their mass on the state the
		// ILP assigned them.
		return new Distribution() {

			@Override
			public double get(InferenceVariable variable,
					InferenceVariableState state) {
				if (!inference.containsKey(variable)) {
					return state.equals(assignment.getAssignment().get(variable)) ? 1.0 : 0.0;
				}
				try {
					// Marginals are fetched from the owning instance on every call rather than
					// cached.
					return inference.get(variable).getMarginals().get(variable, state);
				} catch (MRException e) {
					throw (new RuntimeException(e));
				}
			}
		};
	}

	@Override
	public Set<? extends InferenceVariable> getVariables() throws MRException {
		// Returns the live set, not a copy, so callers also see the trigger and role variables
		// added during construction.
		return variables;
	}

}
