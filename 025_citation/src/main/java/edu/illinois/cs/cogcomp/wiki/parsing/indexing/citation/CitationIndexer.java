package edu.illinois.cs.cogcomp.wiki.parsing.indexing.citation;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.lucene.document.Document;
import org.apache.lucene.index.DirectoryReader;
import org.apache.lucene.index.Term;
import org.apache.lucene.search.IndexSearcher;
import org.apache.lucene.search.ScoreDoc;
import org.apache.lucene.search.TermQuery;
import org.apache.lucene.store.FSDirectory;

/**
 * The index of the Wikipedia texts that cite news articles: one document per citing text, with
 * the md5 of each cited article as an exact-match field {@link #CITEHASH} and the stored wiki
 * markup {@link #CITETEXT}, in which each citation stands as the token CITE&lt;md5&gt;.
 */
public class CitationIndexer {
    public static final String CITEHASH = "citehash";
    public static final String CITETEXT = "citetext";

    private final IndexSearcher searcher;

    /** Opens the existing index in indexDir; the project only reads it, so readOnly is always true. */
    public CitationIndexer(String indexDir, boolean readOnly) throws IOException {
        searcher = new IndexSearcher(DirectoryReader.open(FSDirectory.open(new File(indexDir))));
    }

    /** At most n documents that cite the article with this md5. */
    public List<Document> searchByCiteHash(String md5, int n) {
        List<Document> docs = new ArrayList<>();
        try {
            // TermQuery matches the whole unanalysed term, so md5 must be given exactly as stored
            // in CITEHASH. Hits come best first.
            for (ScoreDoc sd : searcher.search(new TermQuery(new Term(CITEHASH, md5)), n).scoreDocs)
                docs.add(searcher.doc(sd.doc));
        } catch (IOException e) {
            // Wrapped as unchecked so callers need not declare IOException; the cause is kept.
            throw new UncheckedIOException(e);
        }
        return docs;
    }
}
