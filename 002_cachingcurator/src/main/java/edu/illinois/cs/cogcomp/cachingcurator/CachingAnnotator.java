/*
 * Declares a plug-in that builds one named view of a TextAnnotation and names the views it depends
 * on. An implementation overrides whichever getView overload it needs, and the other overloads
 * delegate down to the one-argument form.
 */
package edu.illinois.cs.cogcomp.cachingcurator;

import edu.illinois.cs.cogcomp.edison.sentences.TextAnnotation;
import edu.illinois.cs.cogcomp.edison.sentences.View;
import edu.illinois.cs.cogcomp.thrift.base.AnnotationFailedException;
import edu.illinois.cs.cogcomp.thrift.base.ServiceUnavailableException;

import org.apache.thrift.TException;

/**
 * A plug-in that makes one extra view, asking the caching curator for the views it needs.
 */
public interface CachingAnnotator {

    String[] getRequiredViews();

    String getViewName();

    View getView(TextAnnotation ta);

    default View getView(TextAnnotation ta, CachingAnnotatorService service)
            throws TException, AnnotationFailedException, ServiceUnavailableException {
        return getView(ta);
    }

    default View getView(TextAnnotation ta, CachingCurator cachingCurator)
            throws TException, AnnotationFailedException, ServiceUnavailableException {
        // The cast selects the service overload instead of calling this method again;
        // CachingCurator implements that interface, so the cast cannot fail.
        return getView(ta, (CachingAnnotatorService) cachingCurator);
    }
}
