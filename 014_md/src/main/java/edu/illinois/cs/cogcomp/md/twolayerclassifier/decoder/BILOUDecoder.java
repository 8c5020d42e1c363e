package edu.illinois.cs.cogcomp.md.twolayerclassifier.decoder;

import edu.illinois.cs.cogcomp.md.mention.Chunk;
import edu.illinois.cs.cogcomp.md.mention.CleanDoc;
import edu.illinois.cs.cogcomp.md.nestedboundary.WordExample;
import edu.illinois.cs.cogcomp.md.twolayerclassifier.learned.MentionDetectorMyBILOUHead;

import java.util.ArrayList;

/**
 * The first layer: tags every word with a head letter (b/i/l/u/o), stores the letters in the
 * document (CleanDoc.setLayerOneLabel, read by the second layer's features) and returns the heads.
 */
public class BILOUDecoder {

	private final MentionDetectorMyBILOUHead classifier;

	public BILOUDecoder(MentionDetectorMyBILOUHead classifier) {
		this.classifier = classifier;
	}

	public ArrayList<Chunk> decode(CleanDoc d) {
		int n = d.getWords().size();
		char[] letters = new char[n];
		for (int w = 0; w < n; w++)
			letters[w] = classifier.discreteValue(new WordExample(d, w)).charAt(0);
		d.setLayerOneLabel(letters);
		ArrayList<Chunk> heads = new ArrayList<Chunk>();
		int start = -1;
		for (int w = 0; w < n; w++) {
			if (letters[w] == 'u') {
				heads.add(d.makeChunk(w, w));
				start = -1;
			} else if (letters[w] == 'b') {
				start = w;
			} else if (letters[w] == 'l' && start >= 0) {
				heads.add(d.makeChunk(start, w));
				start = -1;
			} else if (letters[w] != 'i') {
				start = -1;
			}
		}
		return heads;
	}
}
