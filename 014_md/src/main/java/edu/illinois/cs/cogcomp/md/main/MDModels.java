/*
 * Plain holder for the models that GeneralTest.loadAllModels builds and each detection call reads.
 * The empty constructor sets nothing, so every field is null until filled.
 */
package edu.illinois.cs.cogcomp.md.main;

import edu.illinois.cs.cogcomp.md.nestedboundary.decoder.BILOUDecoder;
import edu.illinois.cs.cogcomp.md.twolayerclassifier.Minfo;
import edu.illinois.cs.cogcomp.md.twolayerclassifier.decoder.MentionDecoder;
import edu.stanford.nlp.ie.AbstractSequenceClassifier;
import edu.stanford.nlp.ling.CoreLabel;

import java.util.ArrayList;

public class MDModels {

	public MentionDecoder mdDec;
	public Minfo mInfo;
	public BILOUDecoder mdNestedDec;
	public AbstractSequenceClassifier<CoreLabel> classifier;
	public ArrayList<ArrayList<String>> menStr;

	public MDModels() {

	}

}
