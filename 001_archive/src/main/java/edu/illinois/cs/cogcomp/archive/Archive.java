/*
 * Declares storing, looking up by name, name list or id, and closing for Thrift records, each call
 * typed by a TBase subclass token.
 */
package edu.illinois.cs.cogcomp.archive;

import java.util.List;

import org.apache.thrift.TBase;

public interface Archive {


    public <T extends TBase> T get(String name, boolean strict, Class<T> type) throws ArchiveException;

    public <T extends TBase> T get(List<String> names, Class<T> type) throws ArchiveException;

    /**
     * Reports success as a boolean rather than returning the stored record.
     */
    public <T extends TBase> boolean store(T record, Class<T> type) throws ArchiveException;

    public <T extends TBase> T getById(String id, Class<T> type) throws ArchiveException;

    public boolean close() throws ArchiveException;

}
