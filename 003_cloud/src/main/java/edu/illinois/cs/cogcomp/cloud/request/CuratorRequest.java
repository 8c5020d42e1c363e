/*
 * A request that travels between annotation workers. It carries the Record being annotated, the
 * ordered list of service names still to visit, an absolute expiry time in epoch milliseconds,
 * optional document and corpus IDs, and a map of signer IDs to signing times. A worker reads
 * getNextDest, annotates, then calls getNextRequest to drop the head of the list; an empty list
 * means the request is finished.
 */
package edu.illinois.cs.cogcomp.cloud.request;

import edu.illinois.cs.cogcomp.thrift.curator.Record;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class CuratorRequest {
    private List<String> dependency;

    private Record record;

    private String docID;
    private String corporaID;

    private long expireTime;

    private Map<String, Long> signatures;

    /**
     * The document and corpus IDs default to empty strings.
     */
    public CuratorRequest(List<String> dependency,
                          Record record,
                          long expireTime) {
        this (dependency,
                record,
                expireTime,
                "",
                "");
    }

    public CuratorRequest(List<String> dependency,
                          Record record,
                          long expireTime,
                          String docID,
                          String corporaID) {
        // The list reference is stored as given, so later changes the caller makes to that list
        // show up in this request.
        this.dependency = dependency;
        this.record = record;
        this.expireTime = expireTime;
        this.signatures = new HashMap<>();
        this.docID = docID;
        this.corporaID = corporaID;
    }

    /**
     * @param recordWithContent
     * @return a cloned CuratorRequest, with the first dependency removed and the content refilled.
     */
    public CuratorRequest getNextRequest(Record recordWithContent) {
        // subList returns a view backed by this request's list; for example, [pos, chunker] yields
        // a request whose list is [chunker]. An empty list makes subList(1, 0) throw
        // IndexOutOfBoundsException. The new request keeps expireTime but gets empty IDs and a
        // fresh, empty signature map.
        return new CuratorRequest(dependency.subList(1, dependency.size()),
                recordWithContent,
                expireTime);
    }

    public List<String> getDependency() {
        return dependency;
    }

    public Record getRecord() {
        return record;
    }

    public long getExpireTime() {
        return expireTime;
    }

    /**
     * @return null if finished
     */
    public String getNextDest() {
        // Returns null on an empty list instead of letting get(0) throw.
        if (finished()) return null;
        return dependency.get(0);
    }

    public boolean finished() {
        return dependency.isEmpty();
    }

    public void changePath(List<String> paths) {
        dependency = paths;
    }

    public void drop() {
        // Replaces the list with an empty anonymous LinkedList subclass, so finished() becomes
        // true and any remaining services are skipped.
        changePath(new LinkedList<String>(){});
    }

    private void pass() {
    }

    private void finish() {
        changePath(new LinkedList<>());
    }

    public void sign(String id) {
        // Signing again with the same id overwrites the earlier time, so the map holds one entry
        // per id.
        signatures.put(id,
                System.currentTimeMillis());
    }

    public boolean hasSignature(String id) {
        return signatures.containsKey(id);
    }
}
