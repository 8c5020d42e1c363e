// Stand-in for the reading framework's reading.core.Integrator (the maker's library; no public registry
// serves it); written from this project's callers: components registered by name, in registration order,
// combined into one inference instance by the subclass.
package reading.core;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class Integrator<V extends InferenceVariable, C> {

    private final Map<String, Component<V, C>> components = new LinkedHashMap<String, Component<V, C>>();

    /**
     * Registers the component under the name (a ComponentNames name), replacing one of that name,
     * and hands it this integrator.
     */
    public void addComponent(String name, Component<V, C> component) {
        components.put(name, component);
        component.myIntegrator = this;
    }

    /** The components by name, in registration order (read-only). */
    public Map<String, Component<V, C>> getComponentMap() {
        return Collections.unmodifiableMap(components);
    }

    /**
     * The component registered under the name; the context is the one it is wanted for.
     *
     * @throws MRException when no component has that name
     */
    public Component<V, C> getComponent(String name, C context) throws MRException {
        Component<V, C> c = components.get(name);
        if (c == null)
            throw new MRException("No component " + name + " is registered; registered: " + components.keySet());
        return c;
    }

    public abstract InferenceInstance getIntegratorInferenceInstance(C context) throws MRException;
}
