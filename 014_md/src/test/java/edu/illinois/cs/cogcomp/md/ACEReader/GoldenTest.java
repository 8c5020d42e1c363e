package edu.illinois.cs.cogcomp.md.ACEReader;

import static org.junit.Assert.assertEquals;

import edu.illinois.cs.cogcomp.md.Fixtures;
import edu.illinois.cs.cogcomp.md.util.IOManager;

import org.junit.Test;

public class GoldenTest {

	/** Reads the ACE pair, collapses "&amp;", brackets the heads into results/ and counts mentions. */
	@Test
	public void goldMentionsWritesBracketedHeads() throws Exception {
		Golden g = new Golden();
		assertEquals(4, g.goldMentions(Fixtures.aceDoc()));
		assertEquals("<_1[AT&T]>_1 hired <_1[John Smith]>_1 of <_1[<_1[Acme]>_1 Corp]>_1 .",
				IOManager.readContentNoTrim("results/doc1.txt"));
	}

	/** A head inside a later mention's head is not outermost. */
	@Test
	public void nestCountSkipsContainedHeads() throws Exception {
		edu.illinois.cs.cogcomp.md.mention.CleanDoc d = DataLoader.readACEData(Fixtures.aceDoc());
		d.adjust();
		assertEquals(3, new Golden().nestCount(d.mentionList));
	}
}
