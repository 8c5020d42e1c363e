package edu.illinois.cs.cogcomp.cachingcurator;

import edu.illinois.cs.cogcomp.edison.sentences.TextAnnotation;
import edu.illinois.cs.cogcomp.thrift.base.AnnotationFailedException;
import edu.illinois.cs.cogcomp.thrift.base.ServiceUnavailableException;

import org.apache.thrift.TException;

/**
 * Adds a named view to a TextAnnotation; plug-ins use it for the views they need.
 */
public interface CachingAnnotatorService {

    /**
     * CachingCurator leaves a view that is already present unchanged, unless that view is forced.
     */
    void requestView(TextAnnotation ta, String viewName)
            throws TException, AnnotationFailedException, ServiceUnavailableException;
}
