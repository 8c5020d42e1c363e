package edu.illinois.cs.cogcomp.profiler.profilerclient.models;

import com.google.gson.Gson;
import com.mongodb.DBObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Class that contains all entity and profile info.
 */
public class Profile extends Entity {
    // Explanations for list identifiers.
    public enum ContextType {
        // List of named entity (non-attr, [NOT ALIAS]).
        NER,
        // List of nouns before profiled object, not including ending verb phrases. [NOT ALIAS]
        NPB,
        // List of nouns before profiled object, with no entity involved. [NOT ALIAS]
        NPIB,
        // List of nouns close to profiled object, including profiled object. [NOT ALIAS]
        NPC,
        // List of nouns after profiled object, with no entity involved. [NOT ALIAS]
        NPIA,
        // List of nouns after profiled object, including beginning verb phrases [NOT ALIAS]
        NPA,
        // List of noun phrases before a verb phrase. [NOT ALIAS]
        NNB,
        // List of noun phrases right after a verb phrase[NOT ALIAS]
        NNA,
        // List of verb phrases before a noun phrase[NOT ALIAS]
        NVB,
        // List of verb phrases right after a noun phrase. [NOT ALIAS]
        NVA,
        // List of noun phrase + beginning verb phrases. [NOT ALIAS]
        NVPB,
        // List of verb phrases + ending noun phrase. [NOT ALIAS]
        NVPA,
        // List of modifiers like adj and det. [NOT ALIAS]
        MOD,
        // List of other entities before current entity.
        EB,
        // List of other entities after current entity.
        EA,
        // List of aliases.
        AKA,
        // List of honors.
        HON,
        // List of parent(s).
        PAR,
        // List of appositives.
        APP,
    }

    // Data maps.
    private Map<String, Integer> NER = new HashMap<>();
    /**
     * Each map goes from text (Entity for EB and EA) to occurrence count, one map per ContextType.
     * Keys are unique, so a text repeated in the stored list keeps only one count.
     */
    private Map<String, Integer> NPB = new HashMap<>();
    private Map<String, Integer> NPIB = new HashMap<>();
    private Map<String, Integer> NPC = new HashMap<>();
    private Map<String, Integer> NPIA = new HashMap<>();
    private Map<String, Integer> NPA = new HashMap<>();
    private Map<String, Integer> NNB = new HashMap<>();
    private Map<String, Integer> NNA = new HashMap<>();
    private Map<String, Integer> NVB = new HashMap<>();
    private Map<String, Integer> NVA = new HashMap<>();
    private Map<String, Integer> NVPB = new HashMap<>();
    private Map<String, Integer> NVPA = new HashMap<>();
    private Map<String, Integer> MOD = new HashMap<>();
    private Map<Entity, Integer> EB = new HashMap<>();
    private Map<Entity, Integer> EA = new HashMap<>();
    private Map<String, Integer> AKA = new HashMap<>();
    private Map<String, Integer> HON = new HashMap<>();
    private Map<String, Integer> PAR = new HashMap<>();
    private Map<String, Integer> APP = new HashMap<>();

    // Private cache for counting totals for each data map.
    private Map<ContextType, Integer> totalCounts = new HashMap<>();

    /**
     * Default constructor with exactly same implementation as the constructor with
     * {@link ProfileMongoModel}.
     * @param dbObject DBObject that comes from direct pulls from MongoDB.
     */
    public Profile(final DBObject dbObject) {
        // Goes through the DBObject's JSON string, so the stored keys must match the
        // ProfileMongoModel field names.
        this(new Gson().fromJson(dbObject.toString(), ProfileMongoModel.class));
    }

    /**
     * Constructor that takes in a {@link ProfileMongoModel}.
     * @param profileMongoModel A model of a profile that comes from a Mongo instance.
     */
    public Profile(ProfileMongoModel profileMongoModel) {
        // Mention and URL go to Entity. The lists are then copied into the count maps, and each
        // list and the PTN section must be non-null.
        super(profileMongoModel.getMention(), profileMongoModel.getUrl());
        listToMap(profileMongoModel.getNER(), NER);
        listToMap(profileMongoModel.getNPB(), NPB);
        listToMap(profileMongoModel.getNPIB(), NPIB);
        listToMap(profileMongoModel.getNPC(), NPC);
        listToMap(profileMongoModel.getNPIA(), NPIA);
        listToMap(profileMongoModel.getNPA(), NPA);
        listToMap(profileMongoModel.getNNB(), NNB);
        listToMap(profileMongoModel.getNNA(), NNA);
        listToMap(profileMongoModel.getNVB(), NVB);
        listToMap(profileMongoModel.getNVA(), NVA);
        listToMap(profileMongoModel.getNVPB(), NVPB);
        listToMap(profileMongoModel.getNVPA(), NVPA);
        listToMap(profileMongoModel.getMOD(), MOD);
        listToMap(profileMongoModel.getEB(), EB);
        listToMap(profileMongoModel.getEA(), EA);
        // The pattern contexts come from the nested PTN section, not from the top level.
        listToMap(profileMongoModel.getPTN().getAKA(), AKA);
        listToMap(profileMongoModel.getPTN().getHON(), HON);
        listToMap(profileMongoModel.getPTN().getPAR(), PAR);
        listToMap(profileMongoModel.getPTN().getAPP(), APP);
    }

    /**
     * Merge with another profile, modifying current profile lists.
     * @param otherProfile Another profile with same URL and mention to be merged with.
     */
    public void mergeWith(Profile otherProfile) {
        // Counts are summed key by key, so merging the same profile twice doubles them. Mention
        // and URL stay those of this profile.
        mergeMaps(NER, otherProfile.NER);
        mergeMaps(NPB, otherProfile.NPB);
        mergeMaps(NPIB, otherProfile.NPIB);
        mergeMaps(NPC, otherProfile.NPC);
        mergeMaps(NPIA, otherProfile.NPIA);
        mergeMaps(NPA, otherProfile.NPA);
        mergeMaps(NNB, otherProfile.NNB);
        mergeMaps(NNA, otherProfile.NNA);
        mergeMaps(NVB, otherProfile.NVB);
        mergeMaps(NVA, otherProfile.NVA);
        mergeMaps(NVPB, otherProfile.NVPB);
        mergeMaps(NVPA, otherProfile.NVPA);
        mergeMaps(MOD, otherProfile.MOD);
        mergeMaps(EB, otherProfile.EB);
        mergeMaps(EA, otherProfile.EA);
        mergeMaps(AKA, otherProfile.AKA);
        mergeMaps(HON, otherProfile.HON);
        mergeMaps(PAR, otherProfile.PAR);
        mergeMaps(APP, otherProfile.APP);
    }

    /**
     * Similar to getContextOrderedByCount but it returns just the map from context type.
     *
     * @param contextType A type of context defined in enum.
     */
    @SuppressWarnings("unchecked")
    public Map<?, Integer> getContextMap(final ContextType contextType) {
        // Returns the live map, so changes made by a caller alter this profile. Keys are Entity
        // for EB and EA and String for every other type.
        switch (contextType) {
            case NER: { return NER; }
            case NPB: { return NPB; }
            case NPIB: { return NPIB; }
            case NPC: { return NPC; }
            case NPIA: { return NPIA; }
            case NPA: { return NPA; }
            case NNB: { return NNB; }
            case NNA: { return NNA; }
            case NVB: { return NVB; }
            case NVA: { return NVA; }
            case NVPB: { return NVPB; }
            case NVPA: { return NVPA; }
            case MOD: { return MOD; }
            case EB: { return EB; }
            case EA: { return EA; }
            case AKA: { return AKA; }
            case HON: { return HON; }
            case PAR: { return PAR; }
            case APP: { return APP; }
            default: { return null; }
        }
    }

    /**
     * Method for retrieving a list of certain nature ordered by counts.
     *
     * @param contextType A type of context defined in enum.
     */
    public <T> List<T> getContextOrderedByCount(final ContextType contextType) {
        // T must match the key type of the chosen map. The cast is unchecked, so a wrong T only
        // fails when an element is used.
        Map<T, Integer> freqTable = (Map<T, Integer>) getContextMap(contextType);
        List<T> result = new ArrayList<>(freqTable.keySet());
        // The one-argument comparator sorts in reverse, so the list runs from highest to lowest
        // count. Ties keep the map's iteration order.
        Collections.sort(result, new MapValueComparator(freqTable));

        return result;
    }

    /**
     * Get total occurrence count of a specific context type. (Does memoization to optimize for
     * multiple calls.)
     * @param contextType A type of context defined in enum.
     */
    public Integer getTotalCountInContext(final ContextType contextType) {
        // The total for each context type is computed on first request and cached. Example: counts
        // 3, 5 and 2 give a cached total of 10.
        if (totalCounts.containsKey(contextType)) {
            return totalCounts.get(contextType);
        } else {
            Map<?, Integer> contextMap = getContextMap(contextType);
            int totalCount = 0;
            // An empty context sums to 0.
            for (Integer singleCount : contextMap.values()) {
                totalCount += singleCount;
            }
            totalCounts.put(contextType, totalCount);
            return totalCount;
        }
    }

    /**
     * Outputs probability of a word within a specific context. Posterior.
     * @param contextType A type of context defined in enum.
     */
    public <T> Double getProbabilityWithinContext(
            final ContextType contextType,
            final T key) {
        // Count divided by the context total. Example: a count of 3 in a MOD total of 10 gives
        // 0.3.
        return ((double) getCount(contextType, key)) / getTotalCountInContext(contextType);
    }

    /**
     * Simply get count (integer).
     * @param contextType A type of context defined in enum.
     */
    @SuppressWarnings("unused")
    public <T> Integer getCount(final ContextType contextType, final T key) {
        // Returns null when the key is absent. The cast is unchecked, so a key of the wrong type
        // just finds nothing.
        return ((Map<T, Integer>) getContextMap(contextType)).get(key);
    }

    // Private class that compares a number map by its value.
    private class MapValueComparator implements Comparator<Object> {
        private final Map<? extends Object, ? extends Number> map;
        /**
         * True by default, which makes compare order keys by descending value.
         */
        private boolean reverse = true;

        public MapValueComparator(
                final Map<? extends Object, ? extends Number> map,
                boolean reverse) {
            this.map = map;
            this.reverse = reverse;
        }

        public MapValueComparator(final Map<? extends Object, ? extends Number> map) {
            this.map = map;
        }

        @Override
        public int compare(final Object o1, Object o2) {
            if (!reverse) {
                // Values are compared as doubles, so any Number type works. Every key being
                // compared must be present in the map.
                return Double.compare(map.get(o1).doubleValue(), map.get(o2).doubleValue());
            } else {
                return Double.compare(map.get(o2).doubleValue(), map.get(o1).doubleValue());
            }
        }
    }

    // Private method for merging two maps that accommodates for duplicate merges.
    private <T> void mergeMaps(final Map<T, Integer> destMap, final Map<T, Integer> sourceMap) {
        for (T key : sourceMap.keySet()) {
            Integer sourceVal = sourceMap.get(key);

            // Example: dest {a=2} merged with source {a=3, b=1} becomes {a=5, b=1}. The source map
            // is not modified.
            if (destMap.containsKey(key)) {
                // Entry exists in destination already. Update the value.
                Integer destVal = destMap.get(key);
                destMap.put(key, destVal + sourceVal);
            } else {
                // Entry does not exist yet. Just copy.
                destMap.put(key, sourceVal);
            }
        }
    }

    // Private helper method that transfers all strings in a list to a set/map.
    private <T, U> void listToMap(final List<T> list, final Map<U, Integer> map) {
        for (T obj : list) {
            // Elements of any other type are skipped. A later pair with the same text or entity
            // replaces the earlier count instead of adding to it.
            if (obj instanceof TextCountPair) {
                TextCountPair textCountPair = (TextCountPair) obj;
                map.put((U) textCountPair.getText(), textCountPair.getCount());
            } else if (obj instanceof EntityCountPair) {
                EntityCountPair textCountPair = (EntityCountPair) obj;
                map.put((U) textCountPair.getEntity(), textCountPair.getCount());
            }
        }
    }

}
