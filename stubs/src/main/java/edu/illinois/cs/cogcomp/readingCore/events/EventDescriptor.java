// Stand-in for the reading framework's readingCore.events.EventDescriptor (the maker's library; no public
// registry serves it); written from this project's callers: an event's roles and the entity types each
// role may take (no types = any type).
package edu.illinois.cs.cogcomp.readingCore.events;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class EventDescriptor {

    private final Map<String, Set<TypeDescriptor>> roles = new LinkedHashMap<String, Set<TypeDescriptor>>();

    void addRole(String role, Collection<String> types) {
        Set<TypeDescriptor> set = roles.computeIfAbsent(role, r -> new LinkedHashSet<TypeDescriptor>());
        for (String t : types)
            set.add(new TypeDescriptor(t));
    }

    public Collection<String> getValidRolesEAT() {
        return Collections.unmodifiableSet(roles.keySet());
    }

    public boolean isValidRoleEAT(String role) {
        return roles.containsKey(role);
    }

    /** The types the role may take; empty when it takes any type or is no role of this event. */
    public Set<TypeDescriptor> getValidTypes(String role) {
        Set<TypeDescriptor> set = roles.get(role);
        return set == null ? Collections.<TypeDescriptor>emptySet() : Collections.unmodifiableSet(set);
    }
}
