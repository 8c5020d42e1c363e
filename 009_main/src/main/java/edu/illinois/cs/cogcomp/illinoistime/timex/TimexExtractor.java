package edu.illinois.cs.cogcomp.illinoistime.timex;

import de.unihd.dbs.heideltime.standalone.DocumentType;
import de.unihd.dbs.heideltime.standalone.HeidelTimeStandalone;
import de.unihd.dbs.heideltime.standalone.OutputType;
import de.unihd.dbs.heideltime.standalone.POSTagger;
import de.unihd.dbs.heideltime.standalone.exceptions.DocumentCreationTimeMissingException;
import de.unihd.dbs.uima.annotator.heideltime.resources.Language;

import edu.illinois.cs.cogcomp.edison.sentences.Constituent;
import edu.illinois.cs.cogcomp.edison.sentences.SpanLabelView;
import edu.illinois.cs.cogcomp.edison.sentences.TextAnnotation;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Finds the time expressions of a text with HeidelTime and adds them to the TextAnnotation as a
 * "TIMEX" span view, each labelled with its TIMEX3 type and holding its normalized value.
 */
public class TimexExtractor {

    public static final String VIEW_NAME = "TIMEX";

    private static final Pattern TIMEX3 = Pattern.compile("<TIMEX3([^>]*)>(.*?)</TIMEX3>", Pattern.DOTALL);

    private final String cfg;
    private HeidelTimeStandalone heidelTime;

    /**
     * @param cfg the HeidelTime settings: a file, or else a resource on the classpath (such as the
     *            shipped "heideltime/config.props")
     */
    public TimexExtractor(String cfg) {
        this.cfg = cfg;
    }

    /** HeidelTime is built on first use, because loading its rules takes a while. */
    private HeidelTimeStandalone heidelTime() {
        // Built once, then reused for every later text.
        if (heidelTime == null)
            heidelTime = new HeidelTimeStandalone(Language.ENGLISH, DocumentType.NEWS, OutputType.TIMEML,
                    configFile(), POSTagger.NO);
        return heidelTime;
    }

    /** HeidelTime reads its settings with a FileInputStream, so a resource is copied to a file. */
    private String configFile() {
        // A file of that name wins over a classpath resource with the same name.
        if (new File(cfg).isFile())
            return cfg;
        try (InputStream in = TimexExtractor.class.getClassLoader().getResourceAsStream(cfg)) {
            if (in == null)
                throw new IllegalArgumentException("No HeidelTime settings file or resource " + cfg);
            Path file = Files.createTempFile("heideltime", ".props");
            // The copy is removed when the JVM exits.
            file.toFile().deleteOnExit();
            // createTempFile already made the file, so without REPLACE_EXISTING the copy would
            // fail because the target exists.
            Files.copy(in, file, StandardCopyOption.REPLACE_EXISTING);
            return file.toString();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Adds the "TIMEX" view (empty when the text has no time expression) and returns its
     * constituents; relative expressions are resolved against {@code refDate}.
     */
    public List<Constituent> extractTimexList(TextAnnotation ta, Date refDate)
            throws DocumentCreationTimeMissingException {
        String text = ta.getText();
        String timeml = heidelTime().process(text, refDate);
        SpanLabelView view = new SpanLabelView(VIEW_NAME, "HeidelTime", ta, 1.0);
        List<Constituent> timexes = new ArrayList<Constituent>();
        Matcher m = TIMEX3.matcher(timeml);
        // Offsets count from just after the "<TimeML>" header line.
        int body = timeml.indexOf("<TimeML>\n") + "<TimeML>\n".length();
        while (m.find()) {
            // The element's offset is the length of the output before it, less the header and the
            // TIMEX3 tags: HeidelTime copies the text itself unchanged (unescaped).
            String surface = unescape(m.group(2));
            // For example, body text "Met <TIMEX3 ...>today" puts "today" at offset 4.
            int start = timeml.substring(body, m.start()).replaceAll("</?TIMEX3[^>]*>", "").length();
            // Skipped so that end - 1 below never falls before start.
            if (surface.isEmpty())
                continue;
            int end = start + surface.length();
            int startToken = ta.getTokenIdFromCharacterOffset(start);
            // end is exclusive, so the last character is end - 1. The span end below adds 1 back
            // on the token side.
            int endToken = ta.getTokenIdFromCharacterOffset(end - 1);
            // A negative id means the offset lies in no token. Such expressions are dropped.
            if (startToken < 0 || endToken < 0)
                continue;
            Constituent c = view.addSpanLabel(startToken, endToken + 1, attribute(m.group(1), "type"), 1.0);
            String value = attribute(m.group(1), "value");
            if (value != null)
                c.addAttribute("value", value);
            timexes.add(c);
        }
        // The view is added even when it holds no constituent.
        ta.addView(VIEW_NAME, view);
        return timexes;
    }

    private static String attribute(String attributes, String name) {
        // The \b keeps the name from matching the tail of a longer attribute name.
        Matcher m = Pattern.compile("\\b" + name + "=\"([^\"]*)\"").matcher(attributes);
        return m.find() ? m.group(1) : null;
    }

    private static String unescape(String s) {
        // "&amp;" goes last, so "&amp;lt;" ends as "&lt;" and not "<".
        return s.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&apos;", "'")
                .replace("&amp;", "&");
    }
}
