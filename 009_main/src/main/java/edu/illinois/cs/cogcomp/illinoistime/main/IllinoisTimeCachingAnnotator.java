/*
 * Adds a TIMEX view to a TextAnnotation through a caching curator. It first asks the curator for
 * the POS view, then runs the timex extractor against a fixed reference date, and returns whatever
 * view the annotation then holds under the TIMEX name. The one-argument getView does no work and
 * returns null, so callers need the curator overload.
 */
package edu.illinois.cs.cogcomp.illinoistime.main;

import de.unihd.dbs.heideltime.standalone.exceptions.DocumentCreationTimeMissingException;

import edu.illinois.cs.cogcomp.cachingcurator.CachingAnnotator;
import edu.illinois.cs.cogcomp.cachingcurator.CachingCurator;
import edu.illinois.cs.cogcomp.edison.sentences.TextAnnotation;
import edu.illinois.cs.cogcomp.edison.sentences.View;
import edu.illinois.cs.cogcomp.illinoistime.timex.TimexExtractor;
import edu.illinois.cs.cogcomp.thrift.base.AnnotationFailedException;
import edu.illinois.cs.cogcomp.thrift.base.ServiceUnavailableException;

import java.util.Date;

import org.apache.thrift.TException;

public class IllinoisTimeCachingAnnotator implements CachingAnnotator {
    public static final String VIEW_NAME = "TIMEX";

    /**
     * Starts false in the constructor and nothing shown sets it, so isSetRemoveOverlap reports
     * false.
     */
    private boolean isRemoveOverlap;

    private TimexExtractor timexExtractor;

    // Reference date for normalizing temporal expressions (2099-01-01 UTC)
    private static final Date refDate = new Date(4070908800000L);

    public IllinoisTimeCachingAnnotator(String cfg) {
        this.timexExtractor = new TimexExtractor(cfg);
        this.isRemoveOverlap = false;
    }

    @Override
    public String[] getRequiredViews() {
        return new String[] {"POS"};
    }

    @Override
    public String getViewName() {
        return VIEW_NAME;
    }

    @Override
    public View getView(TextAnnotation ta) {
        return null;
    }

    @Override
    public View getView(TextAnnotation ta, CachingCurator cachingCurator) throws TException,
            AnnotationFailedException, ServiceUnavailableException {
        // Requests POS before extraction, matching getRequiredViews.
        cachingCurator.requestView(ta, "POS");
        try {
            timexExtractor.extractTimexList(ta, refDate);
        } catch (DocumentCreationTimeMissingException e) {
            // A missing creation time is only printed, and the method still goes on to read the
            // view.
            e.printStackTrace();
        }
        // The extractor's return value is ignored, so the view is read back from ta by name; the
        // extractor must have stored it under VIEW_NAME.
        return ta.getView(VIEW_NAME);
    }

    public boolean isSetRemoveOverlap() {
        return isRemoveOverlap;
    }
}
