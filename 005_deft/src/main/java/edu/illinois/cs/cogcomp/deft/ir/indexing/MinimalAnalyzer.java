/*
 * Defines the analyzer chain for indexed text. A StandardTokenizer feeds lower-casing, then ASCII
 * folding, then removal of a fixed stop list, and every component is built for the given Lucene
 * version.
 */
package edu.illinois.cs.cogcomp.deft.ir.indexing;

import java.io.Reader;
import java.util.Arrays;

import org.apache.lucene.analysis.Analyzer;
import org.apache.lucene.analysis.TokenStream;
import org.apache.lucene.analysis.core.LowerCaseFilter;
import org.apache.lucene.analysis.core.StopFilter;
import org.apache.lucene.analysis.miscellaneous.ASCIIFoldingFilter;
import org.apache.lucene.analysis.standard.StandardTokenizer;
import org.apache.lucene.analysis.util.CharArraySet;
import org.apache.lucene.util.Version;

/**
 * Standard tokenization, lower case, accents folded to ASCII, and a short stop list. The list
 * keeps "will", which names people ("Will Durant") as often as it marks the future.
 */
public class MinimalAnalyzer extends Analyzer {

    private static final String[] STOP_WORDS = { "a", "an", "and", "are", "as", "at", "be", "but",
            "by", "for", "if", "in", "into", "is", "it", "no", "not", "of", "on", "or", "such",
            "that", "the", "their", "then", "there", "these", "they", "this", "to", "was", "with" };

    private final Version version;
    private final CharArraySet stopWords;

    public MinimalAnalyzer(Version version) {
        this.version = version;
        // Matching is case-sensitive (ignoreCase is false), which is enough because the
        // LowerCaseFilter runs before the StopFilter. The set cannot be modified.
        this.stopWords = CharArraySet.unmodifiableSet(
                new CharArraySet(version, Arrays.asList(STOP_WORDS), false));
    }

    @Override
    protected TokenStreamComponents createComponents(String fieldName, Reader reader) {
        StandardTokenizer source = new StandardTokenizer(version, reader);
        TokenStream ts = new LowerCaseFilter(version, source);
        // Folding comes before stop removal, so an accented stop word is removed too: "À" becomes
        // "à", then "a", which the stop filter drops.
        ts = new ASCIIFoldingFilter(ts);
        ts = new StopFilter(version, ts, stopWords);
        return new TokenStreamComponents(source, ts);
    }
}
