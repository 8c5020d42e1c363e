/*
 * Offers an event span component that treats every sentence of the document as one candidate event
 * span, headed by its first token, and labels each of them as a span with score 1.0. The component
 * hands out a fresh inference instance per document. That instance builds its variables from the
 * document's sentence segmentation on first request, then reuses them for the MAP assignment and
 * the marginals.
 */
package edu.illinois.cs.cogcomp.reading.event.span;

import edu.illinois.cs.cogcomp.edison.sentences.Constituent;
import edu.illinois.cs.cogcomp.edison.sentences.Sentence;
import edu.illinois.cs.cogcomp.edison.sentences.TextAnnotation;
import edu.illinois.cs.cogcomp.readingCore.concept.Document;

import java.util.HashSet;
import java.util.Set;

import reading.core.Component;
import reading.core.Distribution;
import reading.core.InferenceInstance;
import reading.core.InferenceVariable;
import reading.core.InferenceVariableState;
import reading.core.MAPAssignment;
import reading.core.MRException;
import reading.modules.Span;
import reading.modules.StringLabelState;

/**
 * Very simple event span identification component. This component inturn uses the sentence segmentation in the pre-processing code.
 */
public class EventSpanIdentifierComponent extends 
Component<InferenceVariable , Document>{
	/**
	 * Label given to every span variable in the MAP assignment; the trigger-based instance also
	 * uses falseLabel for events it cannot map to a known one.
	 */
	public static final String trueLabel = "Span";
	public static final String falseLabel = "NULL_LABEL";

	public class SimpleSpanInferenceInstance implements InferenceInstance{
		private final Document context;
		/**
		 * Built lazily by getVariables and then cached for the life of the instance, so later
		 * calls return the same set.
		 */
		private Set<EventSpanVariable> variables;
		
		public SimpleSpanInferenceInstance(Document context) {
			this.context = context;
		}

		@Override
		public Set<? extends InferenceVariable> getVariables() {
			if (variables==null){
				TextAnnotation ta = context.getTextAnnotation();
				variables= new HashSet<>();
				for(Sentence sentence:ta.sentences()){
					// Get the sentence constituent
					Constituent sentenceConstituent = sentence.getSentenceConstituent();
					// The variable's span is the whole sentence, in character offsets of the
					// document text.
					int spanStart = sentenceConstituent.getStartCharOffset();
					int spanEnd = sentenceConstituent.getEndCharOffset();
					
					Constituent headConstituent = new Constituent("", "", ta, sentenceConstituent.getStartSpan(), sentenceConstituent.getStartSpan()+1); //Taking the head of the span to be the first word
					EventSpanVariable variable = new EventSpanVariable(new Span(spanStart, spanEnd, headConstituent.getStartCharOffset(), headConstituent.getEndCharOffset()));
					variables.add(variable);
				}
			}
			return variables;
		}

		@Override
		public MAPAssignment getMAPAssignment() throws MRException {
			MAPAssignment m = new MAPAssignment();
			for(InferenceVariable var:getVariables()){
				// No decision is made here: every sentence variable gets trueLabel with score 1.0,
				// and calling getVariables first builds the set if needed.
				m.setVariableState(var, new StringLabelState(trueLabel,1.0));
			}
			return m;
		}

		public Distribution getMarginals() throws MRException {
			Distribution d=new Distribution() {
				
				@Override
				public double get(InferenceVariable variable, InferenceVariableState state) {
					// A uniform value over the variable count that ignores both arguments, so a
					// document with four sentences gives 0.25 for every variable and every state.
					return 1./getVariables().size();
				}
			};
			return d;
		}
	}
	@Override
	public InferenceInstance getInferenceInstance(Document context) throws MRException {
		return new SimpleSpanInferenceInstance(context);
	}

}
