// Stand-in for the reading framework's reading.modules.SpanPairVariable (the maker's library; no public
// registry serves it); written from this project's callers: a variable over a pair of spans. Equal when of
// the same class, task and pair.
package reading.modules;

import reading.core.InferenceVariable;

public class SpanPairVariable extends InferenceVariable {
    private static final long serialVersionUID = 1L;

    private final SpanPair spanPair;

    public SpanPairVariable(String taskName, SpanPair spanPair) {
        super(taskName);
        this.spanPair = spanPair;
    }

    public SpanPair getSpanPair() {
        return spanPair;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null || o.getClass() != getClass())
            return false;
        SpanPairVariable v = (SpanPairVariable) o;
        return v.getTaskName().equals(getTaskName()) && v.spanPair.equals(spanPair);
    }

    @Override
    public int hashCode() {
        return getTaskName().hashCode() * 31 + spanPair.hashCode();
    }

    @Override
    public String toString() {
        return getTaskName() + "(" + spanPair + ")";
    }
}
