// Stand-in for the reading framework's reading.core.InferenceVariableState (the maker's library; no public
// registry serves it); written from this project's callers: the value a variable takes.
package reading.core;

public interface InferenceVariableState {
}
