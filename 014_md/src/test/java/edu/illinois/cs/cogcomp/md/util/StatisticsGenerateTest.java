/*
 * Runs StatisticsGenerate over the ACE fixture and checks the gold matrix and gold index it
 * writes. Before that, the test points the three results directories at stats/ through system
 * properties and writes one doc1 mention file for each of four systems.
 */
package edu.illinois.cs.cogcomp.md.util;

import static org.junit.Assert.assertEquals;

import edu.illinois.cs.cogcomp.md.Fixtures;

import org.junit.Test;

public class StatisticsGenerateTest {

	/** Gold mentions get one label slot per system that found them exactly, and sort by label count. */
	@Test
	public void goldMatrixMarksEachSystem() throws Exception {
		Fixtures.aceDoc();
		System.setProperty("md.results.dir", "stats/");
		System.setProperty("md.ner.results.dir", "stats/ner/");
		System.setProperty("md.dbpedia.results.dir", "stats/db/");
		// Illinois and the DBpedia file report 25 33, the gold Acme Corp span, though DBpedia's
		// text is lowercase. That gold mention is the first line of the index and the first matrix
		// row, which has three marks.
		Fixtures.write("stats/Illinois/Mention/doc1.sgm-IllinoisMentions.txt", "Acme Corp\t25 33\n");
		Fixtures.write("stats/StringMatch/Mention2/doc1.sgm-StringMatchMentions.txt", "Acme\t25 28\n");
		Fixtures.write("stats/ner/doc1.sgm-NERMentions.txt", "AT&T\t0 3\n");
		Fixtures.write("stats/db/doc1.sgm-DBpediaEntryMentions.txt", "acme corp\t25 33\n");
		StatisticsGenerate s = new StatisticsGenerate();
		s.genMenIndexGold();
		s.genMatGold();
		assertEquals("1 1 0 0 1\n0 0 0 1 0\n0 0 1 0 0\n0 0 0 0 0\n",
				IOManager.readContentNoTrim("stats/ACE04-exact-gold.dat"));
		assertEquals("doc1\tNAM\t25\t33\tAcme Corp", IOManager.readLines("stats/ACE04-exact-gold.txt").get(0));
	}
}
