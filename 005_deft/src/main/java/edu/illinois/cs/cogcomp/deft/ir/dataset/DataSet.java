package edu.illinois.cs.cogcomp.deft.ir.dataset;

/**
 * A corpus that hands each of its documents, as raw text, to processDoc.
 */
public interface DataSet {

    /**
     * Reads the whole corpus, calling processDoc once per document.
     */
    void processAll() throws Exception;

    /**
     * Implementations supply this; DocumentIndexer adds each text to its index.
     */
    void processDoc(String docText) throws Exception;
}
