package edu.illinois.cs.cogcomp.md.twolayerclassifier.learned;

import edu.illinois.cs.cogcomp.lbjava.classify.Classifier;
import edu.illinois.cs.cogcomp.lbjava.classify.DiscreteFeature;
import edu.illinois.cs.cogcomp.lbjava.classify.DiscretePrimitiveStringFeature;
import edu.illinois.cs.cogcomp.lbjava.classify.Feature;
import edu.illinois.cs.cogcomp.lbjava.classify.FeatureVector;
import edu.illinois.cs.cogcomp.md.mention.CleanDoc;
import edu.illinois.cs.cogcomp.md.twolayerclassifier.examples.ExtendHeadExample;

/**
 * Rule-based extent tagger over ExtendHeadExample ("true" when the word belongs to the head's
 * mention), gold label m_in. A word joins when the first layer left it outside every head
 * (layerOneLabel "o") and it is a noun or possessive ending, or, left of the head, a determiner,
 * possessive pronoun, adjective or number; or
 * when the document's word-pair table (Minfo) links it to the neighbouring word toward the head
 * with a value above one half.
 */
public class MDExtendHeads extends Classifier {

	private final layerOneLabel layerOne = new layerOneLabel();

	public MDExtendHeads() {
		containingPackage = "edu.illinois.cs.cogcomp.md.twolayerclassifier.learned";
		name = "MDExtendHeads";
	}

	public String getInputType() { return "edu.illinois.cs.cogcomp.md.twolayerclassifier.examples.ExtendHeadExample"; }

	public String[] allowableValues() { return DiscreteFeature.BooleanValues; }

	public FeatureVector classify(Object o) {
		return new FeatureVector(featureValue(o));
	}

	public Feature featureValue(Object o) {
		String v = discreteValue(o);
		return new DiscretePrimitiveStringFeature(containingPackage, name, "", v, valueIndexOf(v), (short) 2);
	}

	public String discreteValue(Object o) {
		ExtendHeadExample ex = (ExtendHeadExample) o;
		CleanDoc d = ex.getDoc();
		int w = ex.getWordNum();
		String pos = ex.getPOS();
		boolean joinable = pos.startsWith("NN") || pos.equals("POS") || (w < ex.getHead().getStartWN()
				&& (pos.startsWith("JJ") || pos.equals("DT") || pos.equals("CD") || pos.equals("PRP$")));
		if (joinable && layerOne.discreteValue(ex).equals("o"))
			return "true";
		int toward = w < ex.getHead().getStartWN() ? w + 1 : w - 1;
		if (d.getInfo() != null && d.getInfo(w, toward) > 0.5)
			return "true";
		return "false";
	}
}
