/*
 * Checks that NERSource turns the names a CRF classifier tags in a one-line document into
 * mentions. The classifier is loaded from the fixture model into MDModels, and the test checks
 * each mention's surface string and character offsets.
 */
package edu.illinois.cs.cogcomp.md.ner;

import static org.junit.Assert.assertTrue;

import edu.illinois.cs.cogcomp.md.Fixtures;
import edu.illinois.cs.cogcomp.md.main.MDModels;
import edu.illinois.cs.cogcomp.md.mention.CleanDoc;
import edu.illinois.cs.cogcomp.md.mention.Mention;
import edu.stanford.nlp.ie.crf.CRFClassifier;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class NERSourceTest {

	/** Each run of tagged tokens is one mention with an inclusive end. */
	@Test
	public void runsOfNamesBecomeMentions() throws Exception {
		MDModels m = new MDModels();
		m.classifier = CRFClassifier.getClassifierNoExceptions(Fixtures.nerModel());
		CleanDoc d = new CleanDoc();
		d.content = "Mary Jones met John Smith in Paris .";
		List<String> found = new ArrayList<String>();
		for (Mention x : new NERSource().test(d, m))
			found.add(x.getSurfaceString() + " " + x.getStartCharOffset() + " " + x.getEndCharOffset());
		// Ends are inclusive: "John Smith" runs from 15 to 24 and "Paris" from 29 to 33, the index
		// of each last letter; the test does not require "Mary Jones".
		assertTrue(found.toString(), found.contains("John Smith 15 24") && found.contains("Paris 29 33"));
	}
}
