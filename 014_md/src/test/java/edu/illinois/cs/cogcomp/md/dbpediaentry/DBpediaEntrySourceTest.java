package edu.illinois.cs.cogcomp.md.dbpediaentry;

import static org.junit.Assert.assertEquals;

import edu.illinois.cs.cogcomp.md.Fixtures;
import edu.illinois.cs.cogcomp.md.main.MDModels;
import edu.illinois.cs.cogcomp.md.mention.CleanDoc;
import edu.illinois.cs.cogcomp.md.mention.Mention;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class DBpediaEntrySourceTest {

	/** The table built from the dump (minus Remove.txt and long entries) is the one the matcher loads. */
	@Test
	public void builtTableMatchesNounEndingWindows() throws Exception {
		Fixtures.write("db/dump.txt", "Acme Corp\nParis\nJohn Smith\nthe new president of acme corp\n");
		Fixtures.write("Remove.txt", "john smith\n");
		System.setProperty("md.dbpedia.dump", "db/dump.txt");
		System.setProperty("md.dbpedia.table", "db/table.lc");
		new DBpediaEntrySource().getTrainingMentions(5);
		MDModels m = new MDModels();
		m.menStr = new DBpediaEntrySource().getSet();
		List<String> found = spans(Fixtures.TEXT, m);
		new java.io.File("Remove.txt").delete();
		assertEquals(List.of("acme corp 50 58", "paris 63 67"), found);
		// a comma splits off as a token of its own
		assertEquals(List.of("paris 0 4", "acme corp 7 15"), spans("Paris, Acme Corp .", m));
	}

	private static List<String> spans(String content, MDModels m) throws Exception {
		CleanDoc d = new CleanDoc();
		d.content = content;
		d.testProcess();
		List<String> found = new ArrayList<String>();
		for (Mention x : new DBpediaEntrySource().test(d, m))
			found.add(x.getSurfaceString() + " " + x.getStartCharOffset() + " " + x.getEndCharOffset());
		return found;
	}
}
