package edu.illinois.cs.cogcomp.md.twolayerclassifier.decoder;

import edu.illinois.cs.cogcomp.md.mention.Chunk;
import edu.illinois.cs.cogcomp.md.mention.CleanDoc;
import edu.illinois.cs.cogcomp.md.mention.Mention;
import edu.illinois.cs.cogcomp.md.twolayerclassifier.examples.ExtendHeadExample;
import edu.illinois.cs.cogcomp.md.twolayerclassifier.learned.MDExtendHeads;

import java.util.ArrayList;

/**
 * The second layer: grows each head found by the first layer word by word, to the left and then to
 * the right, while MDExtendHeads says the next word belongs to the mention.
 */
public class ExtendHeadsDecoder implements MentionDecoder {

	private final MDExtendHeads extender;
	private final BILOUDecoder headDecoder;

	public ExtendHeadsDecoder(MDExtendHeads extender, BILOUDecoder headDecoder) {
		this.extender = extender;
		this.headDecoder = headDecoder;
	}

	public ArrayList<Mention> decode(CleanDoc d) {
		ArrayList<Mention> res = new ArrayList<Mention>();
		int n = d.getWords().size();
		for (Chunk head : headDecoder.decode(d)) {
			int s = head.getStartWN(), e = head.getEndWN();
			while (s > 0 && joins(d, s - 1, head))
				s--;
			while (e + 1 < n && joins(d, e + 1, head))
				e++;
			Chunk extent = d.makeChunk(s, e);
			Mention m = new Mention();
			m.setSurfaceString(extent.getText());
			m.setStartCharOffset(extent.getStart());
			m.setEndCharOffset(extent.getEnd());
			m.setHeadSurfaceString(head.getText());
			m.setHeadStartCharOffset(head.getStart());
			m.setHeadEndCharOffset(head.getEnd());
			m.setStartTokenOffset(s);
			m.setEndTokenOffset(e);
			m.setHeadStartTokenOffset(head.getStartWN());
			m.setHeadEndTokenOffset(head.getEndWN());
			m.setHead(head);
			m.setExtent(extent);
			res.add(m);
		}
		return res;
	}

	private boolean joins(CleanDoc d, int w, Chunk head) {
		ExtendHeadExample ex = new ExtendHeadExample(d, w, head);
		ex.m_in = extender.discreteValue(ex).equals("true");
		return ex.m_in;
	}
}
