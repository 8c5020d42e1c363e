package edu.illinois.cs.cogcomp.wiki.parsing.indexing.citation;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.google.gson.Gson;

/**
 * A citation found on a Wikipedia page, read from one JSON object: the page that carries it
 * ("pageTitle"), the md5 that names the cited article and its CITE marker ("hash"), and the raw
 * {{cite ...}} markup ("text").
 */
public class Citation {
    public static Gson gsonInstance = new Gson();

    /**
     * Captures what follows "url =" up to the next | or }, in any case. "{{cite news|url=x/a1}}"
     * gives "x/a1"; only the first match is used.
     */
    private static final Pattern URL_PARAM = Pattern.compile("\\|\\s*url\\s*=\\s*([^|}]*)", Pattern.CASE_INSENSITIVE);

    private String pageTitle;
    private String hash;
    private String text;
    /**
     * Transient, so Gson neither reads nor writes it; only parseText fills it.
     */
    private transient String url;

    /** Takes the url parameter out of the markup; without one the URL stays null. */
    public void parseText() {
        url = null;
        if (text == null)
            return;
        Matcher m = URL_PARAM.matcher(text);
        // A url parameter that is blank after trimming leaves the URL null.
        if (m.find() && !m.group(1).trim().isEmpty())
            url = m.group(1).trim();
    }

    public String getURL() {
        return url;
    }

    public String getHash() {
        return hash;
    }

    public String getPageTitle() {
        return pageTitle;
    }
}
