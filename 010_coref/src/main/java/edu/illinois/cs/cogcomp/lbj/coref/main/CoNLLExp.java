/*
 * Corpus-analysis routines for coreference data. Each public static method loads documents through
 * a DocLoader, usually a DocCoNLLLoader. It then either decodes the gold chains with
 * CorefKeyDecoder or aligns predicted mentions to gold mentions with ExactAligner, and reports
 * counts or examples to standard output, java.util.logging loggers, or serialized files. The class
 * has no fields, so the methods share no state with each other; addOne is the common map counter,
 * and findHeadWord recomputes a mention's head for PredictedHeadExp. Several methods assign the
 * static Parameters.PreWordCount before documents are loaded. PredictedHeadExp must open the
 * database connection before it reads any document.
 */
package edu.illinois.cs.cogcomp.lbj.coref.main;

import edu.illinois.cs.cogcomp.edison.features.helpers.PredicateArgumentHelpers;
import edu.illinois.cs.cogcomp.edison.features.helpers.SpanLabelsHelper;
import edu.illinois.cs.cogcomp.edison.features.helpers.WordHelpers;
import edu.illinois.cs.cogcomp.edison.sentences.Constituent;
import edu.illinois.cs.cogcomp.edison.sentences.SpanLabelView;
import edu.illinois.cs.cogcomp.edison.sentences.TextAnnotation;
import edu.illinois.cs.cogcomp.edison.sentences.TreeView;
import edu.illinois.cs.cogcomp.edison.sentences.View;
import edu.illinois.cs.cogcomp.lbj.coref.Parameters;
import edu.illinois.cs.cogcomp.lbj.coref.alignment.BoundaryFixAlignerForTraining;
import edu.illinois.cs.cogcomp.lbj.coref.alignment.ExactAligner;
import edu.illinois.cs.cogcomp.lbj.coref.decoders.CorefKeyDecoder;
import edu.illinois.cs.cogcomp.lbj.coref.decoders.MentionDecoder;
import edu.illinois.cs.cogcomp.lbj.coref.decoders.MentionDecoderOntonote;
import edu.illinois.cs.cogcomp.lbj.coref.features.DBFeatures;
import edu.illinois.cs.cogcomp.lbj.coref.features.EntityTypeFeatures;
import edu.illinois.cs.cogcomp.lbj.coref.features.GenderAndNumberFromCoNLL;
import edu.illinois.cs.cogcomp.lbj.coref.features.GenderFeatures;
import edu.illinois.cs.cogcomp.lbj.coref.features.MentionProperties;
import edu.illinois.cs.cogcomp.lbj.coref.features.NERFeature;
import edu.illinois.cs.cogcomp.lbj.coref.features.NumberFeatures;
import edu.illinois.cs.cogcomp.lbj.coref.io.loaders.DocAPFLoader;
import edu.illinois.cs.cogcomp.lbj.coref.io.loaders.DocCoNLLLoader;
import edu.illinois.cs.cogcomp.lbj.coref.io.loaders.DocLoader;
import edu.illinois.cs.cogcomp.lbj.coref.ir.Chunk;
import edu.illinois.cs.cogcomp.lbj.coref.ir.Mention;
import edu.illinois.cs.cogcomp.lbj.coref.ir.docs.Doc;
import edu.illinois.cs.cogcomp.lbj.coref.ir.docs.DocCoNLL;
import edu.illinois.cs.cogcomp.lbj.coref.ir.docs.DocTextAnnotation;
import edu.illinois.cs.cogcomp.lbj.coref.ir.examples.CExample;
import edu.illinois.cs.cogcomp.lbj.coref.ir.solutions.ChainSolution;
import edu.illinois.cs.cogcomp.lbj.coref.learned.MTypePredictor;
import edu.illinois.cs.cogcomp.lbj.coref.util.aux.DBHelper;
import edu.illinois.cs.cogcomp.lbj.coref.util.aux.KcCounter;
import edu.illinois.cs.cogcomp.lbj.coref.util.aux.myAux;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;

import javatools.parsers.NounGroup;

/** in this class, we try to understand deeper in the data */
public class CoNLLExp {
	/**
	 * generate mapping between name mentions
	 * 
	 * @throws IOException
	 */
	public static void genNameEntityPair(String CorpusName, String outFile) throws IOException {
		boolean useOfflinePreprocessing = false;
		// An APF loader is built first and replaced below by a CoNLL loader when the corpus name
		// contains "CoNLL"; documents are only loaded after that choice, so the chosen loader is
		// the one whose documents are read.
		DocLoader loader = new DocAPFLoader(CorpusName, useOfflinePreprocessing);
		// Each set holds the name strings judged to belong to one entity, in the order the sets
		// were created; StrToMentSet maps every stored name to its set, so a name met again in a
		// later chain or document pulls that chain into the existing set instead of starting a new
		// one.
		List<Set<String>> mentSurfSetList = new ArrayList<Set<String>>();
		Map<String, Set<String>> StrToMentSet = new HashMap<String, Set<String>>();
		// Final result written to outFile: name string to group number, filled only for groups
		// that hold more than one distinct string.
		Map<String, Integer> MentIndex = new HashMap<String, Integer>();
		if (CorpusName.contains("CoNLL"))
			loader = new DocCoNLLLoader(CorpusName, useOfflinePreprocessing);
		List<Doc> docs = loader.loadDocs();
		CorefKeyDecoder keyDecoder = new CorefKeyDecoder();

		for (Doc d : docs) {
			ChainSolution<Mention> key = keyDecoder.decode(d);
			for (Set<Mention> chain : key.getChains()) {
				// Stays null until a NAM mention of this chain is found whose text already belongs
				// to a known group.
				Set<String> mentionTextSet = null;
				// try get the current Set contains "NAM"
				boolean hasNAM = false;
				int index = -1;
				for (Mention m : chain) {

					String surfaceWord = m.getExtent().getText();
					// get surface word from the current chain if exists
					if (m.getType().equals("NAM") && mentionTextSet == null) {
						// The loop keeps checking NAM mentions while the set is still null, so the
						// first NAM mention whose text is already mapped decides the group; a NAM
						// mention with unmapped text only sets hasNAM.
						if (StrToMentSet.containsKey(surfaceWord))
							mentionTextSet = StrToMentSet.get(surfaceWord);
						hasNAM = true;
					}
				}
				// A chain with NAM mentions but no known text starts a new group; a chain with no
				// NAM mention leaves the set null, and the next loop adds nothing for it because
				// it touches only NAM mentions.
				if (mentionTextSet == null && hasNAM) { // create new set for the chain
					mentionTextSet = new HashSet<String>();
					mentSurfSetList.add(mentionTextSet);
					index = mentSurfSetList.size();
				}
				for (Mention m : chain) {

					String surfaceWord = m.getExtent().getText();
					// Only NAM mentions shorter than 50 characters are stored.
					if (surfaceWord.length() < 50 && m.getType().equals("NAM")) {
						// avoid sentence
						mentionTextSet.add(surfaceWord);
						// The name is remapped to this chain's set even if it pointed to another
						// set before, so a string can sit in two sets while the map points only to
						// the latest one.
						StrToMentSet.put(surfaceWord, mentionTextSet);
					}
				}
			}
		}
		// count is incremented before use, so group numbers start at 1 and single-string groups
		// get no number; sets {A}, {B,C}, {D,E,F} give B,C to 1 and D,E,F to 2.
		int count = 0;
		for (Set<String> mentSurf : mentSurfSetList) {
			if (mentSurf.size() > 1) {
				count++;
				for (String m : mentSurf)
					MentIndex.put(m, count);
				System.out.println("====");
				for (String m : mentSurf)
					System.out.println(m + " " + MentIndex.get(m));

			}
		}
		// Writes the HashMap with standard Java object serialization; the stream is closed only
		// when the write succeeds.
		ObjectOutputStream oos = new ObjectOutputStream(new FileOutputStream(outFile));
		oos.writeObject(MentIndex);
		oos.close();
	}

	/**
	 * Given a NER mention, we try to find that how many times it appears in the test data.
	 * 
	 * @throws IOException
	 */
	public static void countRepeatedNER(String TrainCorpusName, String TestCorpusName) throws IOException {
		// NERPhaseToEntity maps a NAM head word to an entity ID; EntityNomPhase maps an entity ID
		// to the head words of its non-NAM mentions. Both are replaced by the maps loaded below.
		Map<String, Integer> NERPhaseToEntity = new HashMap<String, Integer>();
		Map<Integer, Set<String>> EntityNomPhase = new HashMap<Integer, Set<String>>();
		Map<String, Integer> rs = new HashMap<String, Integer>();

		KcCounter counter = new KcCounter();

		DocLoader loader = new DocCoNLLLoader(TrainCorpusName, false);
		String[] filenames = loader.getFilenames();
		CorefKeyDecoder keydecoder = new CorefKeyDecoder();
		int count = 0;
		// The previously saved maps are loaded by name through myAux.load and cast unchecked; the
		// empty maps created above are discarded.
		NERPhaseToEntity = (Map<String, Integer>) myAux.load("NERPhaseToEntity");
		EntityNomPhase = (Map<Integer, Set<String>>) myAux.load("EntityNomPhase");
		// New entity IDs continue from the number of entries already in EntityNomPhase.
		count = EntityNomPhase.size();
		loader = new DocCoNLLLoader(TestCorpusName, false);
		filenames = loader.getFilenames();

		Set<Integer> appearEntities = new HashSet<Integer>();
		int newID = 0;
		int countAppearNerMent = 0;
		int countNotAppearNerMent = 0;
		for (String filename : filenames) {
			Doc d = loader.loadDoc(filename);
			ChainSolution<Mention> key = keydecoder.decode(d);
			// Marks every mention of a chain once it is processed, so each gold chain is handled
			// once, from its first NAM mention in true-mention order.
			Set<Mention> visited = new HashSet<Mention>();
			for (Mention m : d.getTrueMentions()) {
				int NERID = -1;
				if (visited.contains(m))
					continue;
				if (!m.getType().equals("NAM"))
					continue;
				// Looks for any NAM head in the chain that is already known; a trailing " 's" is
				// stripped first, so "X 's" and "X" share one key. When several heads match, the
				// last one checked sets NERID.
				for (Mention a : key.getChainOf(m)) {
					if (!a.getType().equals("NAM"))
						continue;
					String headWord = a.getHead().getText().replaceAll(" 's$", "");

					if (NERPhaseToEntity.containsKey(headWord))
						NERID = NERPhaseToEntity.get(headWord);
				}
				// No head matched: the chain becomes a new entity with an empty nominal set, and
				// its mention count goes to the not-seen total.
				if (NERID == -1) {
					NERID = count;
					Set<String> refernoun = new HashSet<String>();
					EntityNomPhase.put(NERID, refernoun);
					count++;
					newID++;
					countNotAppearNerMent += key.getChainOf(m).size();
				} else {
					appearEntities.add(NERID);
					countAppearNerMent += key.getChainOf(m).size();
				}
				// Registers the chain under NERID: NAM heads point to the entity and non-NAM heads
				// join its nominal set, so a later test chain can match an entity first seen
				// earlier in the test data.
				for (Mention a : key.getChainOf(m)) {
					visited.add(a);
					String headWord = a.getHead().getText().replaceAll(" 's$", "");
					if (!a.getType().equals("NAM"))
						EntityNomPhase.get(NERID).add(headWord);

					else
						NERPhaseToEntity.put(headWord, NERID);
				}
			}

		}
		// Prints, in order: the distinct known entities seen, the new entities created, the
		// mentions in chains of known entities, and the mentions in chains of new entities.
		System.out.println(appearEntities.size());
		System.out.println(newID);
		System.out.println(countAppearNerMent);
		System.out.println(countNotAppearNerMent);

	}

	public static void genVerbPair(String CorpusName, String outFile) throws IOException {
		boolean useOfflinePreprocessing = false;
		Map<String, Integer> VerbPairCount = new HashMap<String, Integer>();
		DocLoader loader = new DocCoNLLLoader(CorpusName, useOfflinePreprocessing);

		String[] filenames = loader.getFilenames();
		CorefKeyDecoder keyDecoder = new CorefKeyDecoder();

		for (String filename : filenames) {
			Doc d = loader.loadDoc(filename);
			ChainSolution<Mention> key = keyDecoder.decode(d);
			for (Set<Mention> chain : key.getChains()) {
				boolean hasNAM = false;
				int index = -1;
				// The compareTo check visits each unordered pair of chain mentions once.
				for (Mention m : chain) {
					for (Mention a : chain) {
						if (m.compareTo(a) < 0) {
							// Finds the semantic-role argument covering each mention; a pair is
							// skipped when either mention has none.
							Constituent cm = myAux.findSRLArguemntCover(m);
							Constituent ca = myAux.findSRLArguemntCover(a);
							if (cm == null || ca == null)
								continue;
							String pm = PredicateArgumentHelpers.getPredicate(cm).getSurfaceString();
							String pa = PredicateArgumentHelpers.getPredicate(ca).getSurfaceString();
							// Key format is predicate_label__predicate_label, for example
							// "said_A0__told_A1"; the counts are per ordered pair, with the
							// earlier mention's argument first.
							String tag = pm + "_" + cm.getLabel() + "__" + pa + "_" + ca.getLabel();
							if (VerbPairCount.containsKey(tag))
								VerbPairCount.put(tag, VerbPairCount.get(tag) + 1);
							else
								VerbPairCount.put(tag, 1);
						}
					}
				}
			}
		}

		// Raw LinkedList of map entries; the comparator negates the natural order of the Integer
		// counts, so the most frequent pairs come first.
		LinkedList list = new LinkedList(VerbPairCount.entrySet());

		Collections.sort(list, new Comparator() {
			public int compare(Object o1, Object o2) {
				return -1 * ((Comparable) ((Map.Entry) (o1)).getValue()).compareTo(((Map.Entry) (o2)).getValue());
			}
		});
		int nC = 0;
		Iterator it = list.iterator();
		// Prints every entry as "key ### count".
		while (it.hasNext()) {
			Map.Entry entry = (Map.Entry) it.next();
			String text = (String) entry.getKey();
			System.out.println(entry.getKey() + " ### " + entry.getValue());

		}
	}

	public static void genNestedMentions(String CorpusName) throws IOException {
		boolean useOfflinePreprocessing = false;
		boolean checkifCoref = true;
		DocLoader loader = new DocCoNLLLoader(CorpusName, useOfflinePreprocessing);

		List<Doc> docs = loader.loadDocs();
		CorefKeyDecoder keyDecoder = new CorefKeyDecoder();

		for (Doc d : docs) {
			// For each gold mention, d.getMentionsContainedIn(m) supplies the mentions inside its
			// span; m may be among them, which is why identity is checked next.
			for (Mention m : d.getTrueMentions()) {
				for (Mention a : d.getMentionsContainedIn(m)) {
					if (m == a)
						continue;
					// Picks a NOM mention whose last word, lower-cased, equals the first word of a
					// NAM mention inside it; the inner word is compared as is, so only an already
					// lower-case first word can match.
					if (m.getType().equals("NOM") && a.getType().equals("NAM")
							&& d.getWord(m.getExtentLastWordNum()).toLowerCase()
									.equals(d.getWord(a.getExtentFirstWordNum())))
						System.out.println(d.getWord(a.getExtentFirstWordNum()) + "   :   " + a.getSurfaceText() + " "
								+ m.getSurfaceText());
				}
			}
		}
	}

	public static void VerbMention(String CorpusName) throws IOException {
		DocLoader loader = new DocCoNLLLoader(CorpusName, false);

		List<Doc> docs = loader.loadDocs();
		CorefKeyDecoder keyDecoder = new CorefKeyDecoder();

		for (Doc d : docs) {
			ChainSolution<Mention> key = keyDecoder.decode(d);
			for (Mention m : d.getTrueMentions()) {
				// Part-of-speech tag of the mention's first extent word, read from the document's
				// POS list by word index.
				String pos = d.getPOS().get(m.getExtent().getStartWN());
				// Selects single-word gold mentions tagged with a verb tag (any tag starting with
				// "V"), then lists the rest of their gold chain.
				if (m.getExtent().getWords().size() == 1 && pos.startsWith("V")) {
					System.out.println(m + " : " + pos);
					for (Mention a : key.getChainOf(m)) {
						if (m.equals(a))
							continue;
						String preWord = "null";
						// At document word 0 there is no previous word, and the literal "null" is
						// printed instead.
						if (a.getExtentFirstWordNum() != 0)
							preWord = d.getWord(a.getExtentFirstWordNum() - 1);
						System.out.println("   ================================");
						System.out.println("   " + a + " preword: " + preWord);
						System.out.println(ErrorAnalysis.printSentBetweenMentions(d, m, a));
					}
				}
			}
		}
	}

	public static void countItThisThat(String CorpusName) throws IOException {
		DocLoader loader = new DocCoNLLLoader(CorpusName, false);

		List<Doc> docs = loader.loadDocs();
		CorefKeyDecoder keyDecoder = new CorefKeyDecoder();
		KcCounter counter = new KcCounter();
		// Three log files: pronouns not linked to a verb, pronouns linked to a verb, and the final
		// counts.
		Logger notLinkToVerbLogger = myAux.setupLogger("noLinkToVerb", "analysis_demonPronNotLinkToVerb");
		Logger linkToVerbLogger = myAux.setupLogger("LinkToVerb", "analysis_demonPronLinkToVerb");
		Logger countLogger = myAux.setupLogger("counter", "count_demonPronLinkToVerb");
		for (Doc d : docs) {
			ChainSolution<Mention> key = keyDecoder.decode(d);
			for (Mention m : d.getTrueMentions()) {
				// Keeps only gold mentions whose surface is one of "this", "that" or "it".
				if (!myAux.isMentionSurfaceEquals(m, new String[] { "this", "that", "it" }, false))
					continue;
				// Counter keys are colon-separated, starting with a category, then the pronoun
				// surface and the document domain, with a POS tag or "anyVerb" appended for the
				// verb categories.
				counter.addOne("total" + ":" + m.getSurfaceText() + ":" + d.getDomain());
				boolean linkToVerb = false;
				for (Mention a : key.getChainOf(m)) {
					String pos = d.getPOS().get(a.getExtent().getStartWN());

					// A chain member counts as a verb when it is a single word whose first tag
					// starts with "V".
					if (a.getExtent().getWords().size() == 1 && pos.startsWith("V")) {
						linkToVerb = true;
						// This key is bumped once per verb mention in the chain, so a pronoun
						// linked to two verbs adds two; the "anyVerb" key below is bumped once per
						// pronoun.
						counter.addOne("linkToVerb" + ":" + m.getSurfaceText() + ":" + d.getDomain() + ":" + pos);

						linkToVerbLogger.fine(
								"Pronoun: " + m.getText() + " Verb: " + a.getText() + " DOCID:" + d.getDocID());
						linkToVerbLogger.fine(ErrorAnalysis.printSentBetweenMentions(d, m, a));
						linkToVerbLogger.fine("Other mentions in the Key coref Chain:");
						for (Mention t : key.getChainOf(m))
							if (!t.equals(m) && !t.equals(a))
								linkToVerbLogger.fine(t.getText());
						linkToVerbLogger.fine("======================================");
					}
				}
				if (linkToVerb) {
					counter.addOne("linkToVerb" + ":" + m.getSurfaceText() + ":" + d.getDomain() + ":" + "anyVerb");
				}
				// For pronouns without a verb in their chain, every chain member is logged with
				// the text between it and the pronoun.
				if (!linkToVerb) {
					notLinkToVerbLogger
							.fine("Pronoun: " + m.getText() + " Verb: " + " DOCID:" + d.getDocID());
					for (Mention a : key.getChainOf(m)) {
						notLinkToVerbLogger.fine("   " + a.getText());
						notLinkToVerbLogger.fine(ErrorAnalysis.printSentBetweenMentions(d, m, a));
					}
					notLinkToVerbLogger.fine("======================================");
				}

				boolean hasVBGwithInOneSent = false;
				// Scans from the start of the previous sentence up to the word just before the
				// pronoun for any VBG tag.
				for (int ii = d.getSentStartNum(m.getSentNum() - 1); ii < m.getExtentFirstWordNum(); ii++)
					if (d.getPOS(ii).startsWith("VBG"))
						hasVBGwithInOneSent = true;
				if (hasVBGwithInOneSent)
					counter.addOne("hasVBG" + ":" + m.getSurfaceText() + ":" + d.getDomain());
				boolean hasVBNwithInOneSent = false;
				// Same scan for VBN tags.
				for (int ii = d.getSentStartNum(m.getSentNum() - 1); ii < m.getExtentFirstWordNum(); ii++)
					if (d.getPOS(ii).startsWith("VBN"))
						hasVBNwithInOneSent = true;
				if (hasVBNwithInOneSent)
					counter.addOne("hasVBN" + ":" + m.getSurfaceText() + ":" + d.getDomain());
				// Looks only at antecedents that precede the pronoun.
				for (Mention a : key.getChainOf(m))
					if (a.compareTo(m) < 0) {
						String pos = d.getPOS().get(a.getExtent().getStartWN());
						boolean firstVerb = true;
						boolean noVBNBetween = true;
						boolean noVBGBetween = true;
						// Scans the words strictly between the antecedent's first word and the
						// pronoun; any verb tag there means the antecedent is not the nearest verb
						// before the pronoun.
						for (int ii = a.getExtentFirstWordNum() + 1; ii < m.getExtentFirstWordNum(); ii++) {
							if (d.getPOS(ii).startsWith("V"))
								firstVerb = false;
							if (d.getPOS(ii).startsWith("VBG"))
								noVBGBetween = false;
							if (d.getPOS(ii).startsWith("VBN"))
								noVBNBetween = false;
						}
						// Counts antecedents that are themselves tagged as verbs with no verb
						// between them and the pronoun, keyed by that verb's tag.
						if (firstVerb && pos.startsWith("V"))
							counter.addOne("LinktoFirstVBAnyForm" + ":" + m.getSurfaceText() + ":" + d.getDomain() + ":"
									+ pos);
						// Counts a VBN antecedent when a VBN occurs in the scanned window and no
						// VBN lies between antecedent and pronoun; the VBG check below mirrors it.
						if (hasVBNwithInOneSent && pos.equals("VBN") && noVBNBetween) {
							counter.addOne(
									"hasVBNandLinktoFirstVBN" + ":" + m.getSurfaceText() + ":" + d.getDomain());
						}
						if (hasVBGwithInOneSent && pos.equals("VBG") && noVBGBetween)
							counter.addOne(
									"hasVBGandLinktoFirstVBG" + ":" + m.getSurfaceText() + ":" + d.getDomain());
					}
			}
		}
		// Each block filters the counter by a regular expression over the key prefix; the last
		// block prints every key.
		countLogger.fine("========== Total Number of Demonstarate Pronoun: ========== ");
		counter.print(true, "(total:).*", countLogger);
		countLogger.fine("========== Demonstarate Pronoun Link to Verb: ========== ");
		counter.print(true, "(linkToVerb:).*", countLogger);

		countLogger.fine("========== Has VBN in Current or Previous Sentence: ========== ");
		counter.print(true, "(hasVBN:).*", countLogger);
		countLogger.fine("========== Has VBG in Current or Previous Sentence: ========== ");
		counter.print(true, "(hasVBG:).*", countLogger);
		countLogger.fine("========== Link to the First Verb in Any Form: ========== ");
		counter.print(true, "(LinktoFirstVBAnyForm:).*", countLogger);
		countLogger.fine("===========Counter raw data =============");
		counter.print(true, ".*", countLogger);
	}

	public static void NonReferenceMention(String corpusName)
			throws Exception {

		// Predicted mentions come from the OntoNotes-style mention decoder; the mention-type
		// predictor is left null.
		MentionDecoder mdDec = new MentionDecoderOntonote();
		Map<String, Integer> predCount = new HashMap<String, Integer>();
		Map<String, Integer> goldCount = new HashMap<String, Integer>();
		// Keys in this set are skipped in the report; the method itself adds nothing to it.
		Set<String> gold = new HashSet<String>();
		MTypePredictor mTyper = null;
		DocLoader loader = new DocCoNLLLoader(corpusName, mdDec, mTyper, false);

		String[] filenames = loader.getFilenames();
		for (String filename : filenames) {
			try {
				DocCoNLL d = (DocCoNLL) loader.loadDoc(filename);
				List<Mention> predMentions = d.getPredMentions();
				List<Mention> goldMentions = d.getTrueMentions();
				System.err.println(predMentions.size() + " " + goldMentions.size());

				TextAnnotation ta = d.getTextAnnotation();
				
				for (Mention gm : goldMentions) {
					// A throwaway constituent over the mention extent (end exclusive, hence +1)
					// lets the robust head-word finder pick the head index.
					Constituent gc = new Constituent("no", "no", ta, gm.getExtentFirstWordNum(), gm.getExtentLastWordNum() + 1);
					String headWord = WordHelpers.getWord(ta, DocTextAnnotation.getRobustHeadWordPosition(gc));
					boolean shortMention = false;
					// Mentions of at most five words also count their full text; head-word keys
					// are counted for every mention.
					if (gm.getExtent().getWords().size() <= 5)
						shortMention = true;
					if (shortMention)
						addOne(goldCount, gm.getExtent().getText());
					// Key shapes: "text", "|head|", "prev[text]", "prev|head|", "[text]next" and
					// "[head]next"; a one-word mention whose text equals its head gives the same
					// key for both bracketed forms.
					addOne(goldCount, "|" + headWord + "|");
					// Previous-word keys need a first word index above 1, so mentions starting at
					// word 0 or 1 get none.
					if (gm.getExtentFirstWordNum() > 1) {
						String pWord = d.getWord(gm.getExtentFirstWordNum() - 1);
						if (shortMention) addOne(goldCount, pWord + "[" + gm.getExtent().getText() + "]");
						addOne(goldCount, pWord + "|" + headWord + "|");
					}
					// Next-word keys need a word after the extent within the document.
					if (gm.getExtentLastWordNum() < d.getWords().size() - 1) {
						String nWord = d.getWord(gm.getExtentLastWordNum() + 1);
						if (shortMention) addOne(goldCount, "[" + gm.getExtent().getText() + "]" + nWord);
						addOne(goldCount, "[" + headWord + "]" + nWord);
					}
				}

				// Same key scheme for predicted mentions, counted into predCount.
				for (Mention pm : predMentions) {
					Constituent pc = new Constituent("no", "no", ta, pm.getExtentFirstWordNum(), pm.getExtentLastWordNum() + 1);
					String headWord = WordHelpers.getWord(ta, DocTextAnnotation.getRobustHeadWordPosition(pc));
					boolean shortMention = false;
					if (pm.getExtent().getWords().size() <= 5)
						shortMention = true;
					if (shortMention)
						addOne(predCount, pm.getExtent().getText());
					addOne(predCount, "|" + headWord + "|");
					if (pm.getExtentFirstWordNum() > 1) {
						String pWord = d.getWord(pm.getExtentFirstWordNum() - 1);
						if (shortMention) addOne(predCount, pWord + "[" + pm.getExtent().getText() + "]");
						addOne(predCount, pWord + "|" + headWord + "|");
					}
					if (pm.getExtentLastWordNum() < d.getWords().size() - 1) {
						String nWord = d.getWord(pm.getExtentLastWordNum() + 1);
						if (shortMention) addOne(predCount, "[" + pm.getExtent().getText() + "]" + nWord);
						addOne(predCount, "[" + headWord + "]" + nWord);
					}

				}

			} catch (Exception ex) {
				// A failing document is reported and skipped; counts it added before the exception
				// stay in the maps.
				ex.printStackTrace();
				System.err.println(filename);
			}

		}
		
		// Sorted by predicted count, highest first.
		LinkedList list = new LinkedList(predCount.entrySet());

		Collections.sort(list, new Comparator() {
			public int compare(Object o1, Object o2) {
				return -1 * ((Comparable) ((Map.Entry) (o1)).getValue()).compareTo(((Map.Entry) (o2)).getValue());
			}
		});
		int nC = 0;
		Iterator it = list.iterator();
		while (it.hasNext()) {
			Map.Entry entry = (Map.Entry) it.next();
			String text = (String) entry.getKey();
			if (gold.contains(text))
				continue;

			// Reports keys seen at least 3 times among predicted mentions but at most 5 times
			// among gold ones; for example, "[it]is" with 7 predicted and 2 gold prints "[it]is
			// ### 7 ### 2".
			if ((Integer) entry.getValue() >= 3) {
				int goldOccurance = 0;
				if (goldCount.containsKey(entry.getKey()))
					goldOccurance = goldCount.get(entry.getKey());
				if (goldOccurance <= 5)
					System.out.println(entry.getKey() + " ### " + entry.getValue() + " ### " + goldOccurance);
			}
		}
	}
	
	/**
	 * Increments the count for s, inserting 1 when the key is absent.
	 */
	private static void addOne(Map<String, Integer> map, String s) {
		if (map.containsKey(s)) map.put(s, map.get(s) + 1);
		else map.put(s, 1);
	}
	
	public static void PronounMakeLinkTable(String corpusName)
			throws Exception {

		KcCounter counter = new KcCounter();
		MentionDecoder mdDec = new MentionDecoderOntonote();
		MTypePredictor mTyper = null;
		DocLoader loader = new DocCoNLLLoader(corpusName, mdDec, mTyper, false);

		String[] filenames = loader.getFilenames();
		ExactAligner<Mention> aligner = new ExactAligner();
		Set<String> pro = new HashSet<String>();
		for (String filename : filenames) {

			Doc d = loader.loadDoc(filename);
			/*
			 * bc=broadcast conversation, bn=broadcast news, mz=magazine, nw=newswire, wb=web, tc=telephone conversation, pt=pivot text
			 */

			Map<Mention, Mention> alignment = aligner.getAlignment(d.getPredMentions(), d.getTrueMentions());
			for (int i = 0; i < d.getPredMentions().size(); i++) {
				Mention mi = d.getPredMention(i);
				// Only predicted pronouns (type "PRO") are tallied, keyed
				// total:<domain>:<surface>.
				if (mi.getType().equals("PRO")) {
					boolean isLinked = false;
					counter.addOne("total:" + d.getDomain() + ":" + mi.getSurfaceText());
					// Scans every earlier predicted mention; the pronoun is linked when it and any
					// earlier mention both have gold matches with the same entity ID.
					for (int j = i - 1; j >= 0; j--) {
						Mention mj = d.getPredMention(j);
						if (alignment.get(mi) != mi && alignment.get(mj) != mj) {
							if (alignment.get(mi).getEntityID().equals(alignment.get(mj).getEntityID())) {
								isLinked = true;
							}
						}
					}
					if (isLinked) counter.addOne("linked" + ":" + d.getDomain() + ":" + mi.getSurfaceText());
					pro.add(mi.getSurfaceText());
				}
			}

		}
		// Domain codes for the table columns, printed in this order.
		String[] domains = { "bc", "bn", "nw", "mz", "wb", "tc", "pt" };
		System.out.println(("|"));
		for (String s : domains)
			System.out.print(("|" + s));
		System.out.println("| Total |");
		for (String s : pro) {
			System.out.print("|" + s + "|");
			for (String domain : domains) {
				// Keys are rebuilt as "linked:CoNLL:<code>:<surface>", so they match only counts
				// whose domain string above had the form "CoNLL:<code>".
				double link = counter.getCount("linked" + ":CoNLL:" + domain + ":" + s);
				double total = counter.getCount("total" + ":CoNLL:" + domain + ":" + s);
				// Prints link/total and the ratio, for example 3.0/12.0 = 0.25; a zero total
				// prints 0 instead of dividing.
				System.out.print(link + "/" + total + " = " + (total > 0 ? (link / total) : 0) + "|");

			}

			double link = counter.getCount("linked" + ":.*:" + s);
			double total = counter.getCount("total" + ":.*:" + s);
			System.out.println(link + "/" + total + " = " + (total > 0 ? (link / total) : 0.0) + "|");
		}

	}

	public static void NestedRepeatMention(String corpusName)
			throws Exception {

		MentionDecoder mdDec = new MentionDecoderOntonote();
		Map<String, Integer> predCount = new HashMap<String, Integer>();
		Map<String, Integer> goldCount = new HashMap<String, Integer>();
		MTypePredictor mTyper = null;
		DocLoader loader = new DocCoNLLLoader(corpusName, mdDec, mTyper, false);

		String[] filenames = loader.getFilenames();
		ExactAligner aliner = new ExactAligner();
		for (String filename : filenames) {
			try {
				DocCoNLL d = (DocCoNLL) loader.loadDoc(filename);
				List<Mention> predMentions = d.getPredMentions();
				List<Mention> goldMentions = d.getTrueMentions();
				// Candidate containers: all gold mentions plus predicted mentions with no exact
				// gold match, so a span found by both is counted once, as gold.
				List<Mention> totalMentions = new ArrayList<Mention>();
				Map<Mention, Mention> alignmentPG = aliner.getAlignment(predMentions, goldMentions);
				for (Mention m : goldMentions)
					totalMentions.add(m);
				for (Mention p : predMentions)
					if (alignmentPG.get(p) == p)
						totalMentions.add(p);
				System.err.println(predMentions.size() + " " + goldMentions.size() + " " + totalMentions.size());

				for (Mention gm : goldMentions) {

					boolean nested = false;
					for (Mention a : totalMentions) {
						if (a.equals(gm))
							continue;
						// a contains gm, with equal boundaries allowed.
						if (a.getExtentFirstWordNum() <= gm.getExtentFirstWordNum()
								&& a.getExtentLastWordNum() >= gm.getExtentLastWordNum()) {
							// a shares gm's last word, so it extends gm to the left.
							if (a.getExtentLastWordNum() == gm.getExtentLastWordNum()) {

								// For a left extension of at most 3 words the key is a's text with
								// gm's text removed; a="the big dog", gm="dog" gives "|the big
								// [XXX]|". Longer extensions record gm's one and two preceding
								// words instead.
								if (gm.getExtentFirstWordNum() - a.getExtentFirstWordNum() <= 3) {
									String modifier = "|"
											+ a.getExtent().getText().replace(gm.getExtent().getText(), "") + "[XXX]|";
									addOne(goldCount, modifier);
								} else {
									String PreviousWord = "|XXX " + d.getWord(gm.getExtentFirstWordNum() - 1)
											+ "[XXX]" + "|";
									addOne(goldCount, PreviousWord);
									String Previous2Word = "|XXX " + d.getWord(gm.getExtentFirstWordNum() - 2) + " "
											+ d.getWord(gm.getExtentFirstWordNum() - 1) + "[XXX]" + "|";
									addOne(goldCount, Previous2Word);
								}
							}
							// a shares gm's first word, so it extends gm to the right; the same
							// 3-word rule applies with following words.
							if (a.getExtentFirstWordNum() == gm.getExtentFirstWordNum()) {
								if (a.getExtentLastWordNum() - gm.getExtentLastWordNum() <= 3) {
									String modifier = "|[XXX]"
											+ a.getExtent().getText().replace(gm.getExtent().getText(), "") + "|";
									addOne(goldCount, modifier);
								} else {
									String NextWord = "|[XXX]" + d.getWord(gm.getExtentLastWordNum() + 1) + " XXX|";
									addOne(goldCount, NextWord);
									String Next2Word = "|[XXX]" + d.getWord(gm.getExtentLastWordNum() + 1) + " "
											+ d.getWord(gm.getExtentLastWordNum() + 2) + " XXX|";
									addOne(goldCount, Next2Word);
								}
							}
							// Any containing mention marks gm as nested, whatever its boundaries.
							nested = true;
						}
					}
					// Nested gold mentions shorter than 3 words also record their context, each
					// key both with the mention text and with the [XXX] placeholder.
					if (nested)
						if (gm.getExtent().getWords().size() < 3) {

							// One-word previous context needs a first index above 1, two-word
							// context above 2; the following checks bound the next one and two
							// words by document length.
							if (gm.getExtentFirstWordNum() > 1) {
								String plusPreviousWord = d.getWord(gm.getExtentFirstWordNum() - 1) + "["
										+ gm.getExtent().getText() + "]";
								addOne(goldCount, plusPreviousWord);
								String PreviousWord = d.getWord(gm.getExtentFirstWordNum() - 1) + "[XXX]";
								addOne(goldCount, PreviousWord);
							}
							if (gm.getExtentFirstWordNum() > 2) {
								String plusPrevious2Word = d.getWord(gm.getExtentFirstWordNum() - 2) + " "
										+ d.getWord(gm.getExtentFirstWordNum() - 1) + "[" + gm.getExtent().getText()
										+ "]";
								addOne(goldCount, plusPrevious2Word);
								String Previous2Word = d.getWord(gm.getExtentFirstWordNum() - 2) + " "
										+ d.getWord(gm.getExtentFirstWordNum() - 1) + "[XXX]";
								addOne(goldCount, Previous2Word);
							}
							if (gm.getExtentLastWordNum() < d.getWords().size() - 1) {
								String plusNextWord = "[" + gm.getExtent().getText() + "]"
										+ d.getWord(gm.getExtentLastWordNum() + 1);
								addOne(goldCount, plusNextWord);
								String NextWord = "[XXX]" + d.getWord(gm.getExtentLastWordNum() + 1);
								addOne(goldCount, NextWord);
							}
							if (gm.getExtentLastWordNum() < d.getWords().size() - 2) {
								String plusNext2Word = "[" + gm.getExtent().getText() + "]"
										+ d.getWord(gm.getExtentLastWordNum() + 1) + " "
										+ d.getWord(gm.getExtentLastWordNum() + 2);
								addOne(goldCount, plusNext2Word);
								String Next2Word = "[XXX]" + d.getWord(gm.getExtentLastWordNum() + 1) + " "
										+ d.getWord(gm.getExtentLastWordNum() + 2);
								addOne(goldCount, Next2Word);
							}
						}
				}

				// Mirrors the gold loop for predicted mentions, counting into predCount against
				// the same candidate set.
				for (Mention pm : predMentions) {

					boolean nested = false;

					for (Mention a : totalMentions) {
						if (a.equals(pm))
							continue;
						if (a.getExtentFirstWordNum() <= pm.getExtentFirstWordNum()
								&& a.getExtentLastWordNum() >= pm.getExtentLastWordNum()) {
							if (a.getExtentLastWordNum() == pm.getExtentLastWordNum()) {

								if (pm.getExtentFirstWordNum() - a.getExtentFirstWordNum() <= 3) {
									String modifier = "|" + a.getExtent().getText().replace(pm.getExtent().getText(), "")
											+ "[XXX]|";
									addOne(predCount, modifier);
								} else {
									String PreviousWord = "|XXX " + d.getWord(pm.getExtentFirstWordNum() - 1)
											+ "[XXX]" + "|";
									addOne(predCount, PreviousWord);
									String Previous2Word = "|XXX " + d.getWord(pm.getExtentFirstWordNum() - 2) + " "
											+ d.getWord(pm.getExtentFirstWordNum() - 1) + "[XXX]" + "|";
									addOne(predCount, Previous2Word);
								}
							}
							if (a.getExtentFirstWordNum() == pm.getExtentFirstWordNum()) {
								if (a.getExtentLastWordNum() - pm.getExtentLastWordNum() <= 3) {
									String modifier = "|[XXX]"
											+ a.getExtent().getText().replace(pm.getExtent().getText(), "") + "|";
									addOne(predCount, modifier);
								} else {
									String NextWord = "|[XXX]" + d.getWord(pm.getExtentLastWordNum() + 1) + " XXX|";
									addOne(predCount, NextWord);
									String Next2Word = "|[XXX]" + d.getWord(pm.getExtentLastWordNum() + 1) + " "
											+ d.getWord(pm.getExtentLastWordNum() + 2) + " XXX|";
									addOne(predCount, Next2Word);
								}
							}
							nested = true;
						}
					}
					if (nested) {
						if (pm.getExtent().getWords().size() < 3) {
							if (pm.getExtentFirstWordNum() > 1) {
								String plusPreviousWord = d.getWord(pm.getExtentFirstWordNum() - 1) + "["
										+ pm.getExtent().getText() + "]";
								addOne(predCount, plusPreviousWord);
								String PreviousWord = d.getWord(pm.getExtentFirstWordNum() - 1) + "[XXX]";
								addOne(predCount, PreviousWord);
							}
							if (pm.getExtentFirstWordNum() > 2) {
								String plusPrevious2Word = d.getWord(pm.getExtentFirstWordNum() - 2) + " "
										+ d.getWord(pm.getExtentFirstWordNum() - 1) + "[" + pm.getExtent().getText()
										+ "]";
								addOne(predCount, plusPrevious2Word);
								String Previous2Word = d.getWord(pm.getExtentFirstWordNum() - 2) + " "
										+ d.getWord(pm.getExtentFirstWordNum() - 1) + "[XXX]";
								addOne(predCount, Previous2Word);
							}
							if (pm.getExtentLastWordNum() < d.getWords().size() - 1) {
								String plusNextWord = "[" + pm.getExtent().getText() + "]"
										+ d.getWord(pm.getExtentLastWordNum() + 1);
								addOne(predCount, plusNextWord);
								String NextWord = "[XXX]" + d.getWord(pm.getExtentLastWordNum() + 1);
								addOne(predCount, NextWord);
							}
							if (pm.getExtentLastWordNum() < d.getWords().size() - 2) {
								String plusNext2Word = "[" + pm.getExtent().getText() + "]"
										+ d.getWord(pm.getExtentLastWordNum() + 1) + " "
										+ d.getWord(pm.getExtentLastWordNum() + 2);
								addOne(predCount, plusNext2Word);
								String Next2Word = "[XXX]" + d.getWord(pm.getExtentLastWordNum() + 1) + " "
										+ d.getWord(pm.getExtentLastWordNum() + 2);
								addOne(predCount, Next2Word);
							}
						}
					}
				}
			} catch (Exception ex) {
				// A failing document is reported and skipped; counts added before the failure
				// remain.
				ex.printStackTrace();
				System.err.println(filename);
			}
		}

		List<Map.Entry<String, Integer>> list = new LinkedList(predCount.entrySet());

		Collections.sort(list, new Comparator() {
			public int compare(Object o1, Object o2) {
				return -1 * ((Comparable) ((Map.Entry) (o1)).getValue()).compareTo(((Map.Entry) (o2)).getValue());
			}
		});
		int nC = 0;
		int cc = 0;
		Iterator it = list.iterator();
		while (it.hasNext()) {
			Map.Entry entry = (Map.Entry) it.next();
			String text = (String) entry.getKey();
			int gCount = 0;
			if (goldCount.containsKey(text))
				gCount = goldCount.get(text);
			// Reports patterns rare in gold (at most 5) that predicted mentions show at least 3
			// more times; predicted 9 and gold 4 gives 5 and is printed.
			if (gCount <= 5)
				if ((Integer) entry.getValue() - gCount >= 3)
					System.out.println(entry.getKey() + " ### " + entry.getValue() + " ### " + gCount);
		}
	}

	public static void CheckFeatureWithGoldMention(String CorpusName) throws IOException {
		DocLoader loader = new DocCoNLLLoader(CorpusName, false);

		// Sets the global word-count file path in Parameters before documents are loaded.
		Parameters.PreWordCount = "data/v2/CoNLL_TRAINANDDEV_AUTO_ALL.wordhash";

		String[] filenames = loader.getFilenames();

		CorefKeyDecoder keyDecoder = new CorefKeyDecoder(null, false, false);
		Logger genderDisagreeLogger = myAux.setupLogger("genderDisagreeLogger", "genderDisagreeOnGoldMention");
		Logger genderUnknownLogger = myAux.setupLogger("genderUnknownLogger", "genderUnknownOnGoldMention");
		Logger numberDisagreeLogger = myAux.setupLogger("numberDisagreeLogger", "numberDisagreeOnGoldMention");
		Logger numberUnknownLogger = myAux.setupLogger("numberUnknownLogger", "numberUnknownOnGoldMention");
		Logger nerDisagreeLogger = myAux.setupLogger("nerDisagreeLogger", "nerDisagreeOnGoldMention");
		Logger nerUnknownLogger = myAux.setupLogger("nerUnknownLogger", "nerUnknownOnGoldMention");
		// With this flag false, the gender, number and NER logging blocks below are skipped, and
		// only the indefinite-pair printing runs.
		boolean checkGenderNumberandNer = false;
		for (String filename : filenames) {
			DocCoNLL d = (DocCoNLL) loader.loadDoc(filename);
			ChainSolution<Mention> key = keyDecoder.decode(d);
			for (Mention m : d.getTrueMentions()) {
				for (Mention a : d.getTrueMentions()) {
					if (a.compareTo(m) < 0 && !m.getEntityID().equals(a.getEntityID())
							&& d.getWord(a.getHeadLastWordNum()).equals(d.getWord((m.getHeadLastWordNum())))) {
						if (m.getType().equals("NAM") && !a.getType().equals("NAM")) {
						}
					}
				}

				// Pairs m with each earlier mention of its gold chain.
				for (Mention a : key.getChainOf(m)) {
					if (a.compareTo(m) < 0) {
						// The pair example (antecedent a, anaphor m) is what the match features
						// below take.
						CExample ex = d.getCExampleFor(a, m);
						// Selects pairs where both mentions open like indefinite phrases: "a " or
						// "an " checked case-sensitively, "one of" and "some " after lower-casing.
						if ((m.getSurfaceText().startsWith("a ") || m.getSurfaceText().startsWith("an ")
								|| m.getSurfaceText().toLowerCase().startsWith("one of")
								|| m.getSurfaceText().toLowerCase().startsWith("some "))) {
							if ((a.getSurfaceText().startsWith("a ") || a.getSurfaceText().startsWith("an ")
									|| a.getSurfaceText().toLowerCase().startsWith("one of")
									|| a.getSurfaceText().toLowerCase().startsWith("some "))) {
								System.out.println("m " + m + "||| a: " + a);
								System.out.println(ErrorAnalysis.printSentBetweenMentions(d, m, a));
								System.out.println("================");
							}
						}
						if (!checkGenderNumberandNer)
							continue;
						// Match results are string codes; "f" goes to the disagreement log and "u"
						// to the unknown log, each entry showing both gender sources side by side.
						if (GenderAndNumberFromCoNLL.doGendersMatch(ex, true, true).equals("f")) {
							genderDisagreeLogger.fine(a.getText() + " ### " + m.getText() + " a-Head "
									+ a.getHead().getText() + " m-Head " + m.getHead().getText() + " DOC: "
									+ m.getDoc().getDocID());
							genderDisagreeLogger.fine("ConLL: " + GenderAndNumberFromCoNLL.doGendersMatch(ex, true, true)
									+ " Dana: " + GenderFeatures.doGendersMatch(ex, true));
							genderDisagreeLogger.fine(m.getSurfaceText() + " CoNLL: "
									+ GenderAndNumberFromCoNLL.getGender(m, true) + " Dana: "
									+ GenderFeatures.getGender(m, true));
							genderDisagreeLogger.fine(a.getSurfaceText() + " CoNLL: "
									+ GenderAndNumberFromCoNLL.getGender(a, true) + " Dana: "
									+ GenderFeatures.getGender(a, true));
							genderDisagreeLogger.fine(ErrorAnalysis.printSentBetweenMentions(d, m, a));
							genderDisagreeLogger.fine("====================");
						}

						if (GenderAndNumberFromCoNLL.doGendersMatch(ex, true, true).equals("u")) {
							genderUnknownLogger.fine(a.getText() + " ### " + m.getText() + " a-Head "
									+ a.getHead().getText() + " m-Head " + m.getHead().getText() + " DOC: "
									+ m.getDoc().getDocID());
							genderUnknownLogger.fine("ConLL: " + GenderAndNumberFromCoNLL.doGendersMatch(ex, true, true)
									+ " Dana: " + GenderFeatures.doGendersMatch(ex, true));
							genderUnknownLogger.fine(m.getSurfaceText() + " CoNLL: "
									+ GenderAndNumberFromCoNLL.getGender(m, true) + " Dana: "
									+ GenderFeatures.getGender(m, true));
							genderUnknownLogger.fine(a.getSurfaceText() + " CoNLL: "
									+ GenderAndNumberFromCoNLL.getGender(a, true) + " Dana: "
									+ GenderFeatures.getGender(a, true));
							genderUnknownLogger.fine(ErrorAnalysis.printSentBetweenMentions(d, m, a));
							genderUnknownLogger.fine("====================");
						}

						// Number checks use the same "f"/"u" codes, comparing the CoNLL number
						// source with the strong number feature.
						if (GenderAndNumberFromCoNLL.doNumbersMatch(ex, true).equals("f")) {
							numberDisagreeLogger.fine(a.getText() + " ### " + m.getText() + " a-Head "
									+ a.getHead().getText() + " m-Head " + m.getHead().getText() + " DOC: "
									+ m.getDoc().getDocID());
							numberDisagreeLogger.fine(
									"ConLL: " + GenderAndNumberFromCoNLL.doNumbersMatch(ex, true) + " Dana: "
											+ NumberFeatures.doNumbersMatchStrong(ex, true));
							numberDisagreeLogger.fine(m.getSurfaceText() + " CoNLL: "
									+ GenderAndNumberFromCoNLL.getNumber(m, true, true) + " Dana: "
									+ NumberFeatures.getNumberStrong(m, true));
							numberDisagreeLogger.fine(a.getSurfaceText() + " CoNLL: "
									+ GenderAndNumberFromCoNLL.getNumber(a, true, true) + " Dana: "
									+ NumberFeatures.getNumberStrong(a, true));
							numberDisagreeLogger.fine(ErrorAnalysis.printSentBetweenMentions(d, m, a));
							numberDisagreeLogger.fine("====================");
						}

						if (GenderAndNumberFromCoNLL.doNumbersMatch(ex, true).equals("u")) {
							numberUnknownLogger.fine(a.getText() + " ### " + m.getText() + " a-Head "
									+ a.getHead().getText() + " m-Head  " + m.getHead().getText() + " DOC: "
									+ m.getDoc().getDocID());
							numberUnknownLogger.fine(
									"ConLL: " + GenderAndNumberFromCoNLL.doNumbersMatch(ex, true) + " Dana: "
											+ NumberFeatures.doNumbersMatchStrong(ex, true));
							numberUnknownLogger.fine(m.getSurfaceText() + " CoNLL: "
									+ GenderAndNumberFromCoNLL.getNumber(m, true, true) + " Dana: "
									+ NumberFeatures.getNumberStrong(m, true));
							numberUnknownLogger.fine(a.getSurfaceText() + " CoNLL: "
									+ GenderAndNumberFromCoNLL.getNumber(a, true, true) + " Dana: "
									+ NumberFeatures.getNumberStrong(a, true));
							numberUnknownLogger.fine(ErrorAnalysis.printSentBetweenMentions(d, m, a));
							numberUnknownLogger.fine("====================");
						}

						// NER exact match reports "false" or "unknown"; each case logs the exact
						// and loose results and both head NER labels.
						if (NERFeature.doNERExactMatch(ex).equals("false")) {
							nerDisagreeLogger.fine(a.getText() + " ### " + m.getText() + " a-Head "
									+ a.getHead().getText() + " m-Head " + m.getHead().getText() + " DOC: "
									+ m.getDoc().getDocID());
							nerDisagreeLogger.fine("Exact: " + NERFeature.doNERExactMatch(ex) + "Loss: "
									+ NERFeature.doNERLooseMatch(ex));
							nerDisagreeLogger.fine(m.getSurfaceText() + " NER: " + NERFeature.getHeadNER(m));
							nerDisagreeLogger.fine(a.getSurfaceText() + " NER: " + NERFeature.getHeadNER(a));
							nerDisagreeLogger.fine(ErrorAnalysis.printSentBetweenMentions(d, m, a));
							nerDisagreeLogger.fine("====================");
						}

						if (NERFeature.doNERExactMatch(ex).equals("unknown")) {
							nerUnknownLogger.fine(a.getText() + " ### " + m.getText() + " a-Head "
									+ a.getHead().getText() + " m-Head " + m.getHead().getText() + " DOC: "
									+ m.getDoc().getDocID());
							nerUnknownLogger.fine("Exact: " + NERFeature.doNERExactMatch(ex) + "Loss: "
									+ NERFeature.doNERLooseMatch(ex));
							nerUnknownLogger.fine(m.getSurfaceText() + " NER: " + NERFeature.getHeadNER(m));
							nerUnknownLogger.fine(a.getSurfaceText() + " NER: " + NERFeature.getHeadNER(a));
							nerUnknownLogger.fine(ErrorAnalysis.printSentBetweenMentions(d, m, a));
							nerUnknownLogger.fine("====================");
						}
					}
				}
			}
		}
	}

	public static void GoldMention(String CorpusName) throws IOException {
		DocLoader loader = new DocCoNLLLoader(CorpusName, false);
		String[] filenames = loader.getFilenames();
		CorefKeyDecoder keyDecoder = new CorefKeyDecoder();
		// The log name keeps only the corpus name after its last '/', so "data/dev" gives
		// "goldMention_dev".
		Logger goldLogger = myAux.setupLogger("GoldNameCluster",
				"goldMention_" + CorpusName.replaceAll(".*/", ""));
		for (String filename : filenames) {
			DocCoNLL d = (DocCoNLL) loader.loadDoc(filename);
			ChainSolution<Mention> key = keyDecoder.decode(d);
			List<Mention> goldMentions = d.getTrueMentions();
			// Mentions already logged as part of a chain; chains with no NAM mention are not added
			// and are rechecked from each of their mentions.
			Set<Mention> used = new HashSet<Mention>();
			for (Mention m : goldMentions) {
				if (used.contains(m))
					continue;
				boolean hasNER = false;
				// A chain is logged only if at least one member is a NAM mention.
				for (Mention a : key.getChainOf(m)) {
					if (a.getType().equals("NAM"))
						hasNER = true;
				}
				if (hasNER) {
					goldLogger.fine("====" + m.getEntityID() + "====");
					goldLogger.fine("DOCUMENT: " + d.getDocID());
					goldLogger.fine("== allGoldMent ==");
					for (Mention a : key.getChainOf(m)) {
						goldLogger.fine(a.toString() + " Type" + a.getType() + " EType" + a.getEntityType());
						used.add(a);
					}
				}
			}
		}

	}

	/**
	 * Logs the same NAM-bearing gold chains as GoldMention, plus each mention's surface text and
	 * ID.
	 */
	public static void CheckGoldMention(String CorpusName) throws IOException {
		DocLoader loader = new DocCoNLLLoader(CorpusName, false);
		String[] filenames = loader.getFilenames();
		CorefKeyDecoder keyDecoder = new CorefKeyDecoder();
		Logger goldLogger = myAux.setupLogger("GoldNameCluster",
				"analysis_goldNameClusterNoPronoun_" + CorpusName.replaceAll(".*/", ""));
		for (String filename : filenames) {
			DocCoNLL d = (DocCoNLL) loader.loadDoc(filename);
			ChainSolution<Mention> key = keyDecoder.decode(d);
			List<Mention> goldMentions = d.getTrueMentions();
			Set<Mention> used = new HashSet<Mention>();
			for (Mention m : goldMentions) {
				if (used.contains(m))
					continue;
				boolean hasNER = false;
				for (Mention a : key.getChainOf(m)) {
					if (a.getType().equals("NAM"))
						hasNER = true;
				}
				if (hasNER) {
					goldLogger.fine("====" + m.getEntityID() + "====");
					goldLogger.fine("DOCUMENT: " + d.getDocID());
					goldLogger.fine("== allGoldMent ==");
					for (Mention a : key.getChainOf(m)) {
						goldLogger.fine(a.toString() + " Type" + a.getType() + " EType" + a.getEntityType());
						goldLogger.fine("Mention: " + a.getSurfaceText());
						goldLogger.fine("MentionID: " + a.getID());
						used.add(a);
					}

					goldLogger.fine("== GoldMent Pairs within 3 sents ==");
					for (Mention a : key.getChainOf(m)) {
						for (Mention b : key.getChainOf(m)) {
							// Lists each pair once (compareTo order) within 3 sentences of each
							// other, neither a pronoun and at least one a name, with the text
							// between them.
							if (a.compareTo(b) < 0 && Math.abs(a.getSentNum() - b.getSentNum()) <= 3
									&& !a.getType().equals("PRO") && !b.getType().equals("PRO") && (a.getType().equals("NAM")||b.getType().equals("NAM"))) {
								goldLogger.fine(a.getText() + "    " + b.getText());
								goldLogger.fine(ErrorAnalysis.printSentBetweenMentions(d, a, b));
							}
						}
					}
					goldLogger.fine("");
				}
			}
		}

	}

	public static void AllaMentionExp(String CorpusName) throws IOException {
		boolean useGoldPostprocessing = false;
		boolean CheckSurfaceText = false;
		MentionDecoder mdDec = new MentionDecoderOntonote();
		MTypePredictor mTyper = null;
		DocLoader loader = new DocCoNLLLoader(CorpusName, mdDec, mTyper, false);

		Parameters.PreWordCount = "data/v2/CoNLL_TRAINANDDEV_AUTO_ALL.wordhash";
		Logger GoldMentionAnalysis = myAux.setupLogger("GoldmentionSurfaceAnalysis",
				"GoldMentionAnalysis_" + CorpusName.replaceAll(".*/", ""));
		Logger PredMentionAnalysis = myAux.setupLogger("PredmentionSurfaceAnalysis",
				"PredMentionAnalysis_" + CorpusName.replaceAll(".*/", ""));

		String[] filenames = loader.getFilenames();
		ExactAligner aliner = new ExactAligner();
		for (String filename : filenames) {
			System.out.println("loadDoc" + filename);
			DocCoNLL d = (DocCoNLL) loader.loadDoc(filename);
			System.out.println("loadDoc Done" + filename);

			List<Mention> predMentions = d.getPredMentions();
			List<Mention> goldMentions = d.getTrueMentions();
			// Alignments in both directions; a mention mapped to a different object has an
			// exact-extent counterpart on the other side.
			Map<Mention, Mention> alignmentPG = aliner.getAlignment(predMentions, goldMentions);
			Map<Mention, Mention> alignmentGP = aliner.getAlignment(goldMentions, predMentions);
			TextAnnotation ta = d.getTextAnnotation();
			// The NER view is cast to SpanLabelView for the span lookups below.
			SpanLabelView nerView = (SpanLabelView) ta.getView("NER");
			for (Mention m : predMentions) {
				PredMentionAnalysis.fine("Mention: " + m.getSurfaceText());
				PredMentionAnalysis.fine("MentionID: " + m.getID());
				PredMentionAnalysis.fine("Head: " + m.getHead().getText());
				PredMentionAnalysis.fine("isGold: " + (m != alignmentPG.get(m)));
				PredMentionAnalysis.fine("MappedGoldID: " + (m != alignmentPG.get(m) ? alignmentPG.get(m).getID() : ""));
				PredMentionAnalysis.fine("Sentence :" + ErrorAnalysis.printSentOfMentiona(d, m));
				PredMentionAnalysis.fine("type: " + m.getType());
				PredMentionAnalysis.fine("NERType: " + m.getEntityType());
				PredMentionAnalysis.fine("Gender: " + GenderAndNumberFromCoNLL.getGender(m, true));
				PredMentionAnalysis.fine("Number: " + NumberFeatures.getNumberStrong(m, true));
				// NER spans inside the extent and inside the head; end indices are exclusive,
				// hence +1.
				List<Constituent> nerSpans = SpanLabelsHelper.getConstituentsInBetween(nerView,
						m.getExtentFirstWordNum(), m.getExtentLastWordNum() + 1);
				List<Constituent> nerHeadSpans = SpanLabelsHelper.getConstituentsInBetween(nerView,
						m.getHeadFirstWordNum(), m.getHeadLastWordNum() + 1);
				Constituent s = null;
				// The first NER span inside the head is reported as the head NER; the others in
				// the extent are listed after it, compared by reference.
				if (nerHeadSpans.size() > 0)
					s = nerHeadSpans.get(0);
				PredMentionAnalysis.fine("HeadNer: " + (s != null ? s.getSurfaceString() + " : " + s.getLabel() : ""));
				StringBuffer sb = new StringBuffer();
				sb.append("Other NER: ");
				for (Constituent s1 : nerSpans) {
					if (s1 != s)
						sb.append(s1.getSurfaceString() + " : " + s1.getLabel() + " || ");
				}
				PredMentionAnalysis.fine(sb.toString());
				Map<String, String> prop = null;
				// Name properties are resolved only for PER names; for other mentions, and for
				// missing keys, empty values are printed.
				if (m.getEntityType().equals("PER") && m.getType().equals("NAM"))
					prop = MentionProperties.resolvedMentionProp(m);
				PredMentionAnalysis
						.fine("lastName: " + (prop != null && prop.containsKey("lastName") ? prop.get("lastName") : ""));
				PredMentionAnalysis.fine(
						"firstName: " + (prop != null && prop.containsKey("firstName") ? prop.get("firstName") : ""));
				PredMentionAnalysis
						.fine("honor: " + (prop != null && prop.containsKey("honor") ? prop.get("honor") : ""));
				PredMentionAnalysis.fine("=============================================");
			}

			// Same report for gold mentions, with the alignment to predicted mentions.
			for (Mention m : goldMentions) {
				GoldMentionAnalysis.fine("Mention: " + m.getSurfaceText());
				GoldMentionAnalysis.fine("MentionID: " + m.getID());
				GoldMentionAnalysis.fine("Head: " + m.getHead().getText());
				GoldMentionAnalysis.fine("isPred: " + (m != alignmentGP.get(m)));
				GoldMentionAnalysis.fine("MappedPredID: " + (m != alignmentGP.get(m) ? alignmentGP.get(m).getID() : ""));
				GoldMentionAnalysis.fine("Sentence :" + ErrorAnalysis.printSentOfMentiona(d, m));
				GoldMentionAnalysis.fine("type: " + m.getType());
				GoldMentionAnalysis.fine("NERType: " + m.getEntityType());
				GoldMentionAnalysis.fine("Gender: " + GenderAndNumberFromCoNLL.getGender(m, true));
				GoldMentionAnalysis.fine("Number: " + NumberFeatures.getNumberStrong(m, true));
				List<Constituent> nerSpans = SpanLabelsHelper.getConstituentsInBetween(nerView,
						m.getExtentFirstWordNum(), m.getExtentLastWordNum() + 1);
				List<Constituent> nerHeadSpans = SpanLabelsHelper.getConstituentsInBetween(nerView,
						m.getHeadFirstWordNum(), m.getHeadLastWordNum() + 1);
				Constituent s = null;
				if (nerHeadSpans.size() > 0)
					s = nerHeadSpans.get(0);
				GoldMentionAnalysis.fine("HeadNer: " + (s != null ? s.getSurfaceString() + " : " + s.getLabel() : ""));
				StringBuffer sb = new StringBuffer();
				sb.append("Other NER: ");
				for (Constituent s1 : nerSpans) {
					if (s1 != s)
						sb.append(s1.getSurfaceString() + " : " + s1.getLabel() + " || ");
				}
				GoldMentionAnalysis.fine(sb.toString());
				Map<String, String> prop = null;
				if (m.getEntityType().equals("PER") && m.getType().equals("NAM"))
					prop = MentionProperties.resolvedMentionProp(m);
				GoldMentionAnalysis
						.fine("lastName: " + (prop != null && prop.containsKey("lastName") ? prop.get("lastName") : ""));
				GoldMentionAnalysis.fine(
						"firstName: " + (prop != null && prop.containsKey("firstName") ? prop.get("firstName") : ""));
				GoldMentionAnalysis
						.fine("honor: " + (prop != null && prop.containsKey("honor") ? prop.get("honor") : ""));
				GoldMentionAnalysis.fine("=============================================");
			}
		}

	}

	public static void MentionDetectionExp(String CorpusName) throws IOException {
		boolean useGoldPostprocessing = false;
		boolean CheckSurfaceText = false;
		MentionDecoder mdDec = new MentionDecoderOntonote();
		MTypePredictor mTyper = null;
		DocLoader loader = new DocCoNLLLoader(CorpusName, mdDec, mTyper, false);

		Parameters.PreWordCount = "data/v2/CoNLL_TRAINANDDEV_AUTO_ALL.wordhash";
		Map<String, Integer> pcorrectMap = new HashMap<String, Integer>();
		Map<String, Integer> rcorrectMap = new HashMap<String, Integer>();
		Map<String, Integer> ptotalMap = new HashMap<String, Integer>();
		Map<String, Integer> rtotalMap = new HashMap<String, Integer>();
		Map<String, Integer> p_reDocIDMap = new HashMap<String, Integer>();
		Map<String, Integer> r_reDocIDMap = new HashMap<String, Integer>();

		Logger mentionSurfaceAnalysis = myAux.setupLogger("mentionSurfaceAnalysis", "analysis_mentionSurfaceFeatures");

		// Per-domain tallies are seeded with zero so the get-and-add below can read them; "all"
		// holds the corpus-wide totals.
		String[] type = { "all", "bc", "bn", "mz", "nw", "wb", "tc", "pt" };
		for (String t : type) {
			pcorrectMap.put(t, 0);
			rcorrectMap.put(t, 0);
			rtotalMap.put(t, 0);
			ptotalMap.put(t, 0);

		}

		int NerPCorrect = 0;
		int NerRCorrect = 0;
		int NerPTotal = 0;
		int NerRTotal = 0;
		String[] filenames = loader.getFilenames();
		ExactAligner aliner = new ExactAligner();
		for (String filename : filenames) {
			DocCoNLL d = (DocCoNLL) loader.loadDoc(filename);
			List<Mention> predMentions = d.getPredMentions();
			List<Mention> goldMentions = d.getTrueMentions();
			// Strips the "CoNLL:" prefix so the domain matches the keys seeded above.
			String domain = d.getDomain().replaceAll("CoNLL:", "");
			Map<Mention, Mention> alignmentPG = aliner.getAlignment(predMentions, goldMentions);
			Map<Mention, Mention> alignmentGP = aliner.getAlignment(goldMentions, predMentions);
			// With CheckSurfaceText false this per-mention log is skipped.
			if (CheckSurfaceText) {
				for (Mention m : predMentions) {
					mentionSurfaceAnalysis.fine(m.getSurfaceText() + " Head:" + m.getHead().getText() + " isGold: "
							+ (m != alignmentPG.get(m)) + " Doc: " + d.getDocID());
					mentionSurfaceAnalysis.fine(ErrorAnalysis.printSentOfMentiona(d, m));
					mentionSurfaceAnalysis.fine(" type: " + m.getType() + " NER: " + m.getEntityType() + " NERfeatuer: "
							+ EntityTypeFeatures.getEType(m));
					mentionSurfaceAnalysis.fine(" Gender: " + GenderAndNumberFromCoNLL.getGender(m, true) + " Number: "
							+ NumberFeatures.getNumberStrong(m, true));
					mentionSurfaceAnalysis.fine("=============================================");
				}
			}

			int pcorrect = 0;
			int rcorrect = 0;

			BoundaryFixAlignerForTraining binaAligner = new BoundaryFixAlignerForTraining();
			Map<Mention, Mention> abap = binaAligner.getAlignment(predMentions, goldMentions);
			for (Mention pm : predMentions) {
				// Short names (NAM, under 5 words) get their own precision and recall.
				if (pm.getType().equals("NAM") && pm.getExtent().getWords().size() < 5) {
					NerPTotal++;
				}

				// A predicted mention is correct when the exact aligner matched it to a gold
				// mention.
				if (alignmentPG.get(pm) != pm) {
					boolean remove = false;
					pcorrect++;
					if (pm.getType().equals("NAM") && pm.getExtent().getWords().size() < 5) {
						NerPCorrect++;
					}

				} else if (pm.getText().endsWith(","))
					pm.getType().equals("PRO");
			}
			for (Mention gm : goldMentions) {

				if (gm.getType().equals("NAM") && gm.getExtent().getWords().size() < 5) {
					NerRTotal++;
				}

				// A gold mention is recalled when some predicted mention has exactly its extent.
				if (alignmentGP.get(gm) != gm) {
					rcorrect++;
					if (gm.getType().equals("NAM") && gm.getExtent().getWords().size() < 5) {
						NerRCorrect++;
					}
				} else {
					// Missed short names are printed, followed by any predicted mention whose span
					// covers the missed gold span.
					if (gm.getType().equals("NAM") && gm.getExtent().getWords().size() < 5)
						System.out.println("Missing: " + gm);
					for (Mention am : predMentions) {
						if (am.getExtentFirstWordNum() <= gm.getExtentFirstWordNum()
								&& am.getExtentLastWordNum() >= gm.getExtentLastWordNum()) {
							if (gm.equals(am))
								continue;
							System.out.println("COVERED BY " + am);
							TextAnnotation ta = d.getTextAnnotation();
							Constituent c1 = new Constituent("no", "no", ta, gm.getExtentFirstWordNum(),
									gm.getExtentLastWordNum() + 1);
							Constituent c2 = new Constituent("no", "no", ta, am.getExtentFirstWordNum(),
									am.getExtentLastWordNum() + 1);
							View nerView = ta.getView("NER");

							List<Constituent> nercons = nerView.getConstituentsCoveringSpan(
									c1.getStartSpan(), c1.getStartSpan() + 1);
							Constituent nerCover = null;
							if (!nercons.isEmpty()) {
								nerCover = nercons.get(0);
							}
						}
					}
				}

			}
			// Adds this document's numbers to both the corpus totals and its domain.
			ptotalMap.put("all", ptotalMap.get("all") + predMentions.size());
			rtotalMap.put("all", rtotalMap.get("all") + goldMentions.size());
			pcorrectMap.put("all", pcorrectMap.get("all") + pcorrect);
			rcorrectMap.put("all", rcorrectMap.get("all") + rcorrect);
			ptotalMap.put(domain, ptotalMap.get(domain) + predMentions.size());
			rtotalMap.put(domain, rtotalMap.get(domain) + goldMentions.size());
			pcorrectMap.put(domain, pcorrectMap.get(domain) + pcorrect);
			rcorrectMap.put(domain, rcorrectMap.get(domain) + rcorrect);
		}

		// Ratios are computed as doubles, for example 80 / 100 = 0.8; a zero total prints NaN.
		System.out.println("Short NER Precision: " + NerPCorrect + " / " + NerPTotal + " = "
				+ (double) NerPCorrect / NerPTotal);
		System.out.println("Short NER Recal: " + NerRCorrect + " / " + NerRTotal + " + "
				+ (double) NerRCorrect / NerRTotal);
		System.out.println("Precision : " + (pcorrectMap.get("all") + "/" + ptotalMap.get("all") + " = "
				+ ((double) pcorrectMap.get("all")) / ptotalMap.get("all")));
		System.out.println("Recall : " + (rcorrectMap.get("all") + "/" + rtotalMap.get("all") + " = "
				+ ((double) rcorrectMap.get("all")) / rtotalMap.get("all")));
		// Per-domain results are printed in HashMap key order, which is not fixed.
		for (String t : pcorrectMap.keySet()) {
			if (t.equals("all"))
				continue;
			System.out.println("==== " + t + " ====");
			System.out.println("Precision : " + (pcorrectMap.get(t) + "/" + ptotalMap.get(t) + " = "
					+ ((double) pcorrectMap.get(t)) / ptotalMap.get(t)));
			System.out.println("Recall : " + (rcorrectMap.get(t) + "/" + rtotalMap.get(t) + " = "
					+ ((double) rcorrectMap.get(t)) / rtotalMap.get(t)));

		}

	}

	public static void PredictedMention(String CorpusName) throws IOException {

		boolean useGoldPostprocessing = false;
		boolean CheckSurfaceText = false;
		MentionDecoder mdDec = new MentionDecoderOntonote();
		MTypePredictor mTyper = null;
		DocLoader loader = new DocCoNLLLoader(CorpusName, mdDec, mTyper, false);

		Parameters.PreWordCount = "data/v2/CoNLL_TRAINANDDEV_AUTO_ALL.wordhash";
		Logger predLogger = myAux.setupLogger("predMention", "analysis_predMention");

		String[] filenames = loader.getFilenames();
		ExactAligner aliner = new ExactAligner();
		for (String filename : filenames) {
			DocCoNLL d = (DocCoNLL) loader.loadDoc(filename);
			TextAnnotation ta = d.getTextAnnotation();
			predLogger.fine("DOCUMENT:" + d.getDocID());

			List<Mention> predMentions = d.getPredMentions();
			List<Mention> goldMentions = d.getTrueMentions();
			String domain = d.getDomain().replaceAll("CoNLL:", "");
			Map<Mention, Mention> alignmentPG = aliner.getAlignment(predMentions, goldMentions);
			Map<Mention, Mention> alignmentGP = aliner.getAlignment(goldMentions, predMentions);

			int pcorrect = 0;
			int rcorrect = 0;

			// The boundary-fixing aligner gives an approximate match, logged next to the exact one
			// for each predicted mention.
			BoundaryFixAlignerForTraining binaAligner = new BoundaryFixAlignerForTraining();
			Map<Mention, Mention> alignmentPGApprox = binaAligner.getAlignment(predMentions, goldMentions);
			for (Mention pm : predMentions) {
				predLogger.fine(pm.getText() + " isGold: " + !alignmentPG.get(pm).equals(pm) + " isApproxGold: "
						+ !alignmentPGApprox.get(pm).equals(pm));
				// Logs the parse tree of the mention's sentence from the PARSE_STANFORD view, then
				// each extent word with its POS tag.
				TreeView tv = (TreeView) ta.getView("PARSE_STANFORD");
				predLogger.fine(tv.getTree(pm.getSentNum()).toString());
				StringBuffer sb = new StringBuffer();
				for (int i = pm.getExtentFirstWordNum(); i <= pm.getExtentLastWordNum(); i++) {
					sb.append(WordHelpers.getWord(ta, i) + " ");
					sb.append(WordHelpers.getPOS(ta, i) + " ");
				}
				predLogger.fine(sb.toString());
				predLogger.fine("");
			}
		}

	}

	public static void PredictedHeadExp(String CorpusName) throws IOException, SQLException, ClassNotFoundException {
		boolean useGoldPostprocessing = false;
		boolean CheckSurfaceText = false;
		MentionDecoder mdDec = new MentionDecoderOntonote();
		MTypePredictor mTyper = null;
		DocLoader loader = new DocCoNLLLoader(CorpusName, mdDec, mTyper, false);
		// The database connection must be open before documents are read from it below.
		DBHelper.initializeConnection(Parameters.pathToDataBase);

		Parameters.PreWordCount = "data/v2/CoNLL_TRAINANDDEV_AUTO_ALL.wordhash";
		Logger predLogger = myAux.setupLogger("predMention", "analysis_predMentionHead");

		String[] filenames = loader.getFilenames();
		for (String filename : filenames) {
			// The loader only supplies file names; each document is fetched from the database by
			// the file name with its prefix path removed.
			DocCoNLL d = (DocCoNLL) EntityDataBaseExp.getDocumentFromDataBase(EntityDataBaseExp.removePrefixPath(filename));
			for (Mention pm : d.getPredMentions()) {
				// The entity type is read before findHeadWord, which may overwrite it.
				String oldENTType = pm.getEntityType();
				String head = pm.getHead().getText();
				// A third head estimate from javatools' NounGroup over the surface text.
				String headYago = (new NounGroup(pm.getSurfaceText())).head();
				String newHead = findHeadWord(pm).getText();
				// Logs a mention only when NounGroup yields a head and the stored head neither
				// equals nor ends with the recomputed one.
				if (headYago != null && !head.equals(newHead) && !head.endsWith(newHead)) {
					predLogger.fine(pm.toString());
					predLogger.fine("Dana Head:" + head);
					predLogger.fine("New Head:" + newHead);
					predLogger.fine("Yago Head:" + headYago);
					predLogger.fine("Mention Type:" + pm.getType());
					predLogger.fine("Mention ENTType:" + oldENTType);
					predLogger.fine("New Mention ENTTYpe:" + pm.getEntityType());

					predLogger.fine("=====");
				}
			}
		}

	}

	/**
	 * Finds the robust head index over the extent (end exclusive). If an NER span at that index
	 * lies fully inside the extent, that whole span becomes the head, and the mention's entity
	 * type is set to its label as a side effect; otherwise the head is the single word. Example:
	 * extent words 10 to 13, head index 12, NER span [11,13) gives head chunk 11..12.
	 */
	public static Chunk findHeadWord(Mention m) {
		DocCoNLL d = (DocCoNLL) m.getDoc();
		int headPosition = d.getRobustHeadWordPosition(m.getExtentFirstWordNum(), m.getExtentLastWordNum() + 1);
		Chunk head;

		// check if there is a NER label

		Constituent nerConstituent = d.getNameEntitySpan(headPosition);
		// The span must start at or after the extent start and end (inclusive) at or before the
		// extent end.
		if (nerConstituent != null && nerConstituent.getStartSpan() >= m.getExtentFirstWordNum()
				&& nerConstituent.getEndSpan() - 1 <= m.getExtentLastWordNum()) {
			String nerType = nerConstituent.getLabel();
			// PERSON is mapped to PER so it can be compared with the mention's entity type.
			if (nerType.equals("PERSON"))
				nerType = "PER";

			// the NER label inside the mention overrides the mention's entity type
			if (!nerType.equals(m.getEntityType()))
				m.setEntityType(nerType);
			// makeChunk takes an inclusive end index, hence -1 on the exclusive span end.
			head = d.makeChunk(nerConstituent.getStartSpan(), nerConstituent.getEndSpan() - 1);
		} else {

			head = d.makeChunk(headPosition, headPosition);
		}

		return head;
	}

	/**
	 * Counts pairs of extent-final words of coreferent mentions
	 * 
	 * @throws Exception
	 */
	public static void storeLastWordPairCount(String corpusName) throws Exception {
		boolean useOfflinePreprocessing = false;
		DocLoader loader = new DocCoNLLLoader(corpusName, useOfflinePreprocessing);
		String[] filenames = loader.getFilenames();
		Map<String, Integer> headLastWordCount = new HashMap<String, Integer>();
		for (String s : filenames) {
			Doc d = loader.loadDoc(s);

			// A new key decoder per document; the gold chains come from the loaded document.
			CorefKeyDecoder c = new CorefKeyDecoder();
			ChainSolution<Mention> key = c.decode(d);

			for (Set<Mention> chain : key.getChains())
				for (Mention m : chain)
					for (Mention a : chain) {

						// Each unordered pair in a chain is counted once.
						if (m.compareTo(a) < 0) {
							String headWord = d.getWord(m.getHeadLastWordNum());

							String w1 = d.getWord(m.getExtentLastWordNum());
							String w2 = d.getWord(a.getExtentLastWordNum());
							String wordPair = w1 + "_AND_" + w2;
							// compareTo < 1 means w1 sorts at or before w2, so the key always puts
							// the larger word first: "apple" and "zoo" give "zoo_AND_apple"
							// whichever mention came first.
							if (w1.compareTo(w2) < 1) wordPair = w2 + "_AND_" + w1;
							if (headLastWordCount.containsKey(wordPair))
								headLastWordCount.put(wordPair, headLastWordCount.get(wordPair) + 1);
							else
								headLastWordCount.put(wordPair, 1);
						}
					}
		}

		// The counts are saved under a name derived from the corpus name before printing.
		myAux.saveObject(corpusName + "_headLastWordCount", headLastWordCount);

		List<Map.Entry<String, Integer>> list = new LinkedList(headLastWordCount.entrySet());

		Collections.sort(list, new Comparator() {
			public int compare(Object o1, Object o2) {
				return -1 * ((Comparable) ((Map.Entry) (o1)).getValue()).compareTo(((Map.Entry) (o2)).getValue());
			}
		});
		int nC = 0;
		Iterator it = list.iterator();
		while (it.hasNext()) {
			Map.Entry entry = (Map.Entry) it.next();
			String text = (String) entry.getKey();

			System.out.println(entry.getKey() + " ### " + entry.getValue());
			// nC is checked before its increment, so at most 102 top entries are printed, followed
			// by the number of distinct pairs.
			if (nC++ > 100)
				break;
		}
		System.out.println(headLastWordCount.size());
	}

	public static void checkFeatures(String CorpusName) throws IOException {
		boolean useOfflinePreprocessing = false;
		Map<String, Integer> headLastWordCount = new HashMap<String, Integer>();
		DocLoader loader = new DocCoNLLLoader(CorpusName, useOfflinePreprocessing);

		String[] filenames = loader.getFilenames();
		CorefKeyDecoder keyDecoder = new CorefKeyDecoder();

		for (String filename : filenames) {
			Doc d = loader.loadDoc(filename);
			ChainSolution<Mention> key = keyDecoder.decode(d);
			for (Set<Mention> chain : key.getChains()) {
				boolean hasNAM = false;
				int index = -1;
				for (Mention m : chain) {
					for (Mention a : chain) {
						// For each pair in a gold chain, prints it when
						// DBFeatures.NamNomInSameGroup(a, m) returns "true", with the later
						// mention a passed first.
						if (m.compareTo(a) < 0) {
							if (DBFeatures.NamNomInSameGroup(a, m).equals("true")) System.out.println(
									m + " \\\\  " + a + DBFeatures.NamNomInSameGroup(a, m) );
						}
					}
				}
			}
		}
	}

}
