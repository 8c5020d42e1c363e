package edu.illinois.cs.cogcomp.md.main;

import static org.junit.Assert.assertTrue;

import edu.illinois.cs.cogcomp.md.Fixtures;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class TestTest {

	/** The command runs every source on ./baddoc and prints the merged mentions by position. */
	@Test
	public void mainPrintsMergedMentions() throws Exception {
		System.setProperty("md.ner.model", Fixtures.nerModel());
		Fixtures.write("cli/dump.txt", "Acme Corp\nnew president\nParis\n");
		System.setProperty("md.dbpedia.dump", "cli/dump.txt");
		System.setProperty("md.dbpedia.table", "cli/DBpediaEntry.lc");
		new edu.illinois.cs.cogcomp.md.dbpediaentry.DBpediaEntrySource().getTrainingMentions(6);
		Fixtures.write("cli/minfo.txt", "visited\tthe\t0.2\n");
		System.setProperty("md.minfo", "cli/minfo.txt");
		Fixtures.write("baddoc", Fixtures.TEXT);

		PrintStream out = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buf, true, "UTF-8"));
		try {
			edu.illinois.cs.cogcomp.md.main.Test.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		List<String> lines = Arrays.asList(buf.toString("UTF-8").split("\n"));
		assertTrue(lines.containsAll(Arrays.asList("John Smith\t10 19", "the new president\t29 45",
				"new president\t33 45", "Acme Corp\t50 58", "Paris\t63 67")));
	}
}
