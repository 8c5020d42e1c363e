package edu.illinois.cs.cogcomp.md.nestedboundary.learned;

import edu.illinois.cs.cogcomp.lbjava.classify.DiscretePrimitiveStringFeature;
import edu.illinois.cs.cogcomp.lbjava.classify.Classifier;
import edu.illinois.cs.cogcomp.lbjava.classify.Feature;
import edu.illinois.cs.cogcomp.lbjava.classify.FeatureVector;
import edu.illinois.cs.cogcomp.md.mention.CleanDoc;
import edu.illinois.cs.cogcomp.md.nestedboundary.BILOUExample;

/**
 * Rule-based nested extent tagger over BILOUExample; its gold label is m_bilouE. An extent is a
 * run of DT/PRP$/JJ/CD/noun words cut back to its last noun (a pronoun alone is one too). Inside a
 * longer extent, a run of two or more names (by NNP tag or the name and place gazetteers) is a
 * nested extent marked c...m, and a single such word at an inner position is marked u.
 */
public class MDnested extends Classifier {

	private static final String[] VALUES = {"b", "i", "l", "u", "o", "c", "m", "d", "n"};
	private final bioInNameGazCaseSensitive nameGaz = new bioInNameGazCaseSensitive();
	private final bioInGPEGazCaseSensitive gpeGaz = new bioInGPEGazCaseSensitive();

	public MDnested() {
		containingPackage = "edu.illinois.cs.cogcomp.md.nestedboundary.learned";
		name = "MDnested";
	}

	public String getInputType() { return "edu.illinois.cs.cogcomp.md.nestedboundary.BILOUExample"; }

	public String[] allowableValues() { return VALUES; }

	public FeatureVector classify(Object o) {
		return new FeatureVector(featureValue(o));
	}

	public Feature featureValue(Object o) {
		String v = discreteValue(o);
		return new DiscretePrimitiveStringFeature(containingPackage, name, "", v, valueIndexOf(v),
				(short) VALUES.length);
	}

	public String discreteValue(Object o) {
		BILOUExample ex = (BILOUExample) o;
		CleanDoc d = ex.getDoc();
		int w = ex.getWordNum();
		String pos = d.getPOS(w);
		if (!inPhrase(pos))
			return pos.equals("PRP") ? "u" : "o";
		int s = w, e = w;
		while (s > 0 && inPhrase(d.getPOS(s - 1)))
			s--;
		while (e + 1 < d.getWords().size() && inPhrase(d.getPOS(e + 1)))
			e++;
		while (e >= s && !d.getPOS(e).startsWith("NN"))
			e--;
		if (w > e)
			return "o";
		char outer = s == e ? 'u' : w == s ? 'b' : w == e ? 'l' : 'i';
		if (s == e || !isName(d, w))
			return "" + outer;
		int ns = w, ne = w;
		while (ns > s && isName(d, ns - 1))
			ns--;
		while (ne < e && isName(d, ne + 1))
			ne++;
		if (ns == s && ne == e)
			return "" + outer;
		if (ns == ne)
			return outer == 'i' ? "u" : "" + outer;
		return w == ns ? "c" : w == ne ? "m" : "" + outer;
	}

	private static boolean inPhrase(String pos) {
		return pos.startsWith("NN") || pos.equals("DT") || pos.equals("PRP$") || pos.startsWith("JJ")
				|| pos.equals("CD");
	}

	private boolean isName(CleanDoc d, int w) {
		if (d.getPOS(w).startsWith("NNP"))
			return true;
		BILOUExample at = new BILOUExample(d, w, 'o', 'o', null);
		return nameGaz.discreteValue(at).equals("true") || gpeGaz.discreteValue(at).equals("true");
	}
}
