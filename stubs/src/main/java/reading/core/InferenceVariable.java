// Stand-in for the reading framework's reading.core.InferenceVariable (the maker's library; no public
// registry serves it); written from this project's callers: a variable of one task (component), used as a
// map key. Subclasses give value equality and a stable toString.
package reading.core;

import java.io.Serializable;

public abstract class InferenceVariable implements Serializable {
    private static final long serialVersionUID = 1L;

    private final String taskName;

    protected InferenceVariable(String taskName) {
        this.taskName = taskName;
    }

    public String getTaskName() {
        return taskName;
    }
}
