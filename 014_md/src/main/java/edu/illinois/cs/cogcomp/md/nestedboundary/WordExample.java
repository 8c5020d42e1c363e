/*
 * Gives feature code access to the word at m_wordN in a CleanDoc and to its neighbours by relative
 * offset, as lowercased text, cased text, POS tag, or a coarse case class. Offset lookups return
 * "" outside the document, except getCasedWord(int), which passes the index straight to the
 * document.
 */
package edu.illinois.cs.cogcomp.md.nestedboundary;

import edu.illinois.cs.cogcomp.md.mention.CleanDoc;

public class WordExample extends Example {
	protected CleanDoc m_doc;
	protected int m_wordN; // Index of this words in document
	protected int m_numWords; // Number of words in the sentence

	public WordExample() {
	}

	public WordExample(CleanDoc doc, int wordNum) {
		m_doc = doc;
		m_wordN = wordNum;
	}

	public CleanDoc getDoc() {
		return m_doc;
	}

	public int getWordNum() {
		return m_wordN;
	}

	/**
	 * Assumes 0-based indexing.
	 */
	public String getWord() {
		return (m_doc.getWord(m_wordN).toLowerCase());
	}

	public String getWord(int offset) {
		int targetN = m_wordN + offset;
		if (targetN < 0 || targetN >= m_doc.getWords().size())
			return "";
		return (m_doc.getWord(targetN).toLowerCase());
	}

	public String getCasedWord() {
		return m_doc.getWord(m_wordN);
	}

	public String getCasedWord(int offset) {
		int targetN = m_wordN + offset;
		return m_doc.getWord(targetN);
	}

	/**
	 * Assumes 0-based indexing.
	 */
	public String getPOS() {
		return m_doc.getPOS(m_wordN);
	}

	public String getPOS(int offset) {
		int targetN = m_wordN + offset;
		if (targetN < 0 || targetN >= m_doc.getWords().size())
			return "";
		return m_doc.getPOS(targetN);
	}

	public String getWordCase() {
		return getWordCase(0);
	}

	public String getWordCase(int offset) {
		int targetN = m_wordN + offset;
		if (targetN < 0 || targetN >= m_doc.getWords().size())
			return "";
		// When the preceding word is punctuation, the class is "start" whatever the word's own
		// shape; at index 0 there is no preceding word, so the word's own class is used.
		if (targetN - 1 >= 0) {
			String prevWord = m_doc.getWord(targetN - 1);
			String prevCase = getWordCase(prevWord);
			if (prevCase.equals("punc"))
				return "start";
		}
		String word = m_doc.getWord(targetN);
		return getWordCase(word);
	}

	/**
	 * The checks run in order and the first character decides digit, whitespace and punctuation:
	 * "123abc" gives "digit", "NASA" gives "allCaps", "A" gives "firstCap" because it fails the
	 * length test, "McDonald" gives "multiCase", and "" gives "other".
	 */
	public String getWordCase(String word) {
		if (word.length() == 0)
			return "other";
		if (Character.isDigit(word.charAt(0)))
			return "digit";
		if (Character.isWhitespace(word.charAt(0)))
			return "other";
		if (!Character.isLetterOrDigit(word.charAt(0)))
			return "punc";
		if (word.equals(word.toLowerCase()))
			return "allLower";
		if (word.equals(word.toUpperCase()) && word.length() > 1)
			return "allCaps";
		if (Character.isUpperCase(word.charAt(0))) {
			if (word.length() == 1)
				return "firstCap";
			if (word.substring(1).equals(
					word.substring(1).toLowerCase()))
				return "firstCap";
		}
		return "multiCase";
	}
	
}
