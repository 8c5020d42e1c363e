package edu.illinois.cs.cogcomp.deft.ir.indexing;

import edu.illinois.cs.cogcomp.deft.ir.Common;

import org.apache.lucene.document.Document;
import org.apache.lucene.document.Field;
import org.apache.lucene.document.StringField;
import org.apache.lucene.document.TextField;

/**
 * The fields of an indexed source document, taken from its raw xml text.
 */
public class FieldExtractor {

    /** The document id, indexed whole so that it is found by an exact term. */
    public static final String DOC_ID = "docid";
    /** The text without markup, analysed with Common.analyzer. */
    public static final String PLAIN_TEXT = "plaintext";

    private FieldExtractor() {
    }

    public static Document getFields(String xmlText) {
        Document doc = new Document();
        // StringField is not tokenized, so DocumentAccess finds the id with a single exact
        // TermQuery.
        doc.add(new StringField(DOC_ID, Common.getDocId(xmlText), Field.Store.YES));
        // Stored as well as indexed, so the text can be read back by id.
        doc.add(new TextField(PLAIN_TEXT, Common.getPlainText(xmlText), Field.Store.YES));
        return doc;
    }
}
