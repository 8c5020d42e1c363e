package edu.illinois.cs.cogcomp.profiler.profilerclient.models;

import com.google.common.collect.Lists;
import com.mongodb.DBObject;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Profile result appears from a query to MongoDB.
 */
public class ProfilerResult {
    /**
     * Profiles are deduplicated through their equals and hashCode, so documents for the same
     * entity share one entry.
     */
    private Set<Profile> profileSet = new HashSet<>();

    /**
     * Get profile list.
     */
    public final List<Profile> getProfileList() {
        // Builds a new list on each call, in the hash set's order, which is not fixed.
        return Lists.newArrayList(profileSet.iterator());
    }

    /**
     * Constructor that takes a iterator and constructs a profile set.
     * @param resultIterator a iterator from a MongoDB query.
     */
    public ProfilerResult(final Iterator<DBObject> resultIterator) {
        // Add results to the set.
        while (resultIterator.hasNext()) {
            Profile nextProfile = new Profile(resultIterator.next());
            // An equal profile is already stored. It takes on the new one's counts, and the new
            // instance is dropped.
            if (profileSet.contains(nextProfile)) {
                // Do the merge.
                for (Profile existingProfile : profileSet) {
                    if (existingProfile.equals(nextProfile)) {
                        existingProfile.mergeWith(nextProfile);
                    }
                }
            } else {
                profileSet.add(nextProfile);
            }
        }
    }
}
