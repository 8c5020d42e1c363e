// Stand-in for the reading framework's reading.core.MAPAssignment (the maker's library; no public registry
// serves it); written from this project's callers: the best state of each variable.
package reading.core;

import java.util.LinkedHashMap;
import java.util.Map;

public class MAPAssignment {

    private final Map<InferenceVariable, InferenceVariableState> assignment =
            new LinkedHashMap<InferenceVariable, InferenceVariableState>();

    /** Sets the state of the variable, replacing an earlier one. */
    public void setVariableState(InferenceVariable variable, InferenceVariableState state) {
        assignment.put(variable, state);
    }

    /** The live map from variable to state. */
    public Map<InferenceVariable, InferenceVariableState> getAssignment() {
        return assignment;
    }

    @Override
    public String toString() {
        return assignment.toString();
    }
}
