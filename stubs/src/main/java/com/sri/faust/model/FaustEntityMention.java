// Stand-in for SRI's FAUST annotation model com.sri.faust.model.FaustEntityMention (no public registry
// serves it); written from this project's callers: a known (grounded) entity: its name, its reference id
// (may be null) and its types.
package com.sri.faust.model;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class FaustEntityMention {

    private final String value;
    private final String referenceId;
    private final Set<String> types;

    public FaustEntityMention(String value, String referenceId, Set<String> types) {
        this.value = value;
        this.referenceId = referenceId;
        this.types = Collections.unmodifiableSet(new LinkedHashSet<String>(types));
    }

    public String getValue() {
        return value;
    }

    public String getReferenceId() {
        return referenceId;
    }

    public Set<String> getTypes() {
        return types;
    }
}
