/*
 * Adds a TIMEX view to a TextAnnotation: the caching curator first supplies the POS view, then a
 * TimexExtractor built from the config string runs over the text with a fixed reference date, and
 * the view it wrote under VIEW_NAME is read back.
 */
package edu.illinois.cs.cogcomp.cachingcurator.annotators;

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

public class TimeEx implements CachingAnnotator {

    public static final String VIEW_NAME = "TIMEX";
    private boolean isRemoveOverlap;
    private TimexExtractor timexExtractor;
    /**
     * One fixed reference date, shared by every instance, is passed on each extraction, so results
     * do not depend on the clock at call time.
     */
    private static final Date refDate = new Date(4070908800000L);


    public TimeEx(String cfg) {
        timexExtractor = new TimexExtractor(cfg);
        this.isRemoveOverlap = false;
    }

    public String[] getRequiredViews() {
        final String[] requiredViews = {"POS"};
        return requiredViews;
    }

    public String getViewName() {
        return VIEW_NAME;
    }

    public View getView(TextAnnotation ta) {
        return null;
    }

    public View getView(TextAnnotation ta, CachingCurator cachingCurator)
            throws TException, AnnotationFailedException, ServiceUnavailableException {

        // POS must be on ta before extraction, matching getRequiredViews.
        cachingCurator.requestView(ta, "POS");

        try {
            timexExtractor.extractTimexList(ta, refDate);
        } catch(DocumentCreationTimeMissingException e){
            e.printStackTrace();
        }
        return ta.getView(VIEW_NAME);
    }

    public boolean isSetRemoveOverlap() {
        return isRemoveOverlap;
    }
}
