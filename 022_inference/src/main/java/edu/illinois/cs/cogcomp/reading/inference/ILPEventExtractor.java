/*
 * For each document, logs the document id and returns a new ILPEventExtractorInferenceInstance
 * that is built from this integrator and the document.
 */
package edu.illinois.cs.cogcomp.reading.inference;

import edu.illinois.cs.cogcomp.readingCore.concept.Document;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import reading.core.InferenceInstance;
import reading.core.InferenceVariable;
import reading.core.Integrator;
import reading.core.MRException;

public class ILPEventExtractor extends Integrator<InferenceVariable, Document> {
    private static final Logger log = LoggerFactory.getLogger(ILPEventExtractor.class);

    @Override
    public InferenceInstance getIntegratorInferenceInstance(Document context) throws MRException {
        log.info("Creating integrator inference instance (ILP) with context {}", context.getId());
        return new ILPEventExtractorInferenceInstance(this, context);
    }

}
