package edu.illinois.cs.cogcomp.deft.ir;

import edu.illinois.cs.cogcomp.deft.ir.indexing.MinimalAnalyzer;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringEscapeUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.lucene.analysis.Analyzer;
import org.apache.lucene.util.Version;

public class Common {

    public static final Pattern multipleLineBreaksPattern = Pattern.compile("\n+");
    /**
     * Matches a word character followed by optional whitespace and a tag, so text that runs
     * straight into a tag can be closed off with an extra token.
     */
    public static final Pattern noDelimitorEndingPattern = Pattern.compile("(\\w|\\d)\\s*<");
    public static final Pattern xmlTag = Pattern.compile("<[^>]+>");

    /**
     * Joins a line break only when neither side is a tag boundary, so tags keep their own lines
     * while wrapped raw text becomes one line.
     */
    public static final Pattern hardTextLineBreak = Pattern.compile("([^>\n])\n+([^<\n])", Pattern.MULTILINE);
    /**
     * Case-insensitive, so both "</DOC>" and "</doc>" split a stream; the matched delimiter is
     * consumed and not returned.
     */
    public static final Pattern SCANNER_PATTERN = Pattern.compile("</DOC>\n", Pattern.CASE_INSENSITIVE);

    public static final String QUOTE_START = "<QUOTE PREVIOUSPOST=\"";
    public static final String QUOTE_END = "\n\">\n";

    private Common() {

    }

    public static final Version version = Version.LUCENE_43;
    public static final Analyzer analyzer = new MinimalAnalyzer(version);
    public static final int DEFAULT_PROXIMITY = 2;

    public static final String defaultIndexDir = "/shared/experiments/researcher1/EntityLinkingIndex2/";
    public static final String KBP2013IndexDir = "/shared/experiments/researcher1/EntityLinking2013DocIndex/";

    /**
     * Cleans the text within to prepare for token position reference
     */
    public static String getPlainText(String xmlText) {
        return getPlainText(xmlText, true);
    }

    /**
     * With preserveQuotes true, the quote wrapper markup is removed first so the quoted post text
     * survives the later tag removal.
     */
    public static String getPlainText(String xmlText, boolean preserveQuotes) {
        String text;
        if (preserveQuotes) {
            text = StringUtils.replace(xmlText, QUOTE_START, "");
            text = StringUtils.replace(text, QUOTE_END, "\n");
        } else {
            text = xmlText;
        }
        //add a non-space token, so that it will be considered separate from the next line
        text = noDelimitorEndingPattern.matcher(text).replaceAll("$1 .\n<");

        //repove dashes, since tokenizer merges them incorrectly
        text = text.replace("-\n", "-");

        //xml tag must appear on its own line, no broken lines here!
        //raw text broken lines must not be separate from adjacent text!
        text = hardTextLineBreak.matcher(text).replaceAll("$1 $2");

        //for char position reference, we need to keep the char intact, so we replace with a new line
        text = xmlTag.matcher(text).replaceAll("\n");
        // Collapses the newlines left by removed tags, so "a\n\n\nb" becomes "a\nb".
        text = multipleLineBreaksPattern.matcher(text).replaceAll("\n");

        String oldText;
        // Unescape until nothing changes, so doubly escaped input like "&amp;lt;" goes to "&lt;"
        // and then to "<".
        do {
            oldText = text;
            text = StringEscapeUtils.unescapeXml(text);
        } while (!oldText.equals(text));

        return text;
    }

    /**
     * Replaces xml tags with spaces, so that length is maintained for offset reference
     */
    public static String maintainOffsetClean(String xmlText) {
        // Each tag becomes as many spaces as it has characters, e.g. "<b>x" becomes "   x", so
        // offsets into the result match the raw text.
        StringBuffer sb = new StringBuffer();
        Matcher m = xmlTag.matcher(xmlText);
        while (m.find()) {
            m.appendReplacement(sb, "");
            for (int i = 0; i < m.group().length(); i++) {
                sb.append(' ');
            }
        }
        m.appendTail(sb);
        return sb.toString();
    }

    /**
     * Formats are tried in this order; the last fallback looks for a spaced-out DOC tag on any
     * line, and unmatched text throws.
     */
    public static String getDocId(String text) throws IllegalArgumentException {
        if (text.startsWith("<DOC id=\"")) {
            return StringUtils.substringBetween(text, "<DOC id=\"", "\"").trim();
        } else if (text.startsWith("<doc id=\"")) {
            return StringUtils.substringBetween(text, "<doc id=\"", "\"").trim();
        } else if (text.contains("<DOCID>")) {
            return StringUtils.substringBetween(text, "<DOCID>", "</DOCID>").trim();
        } else {
            String[] lines = text.split("\n");
            for (String line : lines) {
                if (line.contains("<DOC    id="))
                    return StringUtils.substringBetween(text, "id=\"", "\"").trim();
            }
            throw new IllegalArgumentException("Unrecognized format of text" + text);
        }
    }

}
