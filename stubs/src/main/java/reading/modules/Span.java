// Stand-in for the reading framework's reading.modules.Span (the maker's library; no public registry
// serves it); written from this project's callers: a character span [start, end) of a text with its head
// span [headStart, headEnd), and free string attributes. Equal when the four offsets are equal.
package reading.modules;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class Span implements Serializable {
    private static final long serialVersionUID = 1L;

    private final int spanStart;
    private final int spanEnd;
    private final int headStart;
    private final int headEnd;
    private final Map<String, String> attributes = new HashMap<String, String>();

    /** End offsets are exclusive. */
    public Span(int spanStart, int spanEnd, int headStart, int headEnd) {
        this.spanStart = spanStart;
        this.spanEnd = spanEnd;
        this.headStart = headStart;
        this.headEnd = headEnd;
    }

    public int getSpanCharacterStart() {
        return spanStart;
    }

    public int getSpanCharacterEnd() {
        return spanEnd;
    }

    public int getHeadCharacterStart() {
        return headStart;
    }

    public int getHeadCharacterEnd() {
        return headEnd;
    }

    public void setAttribute(String name, String value) {
        attributes.put(name, value);
    }

    /** The attribute's value, or null. */
    public String getAttribute(String name) {
        return attributes.get(name);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Span))
            return false;
        Span s = (Span) o;
        return s.spanStart == spanStart && s.spanEnd == spanEnd && s.headStart == headStart && s.headEnd == headEnd;
    }

    @Override
    public int hashCode() {
        return ((spanStart * 31 + spanEnd) * 31 + headStart) * 31 + headEnd;
    }

    @Override
    public String toString() {
        return "[" + spanStart + "," + spanEnd + ")h[" + headStart + "," + headEnd + ")";
    }
}
