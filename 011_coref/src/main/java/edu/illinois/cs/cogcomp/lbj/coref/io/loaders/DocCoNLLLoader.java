/*
 * Reads CoNLL column files into DocCoNLL documents. loadDocs parses each file's lines in sorted
 * path order and, only after every file is parsed, runs predictMentions on each document when a
 * decoder is set. parse works line by line: a begin line opens a document and resets the open-span
 * state, token lines collect into the current sentence, and a blank or end line flushes it through
 * endSentence, which adds words, tags, name spans and gold mentions. Mention IDs count up per
 * document across sentences, and open spans persist across sentences because their state is only
 * reset when a document begins.
 */
package edu.illinois.cs.cogcomp.lbj.coref.io.loaders;

import edu.illinois.cs.cogcomp.lbj.coref.decoders.MentionDecoder;
import edu.illinois.cs.cogcomp.lbj.coref.ir.Mention;
import edu.illinois.cs.cogcomp.lbj.coref.ir.docs.Doc;
import edu.illinois.cs.cogcomp.lbj.coref.ir.docs.DocCoNLL;
import edu.illinois.cs.cogcomp.lbj.coref.learned.MTypePredictor;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads documents in the CoNLL-2011/2012 column format from a file, or from every *_conll file of
 * a directory. Gold mentions come from the last (coreference) column, with the chain number as
 * entity ID. Given a mention decoder, the documents use its predicted mentions instead: each takes
 * the entity ID of the gold mention with the same extent, else "NONE".
 */
public class DocCoNLLLoader extends DocLoader {
  protected final String m_path;
  protected final MentionDecoder m_mentionDecoder;
  protected final MTypePredictor m_typer;

  public DocCoNLLLoader(String path) {
    this(path, null, null, false);
  }

  /** The last flag (offline preprocessing) is accepted and not needed: the file has all columns. */
  public DocCoNLLLoader(String path, MentionDecoder mentionDecoder, MTypePredictor typer,
      boolean useOfflinePreprocessing) {
    m_path = path;
    m_mentionDecoder = mentionDecoder;
    m_typer = typer;
  }

  public List<Doc> loadDocs() {
    List<Doc> docs = new ArrayList<Doc>();
    File f = new File(m_path);
    // From a directory only names ending in "_conll" are taken.
    File[] files = f.isDirectory() ? f.listFiles((d, n) -> n.endsWith("_conll")) : new File[] {f};
    if (files == null || !f.exists()) throw new IllegalArgumentException("No CoNLL data at " + m_path);
    Arrays.sort(files);
    for (File file : files) {
      try {
        // One file may hold several documents; all are appended in the order they appear.
        docs.addAll(parse(Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)));
      } catch (IOException e) {
        throw new IllegalStateException("Cannot read " + file + ": " + e.getMessage(), e);
      }
    }
    for (Doc doc : docs) if (m_mentionDecoder != null) predictMentions(doc);
    return docs;
  }

  protected void predictMentions(Doc doc) {
    List<Mention> pred = m_mentionDecoder.decode(doc);
    int n = 0;
    for (Mention m : pred) {
      String entity = "NONE";
      for (Mention g : doc.getTrueMentions())
        if (g.getExtent().equals(m.getExtent())) entity = g.getEntityID();
      m.setEntityID(entity);
      if (m_typer != null) {
        String t = m_typer.discreteValue(m);
        if (t != null) m.setType(t);
      }
    }
    doc.setPredictedMentions(pred);
    doc.setUsePredictedMentions(true);
  }

  protected List<Doc> parse(List<String> lines) {
    List<Doc> docs = new ArrayList<Doc>();
    DocCoNLL doc = null;
    List<String[]> sent = new ArrayList<String[]>();
    Map<String, Deque<Integer>> open = new HashMap<String, Deque<Integer>>();
    Deque<Object[]> openNE = new ArrayDeque<Object[]>();
    int mentionNum = 0;
    for (String raw : lines) {
      String line = raw.trim();
      if (line.startsWith("#begin document")) {
        // Example: "#begin document (bc/cctv/00/cctv_0000); part 000" gives id
        // "bc/cctv/00/cctv_0000" and part "000", so the doc ID "bc/cctv/00/cctv_0000_000" and the
        // domain "CoNLL:bc".
        String id = line.replaceAll("^#begin document \\(?([^);]*)\\)?;?.*$", "$1");
        String part = line.replaceAll("^.*part\\s+(\\d+).*$", "$1");
        // Without "part" the bare id is used, since the part pattern then leaves the whole line
        // unchanged.
        doc = new DocCoNLL(line.contains("part") ? id + "_" + part : id);
        doc.setDomain("CoNLL:" + id.split("/")[0]);
        open.clear();
        openNE.clear();
        mentionNum = 0;
      } else if (line.startsWith("#end document")) {
        // An end line with no open document adds nothing.
        if (doc != null) {
          mentionNum = endSentence(doc, sent, open, openNE, mentionNum);
          docs.add(doc);
        }
        doc = null;
      } else if (line.isEmpty()) {
        if (doc != null) mentionNum = endSentence(doc, sent, open, openNE, mentionNum);
      } else if (doc != null && !line.startsWith("#")) {
        sent.add(line.split("\\s+"));
      }
    }
    return docs;
  }

  private int endSentence(DocCoNLL doc, List<String[]> sent, Map<String, Deque<Integer>> open,
      Deque<Object[]> openNE, int mentionNum) {
    // An empty sentence, as after two blank lines in a row, adds nothing and keeps the counter.
    if (sent.isEmpty()) return mentionNum;
    // The sentence is not yet added, so the current word count is the document word number of its
    // first word.
    int base = doc.getNumWords();
    List<String> words = new ArrayList<String>(), pos = new ArrayList<String>(),
        speakers = new ArrayList<String>(), bits = new ArrayList<String>();
    for (String[] c : sent) {
      // Columns used: 3 word, 4 POS, 5 parse bit, 9 speaker ("-" becomes null), 10 name entity and
      // the last one for coreference.
      words.add(c[3]);
      pos.add(c[4]);
      bits.add(c.length > 5 ? c[5] : "*");
      speakers.add(c.length > 9 && !c[9].equals("-") ? c[9] : null);
    }
    doc.addSentence(words, pos, speakers);
    doc.addParseBits(bits);
    for (int i = 0; i < sent.size(); ++i) {
      String[] c = sent.get(i);
      int w = base + i;
      if (c.length > 10) {
        String ne = c[10];
        // A name span opens on "(" with its label stripped of "(", ")" and "*", e.g. "(PERSON*"
        // gives "PERSON"; "(PERSON)" opens and closes on one word. A ")" closes the most recently
        // opened span.
        if (ne.startsWith("(")) openNE.push(new Object[] {ne.replaceAll("[()*]", ""), w});
        if (ne.endsWith(")") && !openNE.isEmpty()) {
          Object[] o = openNE.pop();
          doc.addNameEntity((Integer) o[1], w, (String) o[0]);
        }
      }
      // Coreference is read only with more than 11 columns, and from the last column, whatever the
      // column count.
      String coref = c.length > 11 ? c[c.length - 1] : "-";
      if (coref.equals("-")) continue;
      // Parts are handled left to right, so in "(12|(7)" chain 12 opens and "(7)" opens and closes
      // at once, giving a one-word mention; each chain keeps a stack, so nested spans of one chain
      // close innermost first.
      for (String part : coref.split("\\|")) {
        String id = part.replaceAll("[()]", "");
        if (part.startsWith("(")) open.computeIfAbsent(id, k -> new ArrayDeque<Integer>()).push(w);
        if (part.endsWith(")")) {
          Deque<Integer> starts = open.get(id);
          // A close with no matching open start is skipped.
          if (starts == null || starts.isEmpty()) continue;
          int start = starts.pop();
          // The chain number becomes the entity ID; head and types come from MentionRules.
          doc.addTrueMention(MentionRules.makeMention(doc, String.valueOf(mentionNum++), start, w, id, true));
        }
      }
    }
    // The caller's list is reused, so it is cleared for the next sentence.
    sent.clear();
    return mentionNum;
  }
}
