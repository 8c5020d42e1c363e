/*
 * Stores a document as parallel lists indexed by word number: words, POS tags, speakers, sentence
 * numbers and inclusive start and end characters, plus the word number where each sentence starts.
 * addSentence builds the text from the words, as the CoNLL loader does, while setText takes an
 * existing text and its offsets, as text and APF loading do. Gold and predicted mention lists are
 * kept sorted by Mention.compareTo, and the use-predicted flag picks which one getMentions,
 * getTrueEntities and the printing methods see. Printed chains come from the predicted entities
 * once set, else from entity IDs.
 */
package edu.illinois.cs.cogcomp.lbj.coref.ir.docs;

import edu.illinois.cs.cogcomp.lbj.coref.ir.Mention;
import edu.illinois.cs.cogcomp.lbj.coref.ir.examples.CExample;
import edu.illinois.cs.cogcomp.lbj.coref.ir.solutions.ChainSolution;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A document held as its words, with their character offsets in the text, their POS tags,
 * speakers and sentence numbers.
 */
public class DocBase implements Doc, Serializable {
  private static final long serialVersionUID = 1L;
  protected String m_docID = "";
  protected String m_domain = "";
  protected String m_text = "";
  protected final List<String> m_words = new ArrayList<String>();
  protected final List<String> m_pos = new ArrayList<String>();
  protected final List<String> m_speakers = new ArrayList<String>();
  protected final List<Integer> m_sentOfWord = new ArrayList<Integer>();
  protected final List<Integer> m_startChar = new ArrayList<Integer>();
  protected final List<Integer> m_endChar = new ArrayList<Integer>();
  protected final List<Integer> m_sentStarts = new ArrayList<Integer>();
  protected final List<Mention> m_trueMentions = new ArrayList<Mention>();
  protected List<Mention> m_predMentions = new ArrayList<Mention>();
  protected boolean m_usePredMentions = false;
  protected ChainSolution<Mention> m_predEntities;
  /**
   * Transient, so the cache is not serialized; field initializers do not run on deserialization,
   * which is why getCExampleFor rebuilds it when null.
   */
  private transient Map<Mention, Map<Mention, CExample>> m_examples = new HashMap<Mention, Map<Mention, CExample>>();

  public DocBase() {}

  public DocBase(String docID) { m_docID = docID; }

  /**
   * Appends a sentence: the words are joined to the text with single spaces, and the sentence
   * starts on a new line.
   */
  public void addSentence(List<String> words, List<String> pos, List<String> speakers) {
    StringBuilder b = new StringBuilder(m_text);
    // Sentences are joined by a newline: after text "x", words "a" and "bc" make "x\na bc", with
    // spans 2..2 and 4..5.
    if (b.length() > 0) b.append('\n');
    // The new sentence's number is the count of earlier sentence starts.
    int sent = m_sentStarts.size();
    m_sentStarts.add(m_words.size());
    for (int i = 0; i < words.size(); ++i) {
      if (i > 0) b.append(' ');
      m_startChar.add(b.length());
      b.append(words.get(i));
      m_endChar.add(b.length() - 1);
      m_words.add(words.get(i));
      // A null POS or speaker list gives null for each word.
      m_pos.add(pos == null ? null : pos.get(i));
      m_speakers.add(speakers == null ? null : speakers.get(i));
      m_sentOfWord.add(sent);
    }
    m_text = b.toString();
  }

  /** Uses the given text and the word offsets in it (end offsets inclusive). */
  public void setText(String text, List<String> words, List<int[]> offsets, List<Integer> sentStarts) {
    m_text = text;
    m_words.clear(); m_pos.clear(); m_speakers.clear(); m_sentOfWord.clear();
    m_startChar.clear(); m_endChar.clear(); m_sentStarts.clear();
    m_sentStarts.addAll(sentStarts);
    int sent = -1;
    for (int i = 0; i < words.size(); ++i) {
      while (sent + 1 < sentStarts.size() && sentStarts.get(sent + 1) <= i) sent++;
      m_words.add(words.get(i));
      m_pos.add(null);
      m_speakers.add(null);
      m_sentOfWord.add(Math.max(sent, 0));
      m_startChar.add(offsets.get(i)[0]);
      m_endChar.add(offsets.get(i)[1]);
    }
  }

  public void setPOS(int wordNum, String tag) { m_pos.set(wordNum, tag); }

  public void setDocID(String docID) { m_docID = docID; }

  public String getDocID() { return m_docID; }

  public void setDomain(String domain) { m_domain = domain; }

  public String getDomain() { return m_domain; }

  public String getPlainText() { return m_text; }

  public int getNumWords() { return m_words.size(); }

  public String getWord(int wordNum) { return m_words.get(wordNum); }

  public List<String> getWords() { return Collections.unmodifiableList(m_words); }

  public String getPOS(int wordNum) { return m_pos.get(wordNum); }

  public String getSpeaker(int wordNum) { return m_speakers.get(wordNum); }

  public int getNumSentences() { return m_sentStarts.size(); }

  public int getSentNum(int wordNum) { return m_sentOfWord.get(wordNum); }

  public int getSentStartNum(int sentNum) { return m_sentStarts.get(sentNum); }

  public int getStartCharNum(int wordNum) { return m_startChar.get(wordNum); }

  public int getEndCharNum(int wordNum) { return m_endChar.get(wordNum); }

  /**
   * A linear scan for the first word whose inclusive end is at or after charNum: with words at
   * 0..2 and 4..5, character 3 gives word 1; past the last word it gives the last word, and -1 for
   * a document without words.
   */
  public int getWordNum(int charNum) {
    for (int w = 0; w < m_words.size(); ++w)
      if (m_endChar.get(w) >= charNum) return w;
    return m_words.size() - 1;
  }

  public List<Mention> getMentions() { return m_usePredMentions ? m_predMentions : m_trueMentions; }

  public List<Mention> getTrueMentions() { return m_trueMentions; }

  public List<Mention> getPredMentions() { return m_predMentions; }

  public void setUsePredictedMentions(boolean usePred) { m_usePredMentions = usePred; }

  public boolean isUsePredictedMentions() { return m_usePredMentions; }

  public void addTrueMention(Mention m) {
    m_trueMentions.add(m);
    // Sorting after each add keeps the list in order for the printers and getTrueEntities.
    Collections.sort(m_trueMentions);
  }

  public void setPredictedMentions(List<Mention> mentions) {
    // The list is copied, so later changes to the caller's list do not reach the document.
    m_predMentions = new ArrayList<Mention>(mentions);
    Collections.sort(m_predMentions);
  }

  public CExample getCExampleFor(Mention m1, Mention m2) {
    if (m_examples == null) m_examples = new HashMap<Mention, Map<Mention, CExample>>();
    return m_examples.computeIfAbsent(m1, k -> new HashMap<Mention, CExample>())
        .computeIfAbsent(m2, k -> new CExample(m1, m2));
  }

  public void setPredEntities(ChainSolution<Mention> sol) { m_predEntities = sol; }

  public ChainSolution<Mention> getPredEntities() { return m_predEntities; }

  /**
   * Each entity's first mention in the current order is linked to every later one with the same
   * ID; mentions with a null or "NONE" ID are only recorded, with no links.
   */
  public ChainSolution<Mention> getTrueEntities() {
    ChainSolution<Mention> sol = new ChainSolution<Mention>();
    Map<String, Mention> firstOfEntity = new HashMap<String, Mention>();
    for (Mention m : getMentions()) {
      sol.recordExistence(m);
      String e = m.getEntityID();
      if (e == null || e.equals("NONE")) continue;
      Mention first = firstOfEntity.putIfAbsent(e, m);
      if (first != null) sol.recordEquivalence(first, m, "key");
    }
    return sol;
  }

  private ChainSolution<Mention> shownChains() {
    return m_predEntities != null ? m_predEntities : getTrueEntities();
  }

  public String toAnnotatedString(boolean showPOS) {
    List<Set<Mention>> chains = shownChains().getChains();
    Map<Mention, Integer> chainOf = new HashMap<Mention, Integer>();
    for (int c = 0; c < chains.size(); ++c) for (Mention m : chains.get(c)) chainOf.put(m, c);
    List<Mention> ments = getMentions();
    StringBuilder b = new StringBuilder();
    for (int w = 0; w < m_words.size(); ++w) {
      // A newline is written where the sentence number changes, otherwise a space.
      if (w > 0) b.append(getSentNum(w) != getSentNum(w - 1) ? "\n" : " ");
      // Opening brackets follow list order; closing brackets go in reverse order, so with [3,7]
      // and [5,7] the inner one closes first at word 7.
      for (Mention m : ments) if (m.getExtentFirstWordNum() == w) b.append('[');
      b.append(m_words.get(w));
      if (showPOS && m_pos.get(w) != null) b.append('/').append(m_pos.get(w));
      for (int i = ments.size() - 1; i >= 0; --i) {
        Mention m = ments.get(i);
        // -1 marks a mention that is in no chain.
        if (m.getExtentLastWordNum() == w) b.append("]_").append(chainOf.getOrDefault(m, -1));
      }
    }
    return b.toString();
  }

  public String toSubstituteString() {
    List<Mention> ments = getMentions();
    ChainSolution<Mention> sol = shownChains();
    StringBuilder b = new StringBuilder();
    int w = 0;
    while (w < m_words.size()) {
      Mention outer = null;
      // The longest mention starting at word w is chosen, and anything inside its extent is
      // skipped with it.
      for (Mention m : ments)
        if (m.getExtentFirstWordNum() == w
            && (outer == null || m.getExtentLastWordNum() > outer.getExtentLastWordNum())) outer = m;
      if (b.length() > 0) b.append(' ');
      if (outer == null) {
        b.append(m_words.get(w++));
        continue;
      }
      Mention longest = outer;
      // The chain member with the most characters replaces it; on a tie the outer mention itself
      // is kept.
      for (Mention m : sol.getChainOf(outer))
        if (m.getText().length() > longest.getText().length()) longest = m;
      b.append(longest.getText());
      // Output resumes at the word after the replaced extent.
      w = outer.getExtentLastWordNum() + 1;
    }
    return b.toString();
  }

  public String toString() { return m_docID; }
}
