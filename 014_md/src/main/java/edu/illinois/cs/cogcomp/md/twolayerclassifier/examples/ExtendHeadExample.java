package edu.illinois.cs.cogcomp.md.twolayerclassifier.examples;

import edu.illinois.cs.cogcomp.md.mention.Chunk;
import edu.illinois.cs.cogcomp.md.mention.CleanDoc;
import edu.illinois.cs.cogcomp.md.nestedboundary.WordExample;

/** A word next to a mention head; m_in tells whether the word belongs to the mention's extent. */
public class ExtendHeadExample extends WordExample {

	private final Chunk head;
	public boolean m_in;

	public ExtendHeadExample(CleanDoc doc, int wordNum, Chunk head) {
		super(doc, wordNum);
		this.head = head;
	}

	public Chunk getHead() {
		return head;
	}
}
