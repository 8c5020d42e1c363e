/*
 * Turns each document into a set of time-expression variables and scores them. Each document gets
 * its own instance. The instance constructor runs the timex extractor over the document's text
 * annotation, finds each returned expression in the raw text, and stores one span variable per
 * match. The MAP assignment labels every stored variable "tempex", and the marginals spread
 * probability evenly across the variables.
 */
package edu.illinois.cs.cogcomp.reading.tempexidentifier;

import de.unihd.dbs.heideltime.standalone.exceptions.DocumentCreationTimeMissingException;

import edu.illinois.cs.cogcomp.edison.sentences.TextAnnotation;
import edu.illinois.cs.cogcomp.readingCore.concept.Document;

import java.util.HashMap;
import java.util.HashSet;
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
import reading.modules.StringLabelState;

public class TempexIdentifierComponent extends Component<InferenceVariable, Document> {

    private static final String TEMPEX_LABEL = "tempex";
    private static final Logger log = LoggerFactory.getLogger(TempexIdentifierComponent.class);

    @Override
    public InferenceInstance getInferenceInstance(Document context) throws MRException {
        return new TempexInferenceInstance(context);
    }

    public class TempexInferenceInstance implements InferenceInstance {

        private Set<TempexVariable> variables;
        private TimexExtractor timer = new TimexExtractor();
        private static final String SPAN_TEXT_ATTR = "text";


        /**
         * If extraction throws DocumentCreationTimeMissingException or returns null, the instance
         * keeps an empty variable set, so later calls see no variables rather than failing.
         */
        public TempexInferenceInstance(Document context) {

            if (variables == null) {
                variables = new HashSet<TempexVariable>();

                TextAnnotation ta = context.getTextAnnotation();
                String text = ta.getText();
                HashMap<Integer, String> results = null;


                try {
                    results = timer.extract(ta);
                } catch (DocumentCreationTimeMissingException e) {
                    e.printStackTrace();
                }
                if(results == null) {
                    System.out.println("ERROR: timer.extract(text) got errors.");
                } else {

                    Set<Integer> keys = results.keySet();
                    int b = -1;
                    int e = -1;
                    for (Integer key : keys) {
                        String timex = results.get(key);
                        System.out.println("@@@ timex: " + timex);
                        // Each search starts one past the previous match end, so a repeated
                        // expression maps to its next occurrence: in "on Monday and Monday" the
                        // first "Monday" gives (3,9), and the second is searched from 10, giving
                        // (14,20).
                        b = text.indexOf(timex, e + 1);
                        // An unmatched expression is skipped and leaves e unchanged, so the next
                        // search still starts after the last successful match.
                        if (b == -1) {
                            log.info("ERROR: Couldn't find time expression in text: " + timex);
                            continue;
                        }
                        e = b + timex.length();

                        System.out.println("\ttimex in text: " + text.substring(b, e) + "(" + b + "," + e + ")");

                        // Both offset pairs get the same b and e, where e is one past the last
                        // character, matching substring(b, e) above.
                        Span timexSpan = new Span(b, e,
                                b, e);
                        timexSpan.setAttribute(SPAN_TEXT_ATTR, timex);
                        TempexVariable tempexVar = new TempexVariable(timexSpan);
                        variables.add(tempexVar);

                        b = e + 1;

                    }
                }
            }

        }

        @Override
        public Set<? extends InferenceVariable> getVariables() {
            return this.variables;
        }

        @Override
        public MAPAssignment getMAPAssignment() throws MRException {
            MAPAssignment m = new MAPAssignment();
            for (InferenceVariable variable : getVariables()) {
                Span tempexSpan = ((TempexVariable) variable).getMention();
                String text = tempexSpan.getAttribute(SPAN_TEXT_ATTR);
                log.info("Considering " + text);
                // Every variable gets the single label "tempex" at score 1.0; the logged text
                // attribute does not affect the state.
                m.setVariableState(variable, new StringLabelState(TEMPEX_LABEL, 1.0));
            }

            return m;
        }

        @Override
        public Distribution getMarginals() throws MRException {
            Distribution d = new Distribution() {

                @Override
                public double get(InferenceVariable variable, InferenceVariableState state) {
                    // The value is 1/n for n variables, whatever variable or state is asked about;
                    // with no variables the double division yields Infinity.
                    return 1.0 / getVariables().size();
                }

            };
            return d;
        }
    }

}
