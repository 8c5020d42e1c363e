/*
 * Holds a signee name and a timestamp, both set once in the constructor and exposed by no
 * accessor.
 */
package edu.illinois.cs.cogcomp.cloud.request;

public class CuratorRequestSignitures {
    private String signee;
    private long timestamp;

    public CuratorRequestSignitures(String signee,
                                    long timestamp) {
        this.signee = signee;
        this.timestamp = timestamp;
    }
}
