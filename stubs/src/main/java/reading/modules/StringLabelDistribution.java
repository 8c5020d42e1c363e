// Stand-in for the reading framework's reading.modules.StringLabelDistribution (the maker's library; no
// public registry serves it); written from this project's callers: per-variable label scores; the score of
// a state is the raw score of its label (0 when the variable or label is unknown).
package reading.modules;

import java.util.Map;

import reading.core.Distribution;
import reading.core.InferenceVariable;
import reading.core.InferenceVariableState;

public class StringLabelDistribution extends Distribution {

    private final Map<InferenceVariable, Multinomial<String>> distributions;

    public StringLabelDistribution(Map<InferenceVariable, Multinomial<String>> distributions) {
        this.distributions = distributions;
    }

    /** The variable's multinomial, or null. */
    public Multinomial<String> getVariableDist(InferenceVariable variable) {
        return distributions.get(variable);
    }

    @Override
    public double get(InferenceVariable variable, InferenceVariableState state) {
        Multinomial<String> m = distributions.get(variable);
        if (m == null)
            return 0.0;
        Double score = m.getRawScores().get(((StringLabelState) state).getLabel());
        return score == null ? 0.0 : score;
    }
}
