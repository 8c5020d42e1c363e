/*
 * Interface for an annotator that takes a Record and returns a Record, and may throw
 * AnnotationFailedException or TException.
 */
package edu.illinois.cs.cogcomp.cloud.services;

import edu.illinois.cs.cogcomp.thrift.base.AnnotationFailedException;
import edu.illinois.cs.cogcomp.thrift.curator.Record;

import org.apache.thrift.TException;

public interface AnnotationHandler {
    public Record annotateRecord(Record record) throws AnnotationFailedException, TException;
}
