package edu.illinois.cs.cogcomp.cloud.services.handlers;

import edu.illinois.cs.cogcomp.cloud.request.CuratorRequest;
import edu.illinois.cs.cogcomp.thrift.base.AnnotationFailedException;

import org.apache.thrift.TException;

/**
 * An Annotation handler is a class that is able to handle annotation requests.
 */
public interface AnnotationHandler<T> {

    /**
     * Implementations return the annotation result for the request, or throw
     * AnnotationFailedException when annotation fails and TException on Thrift errors.
     */
    T handle(CuratorRequest request) throws AnnotationFailedException, TException;

}
