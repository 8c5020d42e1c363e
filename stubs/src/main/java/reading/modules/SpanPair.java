// Stand-in for the reading framework's reading.modules.SpanPair (the maker's library; no public registry
// serves it); written from this project's callers: two spans related by a task (e.g. trigger, argument).
package reading.modules;

import java.io.Serializable;

public class SpanPair implements Serializable {
    private static final long serialVersionUID = 1L;

    private final String taskName;
    private final Span span1;
    private final Span span2;

    public SpanPair(String taskName, Span span1, Span span2) {
        this.taskName = taskName;
        this.span1 = span1;
        this.span2 = span2;
    }

    public Span getSpan1() {
        return span1;
    }

    public Span getSpan2() {
        return span2;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof SpanPair))
            return false;
        SpanPair p = (SpanPair) o;
        return p.taskName.equals(taskName) && p.span1.equals(span1) && p.span2.equals(span2);
    }

    @Override
    public int hashCode() {
        return (taskName.hashCode() * 31 + span1.hashCode()) * 31 + span2.hashCode();
    }

    @Override
    public String toString() {
        return span1 + "->" + span2;
    }
}
