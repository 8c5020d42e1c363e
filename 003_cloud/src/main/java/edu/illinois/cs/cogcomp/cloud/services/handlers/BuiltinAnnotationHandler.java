package edu.illinois.cs.cogcomp.cloud.services.handlers;

import edu.illinois.cs.cogcomp.cloud.naming.Service;
import edu.illinois.cs.cogcomp.cloud.request.CuratorRequest;
import edu.illinois.cs.cogcomp.edison.data.curator.CuratorClient;
import edu.illinois.cs.cogcomp.edison.sentences.Constituent;
import edu.illinois.cs.cogcomp.edison.sentences.TextAnnotation;
import edu.illinois.cs.cogcomp.edison.sentences.TokenizerUtilities;
import edu.illinois.cs.cogcomp.thrift.base.AnnotationFailedException;
import edu.illinois.cs.cogcomp.thrift.base.Labeling;
import edu.illinois.cs.cogcomp.thrift.base.Relation;
import edu.illinois.cs.cogcomp.thrift.base.ServiceUnavailableException;
import edu.illinois.cs.cogcomp.thrift.curator.Record;

import java.util.ArrayList;
import java.util.TreeMap;

import org.apache.thrift.TException;

/**
 * Annotates the request's record in process for the view its queue stands for (POS for the
 * part-of-speech queue, NER for the CoNLL named-entity queue) and stores that view in the record's
 * label views as labelled character spans. Empty text or a queue with no view fails the request.
 */
public class BuiltinAnnotationHandler implements AnnotationHandler<Record> {
    private final String queueName;
    // The annotator is given a host and port, which the in-process stand-in ignores; it connects nowhere.
    private final CuratorClient annotator = new CuratorClient("localhost", 0);

    public BuiltinAnnotationHandler(String queueName) {
        this.queueName = queueName;
    }

    @Override
    public Record handle(CuratorRequest request) throws AnnotationFailedException, TException {
        Record record = request.getRecord();
        String text = record.getRawText();
        // Checked before any annotating, so a blank record fails with its identifier in the
        // message.
        if (text == null || text.trim().isEmpty()) {
            throw new AnnotationFailedException("No text to annotate in " + record.getIdentifier());
        }
        String viewName;
        TextAnnotation ta;
        try {
            // Whitespaced records are split on whitespace here; all other records are tokenized by
            // the annotator.
            ta = record.isWhitespaced()
                    ? new TextAnnotation(queueName, record.getIdentifier(), text,
                            TokenizerUtilities.SentenceViewGenerators.WhitespaceSentenceViewGenerator)
                    : annotator.getTextAnnotation(queueName, record.getIdentifier(), text, false);
            // Each queue yields exactly one view. Its name is used both to read the view and as
            // the label-view key.
            if (Service.PART_OF_SPEECH_TAGGER.equals(queueName)) {
                viewName = "POS";
                annotator.addPOSView(ta, false);
            } else if (Service.NAMED_ENTITY_TAGGER_CONLL.equals(queueName)) {
                viewName = "NER";
                annotator.addNamedEntityView(ta, false);
            } else {
                throw new AnnotationFailedException("No view is made for the queue " + queueName);
            }
        } catch (ServiceUnavailableException e) {
            throw new AnnotationFailedException("The annotator is unavailable: " + e.getMessage());
        }

        Labeling labeling = new Labeling();
        labeling.setSource(queueName);
        // An empty list, not null, so a view with no constituents is still stored.
        labeling.setLabels(new ArrayList<Relation>());
        for (Constituent c : ta.getView(viewName).getConstituents()) {
            // Offsets are characters in the raw text, so readers can cut each span out with
            // substring.
            labeling.addToLabels(new Relation(c.getStartCharOffset(), c.getEndCharOffset()).setLabel(c.getLabel()));
        }
        if (record.getLabelViews() == null) {
            // Created on first use. Views from other queues stay, and one of the same name is
            // replaced.
            record.setLabelViews(new TreeMap<>());
        }
        record.getLabelViews().put(viewName, labeling);
        return record;
    }
}
