package edu.illinois.cs.cogcomp.cachingcurator;

import edu.illinois.cs.cogcomp.edison.sentences.TextAnnotation;
import edu.illinois.cs.cogcomp.edison.utilities.WordNetHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * CuratorAnnotation gets annotations for texts from a caching curator.
 * The function {@link #getMapTextAnnotation() getMapTextAnnotation} returns a map from text ids
 * to TextAnnotation objects.
 *
 */

public class CuratorAnnotation {

    private Logger logger = LoggerFactory.getLogger(this.getClass());
    
    protected CachingCurator cacheCurator = null;
    protected boolean throwExceptionIfNotCached;
        
    private Map<String, TextAnnotation> mapTextAnnotation = null;

    private String cacheName;
    private static final String JWNL_FILE = "src/main/resources/jwnl_properties.xml";

      
    /**
     * Main Constructor to set up a curator.
     * 
     * @param curatorHost is the host of the curator
     * @param curatorPort is the port of the curator
     * @throws Exception 
     */
    public CuratorAnnotation(String curatorHost, int curatorPort, Map<String, Boolean> mapAnnotationViews) 
            throws Exception {
        // Uses no cache name, and false for both respectTokenization and
        // throwExceptionIfNotCached.
        this(curatorHost, curatorPort, mapAnnotationViews, null, false, false);
    }
    
    /**
     * Main Constructor to set up a curator.
     * 
     * @param curatorHost is the host of the curator
     * @param curatorPort is the port of the curator
     * @param cacheName is the name of the cache to use
     * @throws Exception 
     */
    public CuratorAnnotation(String curatorHost, int curatorPort, 
            Map<String, Boolean> mapAnnotationViews,
            String cacheName) 
            throws Exception {
        this(curatorHost, curatorPort, mapAnnotationViews, cacheName, false, false);
    }
        
    
    /**
     * Main Constructor to set up a curator.
     * 
     * @param curatorHost is the host of the curator
     * @param curatorPort is the port of the curator
     * @param mapAnnotationViews The keys are annotation view names (e.g, "POS"), 
     * 		  the values are passed on to the caching curator.
     * @throws Exception 
     */
    public CuratorAnnotation(String curatorHost, int curatorPort, 
            Map<String, Boolean> mapAnnotationViews,
            boolean respectTokenization) 
            throws Exception {
        this(curatorHost, curatorPort, mapAnnotationViews, 
                null, respectTokenization, false);
    }
    
    /**
     * Main Constructor to set up a curator.
     * 
     * @param curatorHost is the host of the curator
     * @param curatorPort is the port of the curator
     * @param mapAnnotationViews The keys are annotation view names (e.g, "POS"), 
     * 		  the values are passed on to the caching curator.
     * @param cacheName is the name of the cache to use
     * @param respectTokenization specifies whether to respect tokenization; passed on to the caching curator
     * @param throwExceptionIfNotCached specifies whether to throw an exception if the TextAnnotation
     * 			for a sentence is not in the cache
     * @throws Exception 
     */
    public CuratorAnnotation(String curatorHost, int curatorPort, 
            Map<String, Boolean> mapAnnotationViews,
            String cacheName,
            boolean respectTokenization,
            boolean throwExceptionIfNotCached) 
            throws Exception {
        
        // The views are checked before any CachingCurator is built; an empty or unsupported set
        // ends the JVM with exit code 1 instead of throwing.
        checkAnnotationViews(mapAnnotationViews.keySet());
        
        cacheCurator = new CachingCurator(curatorHost, curatorPort, mapAnnotationViews, 
                respectTokenization);
        this.throwExceptionIfNotCached = throwExceptionIfNotCached;
                
        // This sets a static field, so it affects every user of WordNetHelper in the process.
        WordNetHelper.wordNetPropertiesFile = JWNL_FILE;

        mapTextAnnotation = new HashMap<String, TextAnnotation>();
        
        this.cacheName = cacheName;
    }
    
    
    private void checkAnnotationViews(Set<String> annotationViews) {
        if (annotationViews.size() == 0) {
            System.out.println("\nPlease specify at least 1 view names!");
            System.out.println("Here is the list of supported views:");
            System.out.println(CachingCurator.getSupportedViews());
            System.out.println("System terminated!");
            System.exit(1);
        }
            
        boolean error = false;
        for (String view : annotationViews)
            if (!CachingCurator.isInSupportedViewList(view)) {
                System.out.println("ERROR: " + view + " is not a supported view!");
                error = true;
            }
        if (error) {
            System.out.println("\nPlease only use views that are in the supported view list!");
            System.out.println("Supported views:");
            System.out.println(CachingCurator.getSupportedViews());
            System.out.println("System terminated!");
            System.exit(1);
        }
    }
    
    /**
     * Annotate texts.
     * @param mapTexts is a map between text ids and text.
     */
    public void annotateText(Map<String, String> mapTexts) {
    	annotateText(mapTexts, null);
    }
    
    /**
     * Annotate texts.
     * @param mapTexts is a map between text ids and text.
     * @param ignoreAnnotationViews annotation views to ignore; passed on to the caching curator
     */
    public void annotateText(Map<String, String> mapTexts, Set<String> ignoreAnnotationViews) {
        
        // Always works on a new map.
        mapTextAnnotation = new HashMap<String, TextAnnotation>();
        
        // A null cacheName opens the caching curator's cache without a name.
        if (cacheName != null)
            cacheCurator.openCache(cacheName);
        else
            cacheCurator.openCache();
        
        TextAnnotation ta;
        int badSent = 0;
        for (String textId : mapTexts.keySet()) {
            String text = mapTexts.get(textId);          
            ta = null;
            try {
                ta = cacheCurator.getCachedTextAnnotation(text, throwExceptionIfNotCached, ignoreAnnotationViews);
            }
            catch (Exception e) {
                e.printStackTrace();
                badSent++;
            }
                
            // Texts whose lookup threw are still added, mapped to null, so every id in mapTexts
            // appears in the result.
            mapTextAnnotation.put(textId, ta);
        }
        
        cacheCurator.closeCache();
        
        // With an empty mapTexts this double division gives NaN rather than throwing.
        logger.debug("Number of bad sentences: " + badSent + 
                " (" + ((double) badSent / mapTexts.size()) + ").");
    }
    
    public Map<String, TextAnnotation> getMapTextAnnotation() {
        return mapTextAnnotation;
    }
    
    /**
     * sets whether to throw exception if TextAnnotation for a sentence is not in cache
     * By default, this flag is set to {@code false}
     * @param throwExceptionIfNotCached
     */
    public void setThrowExceptionIfNotCached(boolean throwExceptionIfNotCached) {
        this.throwExceptionIfNotCached = throwExceptionIfNotCached; 
    }
    
    
    protected String formatText4Charniak(String text) {
        
        if (text.length() == 0)
            return text;
        
        String newText = text;
        
        // Remove '$' in front of numbers
        StringBuffer bufText = new StringBuffer(newText);
        Pattern pattern = Pattern.compile("\\$\\d+");
        Matcher matcher = pattern.matcher(bufText);
        while (matcher.find()) {
            int start = matcher.start();
            bufText.deleteCharAt(start);
            
            // The matcher is rebuilt because the buffer just changed; each pass removes one '$',
            // so "$12 and $3" becomes "12 and 3".
            matcher = pattern.matcher(bufText);
        }
        newText = bufText.toString(); 
        
        // Replace something like "---------" by "-"
        newText = newText.replaceAll("\\-+", "-");  // ----------
        // Runs of two or more dots become " - ", so "wait..." becomes "wait - ".
        newText = newText.replaceAll("\\.\\.+", " - "); // ..........
        // Separates a hyphen from a word it touches on one side only, e.g. "word- x" becomes "word
        // - x".
        newText = newText.replaceAll("([^ ])- ", "$1 - "); // string-
        newText = newText.replaceAll(" -([^ ])", " - $1"); // -string
        
        newText = newText.replaceAll("(\\d+)'s", "$1 's");
        // "10:30" becomes "10", and the next line turns "5th" or "1990s" into "5" and "1990".
        newText = newText.replaceAll("(\\d+):\\d+", "$1");
        newText = newText.replaceAll("(\\d+)\\p{Alpha}+", "$1");
        
        newText = newText.replaceAll("''", "\"");
        newText = newText.replaceAll(",,+", ",");
        newText = newText.replaceAll("/", " / ");
        // Must run before the next line, or "&amp;" would become " & amp;".
        newText = newText.replaceAll("&amp;", "&");
        newText = newText.replaceAll("&", " & ");
        
        // Put a space before ending '.'
        bufText = new StringBuffer(newText);
        // The early return on empty input guards this charAt. The space is added before the
        // apostrophe pass so that a trailing "John's." is split off as "'s ." and the suffix still
        // matches.
        if (bufText.charAt(bufText.length() - 1) == '.')
            bufText.insert(bufText.length() - 1, ' ');
        newText = bufText.toString(); 
        
        // Collapses the doubled spaces left by the padding inserted above.
        newText = newText.replaceAll("\\s\\s+", " ");
        
        // Remove ' that is not part of an abbreviation
        Set<String> setAbb = new HashSet<String>();
        setAbb.add("s");
        setAbb.add("m");
        setAbb.add("ve");
        setAbb.add("t");
        setAbb.add("d");
        setAbb.add("re");
        setAbb.add("ll");
        
        bufText = new StringBuffer(newText);
        int m = bufText.length();
        int j = 0;
        // m tracks the shrinking length. j does not advance after a deletion, so the character
        // that moved into position j is checked next.
        while (j < m) {
            if (bufText.charAt(j) == '\'') {
                int pos = bufText.indexOf(" ", j+1);
                if (pos == -1) 
                    pos = m;
                String ss = bufText.substring(j+1, pos);
                // An apostrophe is kept only when the text up to the next space (or the end) is a
                // listed suffix, so "don't" and "1990 's" keep it while "'quoted'" loses both.
                if (setAbb.contains(ss))
                    j++;
                else {  // remove '
                    bufText.deleteCharAt(j);
                    m--;
                }
            }
            else
                j++;
        }
        newText = bufText.toString(); 
        
        // Remove unbalanced parentheses
        bufText = new StringBuffer(newText);
        boolean still = true;
        // Each pass deletes at most one parenthesis: the first unclosed '(' if there is one,
        // otherwise the first ')' with no '(' before it. The loop ends when a pass finds nothing
        // to delete, e.g. "f(x))" becomes "f(x)" and "a) (b" becomes "a b" after two passes.
        while (still) {
            int n = bufText.length();
            int posLeft = -1;
            int posRight = -1;
            int numLeft = 0;
            int numRight = 0;
            for (int i = 0; i < n; i++) {
                if (bufText.charAt(i) == '(') {
                    if (posLeft == -1)
                        posLeft = i;
                    numLeft++;
                }
                    
                if (bufText.charAt(i) == ')') {
                    if (posRight == -1)
                        posRight = i;
                    if (numLeft > numRight)
                        ;   // skip
                    else
                        numRight++;
                    numLeft--;
                }
                
                if (numLeft == 0 && posLeft != -1)
                    posLeft = -1;
                
                if (numRight == 0 && posRight != -1)
                    posRight = -1;
            }
            if (numLeft > 0 && posLeft != -1) {
                bufText = bufText.deleteCharAt(posLeft);
                still = true;
            }
            else if (numRight > 0 && posRight != -1) {
                bufText = bufText.deleteCharAt(posRight);
                still = true;
            }
            else
                still = false;
        }
        
        newText = bufText.toString(); 
        
        return newText;
    }
}
