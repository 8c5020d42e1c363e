package edu.illinois.cs.cogcomp.md.twolayerclassifier.decoder;

import edu.illinois.cs.cogcomp.md.mention.CleanDoc;
import edu.illinois.cs.cogcomp.md.mention.Mention;

import java.util.ArrayList;

/** Finds the mentions of a tokenized, tagged document. */
public interface MentionDecoder {
	ArrayList<Mention> decode(CleanDoc d);
}
