package edu.illinois.cs.cogcomp.md.EREReader;

import static org.junit.Assert.assertEquals;

import edu.illinois.cs.cogcomp.md.Fixtures;
import edu.illinois.cs.cogcomp.md.mention.CleanDoc;
import edu.illinois.cs.cogcomp.md.mention.Mention;

import org.junit.Test;

public class EREReaderTest {

	/** Reads the ERE annotation (mentions, event arguments) and the source text of one id. */
	@Test
	public void readsMentionsArgumentsAndContent() throws Exception {
		Fixtures.write("../data/ERE/data/ere/x/d1.ere.xml", "<deft_ere><entities><entity id=\"e1\">"
				+ "<entity_mention noun_type=\"NAM\" id=\"m1\" offset=\"0\" length=\"10\">John Smith</entity_mention>"
				+ "<entity_mention noun_type=\"PRO\" id=\"m2\" offset=\"11\" length=\"2\">he</entity_mention>"
				+ "</entity></entities><events><arg>a</arg><arg>b</arg></events></deft_ere>");
		Fixtures.write("../data/ERE/data/source/x/d1.txt", "John Smith he left .\n");
		CleanDoc d = EREReader.readEREData("x/d1");
		assertEquals("John Smith he left .", d.content);
		assertEquals(2, d.argNum);
		Mention m = d.mentionList.get(1);
		assertEquals("m2 PRO 11 12 he", m.getId() + " " + m.getMentionLevel() + " " + m.getStartCharOffset() + " "
				+ m.getEndCharOffset() + " " + m.getSurfaceString());
	}

	/** A ']' with no '[' before it is blanked alone, and the bracket loop ends. */
	@Test(timeout = 10000)
	public void blanksStrayClosingBracket() throws Exception {
		Fixtures.write("../data/ERE/data/source/x/fbis1.txt", "[FBIS REPORT] a ] b [c] d\n(ENDALL)");
		CleanDoc d = new CleanDoc();
		EREReader.readContentInfo("../data/ERE/data/source/x/fbis1.txt", d);
		assertEquals("a   b     d", d.content);
	}
}
