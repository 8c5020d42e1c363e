/*
 * Mirrors one profile document as Gson parses it from the JSON text of a MongoDB result. The
 * mention and url identify the entity, thirteen lists hold text-count pairs, two hold entity-count
 * pairs, and PTN nests the pattern lists. Profile's constructor passes mention and url to its
 * Entity base and copies each list into a map through these getters.
 */
package edu.illinois.cs.cogcomp.profiler.profilerclient.models;

import com.google.gson.Gson;

import java.util.List;

/**
 * Representation of profile in MongoDB.
 */
public class ProfileMongoModel {
    private String mention;
    private String url;

    /**
     * Field names double as document keys, so renaming one stops Gson from filling it.
     */
    private List<TextCountPair> NER;
    private List<TextCountPair> NPB;
    private List<TextCountPair> NPIB;
    private List<TextCountPair> NPC;
    private List<TextCountPair> NPIA;
    private List<TextCountPair> NPA;
    private List<TextCountPair> NNB;
    private List<TextCountPair> NNA;
    private List<TextCountPair> NVB;
    private List<TextCountPair> NVA;
    private List<TextCountPair> NVPB;
    private List<TextCountPair> NVPA;
    private List<TextCountPair> MOD;
    /**
     * EB and EA hold EntityCountPair, so Profile keys these two maps by Entity rather than by
     * text.
     */
    private List<EntityCountPair> EB;
    private List<EntityCountPair> EA;

    private PatternsMongoModel PTN;

    /**
     * Gson writes every non-null field, including the nested PTN, in the same shape the Profile
     * constructor reads.
     */
    public String toJson() {
        return new Gson().toJson(this);
    }

    @Override
    public String toString() {
        return this.toJson();
    }

    public String getMention() {
        return mention;
    }

    public String getUrl() {
        return url;
    }

    public List<TextCountPair> getNER() {
        return NER;
    }

    public List<TextCountPair> getNPB() {
        return NPB;
    }

    public List<TextCountPair> getNPIB() {
        return NPIB;
    }

    public List<TextCountPair> getNPC() {
        return NPC;
    }

    public List<TextCountPair> getNPIA() {
        return NPIA;
    }

    public List<TextCountPair> getNPA() {
        return NPA;
    }

    public List<TextCountPair> getNNB() {
        return NNB;
    }

    public List<TextCountPair> getNNA() {
        return NNA;
    }

    public List<TextCountPair> getNVB() {
        return NVB;
    }

    public List<TextCountPair> getNVA() {
        return NVA;
    }

    public List<TextCountPair> getNVPB() {
        return NVPB;
    }

    public List<TextCountPair> getNVPA() {
        return NVPA;
    }

    public List<TextCountPair> getMOD() {
        return MOD;
    }

    public List<EntityCountPair> getEB() {
        return EB;
    }

    public List<EntityCountPair> getEA() {
        return EA;
    }

    public PatternsMongoModel getPTN() {
        return PTN;
    }
}
