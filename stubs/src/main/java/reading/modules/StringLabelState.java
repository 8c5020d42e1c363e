// Stand-in for the reading framework's reading.modules.StringLabelState (the maker's library; no public
// registry serves it); written from this project's callers: a string label with its score. Two states are
// equal when their labels are; the labels "NULL_LABEL" and "NULL" are the null state.
package reading.modules;

import reading.core.InferenceVariableState;

public class StringLabelState implements InferenceVariableState {

    private static final String NULL_LABEL = "NULL_LABEL";

    private final String label;
    private final double score;

    public StringLabelState(String label, double score) {
        this.label = label;
        this.score = score;
    }

    public String getLabel() {
        return label;
    }

    public double getScore() {
        return score;
    }

    public boolean isNullState() {
        return NULL_LABEL.equals(label) || "NULL".equals(label);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof StringLabelState && ((StringLabelState) o).label.equals(label);
    }

    @Override
    public int hashCode() {
        return label.hashCode();
    }

    @Override
    public String toString() {
        return label + ":" + score;
    }
}
