package edu.illinois.cs.cogcomp.reading.inference;

import edu.illinois.cs.cogcomp.readingCore.concept.Document;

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
import reading.core.Integrator;
import reading.core.MAPAssignment;
import reading.core.MRException;

/**
 * This class combines the MAP assignments of all its components into a single assignment.
 *
 */
public class BaselineEventExtractor extends Integrator<InferenceVariable, Document> {
    private static final Logger log = LoggerFactory.getLogger(BaselineEventExtractor.class);
    /**
     * The inference instance collects the MAP of every component when it is created, and also
     * stores the instances used in each of the components.
     *
     */
    public class BaselineEventExtractorInferenceInstance implements InferenceInstance {
        protected final Set<InferenceVariable> variables = new HashSet<>();

        private MAPAssignment assignment = new MAPAssignment();
        private HashMap<InferenceVariable, InferenceInstance> inference =
                new HashMap<InferenceVariable, InferenceInstance>();
        private HashMap<String, InferenceInstance> componentInference =
                new HashMap<String, InferenceInstance>();

        /**
         * Builds one instance per component, then merges their variables, MAP states and
         * per-variable owning instance into this object.
         */
        public BaselineEventExtractorInferenceInstance(Document context) throws MRException {
            for (Map.Entry<String, Component<InferenceVariable, Document>> entry : getComponentMap()
                    .entrySet()) {

                log.debug("Initializing the inference instance for {}", entry.getKey());
                Component<InferenceVariable, Document> component = entry.getValue();
                InferenceInstance instance = component.getInferenceInstance(context);
                componentInference.put(entry.getKey(), instance);
            }

            // Runs only after every component instance exists, so each component's MAP is read
            // from a fully built set of instances rather than from one built mid-loop.
            for (Map.Entry<String, Component<InferenceVariable, Document>> entry : getComponentMap()
                    .entrySet()) {
                String key = entry.getKey();

                InferenceInstance instance = componentInference.get(key);
                log.info("getting component '" + key + "'...");
                Map<InferenceVariable, InferenceVariableState> map =
                        instance.getMAPAssignment().getAssignment();
                Set<? extends InferenceVariable> vars = instance.getVariables();
                log.debug("{} variables for {}", vars.size(), key);
                for (InferenceVariable var : vars) {
                    variables.add(var);

                    // A variable missing from the component's MAP yields a null state here, which
                    // is stored as is.
                    InferenceVariableState state = map.get(var);
                    assignment.setVariableState(var, state);

                    // If two components report the same variable, the component iterated later
                    // wins both the state and the marginal lookup; the iteration order comes from
                    // the component map.
                    inference.put(var, instance);
                }
            }
        }

        /**
         * @return the variables of all components
         */
        @Override
        public Set<? extends InferenceVariable> getVariables() {
            // Returns the live set, not a copy.
            return variables;
        }

        /**
         * This is just a union of all components' inference and MAP. TODO: come up with a
         * meaningful way of combining the inference
         */
        @Override
        public MAPAssignment getMAPAssignment() throws MRException {
            return assignment;
        }

        /**
         * Return an anonymous object that performs the right marginal lookups. TODO: come up with a
         * meaningful way of combining the inference
         */
        @Override
        public Distribution getMarginals() throws MRException {

            // Each lookup is delegated to the component that owns the variable; a variable no
            // component reported gives a null instance and so a NullPointerException.
            return new Distribution() {

                @Override
                public double get(InferenceVariable variable, InferenceVariableState state) {
                    try {
                        return inference.get(variable).getMarginals().get(variable, state);
                    } catch (MRException e) {
                        // The Distribution get method cannot throw checked exceptions, so
                        // MRException is wrapped unchecked.
                        throw new RuntimeException(e);
                    }
                }
            };
        }
    }

    /**
     * @return the basic inference instance
     */
    @Override
    public InferenceInstance getIntegratorInferenceInstance(Document context) throws MRException {
        log.debug("Creating integrator inference instance with context {}", context.getId());
        return new BaselineEventExtractorInferenceInstance(context);
    }
}
