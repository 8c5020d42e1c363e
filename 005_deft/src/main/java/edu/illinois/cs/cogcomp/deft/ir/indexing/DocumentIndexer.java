/*
 * Builds a Lucene index from a TAC source corpus. Each public method opens a writer that replaces
 * any index in the target directory, then runs an anonymous corpus whose processDoc adds one
 * document per source document. The writer is closed when processAll returns or throws.
 */
package edu.illinois.cs.cogcomp.deft.ir.indexing;

import edu.illinois.cs.cogcomp.deft.ir.Common;
import edu.illinois.cs.cogcomp.deft.ir.dataset.DataSet;
import edu.illinois.cs.cogcomp.deft.ir.dataset.TAC2015SourceDocs;
import edu.illinois.cs.cogcomp.deft.ir.dataset.TAC2016SourceDocs;

import java.io.File;

import org.apache.lucene.index.IndexWriter;
import org.apache.lucene.index.IndexWriterConfig;
import org.apache.lucene.store.FSDirectory;

/**
 * Builds a new index in a target directory from the documents of a TAC source corpus, one
 * Lucene document (id and plain text, see FieldExtractor) per source document.
 */
public class DocumentIndexer {

    private DocumentIndexer() {
    }

    public static void index2015files(String targetDir) throws Exception {
        // Final so that the anonymous corpus class can capture it.
        final IndexWriter writer = openWriter(targetDir);
        index(writer, new TAC2015SourceDocs() {
            @Override
            public void processDoc(String docText) throws Exception {
                writer.addDocument(FieldExtractor.getFields(docText));
            }
        });
    }

    public static void index2016files(String targetDir) throws Exception {
        final IndexWriter writer = openWriter(targetDir);
        index(writer, new TAC2016SourceDocs() {
            @Override
            public void processDoc(String docText) throws Exception {
                writer.addDocument(FieldExtractor.getFields(docText));
            }
        });
    }

    private static IndexWriter openWriter(String targetDir) throws Exception {
        IndexWriterConfig config = new IndexWriterConfig(Common.version, Common.analyzer);
        // CREATE replaces any index already in the directory, so running the indexer again does
        // not add duplicate documents.
        config.setOpenMode(IndexWriterConfig.OpenMode.CREATE);
        return new IndexWriter(FSDirectory.open(new File(targetDir)), config);
    }

    private static void index(IndexWriter writer, DataSet corpus) throws Exception {
        try {
            corpus.processAll();
        } finally {
            // Closing commits the added documents and releases the directory's write lock, and it
            // also runs when processAll fails.
            writer.close();
        }
    }
}
