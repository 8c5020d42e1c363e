/*
 * Wraps mention candidate detection as an inference component. For each Document it builds an
 * instance that runs MentionIdentifier.labelNEMentionCandidates over the document's text
 * annotation, turns each returned constituent into a span variable, and gives that variable an
 * open-type multinomial of label scores. A constructor must configure MentionIdentifier with a
 * resource manager before any instance is built, because the instance constructor calls it
 * straight away. The MAP assignment picks each variable's highest-scoring label, and the marginals
 * wrap the same score map.
 */
package edu.illinois.cs.cogcomp.mentionIdentifier.mention;

import edu.illinois.cs.cogcomp.edison.sentences.Constituent;
import edu.illinois.cs.cogcomp.edison.sentences.TextAnnotation;
import edu.illinois.cs.cogcomp.edison.sentences.View;
import edu.illinois.cs.cogcomp.readingCore.common.ComponentNames;
import edu.illinois.cs.cogcomp.readingCore.common.MRResourceManager;
import edu.illinois.cs.cogcomp.readingCore.concept.Document;
import edu.illinois.cs.cogcomp.readingCore.util.EdisonInterface;
import edu.illinois.cs.cogcomp.readingCore.util.MentionUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import reading.core.Component;
import reading.core.Distribution;
import reading.core.InferenceInstance;
import reading.core.InferenceVariable;
import reading.core.MAPAssignment;
import reading.core.MRException;
import reading.modules.Multinomial;
import reading.modules.MultinomialWithOpenTypeSet;
import reading.modules.SpanVariable;
import reading.modules.StringLabelDistribution;
import reading.modules.StringLabelState;

public class MentionIdentifierComponent extends Component<InferenceVariable, Document> {
    private static final boolean DEBUG = true;

    private static final String NAME = MentionIdentifierComponent.class.getCanonicalName();

    /**
     * Score given to the "NULL" label of every variable. It is below the 1.0 given to each found
     * label, so NULL wins the MAP pick only when MentionIdentifier reported no label for the
     * constituent.
     */
    private static final double DEFAULT_NULL_SCORE = 0.05;

    /**
     * Resource Manager
     */
    private MRResourceManager m_resourceManager;

    public enum Types {
        TRUE, FALSE;
    }

    public MentionIdentifierComponent(MRResourceManager rm_) {
        m_resourceManager = rm_;
        MentionIdentifier.configure(rm_);

    }

    public MentionIdentifierComponent(String config_) throws IOException {
        init(config_);
    }

    /**
     * The no-argument constructor always throws, so callers must pass a config path or a resource
     * manager.
     */
    public MentionIdentifierComponent() throws IOException {
        throw new IOException("DISABLED. Use constructor with explicit config file.");
    }

    private void init(String config_) throws IOException {
        m_resourceManager = new MRResourceManager(config_);
        MentionIdentifier.configure(m_resourceManager);
    }

    @Override
    public InferenceInstance getInferenceInstance(Document context) throws MRException {

        return new MentionIdentifierInferenceInstance(context);
    }

    /**
     * Per-document state. All variables and their label scores are built eagerly in the
     * constructor, and later calls only read them.
     */
    public class MentionIdentifierInferenceInstance implements InferenceInstance {

        private final String MENTION_TYPE = ComponentNames.MentionIdentifier
                .name();

        private final Document m_context;

        private Set<SpanVariable> m_variables;

        private MAPAssignment m_mapAssignment;
        private Map<InferenceVariable, Multinomial<String>> m_assignment;

        public MentionIdentifierInferenceInstance(Document context_) throws MRException {
            m_context = context_;
            m_variables = new HashSet<SpanVariable>();
            m_mapAssignment = new MAPAssignment();
            m_assignment = new HashMap<InferenceVariable, Multinomial<String>>();

            // run MentionIdentifier to create the mention variables
            TextAnnotation ta = m_context.getTextAnnotation();
            // The view returned here supplies the constituents that become variables. MENTION_TYPE
            // is passed so the candidates are labelled under this component's name.
            View mentionView = MentionIdentifier.labelNEMentionCandidates(ta, MENTION_TYPE);
            createMentionVariables(mentionView);

        }

        public Set<? extends InferenceVariable> getVariables() {
            return m_variables;
        }

        @Override
        public MAPAssignment getMAPAssignment() throws MRException {
            if (null == m_assignment) {
                throw new MRException(
                        "ERROR: MentionIdentifierComponent.getMAPAssignment(): assignment not instantiated.");
            }

            // convert m_assignment into a MAPAssignment
            for (InferenceVariable v : m_assignment.keySet()) {
                // Uses a strict greater-than, so among equal scores the first label met in the
                // map's iteration order is kept. For example, labels ["PER"] give state ("PER",
                // 1.0), while no labels leave only NULL and give ("NULL", 0.05), since 0.05 > 0.0.
                String maxLabel = "";
                double maxScore = 0.0;

                Multinomial<String> m = m_assignment.get(v);
                for (String label : m.getDistribution().keySet()) {
                    double score = m.getDistribution().get(label);
                    if (score > maxScore) {
                        maxLabel = label;
                        maxScore = score;
                    }
                }

                StringLabelState state = new StringLabelState(maxLabel, maxScore);
                m_mapAssignment.setVariableState(v, state);
            }

            return m_mapAssignment;
        }

        /**
         * Built straight from the raw scores, which are not normalized here; a variable with one
         * found label carries 1.0 for it plus 0.05 for NULL.
         */
        public Distribution getMarginals() throws MRException {
            // create Distribution given assignment
            return new StringLabelDistribution(m_assignment);
        }

        private void createMentionVariables(View view_) throws MRException {

            for (Constituent c : view_.getConstituents()) {
                // Each constituent yields exactly one variable, whose span is derived from the
                // constituent.
                MentionSpanVariable var = new MentionSpanVariable(
                        MentionUtil.createSpanFromConstituent(c));

                // add to variables
                m_variables.add(var);

                MultinomialWithOpenTypeSet set = new MultinomialWithOpenTypeSet();
                List<String> labels = MentionIdentifier.getLabelsFromMentionConstituent(c);
                for (String lab : labels) {
                    // Every label reported for the constituent gets the same score of 1.0, so
                    // found labels are not ranked against one another.
                    set.setLabelScore(lab, 1.0);
                }

                set.setLabelScore("NULL", DEFAULT_NULL_SCORE);

                System.err.println("## " + NAME + ".createMentionVariables(): "
                        + "constituent is: " + EdisonInterface.printConstituent(c)
                        + "; found labels: " + labels + ".");
                // add to assignment
                m_assignment.put(var, set);
            }

        }
    }

}
