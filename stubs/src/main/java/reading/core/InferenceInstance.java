// Stand-in for the reading framework's reading.core.InferenceInstance (the maker's library; no public
// registry serves it); written from this project's callers: one component's (or integrator's) result on
// one context: its variables, their best states and their marginal scores.
package reading.core;

import java.util.Set;

public interface InferenceInstance {

    Set<? extends InferenceVariable> getVariables() throws MRException;

    MAPAssignment getMAPAssignment() throws MRException;

    Distribution getMarginals() throws MRException;
}
