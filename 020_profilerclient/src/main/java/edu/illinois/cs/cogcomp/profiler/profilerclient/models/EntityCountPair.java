package edu.illinois.cs.cogcomp.profiler.profilerclient.models;

/**
 * A pair of Entity and count.
 */
public class EntityCountPair {
    /**
     * Filled by Gson from the EB and EA arrays of a profile document.
     */
    private Entity entity;
    private int count;

    public Entity getEntity() {
        return entity;
    }

    public int getCount() {
        return count;
    }
}
