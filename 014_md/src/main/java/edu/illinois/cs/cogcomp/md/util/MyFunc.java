package edu.illinois.cs.cogcomp.md.util;

import edu.illinois.cs.cogcomp.md.mention.CleanDoc;
import edu.illinois.cs.cogcomp.md.mention.Mention;

import java.util.ArrayList;
import java.util.List;

/**
 * Mention list helpers shared by the mention sources. Spans are inclusive character offsets.
 */
public class MyFunc {

	/**
	 * Keeps the mentions whose span lies inside the document and holds a letter or digit, once per
	 * span.
	 */
	public ArrayList<Mention> applyRule(ArrayList<Mention> list, CleanDoc d) {
		ArrayList<Mention> res = new ArrayList<Mention>();
		for (Mention m : list) {
			int a = m.getStartCharOffset(), b = m.getEndCharOffset();
			if (a < 0 || b < a || (d != null && b >= d.content.length()))
				continue;
			String text = d != null ? d.content.substring(a, b + 1) : m.getSurfaceString();
			if (!text.codePoints().anyMatch(Character::isLetterOrDigit))
				continue;
			if (containsSpan(res, m))
				continue;
			res.add(m);
		}
		return res;
	}

	/** The base list plus each added mention whose span it does not hold yet. */
	public ArrayList<Mention> addMentions(ArrayList<Mention> base, ArrayList<Mention> add) {
		ArrayList<Mention> res = new ArrayList<Mention>(base);
		for (Mention m : add)
			if (!containsSpan(res, m))
				res.add(m);
		return res;
	}

	private boolean containsSpan(List<Mention> list, Mention m) {
		for (Mention o : list)
			if (checkMentionEqual(o, m))
				return true;
		return false;
	}

	/** A copy sorted by start, then end. */
	public ArrayList<Mention> sortMentions(ArrayList<Mention> list) {
		ArrayList<Mention> res = new ArrayList<Mention>(list);
		res.sort((x, y) -> x.getStartCharOffset() != y.getStartCharOffset()
				? Integer.compare(x.getStartCharOffset(), y.getStartCharOffset())
				: Integer.compare(x.getEndCharOffset(), y.getEndCharOffset()));
		return res;
	}

	/** Reads "surface<TAB>start end[<TAB>...]" lines; a missing file gives an empty list. */
	public ArrayList<Mention> getMentions(String file) {
		ArrayList<Mention> res = new ArrayList<Mention>();
		for (String line : IOManager.readLines(file)) {
			String[] f = line.split("\t");
			if (f.length < 2)
				continue;
			String[] span = f[1].trim().split(" ");
			Mention m = new Mention();
			m.setSurfaceString(f[0]);
			m.setStartCharOffset(Integer.parseInt(span[0]));
			m.setEndCharOffset(Integer.parseInt(span[1]));
			if (f.length > 2)
				m.setMentionLevel(f[2]);
			res.add(m);
		}
		return res;
	}

	public boolean checkMentionEqual(Mention a, Mention b) {
		return a.getStartCharOffset() == b.getStartCharOffset() && a.getEndCharOffset() == b.getEndCharOffset();
	}

	/** True when the inner span lies within the outer one, equal spans included. */
	public boolean checkMentionInsideEqual(Mention outer, Mention inner) {
		return outer.getStartCharOffset() <= inner.getStartCharOffset()
				&& inner.getEndCharOffset() <= outer.getEndCharOffset();
	}

	/** 1 for a probability of at least one half, else 0. */
	public int getlabel(double p) {
		return p >= 0.5 ? 1 : 0;
	}

	/** A copy sorted by label count, highest first; equal counts keep their order. */
	public ArrayList<Mention> sort_label(ArrayList<Mention> list) {
		ArrayList<Mention> res = new ArrayList<Mention>(list);
		res.sort((x, y) -> Integer.compare(y.getLabelNum(), x.getLabelNum()));
		return res;
	}
}
