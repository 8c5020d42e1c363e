package edu.illinois.cs.cogcomp.md.nestedboundary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import edu.illinois.cs.cogcomp.md.Fixtures;
import edu.illinois.cs.cogcomp.md.main.MDModels;
import edu.illinois.cs.cogcomp.md.mention.CleanDoc;
import edu.illinois.cs.cogcomp.md.mention.Mention;
import edu.illinois.cs.cogcomp.md.nestedboundary.decoder.BILOUDecoder;
import edu.illinois.cs.cogcomp.md.nestedboundary.learned.MDnested;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class BILOUParserTest {

	/** One example per word (two for a bracket word), head letters in m_bilou, extent letters in m_bilouE. */
	@Test
	public void parserYieldsHeadAndExtentLetters() throws Exception {
		Fixtures.aceDoc();
		Fixtures.write("list.txt", "doc1\n");
		BILOUParser p = new BILOUParser(new DocLoader("list.txt"));
		List<BILOUExample> xs = new ArrayList<BILOUExample>();
		for (BILOUExample x = p.next(); x != null; x = p.next())
			xs.add(x);
		// AT & T hired John Smith of Acme(x2) Corp .
		assertEquals(11, xs.size());
		// Eleven examples, because the bracket word Acme gives two: AT 0, & 1, T 2, hired 3, John
		// 4, Smith 5, of 6, Acme 7 and 8, Corp 9, period 10.
		BILOUExample smith = xs.get(5);
		assertEquals("smith", smith.getWord());
		// Smith ends the John Smith name run, so its head letter is 'l' while its extent letter is
		// 'i'.
		assertEquals('l', smith.m_bilou);
		assertEquals('i', smith.m_bilouE);
		// Index 7 is the first of the two Acme examples.
		assertEquals('c', xs.get(7).m_bilouE);
		// Once the list is used up, further calls keep returning null.
		assertNull(p.next());
	}

	/** The nested source decodes the rule tagger's letters into extents. */
	@Test
	public void nestedSourceFindsNameRuns() throws Exception {
		Fixtures.aceDoc();
		Fixtures.write("list.txt", "doc1\n");
		CleanDoc d = new DocLoader("list.txt").loadDocs().get(0);
		MDModels m = new MDModels();
		m.mdNestedDec = new BILOUDecoder(new MDnested());
		List<String> found = new ArrayList<String>();
		for (Mention x : new NestedSource().test(d, m))
			found.add(x.getSurfaceString() + " " + x.getStartCharOffset() + " " + x.getEndCharOffset());
		// Ends are inclusive here too: the ten characters of "John Smith" run from 11 to 20.
		assertTrue(found.toString(), found.contains("John Smith 11 20") && found.contains("Acme Corp 25 33"));
	}

	/** An extent ending in a name run is kept when a one-word mention comes right after it. */
	@Test
	public void extentEndingInNamesBeforePronoun() throws Exception {
		CleanDoc d = new CleanDoc();
		d.content = "She visited the new Acme Corp it owned .";
		d.testProcess();
		List<String> found = new ArrayList<String>();
		for (Mention x : new BILOUDecoder(new MDnested()).decode(d).getMentions())
			found.add(x.getSurfaceString());
		// The inner name run is listed before the extent that holds it, and "it" right after that
		// extent is still found.
		assertEquals(List.of("She", "Acme Corp", "the new Acme Corp", "it"), found);
	}
}
