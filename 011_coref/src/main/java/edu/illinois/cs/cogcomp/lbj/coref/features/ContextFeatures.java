package edu.illinois.cs.cogcomp.lbj.coref.features;

import edu.illinois.cs.cogcomp.lbj.coref.ir.Mention;
import edu.illinois.cs.cogcomp.lbj.coref.ir.docs.Doc;

/** Features of a mention's surroundings. */
public class ContextFeatures {
  /**
   * The spaces around each verb make contains() match whole words only: " ask " is not found
   * inside " asks ".
   */
  private static final String SPEECH_VERBS = " say says said tell tells told ask asks asked add adds added ";

  /** An odd number of quotation marks precede the mention in its sentence. */
  public static boolean isQuoted(Mention m) {
    Doc doc = m.getDoc();
    int start = doc.getSentStartNum(m.getSentNum()), quotes = 0;
    for (int w = start; w < m.getExtentFirstWordNum(); ++w)
      if (doc.getWord(w).matches("\"|``|''")) quotes++;
    // For example, `` He said '' before the mention gives two quotes, an even count, so the
    // mention is not quoted.
    return quotes % 2 == 1;
  }

  /** The mention is the subject or object of a speech verb within the given number of words. */
  public static boolean isSpeaker(Mention m, int window) {
    Doc doc = m.getDoc();
    int from = Math.max(0, m.getExtentFirstWordNum() - window);
    int to = Math.min(doc.getNumWords() - 1, m.getExtentLastWordNum() + window);
    // Words of the mention itself and words in other sentences are skipped.
    for (int w = from; w <= to; ++w)
      if ((w < m.getExtentFirstWordNum() || w > m.getExtentLastWordNum())
          && doc.getSentNum(w) == m.getSentNum() && SPEECH_VERBS.contains(" " + doc.getWord(w).toLowerCase() + " "))
        return true;
    return false;
  }
}
