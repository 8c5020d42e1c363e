/*
 * Decodes argument roles for one event by solving an integer linear program over each argument
 * variable's role distribution. addVariables creates one boolean ILP variable per allowed
 * (argument variable, role) pair, weighted by the role's raw score, and registers it under a text
 * key in the shared variable manager. addConstraints and getOutput look those same keys up again,
 * so they need the variables added first. The constraints give each argument exactly one role, and
 * only a role that fits the type of the argument mention or of a coreferent mention. They also cap
 * the event's roles across each coreference cluster at one. getOutput turns the solved booleans
 * into a MAPAssignment.
 */
package edu.illinois.cs.cogcomp.reading.inference;

import LBJ2.infer.ILPSolver;

import edu.illinois.cs.cogcomp.edison.sentences.Constituent;
import edu.illinois.cs.cogcomp.edison.sentences.TextAnnotation;
import edu.illinois.cs.cogcomp.core.datastructures.Pair;
import edu.illinois.cs.cogcomp.reading.argtyper.ArgumentTypeVariable;
import edu.illinois.cs.cogcomp.reading.inference.ilp.AbstractILPInference;
import edu.illinois.cs.cogcomp.reading.inference.ilp.InferenceVariableLexManager;
import edu.illinois.cs.cogcomp.readingCore.concept.Document;
import edu.illinois.cs.cogcomp.readingCore.events.EventDescriptor;
import edu.illinois.cs.cogcomp.readingCore.events.EventOntology;
import edu.illinois.cs.cogcomp.readingCore.events.TypeDescriptor;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import reading.core.InferenceVariable;
import reading.core.MAPAssignment;
import reading.modules.Multinomial;
import reading.modules.Span;
import reading.modules.SpanPairVariable;
import reading.modules.StringLabelDistribution;
import reading.modules.StringLabelState;

public class EventExtractorILP extends AbstractILPInference<MAPAssignment> {
    private static final Logger log = LoggerFactory.getLogger(EventExtractorILP.class);
    private final Set<ArgumentTypeVariable> variables;
    private final StringLabelDistribution marginals;
    /**
     * Entity type string of each mention span, looked up through the argument span of a variable.
     */
    private final Map<Span, String> mentionTypes;
    private final String eventName;
    /**
     * Coreference clusters of mention spans; every cluster that contains an argument span adds its
     * mentions' types and its own constraint.
     */
    private final Set<Set<Span>> mentionClusters;
    private final Document context;

    public EventExtractorILP(Document context, String eventName,
            Set<ArgumentTypeVariable> variables, StringLabelDistribution marginals,
            Map<Span, String> mentionTypes, Set<Set<Span>> mentionClusters, boolean debug) {
        super(debug);
        this.context = context;
        this.mentionClusters = mentionClusters;
        log.info("Creating ILP for event {}", eventName);
        this.eventName = eventName;
        this.variables = variables;
        this.marginals = marginals;
        this.mentionTypes = mentionTypes;
    }

    /**
     * For each variable, the first role in the distribution's iteration order whose ILP variable
     * is true becomes its state, with the role's original raw score. The one-role equality from
     * addVariables leaves at most one true role per variable, so the break loses nothing. Roles
     * filtered out as invalid have no ILP index and fail the check for a non-negative index. A
     * variable with no true role is left out of the assignment.
     */
    @Override
    protected MAPAssignment getOutput(ILPSolver xmp, InferenceVariableLexManager variableManager)
            throws Exception {
        if (this.debug)
            System.out.println("Event: " + eventName);

        MAPAssignment assignment = new MAPAssignment();
        for (ArgumentTypeVariable v : variables) {
            Multinomial<String> multinomial = marginals.getVariableDist(v);
            Map<String, Double> distribution = multinomial.getRawScores();
            Set<String> allRoles = distribution.keySet();
            for (String role : allRoles) {
                String identifier = getVariableDescriptor(v, role);
                int ilpVar = variableManager.getVariable(identifier);
                if (ilpVar >= 0 && xmp.getBooleanValue(ilpVar)) {
                    double score = distribution.get(role);
                    assignment.setVariableState(v, new StringLabelState(role, score));

                    if (this.debug)
                        printAssignment(v, role, score);

                    break;
                }
            }
        }
        return assignment;
    }

    /**
     * Debug output only. It treats every variable as a SpanPairVariable whose first span is the
     * trigger and whose second span is the argument, and it lists every mention of each cluster
     * that holds the argument.
     */
    private void printAssignment(InferenceVariable v, String role, double score) {
        SpanPairVariable var = (SpanPairVariable) v;
        Constituent trigger = getConstituent(var.getSpanPair().getSpan1());
        Span span = var.getSpanPair().getSpan2();
        Constituent arg = getConstituent(span);
        System.out.println("\tTrigger: " + trigger + "\tArgument:" + arg + "\t" + role + ", "
                + score);

        System.out.println("\t- Type:" + mentionTypes.get(span));
        for (Set<Span> cluster : mentionClusters) {
            if (cluster.contains(span)) {
                System.out.println("\t- Coref: ");
                for (Span s : cluster) {
                    Constituent c = getConstituent(s);
                    System.out.println("\t   - mention: " + c + ", type: " + mentionTypes.get(s));
                }
            }
        }
    }

    /**
     * Converts the span's character offsets to token ids in the document's TextAnnotation and
     * wraps them in a Constituent with an empty label and view name, for printing.
     */
    private Constituent getConstituent(Span span) {
        TextAnnotation ta = context.getTextAnnotation();
        int triggerStart = ta.getTokenIdFromCharacterOffset(span.getSpanCharacterStart());
        int triggerEnd = ta.getTokenIdFromCharacterOffset(span.getSpanCharacterEnd());
        return new Constituent("", "", ta, triggerStart, triggerEnd);
    }

    @Override
    protected void addConstraints(ILPSolver xmp, InferenceVariableLexManager variableManager)
            throws Exception {
        addTypeConstraints(xmp, variableManager);
        addClusterConstraints(xmp, variableManager);
    }

    /**
     * For each cluster, sums the ILP variables of every argument whose span lies in the cluster,
     * over the event's EAT roles, and caps the sum at 1. Example: if two coreferent mentions both
     * score high for one role, at most one of them can take it or any other listed role. A cluster
     * that touches no variable adds an empty constraint, 0 ≤ 1.
     */
    private void addClusterConstraints(ILPSolver xmp, InferenceVariableLexManager variableManager) {
        Set<String> roles =
                new HashSet<String>(EventOntology.instance.getEventDescriptor(eventName)
                        .getValidRolesEAT());
        for (Set<Span> cluster : this.mentionClusters) {
            Set<Integer> vars = new HashSet<Integer>();
            for (InferenceVariable v : this.variables) {
                assert (v instanceof SpanPairVariable);
                Span span = ((SpanPairVariable) v).getSpanPair().getSpan2();
                if (cluster.contains(span)) {
                    for (String role : roles) {
                        String identifier = getVariableDescriptor(v, role);
                        int ilpVar = variableManager.getVariable(identifier);
                        if (ilpVar >= 0)
                            vars.add(ilpVar);
                    }
                }
            }
            Pair<int[], double[]> p = convertToConstraint(vars);
            xmp.addLessThanConstraint(p.getFirst(), p.getSecond(), 1);
        }
    }

    @SuppressWarnings("unused")
    private void addUniqueRoleConstraints(ILPSolver xmp, InferenceVariableLexManager variableManager) {
        Set<String> roles =
                new HashSet<String>(EventOntology.instance.getEventDescriptor(eventName)
                        .getValidRolesEAT());
        for (String role : roles) {
            Set<Integer> vars = new HashSet<Integer>();
            for (InferenceVariable v : this.variables) {
                assert (v instanceof SpanPairVariable);
                String identifier = getVariableDescriptor(v, role);
                int ilpVar = variableManager.getVariable(identifier);
                if (ilpVar >= 0)
                    vars.add(ilpVar);
            }

            Pair<int[], double[]> p = convertToConstraint(vars);
            xmp.addLessThanConstraint(p.getFirst(), p.getSecond(), 1);
        }
    }

    /**
     * Builds parallel index and coefficient arrays with every coefficient set to 1.0, so a
     * constraint over them bounds the count of true variables.
     */
    private Pair<int[], double[]> convertToConstraint(Set<Integer> vars) {
        int[] v = new int[vars.size()];
        double[] c = new double[vars.size()];
        int id = 0;
        for (int i : vars) {
            v[id] = i;
            c[id] = 1.0;
            id++;
        }
        Pair<int[], double[]> p = new Pair<int[], double[]>(v, c);
        return p;
    }

    /**
     * Limits each argument to the roles its mention can fill. NULL_LABEL is always allowed. An
     * event role is allowed if it declares no types, or if one of its declared types matches the
     * type of the argument or of a coreferent mention. The allowed roles must sum to exactly 1,
     * and with the one-role equality this forces every other role to 0. Example: an argument typed
     * A, with role R requiring {A} and role S requiring {B}, gets the allowed set {NULL_LABEL, R}.
     */
    private void addTypeConstraints(ILPSolver xmp, InferenceVariableLexManager variableManager) {
        for (InferenceVariable v : this.variables) {
            assert (v instanceof SpanPairVariable);
            SpanPairVariable var = (SpanPairVariable) v;
            Set<String> mentionTypes = getMentionTypes(var.getSpanPair().getSpan2());
            Set<String> validRoles = new HashSet<String>();
            validRoles.add("NULL_LABEL"); // null role at any time

            Multinomial<String> multinomial = marginals.getVariableDist(v);
            Set<String> allRoles = multinomial.getRawScores().keySet();
            for (String role : allRoles) {
                EventDescriptor eventDescriptor =
                        EventOntology.instance.getEventDescriptor(eventName);
                if (!eventDescriptor.isValidRoleEAT(role))
                    continue;
                Set<TypeDescriptor> validTypes = eventDescriptor.getValidTypes(role);
                if (validTypes.size() == 0) {
                    validRoles.add(role);
                    continue;
                }
                for (TypeDescriptor t : validTypes) {
                    if (mentionTypes.contains(t.getEatName())) {
                        validRoles.add(role);
                        break;
                    }
                }
            }

            Set<Integer> set = new HashSet<Integer>();
            for (String role : validRoles) {
                String identifier = getVariableDescriptor(v, role);
                int ilpVar = variableManager.getVariable(identifier);
                // A role with no registered ILP variable is left out of the sum instead of
                // failing.
                if (ilpVar < 0) {
                    log.warn("Cannot find role {} for event {}, even though the type mapping has it!", role, eventName);
                    continue;
                }
                set.add(ilpVar);
            }
            Pair<int[], double[]> p = convertToConstraint(set);
            xmp.addEqualityConstraint(p.getFirst(), p.getSecond(), 1);
        }
    }

    /**
     * Collects the span's own type plus the type of every mention in each cluster that contains
     * it. For example, a pronoun typed P that corefers with a mention typed Q yields {P, Q}, so
     * roles that accept Q become allowed for the pronoun.
     */
    private Set<String> getMentionTypes(Span span) {
        Set<String> set = new HashSet<String>();
        set.add(this.mentionTypes.get(span));
        for (Set<Span> cluster : this.mentionClusters) {
            if (cluster.contains(span)) {
                for (Span s : cluster) {
                    set.add(this.mentionTypes.get(s));
                }
            }
        }
        return set;
    }

    /**
     * Adds one boolean variable for each role in the distribution that the event allows, with the
     * raw score as its objective coefficient. The equality over them picks exactly one role per
     * argument, which is why NULL_LABEL must be present to let an argument take no role.
     */
    @Override
    protected void addVariables(ILPSolver xmp, InferenceVariableLexManager variableManager)
            throws Exception {
        for (ArgumentTypeVariable v : this.variables) {
            Multinomial<String> multinomial = marginals.getVariableDist(v);
            Map<String, Double> dist = multinomial.getRawScores();

            assert (dist.containsKey("NULL_LABEL"));

            Set<Integer> set = new HashSet<Integer>();
            for (Map.Entry<String, Double> entry : dist.entrySet()) {
                String role = entry.getKey();
                double score = entry.getValue();

                if (!isValidRole(role))
                    continue;

                String identifier = getVariableDescriptor(v, role);
                int ilpVar = xmp.addBooleanVariable(score);
                variableManager.addVariable(identifier, ilpVar);

                set.add(ilpVar);
            }

            int[] vars = new int[set.size()];
            double[] coefs = new double[set.size()];
            int id = 0;
            for (int i : set) {
                vars[id] = i;
                coefs[id] = 1.0;
                id++;
            }

            xmp.addEqualityConstraint(vars, coefs, 1);
        }
    }

    private boolean isValidRole(String role) {
        boolean validRole =
                EventOntology.instance.getEventDescriptor(eventName).isValidRoleEAT(role)
                        || role.equals("NULL_LABEL");
        return validRole;
    }

    /**
     * Key for a (variable, role) pair: task name, variable text and label joined by colons. Every
     * method builds it the same way so that it finds the same ILP index.
     */
    private String getVariableDescriptor(InferenceVariable var, String label) {
        return var.getTaskName() + ":" + var.toString() + ":" + label;
    }

}
