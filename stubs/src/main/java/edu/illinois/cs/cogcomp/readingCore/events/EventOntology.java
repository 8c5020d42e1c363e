// Stand-in for the reading framework's readingCore.events.EventOntology (the maker's library; no public
// registry serves it); written from this project's callers: the known events with their roles and role
// types, read from the resource readingCore/events.txt (lines "Event<TAB>Role<TAB>Type,Type...").
package edu.illinois.cs.cogcomp.readingCore.events;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class EventOntology {

    private static final String RESOURCE = "readingCore/events.txt";

    public static final EventOntology instance = load();

    private final Map<String, EventDescriptor> events = new LinkedHashMap<String, EventDescriptor>();

    private static EventOntology load() {
        EventOntology o = new EventOntology();
        try (InputStream in = EventOntology.class.getClassLoader().getResourceAsStream(RESOURCE)) {
            if (in == null)
                throw new IllegalStateException("Missing resource " + RESOURCE);
            BufferedReader r = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            for (String line; (line = r.readLine()) != null;) {
                if (line.trim().isEmpty() || line.startsWith("#"))
                    continue;
                String[] f = line.split("\t");
                EventDescriptor e = o.events.computeIfAbsent(f[0].trim(), k -> new EventDescriptor());
                String types = f.length > 2 ? f[2].trim() : "";
                e.addRole(f[1].trim(), types.isEmpty() ? Collections.<String>emptyList() : Arrays.asList(types.split("\\s*,\\s*")));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return o;
    }

    public Set<String> getKnownEvents() {
        return Collections.unmodifiableSet(events.keySet());
    }

    /** The event's descriptor, or null for an unknown event. */
    public EventDescriptor getEventDescriptor(String event) {
        return events.get(event);
    }
}
