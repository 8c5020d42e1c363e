package edu.illinois.cs.cogcomp.md.nestedboundary.decoder;

import edu.illinois.cs.cogcomp.md.mention.Mention;

import java.util.ArrayList;
import java.util.List;

/** The mentions a decoder found in one document, in the order found. */
public class MentionSolution {

	private final List<Mention> mentions = new ArrayList<Mention>();

	public void addMention(Mention m) {
		mentions.add(m);
	}

	public List<Mention> getMentions() {
		return mentions;
	}
}
