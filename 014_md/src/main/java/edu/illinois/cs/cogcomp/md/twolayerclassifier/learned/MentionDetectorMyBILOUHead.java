package edu.illinois.cs.cogcomp.md.twolayerclassifier.learned;

import edu.illinois.cs.cogcomp.lbjava.classify.Classifier;
import edu.illinois.cs.cogcomp.lbjava.classify.DiscretePrimitiveStringFeature;
import edu.illinois.cs.cogcomp.lbjava.classify.Feature;
import edu.illinois.cs.cogcomp.lbjava.classify.FeatureVector;
import edu.illinois.cs.cogcomp.md.mention.CleanDoc;
import edu.illinois.cs.cogcomp.md.nestedboundary.WordExample;

/**
 * Rule-based head tagger over WordExample: a run of NNP/NNPS words is one head (b...l, or u for one
 * word); the last word of a run of common nouns (NN/NNS) and a personal pronoun are one-word heads
 * (u); every other word is o.
 */
public class MentionDetectorMyBILOUHead extends Classifier {

	private static final String[] VALUES = {"b", "i", "l", "u", "o"};

	public MentionDetectorMyBILOUHead() {
		containingPackage = "edu.illinois.cs.cogcomp.md.twolayerclassifier.learned";
		name = "MentionDetectorMyBILOUHead";
	}

	public String getInputType() { return "edu.illinois.cs.cogcomp.md.nestedboundary.WordExample"; }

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
		WordExample ex = (WordExample) o;
		CleanDoc d = ex.getDoc();
		int w = ex.getWordNum();
		String pos = ex.getPOS();
		if (pos.equals("PRP"))
			return "u";
		if (pos.equals("NNP") || pos.equals("NNPS")) {
			boolean before = w > 0 && d.getPOS(w - 1).startsWith("NNP");
			boolean after = ex.getPOS(1).startsWith("NNP");
			return before ? (after ? "i" : "l") : (after ? "b" : "u");
		}
		if ((pos.equals("NN") || pos.equals("NNS")) && !(ex.getPOS(1).equals("NN") || ex.getPOS(1).equals("NNS")))
			return "u";
		return "o";
	}
}
