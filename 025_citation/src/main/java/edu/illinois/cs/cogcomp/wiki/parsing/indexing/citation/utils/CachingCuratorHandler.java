/*
 * Keeps one shared CachingCurator, built lazily by the first getInstance call from the static
 * host, port and view map, which also opens the class-wide cache. Callers pass text and views to
 * skip through getTextAnnotation, and call shutDown to close the cache when finished.
 */
package edu.illinois.cs.cogcomp.wiki.parsing.indexing.citation.utils;

import de.unihd.dbs.heideltime.standalone.exceptions.DocumentCreationTimeMissingException;

import edu.illinois.cs.cogcomp.cachingcurator.CachingCurator;
import edu.illinois.cs.cogcomp.cachingcurator.CachingCuratorException;
import edu.illinois.cs.cogcomp.edison.sentences.TextAnnotation;
import edu.illinois.cs.cogcomp.edison.utilities.EdisonException;
import edu.illinois.cs.cogcomp.thrift.base.AnnotationFailedException;
import edu.illinois.cs.cogcomp.thrift.base.ServiceUnavailableException;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import net.didion.jwnl.JWNLException;

import org.apache.thrift.TException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CachingCuratorHandler {
	private static final Logger logger = LoggerFactory.getLogger(CachingCuratorHandler.class);
	public CachingCurator annotator;
	private static String curatorHost = "curator.example";
	private static int curatorPort = 9010;
	private static CachingCuratorHandler instance = null;
	/**
	 * Each of the five view names maps to false; the static block fills this map when the class
	 * loads, so it is complete before the constructor hands it to the annotator.
	 */
	private static Map<String, Boolean> annotationViews = new HashMap<>();
	static {
		annotationViews.put("NER", false);
		annotationViews.put("POS", false);
		annotationViews.put("WIKIFIER", false);
		annotationViews.put("SRL_VERB", false);
		annotationViews.put("DEPENDENCY", false);
	}

	private CachingCuratorHandler() throws CachingCuratorException {
		annotator = new CachingCurator(curatorHost, curatorPort, annotationViews, false);
		// openCache is static, so it acts on the class rather than on this one annotator; shutDown
		// closes it the same way.
		CachingCurator.openCache();
	}

	public static CachingCuratorHandler getInstance() throws CachingCuratorException {
		// After the first call builds the object, later calls return that same object, so host,
		// port and views take effect only at first use.
		if (instance == null) {
			instance = new CachingCuratorHandler();
		}
		return instance;
	}
  
	public TextAnnotation getTextAnnotation(String text, Set<String> ignoreAnnotations) throws EdisonException, 
					ServiceUnavailableException,  AnnotationFailedException, TException, JWNLException, DocumentCreationTimeMissingException, IOException {
		return annotator.getCachedTextAnnotation(text, ignoreAnnotations);
	}

	public void shutDown() {
		CachingCurator.closeCache();
	}
}
