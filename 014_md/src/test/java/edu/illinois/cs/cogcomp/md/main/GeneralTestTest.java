package edu.illinois.cs.cogcomp.md.main;

import static org.junit.Assert.assertTrue;

import edu.illinois.cs.cogcomp.edison.data.curator.CuratorClient;
import edu.illinois.cs.cogcomp.edison.sentences.TextAnnotation;
import edu.illinois.cs.cogcomp.md.Fixtures;
import edu.illinois.cs.cogcomp.md.dbpediaentry.MyStringHash;
import edu.illinois.cs.cogcomp.md.mention.Mention;
import edu.illinois.cs.cogcomp.md.nestedboundary.decoder.BILOUDecoder;
import edu.illinois.cs.cogcomp.md.nestedboundary.learned.MDnested;
import edu.illinois.cs.cogcomp.md.twolayerclassifier.Minfo;
import edu.illinois.cs.cogcomp.md.twolayerclassifier.decoder.ExtendHeadsDecoder;
import edu.illinois.cs.cogcomp.md.twolayerclassifier.learned.MDExtendHeads;
import edu.illinois.cs.cogcomp.md.twolayerclassifier.learned.MentionDetectorMyBILOUHead;
import edu.stanford.nlp.ie.crf.CRFClassifier;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class GeneralTestTest {

	/** With a caller's POS view, heads grow to extents over two sentences; the pair table joins a word. */
	@Test
	public void testWithPosFindsExtentsAndPronouns() throws Exception {
		String text = "Mary Jones met the old king . She visited London .";
		TextAnnotation ta = new CuratorClient("localhost", 9010).getTextAnnotation("", "", text, false);
		new CuratorClient("localhost", 9010).addPOSView(ta, false);
		Fixtures.write("gt/minfo.txt", "met\tthe\t0.9\n");
		System.setProperty("md.minfo", "gt/minfo.txt");
		MDModels m = new MDModels();
		m.mdDec = new ExtendHeadsDecoder(new MDExtendHeads(), new edu.illinois.cs.cogcomp.md.twolayerclassifier.decoder.BILOUDecoder(new MentionDetectorMyBILOUHead()));
		m.mInfo = new Minfo();
		m.mInfo.loadMat();
		m.mdNestedDec = new BILOUDecoder(new MDnested());
		m.classifier = CRFClassifier.getClassifierNoExceptions(Fixtures.nerModel());
		m.menStr = new ArrayList<ArrayList<String>>(Collections.nCopies(new MyStringHash().len, null));
		List<String> found = new ArrayList<String>();
		for (Mention x : new GeneralTest().testWithPos(text, m, ta.getView("POS")))
			found.add(x.getSurfaceString() + " " + x.getStartCharOffset() + " " + x.getEndCharOffset());
		assertTrue(found.toString(), found.containsAll(List.of("Mary Jones 0 9", "met the old king 11 26",
				"She 30 32", "London 42 47")));
	}
}
