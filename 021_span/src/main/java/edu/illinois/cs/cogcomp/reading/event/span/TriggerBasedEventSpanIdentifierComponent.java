package edu.illinois.cs.cogcomp.reading.event.span;

import edu.illinois.cs.cogcomp.readingCore.common.ComponentNames;
import edu.illinois.cs.cogcomp.readingCore.concept.Document;

import reading.core.Component;
import reading.core.InferenceInstance;
import reading.core.InferenceVariable;
import reading.core.MRException;

/**
 * Very simple event span identification, which wraps the trigger's sentence and its neighbouring sentences around every trigger.
 */
public class TriggerBasedEventSpanIdentifierComponent extends 
Component<InferenceVariable , Document>{

	@Override
	public InferenceInstance getInferenceInstance(Document context) throws MRException {
		// The trigger component is looked up per document and its inference runs inside the
		// instance constructor, so spans are fixed at creation.
		Component<InferenceVariable,Document> triggerComponent = 
				myIntegrator.getComponent(ComponentNames.TriggerIdentifier.name(), context);
		return new TriggerBasedEventSpanInferenceInstance(context, triggerComponent);
	}

}
