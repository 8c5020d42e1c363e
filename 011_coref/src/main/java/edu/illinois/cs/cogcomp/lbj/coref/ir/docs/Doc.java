package edu.illinois.cs.cogcomp.lbj.coref.ir.docs;

import edu.illinois.cs.cogcomp.lbj.coref.ir.Mention;
import edu.illinois.cs.cogcomp.lbj.coref.ir.examples.CExample;
import edu.illinois.cs.cogcomp.lbj.coref.ir.solutions.ChainSolution;

import java.util.List;

/** A document: its words, sentences, tags and mentions, gold and predicted. */
public interface Doc {
  String getDocID();

  /** Where the document comes from, e.g. "CoNLL:nw". */
  String getDomain();

  String getPlainText();

  int getNumWords();

  String getWord(int wordNum);

  List<String> getWords();

  String getPOS(int wordNum);

  /** The speaker of the word, or null when none is known. */
  String getSpeaker(int wordNum);

  int getNumSentences();

  int getSentNum(int wordNum);

  int getSentStartNum(int sentNum);

  /**
   * Offsets index getPlainText and ends are inclusive, so a one-letter word has equal start and
   * end.
   */
  int getStartCharNum(int wordNum);

  int getEndCharNum(int wordNum);

  /** The word holding (or next after) the character. */
  int getWordNum(int charNum);

  /** The predicted mentions when the document is set to use them, else the gold ones. */
  List<Mention> getMentions();

  List<Mention> getTrueMentions();

  List<Mention> getPredMentions();

  void setUsePredictedMentions(boolean usePred);

  boolean isUsePredictedMentions();

  void addTrueMention(Mention m);

  /**
   * getMentions returns these only after setUsePredictedMentions(true).
   */
  void setPredictedMentions(List<Mention> mentions);

  /** The example for the pair; the same object each time it is asked for. */
  CExample getCExampleFor(Mention m1, Mention m2);

  /**
   * Once set, these chains rather than the gold ones are what the annotated and substitute strings
   * show.
   */
  void setPredEntities(ChainSolution<Mention> sol);

  ChainSolution<Mention> getPredEntities();

  /** The gold chains given by the entity IDs of the current mentions. */
  ChainSolution<Mention> getTrueEntities();

  /** The text with each mention in brackets, marked with its chain number (and POS tags if asked). */
  String toAnnotatedString(boolean showPOS);

  /** The text with each mention replaced by the longest mention of its chain. */
  String toSubstituteString();
}
