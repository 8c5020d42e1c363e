/*
 * Feeds LBJava one BILOUExample per word across the documents a DocLoader returns, building each
 * document's examples only when the cursor reaches it. m_iD and m_iX form a shared cursor: next
 * moves through documents, skipping empty ones, and returns null once all are used, while reset
 * rewinds to the first. getBILOUExamples turns a document's gold mentions into per-word head
 * labels, extent labels for up to three nesting layers, and bracket labels. A word with bracket
 * label 'b' yields two examples.
 */
package edu.illinois.cs.cogcomp.md.nestedboundary;

import edu.illinois.cs.cogcomp.lbjava.parse.Parser;
import edu.illinois.cs.cogcomp.md.mention.CleanDoc;
import edu.illinois.cs.cogcomp.md.mention.Mention;

import java.util.ArrayList;
import java.util.List;

public class BILOUParser implements Parser {
	protected List<CleanDoc> m_docs;
	protected List<BILOUExample> m_examples;
	protected int m_iD = 0; // Current Document Index
	protected int m_iX = 0; // Current Example Index from the Current Document

	private int m_numExamplesProcessed = 0;

	public BILOUParser(DocLoader loader) {
		startup(loader);
	}

	public BILOUExample next() {
		// A loop rather than a single advance, so a run of documents with no examples is skipped
		// in one call; m_iX == 0 here means the document produced none.
		while (m_iD < m_docs.size() && m_iX >= m_examples.size()) {
			if (m_iX == 0)
				System.err.println("Zero BILOUExamples in doc " + m_iD);
			advanceDoc();
		}

		if (m_iD >= m_docs.size()) {
			cleanup();
			return null;
		}

		m_numExamplesProcessed++;
		return getNextExample();
	}

	public void reset() {
		m_iD = 0;
		resetDoc();
		m_numExamplesProcessed = 0;
	}

	public void close() {
		reset();
	}

	public void enqueue(Object q) {
	}

	public List<BILOUExample> getBILOUExamples(CleanDoc d) {
		ArrayList<Mention> list = new ArrayList<Mention>();
		for(Mention m:d.mentionList)
		{
			list.add(m);
		}
		
		for(int i=0;i<list.size();i++)
		{
			for(int j=i+1;j<list.size();j++)
			{
				// Sorts by start ascending and, for equal starts, by end descending, so an outer
				// extent comes before the extents nested in it; the extent loop below depends on
				// this order.
				if(list.get(i).getStartCharOffset()>list.get(j).getStartCharOffset()||(list.get(i).getStartCharOffset()==list.get(j).getStartCharOffset()&&list.get(i).getEndCharOffset()<list.get(j).getEndCharOffset()))
				{
					Mention m = list.get(i);
					list.set(i, list.get(j));
					list.set(j, m);
				}
			}
		}
		
		List<String> words = d.getWords();
		char[] bilouH = new char[words.size()];
		char[] bilouE = new char[words.size()];
		char[] bracketsE = new char[words.size()];
		
		int nPos = 0;
		int nNeg = 0;
		nNeg = words.size();
		for(int s=0;s<words.size();s++)
		{
			bilouH[s] = 'o';
			bilouE[s] = 'o';
			bracketsE[s] = 'n';
		}
		// a and b hold the word span of the current outermost extent, and layer counts the nested
		// levels labeled inside it.
		int a = -1, b = -1, layer=0;
		for (int iM = 0; iM < list.size(); iM++) {
			Mention m = list.get(iM);

			int hWordStart = m.getHeadFirstWordNum();
			int hWordEnd = m.getHeadLastWordNum();

			// Set Head BILOU
			if (hWordStart == hWordEnd) {
				// Head labels are written for every mention, including those whose extents are
				// skipped below; overlapping heads overwrite earlier letters.
				bilouH[hWordStart] = 'u';
			} else {
				bilouH[hWordStart] = 'b';
				for (int wN = hWordStart + 1; wN < hWordEnd; wN++)
					bilouH[wN] = 'i';
				bilouH[hWordEnd] = 'l';
			}
			
			// Set Extent BILOU
			int eWordStart = m.getExtentFirstWordNum();
			int eWordEnd = m.getExtentLastWordNum();
			
			// skip extents that cross the end of the current outer extent
			if(a<eWordStart&&eWordStart<=b&&eWordEnd>b)continue;
				// An extent starting after b opens a new top-level span; for example, words 4 to 6
				// get b, i, l, become the outer span, and layer resets to 1.
				if(eWordStart>b)
				{
					if(eWordStart==eWordEnd)
					{
						bilouE[eWordStart]='u';
					}
					else
					{
						bilouE[eWordStart]='b';
						for(int wN=eWordStart + 1; wN<eWordEnd; wN++) bilouE[wN]='i';
						bilouE[eWordEnd]='l';
					}
					a=eWordStart;
					b=eWordEnd;
					layer=1;
				}
				else
				{
					if(eWordStart==eWordEnd)
					{
						// A one-word nested extent only turns an 'i' into 'u' and leaves a 'b' or
						// 'l' of the outer extent alone.
						if(bilouE[eWordStart]=='i') bilouE[eWordStart]='u';
					}
					else
					{
						// The first multi-word inner level marks its ends 'c' and 'm', the second
						// 'd' and 'n', and deeper levels are ignored; each case continues, so
						// multi-word extents never reach the bracket code.
						if(layer==1)
						{
							bilouE[eWordStart]='c';
							bilouE[eWordEnd]='m';
							layer=2;
							continue;
						}
						else
						if(layer==2)
						{
							bilouE[eWordStart]='d';
							bilouE[eWordEnd]='n';
							layer=3;
							continue;
						}
						else
						if(layer==3)
						{
							continue;
						}
					}
					// Only one-word nested extents get here; since start and end are the same
					// word, an 'n' becomes 's' and then 'b', so that word later yields two
					// examples.
					if(bracketsE[eWordStart]=='e')
					{
						bracketsE[eWordStart]='b';
					}
					else 
					if(bracketsE[eWordStart]=='n')
					{
						bracketsE[eWordStart]='s';
					}
					if(bracketsE[eWordEnd]=='s')
					{
						bracketsE[eWordEnd]='b';
					}
					else 
					if(bracketsE[eWordEnd]=='n')
					{
						bracketsE[eWordEnd]='e';
					}
				}
		}
		
		nPos += d.getTrueMentions().size();
		nNeg -= d.getTrueMentions().size();

		List<BILOUExample> xes = new ArrayList<BILOUExample>();
		int nWords = d.getWords().size();
		BILOUExample prevEx = null;
		// Examples start at getTextFirstWordNum; earlier words get no example even though they
		// have label slots.
		for (int wN = d.getTextFirstWordNum(); wN < nWords; wN++) {
			BILOUExample ex = new BILOUExample(d, wN, bilouH[wN], bilouE[wN], prevEx);
			// For a 'b' word an 'e' copy is added first, then the 's' example; only the 's' one
			// becomes prevEx for the next word.
			if(bracketsE[wN]=='b')
			{
				ex.m_bracketE='s';
				BILOUExample ex2 = new BILOUExample(d, wN, bilouH[wN], bilouE[wN], prevEx);
				ex2.m_bracketE='e';
				xes.add(ex2);
			}
			else ex.m_bracketE=bracketsE[wN];
			xes.add(ex);
			prevEx = ex;
		}

		return xes;
	}

	private BILOUExample getNextExample() {
		BILOUExample ex = m_examples.get(m_iX);
		m_iX++;
		return ex;
	}

	private void advanceDoc() {
		m_iD++;
		if (m_iD < m_docs.size())
			resetDoc();
	}

	/**
	 * Rebuilds the current document's examples from its mentions; past the last document,
	 * m_examples is an empty list.
	 */
	private void resetDoc() {
		m_iX = 0;
		if (m_iD < m_docs.size())
			m_examples = getBILOUExamples(m_docs.get(m_iD));
		else {
			m_examples = new ArrayList<BILOUExample>();
		}
	}

	protected void startup(DocLoader loader) {
		// All documents are loaded and processed up front; the printed total counts every gold
		// mention, including those whose extents are skipped.
		m_docs = loader.loadDocs();
		if (m_iD < m_docs.size()) {
			m_examples = getBILOUExamples(m_docs.get(m_iD));
		}
		else m_examples = new ArrayList<BILOUExample>();
		int sum = 0;
		for(int i=0;i<m_docs.size();i++)
		{
			sum+=m_docs.get(i).mentionList.size();
		}
		System.out.println("Total Mentions:"+sum);
	}

	protected void cleanup() {

	}
}
