package edu.illinois.cs.cogcomp.deft.ir;

import edu.illinois.cs.cogcomp.deft.ir.indexing.FieldExtractor;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;

import org.apache.lucene.index.DirectoryReader;
import org.apache.lucene.index.Term;
import org.apache.lucene.search.IndexSearcher;
import org.apache.lucene.search.TermQuery;
import org.apache.lucene.search.TopDocs;
import org.apache.lucene.store.FSDirectory;

/**
 * Reads stored fields of documents from an index that DocumentIndexer built.
 */
public class DocumentAccess {

    private final IndexSearcher searcher;

    public DocumentAccess(String indexRoot) throws IOException {
        // The reader is opened once and never closed. It sees the index as it was when opened.
        searcher = new IndexSearcher(DirectoryReader.open(FSDirectory.open(new File(indexRoot))));
    }

    /**
     * The stored value of field in the document with this id, or null when no document has the id.
     */
    public String searchById(String id, String field) {
        try {
            // An exact term on the untokenized id field. If ids repeat, only the first hit is
            // read.
            TopDocs hits = searcher.search(new TermQuery(new Term(FieldExtractor.DOC_ID, id)), 1);
            if (hits.scoreDocs.length == 0)
                return null;
            // Also null when the document has no stored field of that name.
            return searcher.doc(hits.scoreDocs[0].doc).get(field);
        } catch (IOException e) {
            // Unchecked, so callers need not declare IOException.
            throw new UncheckedIOException(e);
        }
    }
}
