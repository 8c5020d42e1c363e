// Stand-in for the reading framework's reading.core.Distribution (the maker's library; no public registry
// serves it); written from this project's callers: a score for each (variable, state).
package reading.core;

public abstract class Distribution {

    public abstract double get(InferenceVariable variable, InferenceVariableState state);
}
