package edu.illinois.cs.cogcomp.profiler.profilerclient.models;

import java.util.Objects;

/**
 * An entity named by its mention and its Wikipedia Url; Gson fills both fields from the "entity"
 * sub-documents of EB and EA. Two entities with equal mention and Url are equal.
 */
public class Entity {
    private String mention;
    private String url;

    public Entity(final String mention, final String url) {
        this.mention = mention;
        this.url = url;
    }

    /**
     * Objects.equals lets a null mention or url equal another null, and hashCode hashes the same
     * two fields, so equal entities always hash alike.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Entity)) {
            return false;
        }
        Entity other = (Entity) o;
        return Objects.equals(mention, other.mention) && Objects.equals(url, other.url);
    }

    @Override
    public int hashCode() {
        return Objects.hash(mention, url);
    }

    @Override
    public String toString() {
        // A null field prints as "null".
        return mention + " (" + url + ")";
    }
}
