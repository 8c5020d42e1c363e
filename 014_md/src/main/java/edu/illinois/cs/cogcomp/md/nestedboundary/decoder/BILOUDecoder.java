package edu.illinois.cs.cogcomp.md.nestedboundary.decoder;

import edu.illinois.cs.cogcomp.md.mention.CleanDoc;
import edu.illinois.cs.cogcomp.md.mention.Mention;
import edu.illinois.cs.cogcomp.md.nestedboundary.BILOUExample;
import edu.illinois.cs.cogcomp.md.nestedboundary.learned.MDnested;

/**
 * Turns the nested extent letters of MDnested into mentions. The letters are those BILOUParser
 * trains on: b/i/l/u/o for the outer extent, c...m for the first multi-word nested extent and d...n
 * for the second; a nested letter stands in for the outer letter at its word.
 */
public class BILOUDecoder {

	private final MDnested classifier;

	public BILOUDecoder(MDnested classifier) {
		this.classifier = classifier;
	}

	public MentionSolution decode(CleanDoc d) {
		int n = d.getWords().size();
		// Words before getTextFirstWordNum keep the default char 0, which the switch treats like
		// "o".
		char[] letters = new char[n];
		BILOUExample prev = null;
		for (int wN = d.getTextFirstWordNum(); wN < n; wN++) {
			// Each example gets the previous one, so letters are predicted left to right and
			// depend on earlier predictions.
			BILOUExample ex = new BILOUExample(d, wN, 'o', 'o', prev);
			ex.m_predELabel = classifier.discreteValue(ex);
			letters[wN] = ex.m_predELabel.charAt(0);
			prev = ex;
		}
		MentionSolution sol = new MentionSolution();
		// -1 means no span is open; otherwise each variable holds the word number where that span
		// starts.
		int outer = -1, nested1 = -1, nested2 = -1;
		for (int w = 0; w < n; w++) {
			char c = letters[w];
			switch (c) {
				case 'b':
					outer = w;
					break;
				case 'l':
					// An "l" with no open "b" gives no mention.
					if (outer >= 0)
						add(sol, d, outer, w);
					outer = -1;
					break;
				case 'u':
					add(sol, d, w, w);
					break;
				case 'c':
				case 'd':
					// A nested start with no outer span open also opens the outer extent at the
					// same word.
					if (outer < 0)
						outer = w;
					if (c == 'c')
						nested1 = w;
					else
						nested2 = w;
					break;
				case 'm':
				case 'n':
					int start = c == 'm' ? nested1 : nested2;
					if (start >= 0)
						add(sol, d, start, w);
					// the outer extent ends here too unless the next word past any one-word mentions
					// (u, inside it or after it) goes on inside it: i, l, d or n, met only inside one
					int k = w + 1;
					while (k < n && letters[k] == 'u')
						k++;
					if (outer >= 0 && (k >= n || "ildn".indexOf(letters[k]) < 0)) {
						// When the nested span also began the outer one, both cover the same
						// words, so only one mention is added.
						if (outer != start)
							add(sol, d, outer, w);
						outer = -1;
					}
					if (c == 'm')
						nested1 = -1;
					else
						nested2 = -1;
					break;
				case 'i':
					break;
				default:
					// "o", the default char 0 and any other letter close every open span without
					// adding a mention.
					outer = nested1 = nested2 = -1;
			}
		}
		return sol;
	}

	private static void add(MentionSolution sol, CleanDoc d, int startWord, int endWord) {
		Mention m = new Mention();
		// Token end offsets are inclusive, so substring needs b + 1; tokens covering characters
		// 4..8 give content.substring(4, 9). The head is set to the whole span.
		int a = d.tokens.get(startWord).start, b = d.tokens.get(endWord).end;
		m.setStartCharOffset(a);
		m.setEndCharOffset(b);
		m.setSurfaceString(d.content.substring(a, b + 1));
		m.setHeadStartCharOffset(a);
		m.setHeadEndCharOffset(b);
		m.setHeadSurfaceString(m.getSurfaceString());
		m.setStartTokenOffset(startWord);
		m.setEndTokenOffset(endWord);
		m.setHeadStartTokenOffset(startWord);
		m.setHeadEndTokenOffset(endWord);
		sol.addMention(m);
	}
}
