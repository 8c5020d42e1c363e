/*
 * Builds one shared bundle of models, then runs four mention detectors over a document and merges
 * what they find. loadAllModels fills an MDModels with the two-layer decoder, the nested-boundary
 * decoder, the loaded Minfo matrix, a CRF sequence classifier and the DBpedia entry set. test and
 * testWithPos prepare a CleanDoc and pass it, with the same bundle, to each source in turn. They
 * then return one combined, sorted list. Loading once lets repeated test calls reuse the same
 * bundle.
 */
package edu.illinois.cs.cogcomp.md.main;

import edu.illinois.cs.cogcomp.edison.sentences.View;
import edu.illinois.cs.cogcomp.md.dbpediaentry.DBpediaEntrySource;
import edu.illinois.cs.cogcomp.md.mention.CleanDoc;
import edu.illinois.cs.cogcomp.md.mention.Mention;
import edu.illinois.cs.cogcomp.md.ner.NERSource;
import edu.illinois.cs.cogcomp.md.nestedboundary.NestedSource;
import edu.illinois.cs.cogcomp.md.nestedboundary.learned.MDnested;
import edu.illinois.cs.cogcomp.md.twolayerclassifier.Minfo;
import edu.illinois.cs.cogcomp.md.twolayerclassifier.TwoLayerSource;
import edu.illinois.cs.cogcomp.md.twolayerclassifier.decoder.BILOUDecoder;
import edu.illinois.cs.cogcomp.md.twolayerclassifier.decoder.ExtendHeadsDecoder;
import edu.illinois.cs.cogcomp.md.twolayerclassifier.learned.MDExtendHeads;
import edu.illinois.cs.cogcomp.md.twolayerclassifier.learned.MentionDetectorMyBILOUHead;
import edu.illinois.cs.cogcomp.md.util.IOManager;
import edu.illinois.cs.cogcomp.md.util.MyFunc;
import edu.stanford.nlp.ie.crf.CRFClassifier;

import java.io.File;
import java.util.ArrayList;

public class GeneralTest {
	
	public MDModels loadAllModels() {
		
		MDModels joint_model = new MDModels();
		// The BILOU head decoder is built inside ExtendHeadsDecoder, and only that outer decoder
		// is kept in the bundle as mdDec.
		joint_model.mdDec=new ExtendHeadsDecoder(new MDExtendHeads(), new BILOUDecoder(new MentionDetectorMyBILOUHead()));
		
		joint_model.mInfo = new Minfo();
		// loadMat runs here because the bundle hands mInfo out as is, with no further loading
		// later.
		joint_model.mInfo.loadMat();
		
		joint_model.mdNestedDec = new edu.illinois.cs.cogcomp.md.nestedboundary.decoder.BILOUDecoder(new MDnested());
		
		// The model path comes from the md.ner.model system property, with a fixed default. The
		// NoExceptions loader spares this method any checked-exception handling.
		joint_model.classifier = CRFClassifier
				.getClassifierNoExceptions(System.getProperty("md.ner.model", "/shared/experiments/user1/src/MDSieve/model/ner/english.nowiki.3class.distsim.crf.ser.gz"));
		
		
		// The entry set is computed once here and stored in the bundle, not rebuilt per document.
		joint_model.menStr = (new DBpediaEntrySource()).getSet();
		
		
		return joint_model;
		
	}
	
	public ArrayList<Mention> test(String text, MDModels joint_model) throws Exception{
		
		CleanDoc d = new CleanDoc();
		// The argument doubles as a path. If a file by that name exists, its untrimmed content is
		// used; otherwise the string itself is the text. Short text that happens to name an
		// existing file is read as that file.
		File f = new File(text);
		if(f.exists()){
			d.content = IOManager.readContentNoTrim(text);
		}
		else{
			d.content = text;
		}
		// testProcess fills the tokens and POS list, so it must run before any source gets the
		// document.
		d.testProcess();
		
		MyFunc mf = new MyFunc();
		
		TwoLayerSource tl = new TwoLayerSource();
		// The two-layer and nested results pass through applyRule with the document, while NER and
		// DBpedia results are used as returned.
		ArrayList<Mention> illinois_mention = mf.applyRule(tl.test(d, joint_model), d);
		
		NestedSource nl = new NestedSource();
		ArrayList<Mention> nested_mention = mf.applyRule(nl.test(d, joint_model), d);
		
		NERSource ner = new NERSource();
		ArrayList<Mention> ner_mention = ner.test(d, joint_model);
		
		DBpediaEntrySource wm = new DBpediaEntrySource();
		ArrayList<Mention> wiki_mention = wm.test(d, joint_model);
		
		// Results are merged in a fixed order: two-layer, nested, NER, then DBpedia. sortMentions
		// then orders the combined list.
		ArrayList<Mention> list_all = new ArrayList<Mention>();
		list_all = mf.addMentions(list_all, illinois_mention);
		list_all = mf.addMentions(list_all, nested_mention);
		list_all = mf.addMentions(list_all, ner_mention);
		list_all = mf.addMentions(list_all, wiki_mention);
		
		list_all = mf.sortMentions(list_all);

		return list_all;
	}
	
    /**
     * Runs the same pipeline as test, but POS labels come from the caller's view, so no Curator
     * request is made.
     */
    public ArrayList<Mention> testWithPos(String text, MDModels joint_model, View pos) throws Exception{
		
		CleanDoc d = new CleanDoc();
		File f = new File(text);
		if(f.exists()){
			d.content = IOManager.readContentNoTrim(text);
		}
		else{
			d.content = text;
		}
		// Constituents of pos pair with tokens by position, as in the no-argument testProcess.
		d.testProcess(pos);
		
		MyFunc mf = new MyFunc();
		
		TwoLayerSource tl = new TwoLayerSource();
		ArrayList<Mention> illinois_mention = mf.applyRule(tl.test(d, joint_model), d);
		
		NestedSource nl = new NestedSource();
		ArrayList<Mention> nested_mention = mf.applyRule(nl.test(d, joint_model), d);
		
		NERSource ner = new NERSource();
		ArrayList<Mention> ner_mention = ner.test(d, joint_model);
		
		DBpediaEntrySource wm = new DBpediaEntrySource();
		ArrayList<Mention> wiki_mention = wm.test(d, joint_model);
		
		ArrayList<Mention> list_all = new ArrayList<Mention>();
		list_all = mf.addMentions(list_all, illinois_mention);
		list_all = mf.addMentions(list_all, nested_mention);
		list_all = mf.addMentions(list_all, ner_mention);
		list_all = mf.addMentions(list_all, wiki_mention);
		
		list_all = mf.sortMentions(list_all);

		return list_all;
	}

}
