// Stand-in for the reading framework's readingCore.events.TypeDescriptor (the maker's library; no public
// registry serves it); written from this project's callers: an entity type a role may be filled with,
// named as the mention typer labels mentions.
package edu.illinois.cs.cogcomp.readingCore.events;

public class TypeDescriptor {

    private final String eatName;

    public TypeDescriptor(String eatName) {
        this.eatName = eatName;
    }

    public String getEatName() {
        return eatName;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TypeDescriptor && ((TypeDescriptor) o).eatName.equals(eatName);
    }

    @Override
    public int hashCode() {
        return eatName.hashCode();
    }

    @Override
    public String toString() {
        return eatName;
    }
}
