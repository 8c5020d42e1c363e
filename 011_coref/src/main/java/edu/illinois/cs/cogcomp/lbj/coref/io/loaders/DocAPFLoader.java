/*
 * Turns ACE annotation into documents: loadDocs picks the .apf.xml files, sorts them and calls
 * load on each, wrapping any failure with the file's name. load strips the tags from the matching
 * .sgm text and splits it into words and sentences with DocFromTextLoader. It then reads every
 * entity_mention of each entity as a gold mention, whose chunks map the APF character offsets onto
 * those words. When a mention decoder is set, its mentions become the ones the document uses, with
 * entity IDs copied by equal extent and types taken from the typer.
 */
package edu.illinois.cs.cogcomp.lbj.coref.io.loaders;

import edu.illinois.cs.cogcomp.lbj.coref.decoders.MentionDecoder;
import edu.illinois.cs.cogcomp.lbj.coref.ir.Chunk;
import edu.illinois.cs.cogcomp.lbj.coref.ir.Mention;
import edu.illinois.cs.cogcomp.lbj.coref.ir.docs.Doc;
import edu.illinois.cs.cogcomp.lbj.coref.ir.docs.DocTextAnnotation;
import edu.illinois.cs.cogcomp.lbj.coref.learned.MTypePredictor;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Reads ACE documents: each NAME.apf.xml (entities and their mentions, with character offsets of
 * extent and head) with its source NAME.sgm, whose text without tags the offsets count. The path is
 * one .apf.xml file or a directory of them. Given a mention decoder, the documents use its
 * predicted mentions, each taking the entity ID of the gold mention with the same extent.
 */
public class DocAPFLoader extends DocLoader {
  protected final String m_path;
  protected final MentionDecoder m_mentionDecoder;
  protected final MTypePredictor m_typer;

  public DocAPFLoader(String path) { this(path, null, null); }

  public DocAPFLoader(String path, MentionDecoder mentionDecoder, MTypePredictor typer) {
    m_path = path;
    m_mentionDecoder = mentionDecoder;
    m_typer = typer;
  }

  public List<Doc> loadDocs() {
    File f = new File(m_path);
    // listFiles returns null when the directory cannot be listed; a path that is not a directory
    // is used as is, whatever its name.
    File[] files = f.isDirectory() ? f.listFiles((d, n) -> n.endsWith(".apf.xml")) : new File[] {f};
    // The exists check covers the single-file case, where the array is never null.
    if (files == null || !f.exists()) throw new IllegalArgumentException("No APF data at " + m_path);
    // Sorting by path gives the same document order on every run, whatever order the listing
    // returns.
    Arrays.sort(files);
    List<Doc> docs = new ArrayList<Doc>();
    for (File apf : files) {
      try {
        docs.add(load(apf));
      } catch (Exception e) {
        throw new IllegalStateException("Cannot read " + apf + ": " + e.getMessage(), e);
      }
    }
    return docs;
  }

  protected Doc load(File apf) throws Exception {
    File sgm = new File(apf.getPath().replaceFirst("\\.apf\\.xml$", ".sgm"));
    // Removing the tags before splitting into words makes the word offsets and the APF offsets
    // count characters of the same string.
    String text = new String(Files.readAllBytes(sgm.toPath()), StandardCharsets.UTF_8).replaceAll("<[^>]*>", "");
    // Only makeDoc is called, so the null decoder and typer are never used; the third argument
    // turns on punctuation splitting.
    DocTextAnnotation doc = new DocFromTextLoader(null, null, true).makeDoc(text);
    Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(apf).getDocumentElement();
    Element document = (Element) root.getElementsByTagName("document").item(0);
    // Without a document element, the file name serves as the ID.
    String docID = document == null ? apf.getName() : document.getAttribute("DOCID");
    doc.setDocID(docID);
    // The domain is the name of the folder holding the file, e.g. a file in "bnews" gets
    // "ACE:bnews".
    doc.setDomain("ACE:" + apf.getAbsoluteFile().getParentFile().getName());
    NodeList entities = root.getElementsByTagName("entity");
    for (int e = 0; e < entities.getLength(); ++e) {
      Element entity = (Element) entities.item(e);
      NodeList ments = entity.getElementsByTagName("entity_mention");
      for (int k = 0; k < ments.getLength(); ++k) {
        Element m = (Element) ments.item(k);
        Chunk extent = chunk(doc, text, m, "extent");
        // The head is null when the mention has no head element; the extent then stands in as
        // head.
        Chunk head = chunk(doc, text, m, "head");
        doc.addTrueMention(new Mention(doc, m.getAttribute("ID"), m.getAttribute("TYPE"), m.getAttribute("LDCTYPE"),
            m.getAttribute("LDCATR"), m.getAttribute("ROLE"), extent, head == null ? extent : head,
            entity.getAttribute("ID"), entity.getAttribute("TYPE"), entity.getAttribute("SUBTYPE"),
            entity.getAttribute("CLASS"), true));
      }
    }
    if (m_mentionDecoder != null) {
      List<Mention> pred = m_mentionDecoder.decode(doc);
      for (Mention p : pred) {
        p.setEntityID("NONE");
        // Chunks are equal by document and word numbers, not characters; if several gold mentions
        // share the extent, the last one's ID is kept.
        for (Mention g : doc.getTrueMentions()) if (g.getExtent().equals(p.getExtent())) p.setEntityID(g.getEntityID());
        String type = m_typer == null ? null : m_typer.discreteValue(p);
        // A null typer or a null prediction keeps the decoder's type.
        if (type != null) p.setType(type);
      }
      doc.setPredictedMentions(pred);
      doc.setUsePredictedMentions(true);
    }
    return doc;
  }

  private static Chunk chunk(Doc doc, String text, Element mention, String tag) {
    NodeList l = mention.getElementsByTagName(tag);
    if (l.getLength() == 0) return null;
    // Only the first charseq inside the first element with the tag is read.
    Element seq = (Element) ((Element) l.item(0)).getElementsByTagName("charseq").item(0);
    int start = Integer.parseInt(seq.getAttribute("START")), end = Integer.parseInt(seq.getAttribute("END"));
    // END is inclusive, hence end + 1: START 10 and END 14 give five characters.
    return new Chunk(doc, start, end, text.substring(start, end + 1));
  }
}
