package edu.illinois.cs.cogcomp.cachingcurator;

import edu.illinois.cs.cogcomp.cachingcurator.annotators.AdjectiveSRL;
import edu.illinois.cs.cogcomp.cachingcurator.annotators.AdverbSRL;
import edu.illinois.cs.cogcomp.edison.data.curator.CuratorClient;
import edu.illinois.cs.cogcomp.edison.sentences.TextAnnotation;
import edu.illinois.cs.cogcomp.edison.sentences.TokenizerUtilities;
import edu.illinois.cs.cogcomp.illinoistime.main.IllinoisTimeCachingAnnotator;
import edu.illinois.cs.cogcomp.nlp.common.AnnotationCacheException;
import edu.illinois.cs.cogcomp.nlp.util.SimpleFileCache;
import edu.illinois.cs.cogcomp.thrift.base.AnnotationFailedException;
import edu.illinois.cs.cogcomp.thrift.base.ServiceUnavailableException;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.thrift.TException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Gets TextAnnotations with the requested views from the curator client and the registered
 * plug-ins, and keeps each one in a file cache so that a text is annotated once.
 */
public class CachingCurator implements CachingAnnotatorService {

    private static final Logger logger = LoggerFactory.getLogger(CachingCurator.class);

    /** HeidelTime's settings, shipped as a resource. */
    public static final String HEIDELTIME_CONFIG = "heideltime/config.props";

    /**
     * The last three views come from the plug-ins registered in the constructor; the rest come
     * from the curator client.
     */
    private static final List<String> SUPPORTED_VIEWS = Collections.unmodifiableList(Arrays.asList(
            "POS", "LEMMA", "NER", "WIKIFIER", "SRL_VERB", "DEPENDENCY", "TOKENS", "SENTENCE", AdjectiveSRL.VIEW_NAME, AdverbSRL.VIEW_NAME,
            IllinoisTimeCachingAnnotator.VIEW_NAME));

    /**
     * Shared by every instance and set by openCache. While it is null, texts are annotated and
     * nothing is stored.
     */
    private static SimpleFileCache cache = null;

    private final CuratorClient client;
    private final Map<String, Boolean> views;
    private final boolean respectTokenization;
    /**
     * Keyed by view name, so a later plug-in with the same name replaces an earlier one.
     */
    private final Map<String, CachingAnnotator> annotators = new LinkedHashMap<String, CachingAnnotator>();

    /**
     * @param views the views each annotation gets; a true value recomputes that view on every call
     * @param respectTokenization splits the text on whitespace only
     */
    public CachingCurator(String host, int port, Map<String, Boolean> views, boolean respectTokenization)
            throws CachingCuratorException {
        this.client = new CuratorClient(host, port);
        // The map is kept, not copied, so later changes to it change what each call computes.
        this.views = views;
        this.respectTokenization = respectTokenization;
        register(new AdjectiveSRL());
        register(new AdverbSRL());
        register(new IllinoisTimeCachingAnnotator(HEIDELTIME_CONFIG));
    }

    private void register(CachingAnnotator annotator) {
        annotators.put(annotator.getViewName(), annotator);
    }

    public static void openCache() {
        openCache("default");
    }

    /** Opens the cache directory of that name under the setting "cachingcurator.dir" (default "curator-cache"). */
    public static void openCache(String cacheName) {
        String root = System.getProperty("cachingcurator.dir", "curator-cache");
        // Replaces any cache already open, for every CachingCurator at once.
        cache = new SimpleFileCache(root + File.separator + cacheName, false);
    }

    public static void closeCache() {
        // From now on texts are annotated afresh and nothing is stored.
        cache = null;
    }

    public static List<String> getSupportedViews() {
        return SUPPORTED_VIEWS;
    }

    public static boolean isInSupportedViewList(String viewName) {
        return SUPPORTED_VIEWS.contains(viewName);
    }

    public TextAnnotation getCachedTextAnnotation(String text, Set<String> ignoreViews)
            throws AnnotationFailedException, ServiceUnavailableException, TException, IOException {
        try {
            // Cache failures become IOException for callers that only handle I/O errors.
            return getCachedTextAnnotation(text, false, ignoreViews);
        } catch (CachingCuratorException e) {
            throw new IOException(e.getMessage(), e);
        }
    }

    /**
     * The cached annotation of the text, with every view asked for at construction except the
     * ignored ones (null ignores none); it is stored again when a view was added. Without an open
     * cache the text is annotated and nothing is stored.
     *
     * @throws CachingCuratorException when the text is not cached and {@code throwIfNotCached}
     *             is set, or the cache cannot be read or written
     */
    public TextAnnotation getCachedTextAnnotation(String text, boolean throwIfNotCached, Set<String> ignoreViews)
            throws CachingCuratorException, AnnotationFailedException, ServiceUnavailableException, TException {
        // The tokenization mode is part of the key, so "whitespace:a b" and "rules:a b" are cached
        // apart.
        String key = (respectTokenization ? "whitespace:" : "rules:") + text;
        // Read once, so the retrieve and the store use the same cache even if openCache or
        // closeCache runs meanwhile.
        SimpleFileCache openCache = cache;
        TextAnnotation ta = null;
        try {
            if (openCache != null)
                ta = openCache.retrieve(key);
        } catch (AnnotationCacheException e) {
            throw new CachingCuratorException("Cannot read the cache", e);
        }
        // A newly made annotation is always stored, even when no view is added to it.
        boolean changed = ta == null;
        if (ta == null) {
            // Checked before annotating, so a cache-only caller never reaches the curator.
            if (throwIfNotCached)
                throw new CachingCuratorException("Text not in the cache: " + text);
            ta = newTextAnnotation(text);
        }
        // Views are added in the map's iteration order. A plug-in that needs a view that comes
        // later requests that view itself.
        for (String view : views.keySet()) {
            if (ignoreViews != null && ignoreViews.contains(view))
                continue;
            // A forced (true) view is recomputed on every call, so the annotation is stored again
            // every time.
            if (!ta.hasView(view) || Boolean.TRUE.equals(views.get(view))) {
                requestView(ta, view);
                changed = true;
            }
        }
        // Stored once, after all the views, rather than once per view.
        if (changed && openCache != null) {
            try {
                openCache.store(key, ta);
            } catch (AnnotationCacheException e) {
                throw new CachingCuratorException("Cannot write the cache", e);
            }
            logger.debug("Cached the annotation of: " + text);
        }
        return ta;
    }

    private TextAnnotation newTextAnnotation(String text)
            throws AnnotationFailedException, ServiceUnavailableException, TException {
        // The id is the text's hashCode in hex, so two texts may share an id. The cache key, not
        // the id, tells them apart.
        String id = Integer.toHexString(text.hashCode());
        if (!respectTokenization)
            return client.getTextAnnotation("", id, text, false);
        // Whitespace mode builds the annotation here without the client, so blank text has to be
        // refused here.
        if (text.trim().isEmpty())
            throw new AnnotationFailedException("No text to annotate");
        return new TextAnnotation("", id, text,
                TokenizerUtilities.SentenceViewGenerators.WhitespaceSentenceViewGenerator);
    }

    /**
     * Adds the view unless it is there and not forced: a registered plug-in's view from the
     * plug-in, any other from the curator client, which fails for a view it cannot make.
     */
    public void requestView(TextAnnotation ta, String viewName)
            throws TException, AnnotationFailedException, ServiceUnavailableException {
        // A view missing from the constructor map is never forced.
        boolean force = Boolean.TRUE.equals(views.get(viewName));
        if (ta.hasView(viewName) && !force)
            return;
        CachingAnnotator annotator = annotators.get(viewName);
        // The plug-in gets this curator so it can request the views it depends on, which calls
        // this method again.
        if (annotator != null)
            ta.addView(viewName, annotator.getView(ta, this));
        else
            client.addView(ta, viewName, force);
    }
}
