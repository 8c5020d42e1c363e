package edu.illinois.cs.cogcomp.wiki.parsing.processors;

import java.util.regex.Pattern;

/**
 * Turns Wikipedia markup into plain text: comments and templates go, tags go (their text stays),
 * links keep their shown text, quote and heading marks go. Words such as CITE&lt;md5&gt; stay.
 */
public class PageMeta {
    private static final Pattern COMMENT = Pattern.compile("<!--.*?-->", Pattern.DOTALL);
    /**
     * [^{}]* matches only a template with no braces inside, so "{{a|{{b}}}}" takes two passes of
     * the loop below.
     */
    private static final Pattern TEMPLATE = Pattern.compile("\\{\\{[^{}]*\\}\\}");
    private static final Pattern TAG = Pattern.compile("</?[a-zA-Z][^>]*>");
    /**
     * "[[Target|shown]]" keeps "shown"; "[[Target]]" keeps "Target".
     */
    private static final Pattern WIKI_LINK = Pattern.compile("\\[\\[(?:[^\\]|]*\\|)?([^\\]|]*)\\]\\]");
    /**
     * A bracketed URL with no label leaves nothing.
     */
    private static final Pattern EXTERNAL_LINK = Pattern.compile("\\[(?:https?|ftp)://[^\\s\\]]*\\s*([^\\]]*)\\]");
    private static final Pattern QUOTES = Pattern.compile("'{2,}");
    private static final Pattern HEADING = Pattern.compile("(?m)^=+\\s*(.*?)\\s*=+\\s*$");

    public static String getPlainText(String wikiMarkup) {
        // Comments go first, so templates, tags or links inside them never become text.
        String text = COMMENT.matcher(wikiMarkup).replaceAll("");
        // innermost templates first, until none is left
        for (String before = null; !text.equals(before); ) {
            before = text;
            text = TEMPLATE.matcher(text).replaceAll("");
        }
        // Tags become a space, so the words on either side do not run together.
        text = TAG.matcher(text).replaceAll(" ");
        text = WIKI_LINK.matcher(text).replaceAll("$1");
        text = EXTERNAL_LINK.matcher(text).replaceAll("$1");
        text = QUOTES.matcher(text).replaceAll("");
        // Multiline, so each heading line is matched: "== History ==" becomes "History".
        text = HEADING.matcher(text).replaceAll("$1");
        return text;
    }
}
