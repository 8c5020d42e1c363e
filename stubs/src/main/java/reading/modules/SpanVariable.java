// Stand-in for the reading framework's reading.modules.SpanVariable (the maker's library; no public
// registry serves it); written from this project's callers: a variable over one text span of a task.
// Equal when of the same class, task and span.
package reading.modules;

import reading.core.InferenceVariable;

public class SpanVariable extends InferenceVariable {
    private static final long serialVersionUID = 1L;

    private final Span mention;

    public SpanVariable(String taskName, Span mention) {
        super(taskName);
        this.mention = mention;
    }

    public Span getMention() {
        return mention;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null || o.getClass() != getClass())
            return false;
        SpanVariable v = (SpanVariable) o;
        return v.getTaskName().equals(getTaskName()) && v.mention.equals(mention);
    }

    @Override
    public int hashCode() {
        return getTaskName().hashCode() * 31 + mention.hashCode();
    }

    @Override
    public String toString() {
        return getTaskName() + mention;
    }
}
