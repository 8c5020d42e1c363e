/*
 * Represents one word of a CleanDoc as an example with gold letters for the head and extent BILOU
 * layers, a bracket letter for nested extents, and a link to the previous word's example so
 * features can look back. The four-argument constructor sets the extent label to 'n'.
 */
package edu.illinois.cs.cogcomp.md.nestedboundary;

import edu.illinois.cs.cogcomp.md.mention.CleanDoc;

import java.util.HashSet;
import java.util.Set;

public class BILOUExample extends WordExample {

	public BILOUExample m_prevEx = null;
	public char m_bilou; // BILOU label for the head
	public char m_bilouE; // BILOU label for the extent
	public char m_bracketE; // bracket label for the extent
	public String m_predLabel = null;

	public String m_predELabel = null;

	public static Set<String> prevEntWords = new HashSet<String>();

	public BILOUExample(CleanDoc doc, int wordN, char bilouH, char bilouE, BILOUExample prev) {
		super(doc, wordN);
		m_bilou = bilouH;
		m_bilouE = bilouE;
		m_prevEx = prev;
		m_predLabel = null;
	}
	
	public BILOUExample(CleanDoc doc, int wordN, char bilouH, BILOUExample prev) {
		this(doc, wordN, bilouH, 'n', prev);
	}
}
