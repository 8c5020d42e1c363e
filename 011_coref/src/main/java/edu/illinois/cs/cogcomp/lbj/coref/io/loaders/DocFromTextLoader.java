/*
 * Builds a DocTextAnnotation from raw text. makeDoc walks the token matches in order, splits a
 * final period off a word unless the word is a listed abbreviation or initials, and starts a new
 * sentence after a token ending in ".", "!" or "?" under the same exception. addWord stores each
 * word with its inclusive character span and notes sentence starts as word numbers. loadDoc then
 * runs the decoder, after setting its ID prefix to "", and types each mention with the typer.
 */
package edu.illinois.cs.cogcomp.lbj.coref.io.loaders;

import edu.illinois.cs.cogcomp.lbj.coref.decoders.MentionDecoder;
import edu.illinois.cs.cogcomp.lbj.coref.ir.Mention;
import edu.illinois.cs.cogcomp.lbj.coref.ir.docs.Doc;
import edu.illinois.cs.cogcomp.lbj.coref.ir.docs.DocTextAnnotation;
import edu.illinois.cs.cogcomp.lbj.coref.learned.MTypePredictor;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Makes a document from raw text: splits it into words (on white space only, or with doWordSplit
 * also splitting punctuation off), into sentences after ".", "!" and "?", finds the mentions with
 * the mention decoder (numbered 0, 1, ...) and types them with the MTypePredictor.
 */
public class DocFromTextLoader {
  /**
   * A word is letters and digits joined by ', ., & or -, with an optional final period; any other
   * non-space character is a token alone. E.g. "U.S." and "can't" are one token each, "(x)" is
   * three.
   */
  private static final Pattern SPLIT_WORD = Pattern.compile("[\\p{L}\\p{N}]+(?:['.&-][\\p{L}\\p{N}]+)*\\.?|[^\\s\\p{L}\\p{N}]");
  protected final MentionDecoder m_mentionDecoder;
  protected final MTypePredictor m_typer;
  protected final boolean m_doWordSplit;

  public DocFromTextLoader(MentionDecoder mentionDecoder, MTypePredictor typer) {
    this(mentionDecoder, typer, true);
  }

  public DocFromTextLoader(MentionDecoder mentionDecoder, MTypePredictor typer, boolean doWordSplit) {
    m_mentionDecoder = mentionDecoder;
    m_typer = typer;
    m_doWordSplit = doWordSplit;
  }

  public Doc loadDoc(String text) {
    DocTextAnnotation doc = makeDoc(text);
    // loadDoc needs a mention decoder; makeDoc does not use one.
    m_mentionDecoder.setIdPrefix("");
    List<Mention> mentions = m_mentionDecoder.decode(doc);
    for (Mention m : mentions) {
      String type = m_typer == null ? null : m_typer.discreteValue(m);
      if (type != null) m.setType(type);
    }
    doc.setPredictedMentions(mentions);
    doc.setUsePredictedMentions(true);
    return doc;
  }

  /** The document of the text's words and sentences, without mentions. */
  public DocTextAnnotation makeDoc(String text) {
    List<String> words = new ArrayList<String>();
    List<int[]> offsets = new ArrayList<int[]>();
    List<Integer> sentStarts = new ArrayList<Integer>();
    // Without splitting, each run of non-space characters is a word, punctuation included.
    Matcher tok = (m_doWordSplit ? SPLIT_WORD : Pattern.compile("\\S+")).matcher(text);
    boolean newSentence = true;
    while (tok.find()) {
      String word = tok.group();
      int start = tok.start(), end = tok.end();
      // Example: "end." becomes "end" plus "." at the last character, while "Dr." and "U.S." stay
      // whole.
      if (m_doWordSplit && word.length() > 1 && word.endsWith(".") && !word.matches("(?i)(mr|mrs|ms|dr|st|inc|corp|jr|sr)\\.|([A-Za-z]\\.)+")) {
        // end - 1 is still an exclusive end here; addWord makes it inclusive.
        addWord(words, offsets, sentStarts, word.substring(0, word.length() - 1), start, end - 1, newSentence);
        newSentence = false;
        word = ".";
        start = end - 1;
      }
      addWord(words, offsets, sentStarts, word, start, end, newSentence);
      // After a split the word is ".", so the next token opens a sentence; "?" alone also does,
      // "Dr." does not.
      newSentence = word.matches(".*[.!?]") && !word.matches("(?i)(mr|mrs|ms|dr|st|inc|corp|jr|sr)\\.|([A-Za-z]\\.)+");
    }
    DocTextAnnotation doc = new DocTextAnnotation("text");
    doc.setText(text, words, offsets, sentStarts);
    return doc;
  }

  private static void addWord(List<String> words, List<int[]> offsets, List<Integer> sentStarts, String word, int start,
      int end, boolean newSentence) {
    // The empty check makes the first word open sentence 0 whatever the flag says.
    if (newSentence || sentStarts.isEmpty()) sentStarts.add(words.size());
    words.add(word);
    // The matcher's end is exclusive; the stored end is inclusive.
    offsets.add(new int[] {start, end - 1});
  }
}
