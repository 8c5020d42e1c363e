package edu.illinois.cs.cogcomp.md;

import edu.stanford.nlp.ie.crf.CRFClassifier;
import edu.stanford.nlp.ling.CoreLabel;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Properties;

/** Made-up inputs shared by the tests; they run in the module's scratch working directory. */
public class Fixtures {

	public static final String TEXT = "Yesterday John Smith visited the new president of Acme Corp in Paris .";

	/** Source text of the made-up ACE document; "&amp;" collapses to "&" in CleanDoc.adjust. */
	public static final String ACE_TEXT = "AT&amp;T hired John Smith of Acme Corp .";

	/**
	 * Writes ace/doc1.sgm and ace/doc1.apf.xml (offsets into ACE_TEXT, ends inclusive), the raw text
	 * that CleanDoc.setPOS reads, and test/testfiles.txt; points md.ace2004.dir and md.rawtext.dir
	 * at them. Returns the stem.
	 */
	public static String aceDoc() throws Exception {
		write("ace/doc1.sgm", "<DOC><TEXT>" + ACE_TEXT + "</TEXT></DOC>");
		write("ace/doc1.apf.xml", "<?xml version=\"1.0\"?>\n<!DOCTYPE source_file SYSTEM \"apf.v4.0.1.dtd\">\n"
				+ "<source_file><document DOCID=\"doc1\">"
				+ entity("E1", "ORG", "Commercial", "NAM", 0, 7, "AT&amp;amp;T", 0, 7, "AT&amp;amp;T")
				+ entity("E2", "PER", "Individual", "NAM", 15, 37, "John Smith of Acme Corp", 15, 24, "John Smith")
				+ entity("E3", "ORG", "Commercial", "NAM", 29, 37, "Acme Corp", 29, 37, "Acme Corp")
				+ entity("E4", "ORG", "Commercial", "NAM", 29, 32, "Acme", 29, 32, "Acme")
				+ "</document></source_file>\n");
		write("raw/doc1.txt", "AT&T hired John Smith of Acme Corp .");
		write("test/testfiles.txt", "doc1.apf.xml\n");
		System.setProperty("md.ace2004.dir", "ace/");
		System.setProperty("md.rawtext.dir", "raw/");
		return "ace/doc1";
	}

	private static String entity(String id, String type, String sub, String level, int s, int e, String text,
			int hs, int he, String head) {
		return "<entity ID=\"" + id + "\" TYPE=\"" + type + "\" SUBTYPE=\"" + sub + "\"><entity_mention ID=\"" + id
				+ "-1\" TYPE=\"" + level + "\"><extent><charseq START=\"" + s + "\" END=\"" + e + "\">" + text
				+ "</charseq></extent><head><charseq START=\"" + hs + "\" END=\"" + he + "\">" + head
				+ "</charseq></head></entity_mention></entity>";
	}

	public static void write(String path, String text) throws Exception {
		File f = new File(path);
		if (f.getAbsoluteFile().getParentFile() != null)
			f.getAbsoluteFile().getParentFile().mkdirs();
		Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
	}

	/** A tiny CRF name tagger, trained once from a few made-up sentences. */
	public static synchronized String nerModel() throws Exception {
		String model = "model/ner/tiny.crf.ser.gz";
		if (new File(model).exists())
			return model;
		StringBuilder sb = new StringBuilder();
		String[][] sentences = {
				{"John/PERSON", "Smith/PERSON", "visited/O", "Paris/LOCATION", "./O"},
				{"Mary/PERSON", "Jones/PERSON", "works/O", "for/O", "Acme/ORGANIZATION", "Corp/ORGANIZATION", "./O"},
				{"The/O", "president/O", "of/O", "Acme/ORGANIZATION", "Corp/ORGANIZATION", "met/O", "John/PERSON",
						"Smith/PERSON", "in/O", "Paris/LOCATION", "./O"},
				{"Yesterday/O", "the/O", "new/O", "chief/O", "flew/O", "to/O", "London/LOCATION", "./O"}};
		for (int r = 0; r < 3; r++)
			for (String[] s : sentences) {
				for (String t : s) {
					String[] p = t.split("/");
					sb.append(p[0]).append('\t').append(p[1]).append('\n');
				}
				sb.append('\n');
			}
		write("model/ner/train.tsv", sb.toString());
		Properties props = new Properties();
		props.setProperty("trainFile", "model/ner/train.tsv");
		props.setProperty("map", "word=0,answer=1");
		for (String flag : new String[] {"useClassFeature", "useWord", "usePrev", "useNext", "useSequences",
				"usePrevSequences"})
			props.setProperty(flag, "true");
		props.setProperty("wordShape", "chris2useLC");
		CRFClassifier<CoreLabel> crf = new CRFClassifier<CoreLabel>(props);
		crf.train();
		crf.serializeClassifier(model);
		return model;
	}
}
