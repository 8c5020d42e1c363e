/*
 * A span of a CleanDoc holding character offsets, token offsets and its text. equals, hashCode and
 * compareTo depend only on the character start and end. The public token fields are set by the
 * caller after construction, and getWords reads the document's word list through them.
 */
package edu.illinois.cs.cogcomp.md.mention;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public class Chunk implements Serializable, Comparable<Chunk> {
	private static final long serialVersionUID = 50L;
	private CleanDoc m_doc;
	private int m_start;
	private int m_end;
	public int m_token_start;
	public int m_token_end;
	private String m_text;

	/**
	 * Negative offsets are only reported to stderr; the chunk is still built with them.
	 */
	public Chunk(CleanDoc d, int start, int end, String text) {
		if (start < 0) {
			System.err.println("Bad start location for chunk.");
		}
		if (end < 0) {
			System.err.println("Bad end location for chunk.");
		}
		m_doc = d;
		m_start = start;
		m_end = end;
		m_text = text;
	}

	@Override
	public String toString() {
		return m_start + "," + m_end + ": " + m_text;
	}

	public int getStart() {
		return m_start;
	}

	public int getEnd() {
		return m_end;
	}

	public int getStartWN() {
		return m_token_start;
	}

	public int getEndWN() {
		return m_token_end;
	}

	public List<String> getWords() {
		// The token end is inclusive, hence the +1 on subList's exclusive bound.
		return Collections.unmodifiableList(m_doc.getWords().subList(
				getStartWN(), getEndWN() + 1));
	}

	public String getText() {
		return m_text;
	}

	public String getCleanText() {
		// A newline, with an optional space before it, becomes one space; a space followed by a
		// newline yields a single space.
		return m_text.replaceAll(" ?\n", " ");
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || o.getClass() != getClass()) {
			return false;
		}
		Chunk c = (Chunk) o;
		if (c.getStart() == m_start && c.getEnd() == m_end) {
			return true;
		}
		return false;
	}

	@Override
	public int hashCode() {
		// Example: start 3 and end 5 give (217 + 3) * 31 + 5 = 6825.
		int value = 7 * 31;
		value += m_start;
		value *= 31;
		value += m_end;
		return value;
	}

	/**
	 * Orders by start ascending, then by end ascending, so it returns 0 exactly when equals holds
	 * for two chunks.
	 */
	public int compareTo(Chunk c) {
		if (getStart() < c.getStart()) {
			return -1;
		}
		if (getStart() > c.getStart()) {
			return 1;
		}
		if (getEnd() < c.getEnd()) {
			return -1;
		}
		if (getEnd() > c.getEnd()) {
			return 1;
		}
		return 0;
	}
}
