package edu.illinois.cs.cogcomp.md.ACEReader;

import edu.illinois.cs.cogcomp.md.mention.CleanDoc;
import edu.illinois.cs.cogcomp.md.mention.Mention;
import edu.illinois.cs.cogcomp.md.util.IOManager;

import java.io.File;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Reads one ACE document: the annotations in stem.apf.xml and the source text in stem.sgm.
 */
public class DataLoader {

	/**
	 * The content is the source text with its SGML tags removed and entities such as "&amp;" kept
	 * as written, which is what the apf START/END offsets (inclusive) index; CleanDoc.adjust later
	 * collapses the entities. Each entity_mention becomes a Mention with its extent and head, its
	 * TYPE as level, its entity's TYPE and SUBTYPE as SC and fine SC, and the document name (last
	 * segment of the stem) as id, which the statistics job groups mentions by.
	 */
	public static CleanDoc readACEData(String stem) {
		CleanDoc doc = new CleanDoc();
		doc.setId(stem);
		// For example, the stem "data/nw/ABC001" gives "ABC001" as the mention id, while the whole
		// stem stays as the document id.
		String name = stem.substring(stem.lastIndexOf('/') + 1);
		// Tags are removed but whitespace is kept untrimmed, because the apf offsets count every
		// character of the tag-free text and trimming would shift them.
		doc.content = IOManager.readContentNoTrim(stem + ".sgm").replaceAll("<[^>]*>", "");
		ArrayList<Mention> list = new ArrayList<Mention>();
		try {
			DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
			f.setValidating(false);
			// Stops the parser from loading the DTD named in the apf file, so parsing does not
			// need that file or network access.
			f.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			DocumentBuilder b = f.newDocumentBuilder();
			Document apf = b.parse(new File(stem + ".apf.xml"));
			NodeList entities = apf.getElementsByTagName("entity");
			for (int i = 0; i < entities.getLength(); i++) {
				Element entity = (Element) entities.item(i);
				// getElementsByTagName searches all descendants of the entity, not only its direct
				// children.
				NodeList ms = entity.getElementsByTagName("entity_mention");
				for (int j = 0; j < ms.getLength(); j++) {
					Element em = (Element) ms.item(j);
					Mention m = new Mention(name);
					m.setMentionLevel(em.getAttribute("TYPE"));
					m.setSC(entity.getAttribute("TYPE"));
					m.setFineSC(entity.getAttribute("SUBTYPE"));
					Element extent = charseq(em, "extent");
					Element head = charseq(em, "head");
					// A mention without a head uses its extent as the head, so head text and
					// offsets are always filled.
					if (head == null)
						head = extent;
					m.setSurfaceString(extent.getTextContent());
					m.setStartCharOffset(Integer.parseInt(extent.getAttribute("START")));
					m.setEndCharOffset(Integer.parseInt(extent.getAttribute("END")));
					m.setHeadSurfaceString(head.getTextContent());
					m.setHeadStartCharOffset(Integer.parseInt(head.getAttribute("START")));
					m.setHeadEndCharOffset(Integer.parseInt(head.getAttribute("END")));
					list.add(m);
				}
			}
		} catch (Exception e) {
			// Parse errors, missing START or END attributes and bad numbers all surface as this
			// one exception, with the cause attached.
			throw new IllegalArgumentException("Cannot read " + stem + ".apf.xml", e);
		}
		doc.mentionList = list;
		return doc;
	}

	private static Element charseq(Element mention, String part) {
		NodeList parts = mention.getElementsByTagName(part);
		if (parts.getLength() == 0)
			return null;
		// Takes the first element named part and its first charseq; if that part has no charseq,
		// the result is null.
		return (Element) ((Element) parts.item(0)).getElementsByTagName("charseq").item(0);
	}
}
