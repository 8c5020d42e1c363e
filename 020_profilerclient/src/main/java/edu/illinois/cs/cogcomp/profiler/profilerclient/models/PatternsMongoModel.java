/*
 * Holds the four pattern lists from a profile document's PTN section, filled by Gson through
 * matching field names; Profile reads each getter and turns the list into a text-to-count map.
 */
package edu.illinois.cs.cogcomp.profiler.profilerclient.models;

import java.util.List;

/**
 * A Mongo model of patterns section.
 */
public class PatternsMongoModel {
    private List<TextCountPair> AKA;
    private List<TextCountPair> HON;
    private List<TextCountPair> PAR;
    private List<TextCountPair> APP;

    public List<TextCountPair> getAKA() {
        return AKA;
    }

    public List<TextCountPair> getHON() {
        return HON;
    }

    public List<TextCountPair> getPAR() {
        return PAR;
    }

    public List<TextCountPair> getAPP() {
        return APP;
    }
}
