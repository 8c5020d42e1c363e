// Stand-in for the reading framework's reading.core.Component (the maker's library; no public registry
// serves it); written from this project's callers: a module that gives an inference instance per context.
// Registering it on an Integrator hands it that integrator, through which it finds the other components.
package reading.core;

public abstract class Component<V extends InferenceVariable, C> {

    /** The integrator this component is registered on; null before registration. */
    protected Integrator<V, C> myIntegrator;

    public abstract InferenceInstance getInferenceInstance(C context) throws MRException;
}
