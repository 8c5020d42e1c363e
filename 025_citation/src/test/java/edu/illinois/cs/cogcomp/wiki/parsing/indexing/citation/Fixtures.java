/*
 * Builds test fixtures as files relative to the working directory: a properties file, three small
 * articles with a hash-to-citation table, a Lucene index of five wiki pages, and a citation index
 * from given entries. Each builder empties its target directory first, so repeated runs start
 * fresh. The indexes use the same version and analyzer constants as WikiScoringIndexer so that
 * queries analyse text the way the index did. output captures what a block prints to standard out.
 */
package edu.illinois.cs.cogcomp.wiki.parsing.indexing.citation;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.apache.lucene.document.Document;
import org.apache.lucene.document.Field.Store;
import org.apache.lucene.document.StoredField;
import org.apache.lucene.document.StringField;
import org.apache.lucene.document.TextField;
import org.apache.lucene.index.IndexWriter;
import org.apache.lucene.index.IndexWriterConfig;
import org.apache.lucene.store.FSDirectory;

/**
 * Made-up data in the tests' working directory (citation-run under the build directory): the code reads config/,
 * data/ and testIndex from there.
 */
public class Fixtures {
    /**
     * Title and text of each page; the texts already have spaces around punctuation, so tokens
     * such as "Sochi" and "." are separate.
     */
    public static final String[][] PAGES = {
        {"2014 Winter Olympics", "The 2014 Winter Olympics were held in Sochi , Russia . Athletes from Norway and Russia won many medals in Sochi ."},
        {"Academy Awards", "The Academy Awards ceremony in Hollywood honours films . Leonardo DiCaprio won an Oscar at the ceremony ."},
        {"2014 FIFA World Cup", "The World Cup final in Rio de Janeiro was won by Germany against Argentina ."},
        {"Grammy Awards", "The Grammy Awards in Los Angeles honour music . Taylor Swift won album of the year ."},
        {"Cannes Film Festival", "The festival takes place in Cannes , France every May . Jury members watch films ."},
    };
    /** md5, article text and gold page title of the three test articles. */
    public static final String[][] ARTICLES = {
        {"a1", "Athletes gathered in Sochi for the opening.\nNorway and Russia led the medal table in Sochi on Sunday.\n", "2014 Winter Olympics"},
        {"a2", "Germany beat Argentina in the final in Rio de Janeiro.\nFans of Germany celebrated all night.\n", "2014 FIFA World Cup"},
        {"a3", "Leonardo DiCaprio finally won his Oscar at the Academy Awards.\nThe crowd in Hollywood cheered.\n", "Academy Awards"},
    };

    public static void write(String path, String text) throws IOException {
        // Parent directories are created when missing; the file is overwritten, encoded as UTF-8.
        File f = new File(path);
        if (f.getParentFile() != null)
            f.getParentFile().mkdirs();
        Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    public static String read(String path) throws IOException {
        return new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
    }

    public static void emptyDir(String path) {
        File dir = new File(path);
        File[] files = dir.listFiles();
        // Only entries directly inside are deleted. A non-empty subdirectory is not removed, and a
        // failed delete is ignored. The directory is then created if it did not exist.
        if (files != null)
            for (File f : files)
                f.delete();
        dir.mkdirs();
    }

    /** config/citation.properties with the given settings. */
    public static void config(String datapath, String outputdir, String evaluation, String method, String mode)
            throws IOException {
        // limit=10, window=5 and K=3 are fixed; for example, config("d","o","e","m","sentence")
        // writes datapath=d, outputdir=o, evaluation=e, method=m, mode=sentence, one per line.
        write("config/citation.properties", "datapath=" + datapath + "\noutputdir=" + outputdir + "\nK=3\nevaluation="
                + evaluation + "\nmethod=" + method + "\nmode=" + mode + "\nlimit=10\nwindow=5\n");
    }

    /** The three articles in dir, and data/hash2citation with their gold titles. */
    public static void articles(String dir) throws IOException {
        // Emptying dir first keeps files from an earlier run from being read as extra articles.
        emptyDir(dir);
        StringBuilder hash2citation = new StringBuilder();
        for (String[] a : ARTICLES) {
            write(dir + "/" + a[0], a[1]);
            // One line per article: the md5, a tab, then a JSON object with pageTitle, hash and a
            // cite-news template whose url parameter ends with the md5. The page title and hash
            // are inserted without escaping, so they must not contain quotes.
            hash2citation.append(a[0]).append('\t').append("{\"pageTitle\":\"").append(a[2]).append("\",\"hash\":\"")
                    .append(a[0]).append("\",\"text\":\"{{cite news|url=http://news.example/").append(a[0])
                    .append("}}\"}\n");
        }
        // This table always goes to data/ in the working directory, whatever dir is.
        write("data/hash2citation", hash2citation.toString());
    }

    /** The wiki-page index testIndex over PAGES. */
    public static void wikiIndex() throws IOException {
        emptyDir("testIndex");
        try (IndexWriter w = new IndexWriter(FSDirectory.open(new File("testIndex")),
                new IndexWriterConfig(WikiScoringIndexer.VERSION, WikiScoringIndexer.ANALYZER))) {
            for (String[] page : PAGES) {
                Document d = new Document();
                // The title is indexed as one exact token and stored, while the text is analysed
                // but not stored, so hits can return titles only.
                d.add(new StringField(WikiScoringIndexer.TITLE, page[0], Store.YES));
                d.add(new TextField(WikiScoringIndexer.TEXT, page[1], Store.NO));
                w.addDocument(d);
            }
        }
    }

    /** A citation index in dir; each entry is {citetext, md5, md5...}. */
    public static void citationIndex(String dir, String[][] entries) throws IOException {
        emptyDir(dir);
        try (IndexWriter w = new IndexWriter(FSDirectory.open(new File(dir)),
                new IndexWriterConfig(WikiScoringIndexer.VERSION, WikiScoringIndexer.ANALYZER))) {
            for (String[] e : entries) {
                Document d = new Document();
                d.add(new StoredField(CitationIndexer.CITETEXT, e[0]));
                for (int i = 1; i < e.length; i++)
                    d.add(new StringField(CitationIndexer.CITEHASH, e[i], Store.YES));
                w.addDocument(d);
            }
        }
    }

    /** Runs the code and returns what it printed (and prints it too). */
    public static String output(ThrowingRunnable r) throws Exception {
        // Standard out is swapped for a UTF-8 buffer with autoflush. The finally block restores it
        // even if the code throws; in that case the exception propagates and nothing is echoed.
        PrintStream old = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buf, true, "UTF-8"));
        try {
            r.run();
        } finally {
            System.setOut(old);
        }
        String out = buf.toString("UTF-8");
        // The captured text is echoed to the real standard out so it still shows up in the test
        // log.
        old.print(out);
        return out;
    }

    /**
     * Lets the captured block throw checked exceptions, which Runnable does not allow.
     */
    public interface ThrowingRunnable {
        void run() throws Exception;
    }
}
