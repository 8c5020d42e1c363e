package edu.illinois.cs.cogcomp.wiki.parsing.indexing.citation;

import edu.illinois.cs.cogcomp.core.datastructures.Pair;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.lucene.analysis.Analyzer;
import org.apache.lucene.analysis.TokenStream;
import org.apache.lucene.analysis.standard.StandardAnalyzer;
import org.apache.lucene.analysis.tokenattributes.CharTermAttribute;
import org.apache.lucene.analysis.tokenattributes.PositionIncrementAttribute;
import org.apache.lucene.document.Document;
import org.apache.lucene.index.DirectoryReader;
import org.apache.lucene.index.IndexReader;
import org.apache.lucene.index.Term;
import org.apache.lucene.queries.mlt.MoreLikeThis;
import org.apache.lucene.search.IndexSearcher;
import org.apache.lucene.search.Query;
import org.apache.lucene.search.ScoreDoc;
import org.apache.lucene.search.spans.SpanNearQuery;
import org.apache.lucene.search.spans.SpanQuery;
import org.apache.lucene.search.spans.SpanTermQuery;
import org.apache.lucene.store.FSDirectory;
import org.apache.lucene.util.Version;

/**
 * Scores Wikipedia pages against a text. The index holds one document per page: the stored page
 * title {@link #TITLE} and the page text {@link #TEXT}, analysed with {@link #ANALYZER}, which is
 * also used for the queries.
 */
public class WikiScoringIndexer {
    public static final String TITLE = "title";
    public static final String TEXT = "text";
    public static final Version VERSION = Version.LUCENE_43;
    /**
     * Index and queries must use this same analyzer, or query terms will not match the indexed
     * ones. Changing it means rebuilding the index.
     */
    public static final Analyzer ANALYZER = new StandardAnalyzer(VERSION);

    private final IndexReader reader;
    private final IndexSearcher searcher;

    /** Opens the existing index in indexDir; the project only reads it, so readOnly is always true. */
    public WikiScoringIndexer(String indexDir, boolean readOnly) {
        try {
            reader = DirectoryReader.open(FSDirectory.open(new File(indexDir)));
        } catch (IOException e) {
            throw new UncheckedIOException("Cannot open the wiki index " + indexDir, e);
        }
        searcher = new IndexSearcher(reader);
    }

    /** The pages most like the text, best first, at most limit of them. */
    public List<Pair<Document, Float>> SearchMoreLikeThisWithScores(String text, int limit) throws IOException {
        MoreLikeThis mlt = new MoreLikeThis(reader);
        mlt.setAnalyzer(ANALYZER);
        mlt.setFieldNames(new String[] {TEXT});
        // A minimum of 1 for both frequencies keeps every term of the text, even one seen once or
        // in one page. Without it, short texts and small indexes give empty queries.
        mlt.setMinTermFreq(1);
        mlt.setMinDocFreq(1);
        return search(mlt.like(new StringReader(text), TEXT), limit);
    }

    /**
     * The pages in which the phrase a and the phrase b occur, in either order, with at most window
     * words between them, best first, at most limit of them.
     */
    public List<Pair<Document, Float>> ProximitySearchWithScores(String a, String b, int window, int limit)
            throws IOException {
        SpanQuery first = phrase(a);
        SpanQuery second = phrase(b);
        // A phrase that analyses to nothing, such as only stop words or punctuation, gives no hits
        // instead of an empty query.
        if (first == null || second == null)
            return new ArrayList<>();
        // inOrder false allows either order; window is the slop between the two spans.
        return search(new SpanNearQuery(new SpanQuery[] {first, second}, window, false), limit);
    }

    /** The analysed words of the text as an in-order span that spans removed words, or null when none is left. */
    private static SpanQuery phrase(String text) throws IOException {
        List<SpanQuery> terms = new ArrayList<>();
        int gaps = 0;
        try (TokenStream ts = ANALYZER.tokenStream(TEXT, new StringReader(text))) {
            CharTermAttribute term = ts.addAttribute(CharTermAttribute.class);
            PositionIncrementAttribute inc = ts.addAttribute(PositionIncrementAttribute.class);
            // TokenStream needs reset before the first incrementToken, and end before close.
            ts.reset();
            while (ts.incrementToken()) {
                // The first token's increment is not counted, because words removed before the
                // phrase separate nothing.
                if (!terms.isEmpty())
                    gaps += inc.getPositionIncrement() - 1;
                terms.add(new SpanTermQuery(new Term(TEXT, term.toString())));
            }
            ts.end();
        }
        if (terms.isEmpty())
            return null;
        if (terms.size() == 1)
            return terms.get(0);
        // In order, with slop equal to the removed words, so the words left still match where the
        // full phrase stood.
        return new SpanNearQuery(terms.toArray(new SpanQuery[0]), gaps, true);
    }

    private List<Pair<Document, Float>> search(Query query, int limit) throws IOException {
        List<Pair<Document, Float>> out = new ArrayList<>();
        // scoreDocs come highest score first, at most limit of them.
        for (ScoreDoc sd : searcher.search(query, limit).scoreDocs)
            out.add(new Pair<>(searcher.doc(sd.doc), sd.score));
        return out;
    }
}
