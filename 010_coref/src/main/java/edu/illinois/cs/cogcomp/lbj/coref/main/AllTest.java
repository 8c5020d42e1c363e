/*
 * Bundles static entry points for coreference experiments, mostly one per command-line task. Most
 * evaluation methods follow one path: a DocLoader reads a corpus into Doc objects, a pairwise
 * classifier such as Emnlp8 gets a threshold, and a best-link style decoder turns each Doc into a
 * ChainSolution. That solution is then stored back with setPredEntities and scored against gold
 * chains from CorefKeyDecoder with B-cubed, CoNLL or pronoun scorers. Other methods are scratch
 * checks of regexes, gazetteers, a remote annotation client and an ILP solver, or forward their
 * arguments to sibling experiment classes. Several methods overwrite static fields of Parameters,
 * and these settings stay in force for any later call in the same JVM.
 */
package edu.illinois.cs.cogcomp.lbj.coref.main;

import LBJ2.learn.BatchTrainer;
import LBJ2.learn.Learner;
import LBJ2.learn.LinearThresholdUnit;
import LBJ2.parse.Parser;

import edu.illinois.cs.cogcomp.edison.data.curator.CuratorClient;
import edu.illinois.cs.cogcomp.edison.sentences.CoreferenceView;
import edu.illinois.cs.cogcomp.edison.sentences.PredicateArgumentView;
import edu.illinois.cs.cogcomp.edison.sentences.TextAnnotation;
import edu.illinois.cs.cogcomp.lbj.coref.Parameters;
import edu.illinois.cs.cogcomp.lbj.coref.decoders.BIODecoder;
import edu.illinois.cs.cogcomp.lbj.coref.decoders.BestLinkDecoder;
import edu.illinois.cs.cogcomp.lbj.coref.decoders.BestLinkDecoderPronouns;
import edu.illinois.cs.cogcomp.lbj.coref.decoders.BestLinkIBT;
import edu.illinois.cs.cogcomp.lbj.coref.decoders.BestLinkProbDecoder;
import edu.illinois.cs.cogcomp.lbj.coref.decoders.CorefKeyDecoder;
import edu.illinois.cs.cogcomp.lbj.coref.decoders.ExtendHeadsDecoder;
import edu.illinois.cs.cogcomp.lbj.coref.decoders.FeatureDecoder;
import edu.illinois.cs.cogcomp.lbj.coref.decoders.MentionDecoder;
import edu.illinois.cs.cogcomp.lbj.coref.decoders.MentionDecoderOntonote;
import edu.illinois.cs.cogcomp.lbj.coref.features.CachingCurator;
import edu.illinois.cs.cogcomp.lbj.coref.features.CuratorManager;
import edu.illinois.cs.cogcomp.lbj.coref.features.Gazetteers;
import edu.illinois.cs.cogcomp.lbj.coref.features.PronounResolutionFeatures;
import edu.illinois.cs.cogcomp.lbj.coref.features.SentStructureFeatures;
import edu.illinois.cs.cogcomp.lbj.coref.io.loaders.DocACEPhase2Loader;
import edu.illinois.cs.cogcomp.lbj.coref.io.loaders.DocAPFLoader;
import edu.illinois.cs.cogcomp.lbj.coref.io.loaders.DocCoNLLLoader;
import edu.illinois.cs.cogcomp.lbj.coref.io.loaders.DocFromTextLoader;
import edu.illinois.cs.cogcomp.lbj.coref.io.loaders.DocLoader;
import edu.illinois.cs.cogcomp.lbj.coref.io.loaders.DocPlainTextLoader;
import edu.illinois.cs.cogcomp.lbj.coref.ir.Mention;
import edu.illinois.cs.cogcomp.lbj.coref.ir.docs.Doc;
import edu.illinois.cs.cogcomp.lbj.coref.ir.docs.DocBase;
import edu.illinois.cs.cogcomp.lbj.coref.ir.docs.DocCoNLL;
import edu.illinois.cs.cogcomp.lbj.coref.ir.docs.DocPlainText;
import edu.illinois.cs.cogcomp.lbj.coref.ir.docs.DocTextAnnotation;
import edu.illinois.cs.cogcomp.lbj.coref.ir.solutions.ChainSolution;
import edu.illinois.cs.cogcomp.lbj.coref.learned.Emnlp8;
import edu.illinois.cs.cogcomp.lbj.coref.learned.Emnlp8CoNLL;
import edu.illinois.cs.cogcomp.lbj.coref.learned.Emnlp8New;
import edu.illinois.cs.cogcomp.lbj.coref.learned.GetRelevantParserCoCExExClosestPosAllNegCoNLL;
import edu.illinois.cs.cogcomp.lbj.coref.learned.MDExtendHeads;
import edu.illinois.cs.cogcomp.lbj.coref.learned.MTypePredictor;
import edu.illinois.cs.cogcomp.lbj.coref.learned.MentionDetectorMyBIOHead;
import edu.illinois.cs.cogcomp.lbj.coref.learned.coLabel;
import edu.illinois.cs.cogcomp.lbj.coref.parsers.CompositeParser;
import edu.illinois.cs.cogcomp.lbj.coref.scorers.BCubedScorer;
import edu.illinois.cs.cogcomp.lbj.coref.scorers.BCubedScorerNoPronoun;
import edu.illinois.cs.cogcomp.lbj.coref.scorers.CoNLLScorer;
import edu.illinois.cs.cogcomp.lbj.coref.scorers.PronounScorer;
import edu.illinois.cs.cogcomp.lbj.coref.util.GurobiHook;
import edu.illinois.cs.cogcomp.lbj.coref.util.aux.myAux;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.logging.FileHandler;
import java.util.logging.Level;
import java.util.logging.Logger;

import javatools.parsers.NounGroup;

public class AllTest {
	public static Random rnd=new Random(0);
	/**
	 * Builds a two-variable 0/1 problem that maximizes 0.3x + 0.5y, then adds a constraint on the
	 * single term 1.0*x with bound 0. Read as x ≤ 0, the best assignment is x false and y true,
	 * with objective 0.5, and the last line prints both boolean values.
	 */
	public static void ILPsolver()throws Exception{
		GurobiHook prob = new GurobiHook();
		prob.setMaximize(true);
		int x=prob.addBooleanVariable(0.3);
		int y=prob.addBooleanVariable(0.5);
		// The constraint is given as parallel arrays: xa holds variable indices and xc their
		// coefficients, so entry k pairs xa[k] with xc[k], and both arrays need the same length.
		int[] xa=new int[1];double[] xc=new double[1];
		xa[0]=x;xc[0]=1.0;
		prob.addLessThanConstraint(xa,  xc, 0);
		prob.solve();
		System.out.println("x:"+prob.getBooleanValue(x)+"y:"+prob.getBooleanValue(y));
	}
	
	/**
	 * Scratch checks that print gazetteer lookups, a noun-group parse and the results of several
	 * regex rewrites to standard output; nothing is returned or stored.
	 */
	public static void Test2()throws Exception{
		System.out.println(Gazetteers.getCities().contains("hong kong"));
		String q="this country";
		// Only a leading determiner followed by a space is stripped, because every alternative is
		// anchored with ^. So "this country" becomes "country", while "country this" would stay
		// unchanged.
		System.out.println(q.replaceAll("^the |^a |^this |^that ", ""));
		System.out.println(new NounGroup("The teacher Ombama").description());
		Map<String,String> prop=new HashMap<String,String>();
		prop.put("aa", "bb");
		prop.put("cc", "dd");
		System.out.println(prop.toString());
		String fileName="paula_zahn*";
		// An empty regex matches at every position, and replacing each match with nothing leaves
		// the string as it was, so this prints "paula_zahn*" unchanged.
		System.out.println(fileName.replaceAll("", ""));
		new File(fileName);
		String[] allowPOSHeadAndTailDifferent={"^R.*","CD","^V.*","^J.*","^W.*"};
		System.out.println(myAux.isStringMatches("VBN", allowPOSHeadAndTailDifferent, true));
		String a="Professor |Lin Hao - ming| of Providence University , who has been studying Taiwan 's flora for many years ,";
		String b="Professor |Lin Hao - ming| of Providence University , who has been studying Taiwan 's flora for many years";
		String c="Professor |Lin Hao - ming| of Providence University , who has been studying Taiwan 's flora for many year 's";
				
		// Deletes the first token and the space after it, since [\\S]* runs up to the first space;
		// a then prints starting with "|Lin Hao - ming| of".
		System.out.println(a.replaceAll("^[\\S]* ","" ));
		// At each position the alternatives are tried in order, so [\\W] removes every apostrophe
		// before 's$ gets a chance. All spaces, bars, hyphens and commas go as well, which leaves
		// the words run together.
		System.out.println(a.replaceAll("[\\W]|'s$",""));
		System.out.println(b.replaceAll("[\\W]|'s$",""));
		// Here 's is listed first, so "year 's" loses both the apostrophe and the s, whereas the
		// order used on the lines above would keep the s.
		System.out.println(c.replaceAll("'s|[\\W]", ""));
		// Prints false. a ends with " ," so no s sits at the very end and "years" survives, while
		// b ends in "years" so s$ drops the final s and leaves "year".
		System.out.println(a.replaceAll("\\W|s$", "").equals(b.replaceAll("\\W|s$", "")));
		// Removes the last space and the token after it; for a that token is the trailing ",", so
		// the printed text ends with "years".
		System.out.println(a.replaceAll(" [\\S]*$", ""));
		System.out.println(Gazetteers.getLastNames().contains("clinton"));
	}
	/**
	 * Prints regex results and two pronoun features. The brackets in these patterns form character
	 * classes, so {but} and {/The} match single characters, not words.
	 */
	public static void Test(){
		String a="a  a and a ";
		System.out.println(a.contains("and"));
		// The class holds '{', 'b', 'u', 't', '}' and '.', none of which occur in a, so a is
		// printed unchanged.
		System.out.println(a.replaceAll("[{but}.]", ""));
		// This class adds space, newline, tab, '/', 'T', 'h' and 'e'. In a only the spaces match,
		// and + takes each run of them at once, so "a  a and a " prints as "aaanda".
		System.out.println(a.replaceAll("[ \n\t.{but}{/The}]+", ""));
		System.out.println("5-E223");
		System.out.println(PronounResolutionFeatures.getPronounFeature("i"));
		System.out.println(PronounResolutionFeatures.getPronounFeature("we"));
		
	}
	/**
	 * Prints each quoted stretch of every document on one line, prefixed by the speaker that
	 * CuratorManager assigns. getQuoteSpeaker is indexed by word position, so it must hold one
	 * slot per word, with null outside quotes. The two sizes are printed first, so a mismatch
	 * shows up before the loop can run past the end of the list.
	 */
	public static void TestQuoteLevel(String corpusName) throws CachingCurator.CuratorAnnotationException{
		  
		DocCoNLLLoader l=new DocCoNLLLoader(corpusName,false);
		
		List<Doc> docs=l.loadDocs();
		for(Doc d:docs){
			List<Mention> quoteSpeaker=CuratorManager.getQuoteSpeaker(d);
			// Tracks whether a run of attributed words is open, so the speaker is printed once at
			// the start of the run and a newline once at its end. For example, slots [null, S, S,
			// null] over words w0..w3 print "S :  w1 w2 " followed by a newline.
			boolean startSaying=false;
			System.out.println(d.getWords().size()+"  "+quoteSpeaker.size());
			for(int i=0;i<d.getWords().size();i++)
				if(quoteSpeaker.get(i)!=null){
					if(!startSaying){
						startSaying=true;
						System.out.print(quoteSpeaker.get(i)+" :  ");
					}
					System.out.print(d.getWord(i)+" ");
				}else if(startSaying){
					startSaying=false;
					System.out.println();
				}
			
		}
	}
	/**
	 * Runs the whole pipeline on one fixed sentence. A remote annotation client builds the
	 * TextAnnotation, the mention decoder marks mentions, and the best-link decoder clusters them
	 * with constraints turned off.
	 */
	public static void CuratorCoref() throws Exception{
		String text="An American official announced that American President Bill Clinton met his Russian counterpart, Vladimir Putin, today, The president said that Russia was a great country.";
		String corpus="2001_ODYSSEY";
		String textId="001";
		String curatorHost = "curator.example";
    	int curatorPort = 9010;
		
    	CuratorClient client = new CuratorClient(curatorHost, curatorPort);
    	boolean forceUpdate = false;
    	TextAnnotation ta = client.getTextAnnotation(corpus, textId, text, forceUpdate);
    	// The POS and named-entity views are attached to ta before the Doc is built on it, so they
    	// are already present when mention decoding reads the document.
    	client.addPOSView(ta, forceUpdate);
    	client.addNamedEntityView(ta, forceUpdate);
    	
    	MentionDecoder mdDec=new MentionDecoderOntonote();
    	Emnlp8 corefClassifier=new Emnlp8();
    	// The threshold is set on the classifier before the decoder wraps it.
    	corefClassifier.setThreshold(-16);
    	BestLinkDecoder decoder=new BestLinkDecoder(corefClassifier);
    	decoder.useConstraint(false);
    	
    	Doc doc=new DocPlainText(ta);
    	// The order is fixed: mention decoding runs first, then setPredictMentionsFromTA, then the
    	// coreference decode. PRED_COREF_VIEW is read only after setPredEntities has stored the
    	// solution on the document.
    	mdDec.decode(doc);
    	System.out.println(doc.getTextAnnotation().getView("PRED_MENTION_VIEW"));
    	((DocTextAnnotation)doc).setPredictMentionsFromTA();
    	ChainSolution<Mention> sol=decoder.decode(doc);
    	doc.setPredEntities(sol);
    	System.out.println(sol);
    	CoreferenceView coref=(CoreferenceView)doc.getTextAnnotation().getView("PRED_COREF_VIEW");
    	System.out.println(coref);

    	
		
	}
	/**
	 * Same pipeline as CuratorCoref, but the document comes from DocFromTextLoader through the
	 * given client. The classifier loads Emnlp8.lc and Emnlp8.lex, and as relative paths these
	 * resolve against the working directory.
	 */
	public static void CuratorCorefShort() throws Exception{
		System.out.println("here");
		String text="Dan bought two books and sent them to his son.";
		String corpus="2001_ODYSSEY";
		String textId="001";
		String curatorHost = "curator.example";
    	int curatorPort = 9010;
		
    	CuratorClient client = new CuratorClient(curatorHost, curatorPort);
    	boolean forceUpdate = false;
    	
    	MentionDecoder mdDec=new MentionDecoderOntonote();
    	Emnlp8 corefClassifier=new Emnlp8("Emnlp8.lc","Emnlp8.lex");
    	corefClassifier.setThreshold(-16);
    	BestLinkDecoder decoder=new BestLinkDecoder(corefClassifier);
    	// Both loader arguments are null; the loader gets its annotation client through
    	// setCuratorClient before loadDoc is called.
    	DocFromTextLoader l=new DocFromTextLoader(null, null);
    	l.setCuratorClient(client);
    	Doc doc=l.loadDoc(text);
    	mdDec.decode(doc);
    	((DocTextAnnotation)doc).setPredictMentionsFromTA();
    	System.out.println(doc.getTextAnnotation().getView("PRED_MENTION_VIEW"));
    	ChainSolution<Mention> sol=decoder.decode(doc);
    	doc.setPredEntities(sol);
    	System.out.println(sol);
    	CoreferenceView coref=(CoreferenceView)doc.getTextAnnotation().getView("PRED_COREF_VIEW");
    	System.out.println(coref);
		
	}
	/**
	 * Variant that takes the model, lexicon and threshold as strings and enables constraints in
	 * the decoder. The threshold goes through Integer.parseInt, so "-16" works but "-16.5" throws
	 * NumberFormatException before loadDoc runs.
	 */
	public static void CuratorCorefShort(String modelfile,String lexfile,String threshold) throws Exception{
		
		String text="Dan bought two books and sent them to his son.";
		String corpus="2001_ODYSSEY";
		String textId="001";
		String curatorHost = "curator.example";
    	int curatorPort = 9010;
		
    	CuratorClient client = new CuratorClient(curatorHost, curatorPort);
    	boolean forceUpdate = false;
    	
    	
    	MentionDecoder mdDec=new MentionDecoderOntonote();
    	Emnlp8 corefClassifier=new Emnlp8(modelfile,lexfile);
    	corefClassifier.setThreshold(Integer.parseInt(threshold));
    	BestLinkDecoder decoder=new BestLinkDecoder(corefClassifier);
    	DocFromTextLoader l=new DocFromTextLoader(null, null);
    	l.setCuratorClient(client);
    	Doc doc=l.loadDoc(text);
    	mdDec.decode(doc);
    	((DocTextAnnotation)doc).setPredictMentionsFromTA();
    	System.out.println(doc.getTextAnnotation().getView("PRED_MENTION_VIEW"));
    	
    	//Constrain
    	decoder.instantiateConstraints();
    	decoder.useConstraint(true);
    	
    	ChainSolution<Mention> sol=decoder.decode(doc);
    	doc.setPredEntities(sol);
    	System.out.println(sol);
    	CoreferenceView coref=(CoreferenceView)doc.getTextAnnotation().getView("PRED_COREF_VIEW");
    	System.out.println(coref);
    	
	}
	/**
	 * Runs coreference over the plain-text documents read from filename. The loader receives the
	 * mention decoder, so mentions are found during loading; each solution is printed, but not
	 * stored on its document or scored.
	 */
	public static void PlainText(String filename,String modelfile,String lexfile,String threshold){
		String curatorHost = "curator.example";
    	int curatorPort = 9010;
		MentionDecoder mdDec=new MentionDecoderOntonote();
    	Emnlp8 corefClassifier=new Emnlp8(modelfile,lexfile);
    	corefClassifier.setThreshold(Integer.parseInt(threshold));
    	BestLinkDecoder decoder=new BestLinkDecoder(corefClassifier);
    	
    	DocPlainTextLoader l=new DocPlainTextLoader(filename, mdDec, null);
    	l.setCuratorClient(new CuratorClient(curatorHost, curatorPort));
    	
    	List<Doc> docs=l.loadDocs();
    	
    	for(Doc d:docs){
    		
        	ChainSolution<Mention> sol=decoder.decode(d);
        	System.out.println(sol);
    	}
    	
	}
	/**
	 * Evaluates a saved model on a corpus read by DocCoNLLLoader. For each document the gold
	 * chains come from CorefKeyDecoder and the predicted chains from the best-link decoder, and
	 * the two lists stay index-aligned with docs.
	 */
	public static void BestLink(String corpusName,String modelfile,String lexfile,String threshold) throws Exception{
		boolean useOfflinePreprocessing=false;
		DocLoader l=new DocCoNLLLoader(corpusName);
		List<Doc> docs=l.loadDocs();
		Emnlp8 corefClassifier=new Emnlp8(modelfile,lexfile);
		corefClassifier.setThreshold(Integer.parseInt(threshold));
    	BestLinkDecoder decoder=new BestLinkDecoder(corefClassifier);
    	List<ChainSolution<Mention>> keys=new ArrayList<ChainSolution<Mention>>();List<ChainSolution<Mention>> preds=new ArrayList<ChainSolution<Mention>>();
    	for(Doc d:docs){
    		keys.add(new CorefKeyDecoder().decode(d));
        	ChainSolution<Mention> sol=decoder.decode(d);
        	preds.add(sol);
        	d.setPredEntities(sol);
        	// Each solution is saved under its document id and also attached to the document, and
        	// the CoNLL scorer below receives those documents alongside preds.
        	sol.save(d.getDocID());
    		
    	}
		// The CoNLL scorer takes the predictions together with their documents. The B-cubed scorer
		// compares the key and prediction lists entry by entry, so the i-th key must belong to the
		// same document as the i-th prediction.
		CoNLLScorer scorer=new CoNLLScorer("pred");
		scorer.getScore(preds, docs);
		BCubedScorer scorerB=new BCubedScorer();
		System.out.println(scorerB.getScore(keys, preds));
    	
	}
	public static void saveSolAce(String corpusName,String solutionPath) throws Exception{
		Demo.saveSolAce(corpusName, solutionPath);
    }
	public static void loadSol(String corpusName,String solutionPath) throws Exception{
		Demo.loadSol(corpusName,solutionPath);
    }
	/**
	 * Online training: the decoder runs over the shuffled APF corpus for 50 rounds, and after
	 * every round its scorer is finished and written out. A modelfile of "m" therefore yields
	 * m1.lc through m50.lc, one snapshot per round.
	 */
	public static void TrainBestLinkIBT(String corpusName,String modelfile) throws Exception{
		DocLoader l=new DocAPFLoader(corpusName,false);
		List<Doc> docs=l.loadDocs();
		// Collections.shuffle(List) draws from its own default source of randomness, so the
		// document order, and with it the learned weights, can differ from run to run.
		Collections.shuffle(docs);
		int numIter=50;
		Emnlp8New corefClassifier=new Emnlp8New();
		double rate=0.1;
		
    	corefClassifier.setThreshold(0);
    	BestLinkIBT decoder=new BestLinkIBT(corefClassifier);
    	for(int i=0;i<numIter;i++){
    		// The rate is 0.1 in every round. It is set on both the decoder and the classifier
    		// before that round's documents are decoded.
    		double learningRate=rate;
    		decoder.setLearningRate(learningRate);
    		corefClassifier.setLearningRate(learningRate);
    		
    		System.out.println("round "+i);
    		for(Doc d:docs){
    			System.out.println("document "+d.getDocID());
    			decoder.decode(d);
    		}
			// doneWithRound and doneLearning are both called before writeModel in every round, so
			// each file holds the model as it stands at the end of that round; the next round
			// continues with the same scorer.
			decoder.getScorer().doneWithRound();
			decoder.getScorer().doneLearning();
			decoder.getScorer().writeModel(modelfile+(i+1)+".lc");	
    	}
    	
	}
	
	/**
	 * Counts pronoun mentions whose gold chain contains at least one mention of another type, then
	 * prints the total over all documents. For example, a chain with one PRO and one NAM mention
	 * adds 1 for the PRO mention, while a chain made only of PRO mentions adds 0.
	 */
	public static void DocPhase2(String corpusName){
		boolean useOfflinePreprocessing=false;
		DocLoader l=new DocACEPhase2Loader(corpusName,useOfflinePreprocessing);
		List<Doc> docs=l.loadDocs();
		int count=0;
		for(Doc d:docs)
		{
			List<Mention> Mentions=d.getMentions();
			ChainSolution<Mention> key =new CorefKeyDecoder().decode(d);
			for(Mention m:Mentions){
				// ref becomes true as soon as any member of the chain is not PRO; the scan does
				// not stop early, but the result is the same either way.
				boolean ref=false;
				for(Mention a:key.getChainOf(m))
				{if(!a.getType().equals("PRO"))
					ref=true;}
				if(m.getType().equals("PRO")&&ref==true)
				{count++;
				}
			}
		}
		System.out.println(count);
	}
	/**
	 * Points Parameters.PreWordCount at the stored word-count hash, a global setting that stays in
	 * force for later calls. It then evaluates a new Emnlp8New classifier on the APF corpus at
	 * threshold -8.
	 */
	public static void exp1024(String corpusName) throws Exception{
		Parameters.PreWordCount="data/ace/HLT2007.TRAINANDDEV.wordhash";
		BestLinkACE(corpusName,new Emnlp8New(),-8);
	}
	/**
	 * Loads the APF corpus with offline preprocessing off and hands the documents to the
	 * pronoun-aware evaluation below.
	 */
	public static void BestLinkACE(String corpusName, LinearThresholdUnit corefClassifier, double threshold) throws Exception{
	
		 boolean useOfflinePreprocessing=false;
		 DocLoader l=new DocAPFLoader(corpusName,useOfflinePreprocessing);
		
		 List<Doc> docs=l.loadDocs();
	
    	BestLink(corpusName, corefClassifier, threshold, docs);
	}
		
	/**
	 * Decodes each document with BestLinkDecoderPronouns, then prints B-cubed scores with and
	 * without pronouns, followed by pronoun scores. It first overwrites several static Parameters
	 * fields, and these remain set for any later code in the same JVM.
	 */
	public static void BestLink(String corpusName, LinearThresholdUnit corefClassifier,double threshold, List<Doc> docs) throws Exception {
		//whether do Error analysis
		Parameters.PrintPronounAnalysis=false;
		Parameters.Debug=false;
		Parameters.DoErrorAnalysis=false;
		Parameters.NERSource="Document";
		Parameters.useCurator=false;
		Logger loggerFP=null;
    	  Logger loggerFN=null;
    	  Logger loggerST=null;
    	  
    	  FileHandler fFP=null;
    	  FileHandler fFN=null;
          FileHandler fST=null;
    		
        // Error-analysis logging is gated on Parameters.DoErrorAnalysis. When it is true, three
        // loggers write false positives, false negatives and per-document context to separate
        // files.
        if(Parameters.DoErrorAnalysis==true){    
      	  loggerFP=Logger.getLogger(AllTest.class.getName()+"FP");      	
      	  loggerFN=Logger.getLogger(AllTest.class.getName()+"FN");
    	  loggerST=Logger.getLogger(AllTest.class.getName()+"Story");}
        
        try
        { 
          // Log file names join corpus, classifier name and threshold, and a double threshold
          // prints with a decimal point. Corpus "dev", classifier name N and threshold -8 give
          // "dev_N_-8.0_false_positive".
          String logFileName= corpusName+"_"+corefClassifier.name+"_"+threshold;
          if(Parameters.DoErrorAnalysis==true){ 
        	  // FileHandler with append set to false truncates any file of that name left by an
        	  // earlier run.
        	  fFP=new FileHandler(logFileName+"_false_positive", false);
        	  fFN=new FileHandler(logFileName+"_false_negative",false);
        	  fST=new FileHandler(logFileName+"_context",false);
        	 
        	  loggerFP.addHandler(fFP);
        	  loggerFN.addHandler(fFN);
        	  loggerST.addHandler(fST);
        	
        	  loggerFP.setLevel(Level.ALL);
        	  loggerFN.setLevel(Level.ALL);
        	  loggerST.setLevel(Level.ALL);
        	
        	  fFP.setFormatter(new StanfordExp.LogFormatter());
        	  fFN.setFormatter(new StanfordExp.LogFormatter());
        	  fST.setFormatter(new StanfordExp.LogFormatter());}
        	 
         
        }
        catch (SecurityException e)
        {
          // Both kinds of failure are reported and then rethrown, so the method stops before any
          // document is decoded.
          System.err.println("ERROR: cannot initialize logger!");
          throw e;
        }
        catch (IOException e)
        {
          System.err.println("ERROR: cannot initialize logger!");
          throw e;
        };
		// Here the threshold goes to the decoder rather than to the classifier, and the decoder's
		// second constructor argument is null.
		BestLinkDecoderPronouns decoder=new BestLinkDecoderPronouns(corefClassifier,null);decoder.setThreshold(threshold);
    	
    	List<ChainSolution<Mention>> keys=new ArrayList<ChainSolution<Mention>>();
    	List<ChainSolution<Mention>> preds=new ArrayList<ChainSolution<Mention>>();
    	for(Doc d:docs){
    		ChainSolution<Mention> key=new CorefKeyDecoder().decode(d);
    		keys.add(key);
        	ChainSolution<Mention> sol=decoder.decode(d);
        	preds.add(sol);
        	d.setPredEntities(sol);
      
    		// With error analysis on, the context log receives each document's gold chains and
    		// then its predicted chains, one after the other.
    		if(Parameters.DoErrorAnalysis==true){///processing for error analysis  STORY
    			loggerST.fine("--------------------------------");  
    			loggerST.fine("Doc ID: "+ d.getDocID()+"address: "+ d.getBaseFilename()); 
    			loggerST.fine("Key Annotation"); 
    			ErrorAnalysis.printDoc(d,key, loggerST);    			
    			loggerST.fine("Pred Annotation"); 
    			ErrorAnalysis.printDoc(d,sol, loggerST);}
    		
    	}
		BCubedScorer scorerB=new BCubedScorer();
		BCubedScorerNoPronoun scorerBNoPronoun=new BCubedScorerNoPronoun();
		System.out.println(scorerB.getScore(keys, preds));
		System.out.println(scorerBNoPronoun.getScore(keys, preds));
		System.out.println("===================Pronouns Perforamnce===============");
		PronounScorer pscorer=new PronounScorer();
		
    	System.out.println(pscorer.getScore(keys, preds));
	}
	/**
	 * Same flow as above but with BestLinkProbDecoder, with the threshold set on the classifier
	 * itself; TestACECorpus calls this with 0.999999.
	 */
	public static void BestLinkPropACE(String corpusName,LinearThresholdUnit corefClassifier,double threshold) throws Exception{
		 boolean useOfflinePreprocessing=false;
		System.out.println("here");
		 DocLoader l=new DocAPFLoader(corpusName,useOfflinePreprocessing);
		 List<Doc> docs=l.loadDocs();
		 corefClassifier.setThreshold(threshold);
	    	BestLinkProbDecoder decoder=new BestLinkProbDecoder(corefClassifier);
	    	List<ChainSolution<Mention>> keys=new ArrayList<ChainSolution<Mention>>();List<ChainSolution<Mention>> preds=new ArrayList<ChainSolution<Mention>>();
	    	for(Doc d:docs){
	    		keys.add(new CorefKeyDecoder().decode(d));
	        	ChainSolution<Mention> sol=decoder.decode(d);
	        	preds.add(sol);
	        	d.setPredEntities(sol);
	        	
	    	}
	    	
	    	CoNLLScorer scorer=new CoNLLScorer("pred");
	    	// setRemoveSingleton(false) keeps single-mention chains in the CoNLL scoring.
	    	scorer.setRemoveSingleton(false);
	    	scorer.getScore(preds, docs);
			BCubedScorer scorerB=new BCubedScorer();
			
			System.out.println(scorerB.getScore(keys, preds));
	}
	
	/**
	 * Evaluates a default Emnlp8 with the plain best-link decoder at threshold -8, since
	 * Integer.parseInt("-8") is just -8. Scoring uses CoNLL, with singletons kept, and B-cubed.
	 */
	public static void BestLinkACESentOverlap(String corpusName) throws Exception{
		 boolean useOfflinePreprocessing=false;
		 DocLoader l=new DocAPFLoader(corpusName,useOfflinePreprocessing);
		 List<Doc> docs=l.loadDocs();
		 Emnlp8 corefClassifier=new Emnlp8();
		 
		 corefClassifier.setThreshold(Integer.parseInt("-8"));
	    	BestLinkDecoder decoder=new BestLinkDecoder(corefClassifier);
	    	List<ChainSolution<Mention>> keys=new ArrayList<ChainSolution<Mention>>();List<ChainSolution<Mention>> preds=new ArrayList<ChainSolution<Mention>>();
	    	for(Doc d:docs){
	    		keys.add(new CorefKeyDecoder().decode(d));
	        	ChainSolution<Mention> sol=decoder.decode(d);
	        	preds.add(sol);
	        	d.setPredEntities(sol);
	        	
	    	}
	    	
	    	CoNLLScorer scorer=new CoNLLScorer("pred");
	    	scorer.setRemoveSingleton(false);
	    	scorer.getScore(preds, docs);
			BCubedScorer scorerB=new BCubedScorer();
			
			System.out.println(scorerB.getScore(keys, preds));
	}
	/**
	 * Does the same as BestLinkACESentOverlap apart from printing the extra "here" line.
	 */
	public static void BestLinkACESent(String corpusName) throws Exception{
		boolean useOfflinePreprocessing=false;
		System.out.println("here");
		DocLoader l=new DocAPFLoader(corpusName,useOfflinePreprocessing);
		List<Doc> docs=l.loadDocs();
		Emnlp8 corefClassifier=new Emnlp8();
		corefClassifier.setThreshold(Integer.parseInt("-8"));
	    	BestLinkDecoder decoder=new BestLinkDecoder(corefClassifier);
	    	List<ChainSolution<Mention>> keys=new ArrayList<ChainSolution<Mention>>();List<ChainSolution<Mention>> preds=new ArrayList<ChainSolution<Mention>>();
	    	for(Doc d:docs){
	    		keys.add(new CorefKeyDecoder().decode(d));
	        	ChainSolution<Mention> sol=decoder.decode(d);
	        	preds.add(sol);
	        	d.setPredEntities(sol);
	        	
	    	}
	    	
	    	CoNLLScorer scorer=new CoNLLScorer("pred");
	    	scorer.setRemoveSingleton(false);
	    	scorer.getScore(preds, docs);
			BCubedScorer scorerB=new BCubedScorer();
			
			System.out.println(scorerB.getScore(keys, preds));
	}
	/**
	 * Evaluates on predicted rather than gold mentions. The loader runs a BIO head detector,
	 * extends the detected heads and assigns mention types with MTypePredictor, all before
	 * coreference decoding.
	 */
	public static void BestLinkACEPM(String corpusName,String modelFile,String lexFile,String threshold) throws Exception{
		

	    	MentionDecoder mdDec=new ExtendHeadsDecoder(new MDExtendHeads(),new BIODecoder(new MentionDetectorMyBIOHead()));
			MTypePredictor mTyper=new MTypePredictor();
			DocLoader l=new DocAPFLoader(corpusName, mdDec,mTyper);
			List<Doc> docs=l.loadDocs();
			
			
			
			// Clears the global aligner in Parameters before decoding; it stays null for any later
			// caller in the same JVM.
			Parameters.aligner=null;
			Emnlp8 corefClassifier=new Emnlp8(modelFile,lexFile);
			corefClassifier.setThreshold(Integer.parseInt(threshold));
	    	BestLinkDecoder decoder=new BestLinkDecoder(corefClassifier);
	    	List<ChainSolution<Mention>> keys=new ArrayList<ChainSolution<Mention>>();List<ChainSolution<Mention>> preds=new ArrayList<ChainSolution<Mention>>();
	    	for(Doc d:docs){
	    		keys.add(new CorefKeyDecoder().decode(d));
	        	ChainSolution<Mention> sol=decoder.decode(d);
	        	preds.add(sol);
	        	d.setPredEntities(sol);
	        	List<Mention> predMentions=d.getPredMentions();
	        	List<Mention> trueMentions=d.getTrueMentions();
	        	
	    	}
	    	
	    	
			BCubedScorer scorerB=new BCubedScorer();
			
			System.out.println(scorerB.getScore(keys, preds));
		
        
    	
	}
	public static void genNameEntityPair(String CorpusName, String outFile) throws IOException {
		CoNLLExp.genNameEntityPair(CorpusName, outFile);
		
	}
	/**
	 * Same predicted-mention setup, but for each document it prints how many predicted and gold
	 * mentions there are, then lists the gold mentions that no predicted mention matches.
	 */
	public static void BestLinkACEPMCoNLLMEN(String corpusName,String modelFile,String lexFile,String threshold) throws Exception{
		

    	MentionDecoder mdDec=new ExtendHeadsDecoder(new MDExtendHeads(),new BIODecoder(new MentionDetectorMyBIOHead()));
		MTypePredictor mTyper=new MTypePredictor();
		DocLoader l=new DocAPFLoader(corpusName, mdDec,mTyper);
		List<Doc> docs=l.loadDocs();
		
		
		Emnlp8 corefClassifier=new Emnlp8(modelFile,lexFile);
		corefClassifier.setThreshold(Integer.parseInt(threshold));
    	BestLinkDecoder decoder=new BestLinkDecoder(corefClassifier);
    	List<ChainSolution<Mention>> keys=new ArrayList<ChainSolution<Mention>>();List<ChainSolution<Mention>> preds=new ArrayList<ChainSolution<Mention>>();
    	for(Doc d:docs){
    		keys.add(new CorefKeyDecoder().decode(d));
        	ChainSolution<Mention> sol=decoder.decode(d);
        	preds.add(sol);
        	d.setPredEntities(sol);
        	List<Mention> predMentions=d.getPredMentions();
        	List<Mention> trueMentions=d.getTrueMentions();
        	System.out.println(predMentions.size()+"   "+trueMentions.size());
        	// print the true mentions whose extent no predicted mention matches
        	for(Mention m:trueMentions){
        		// A match needs both the first and the last extent word numbers to be equal. Gold
        		// [3,5] against predicted [3,6] is not a match, so that gold mention gets printed.
        		boolean flag=true;
        		for(Mention a:predMentions)
        			if(m.getExtentFirstWordNum()==a.getExtentFirstWordNum()&&m.getExtentLastWordNum()==a.getExtentLastWordNum())
        				flag=false;
        		if(flag)
        			System.out.println(m);
        	}
        	
    	}
    	
    	
		
        
    	
	}
	/**
	 * Uses each gold key as its own prediction, so B-cubed compares identical partitions; under
	 * the standard B-cubed definition that gives 1.0 precision, recall and F.
	 */
	public static void AceGold(String corpusName) throws Exception{
		 boolean useOfflinePreprocessing=false;
		 DocLoader l=new DocAPFLoader(corpusName,useOfflinePreprocessing);
		 List<Doc> docs=l.loadDocs();
		 Emnlp8 corefClassifier=new Emnlp8();
		 corefClassifier.setThreshold(-8);
	    	BestLinkDecoder decoder=new BestLinkDecoder(corefClassifier);
	    	List<ChainSolution<Mention>> keys=new ArrayList<ChainSolution<Mention>>();List<ChainSolution<Mention>> preds=new ArrayList<ChainSolution<Mention>>();
	    	for(Doc d:docs){
	    		ChainSolution<Mention> sol=new CorefKeyDecoder().decode(d);
	        	keys.add(sol);
	        	preds.add(sol);
	        	d.setPredEntities(sol);
	        	
	    	}
	    	
	    	
			BCubedScorer scorerB=new BCubedScorer();
			
			System.out.println(scorerB.getScore(keys, preds));
	}
	
	/**
	 * Writes features for every document through FeatureDecoder into OutFileName. coLabel is set
	 * as the classifier's labeler before the decoder is built. The writer uses the platform's
	 * default charset, and closing it at the end flushes whatever is still buffered.
	 */
	public static void ExtractFeature(String CorpusName, String OutFileName,LinearThresholdUnit corefClassifier) {
		boolean useOfflinePreprocessing=false;
		DocLoader l=new DocAPFLoader(CorpusName,useOfflinePreprocessing);
		
		List<Doc> docs=l.loadDocs();
		corefClassifier.setLabeler(new coLabel());
		
    	FeatureDecoder decoder=new FeatureDecoder(corefClassifier);
    	Writer outFile = null;
		try {
			outFile = new OutputStreamWriter(new FileOutputStream(OutFileName));
		} catch (FileNotFoundException e) {
			
			e.printStackTrace();
		}
		decoder.setOutFile(outFile);
    	for(Doc d:docs){
        	decoder.decode(d);
        	
        	}	
    	try {
			outFile.close();
		} catch (IOException e) {
			
			e.printStackTrace();
		}
	}
	
	public static void ExtractAll(String CorpusName, String OutFileName){
		System.out.println("Here");
		System.out.println("go");
	}
	/**
	 * Runs the probabilistic decoder at 0.999999 and then the pronoun best-link evaluation at -8,
	 * each with its own newly built Emnlp8. The corpus is loaded once for each run.
	 */
	public static void TestACECorpus(String CorpusName) throws Exception{
		System.out.println("Original Toms Model");
		BestLinkPropACE(CorpusName,new Emnlp8(),0.999999);
		BestLinkACE(CorpusName,new Emnlp8(),-8);
		System.out.println("Captialize model");
		
	}
	/**
	 * Evaluates on predicted CoNLL mentions, reading the model from modelFile + ".lc" and
	 * modelFile + ".lex". The threshold is parsed with Double.valueOf, so values such as "-8.5"
	 * are accepted.
	 */
	public static void BestLinkCoNLLPM(String corpusName,String modelFile,String cacheName, String result,String threshold) throws Exception{
		boolean useGoldPostprocessing=false;
		
		MentionDecoder mdDec=new MentionDecoderOntonote();
		MTypePredictor mTyper=null;
		DocLoader l=new DocCoNLLLoader(corpusName, mdDec,mTyper,false);
		
		List<Doc> docs=l.loadDocs();
		Emnlp8 corefClassifier=new Emnlp8(modelFile+".lc",modelFile+".lex");
		corefClassifier.setThreshold(Double.valueOf(threshold));;
				
    	BestLinkDecoder decoder=new BestLinkDecoder(corefClassifier);
    	decoder.useConstraint(false);
    	
    	decoder.setOption("scoreslog","mypairlog");
    	List<ChainSolution<Mention>> keys=new ArrayList<ChainSolution<Mention>>();
    	List<ChainSolution<Mention>> preds=new ArrayList<ChainSolution<Mention>>();
    	for(Doc d:docs){
    		
    		// setUsePredictedMentions(true) comes before both the printed count and the decode, so
    		// both work on predicted mentions.
    		d.setUsePredictedMentions(true);
        	
        	System.out.println( d.getPredMentions().size());
        	
        	ChainSolution<Mention> sol=decoder.decode(d);
        	ChainSolution<Mention> postsol=sol;
        	if(useGoldPostprocessing){
        		d.setPredEntities(postsol);
        		preds.add(postsol);
        	}
        	else{
        		d.setPredEntities(postsol);
        		preds.add(postsol);
        	}
			// When result is given, each document is saved under that path after its entities are
			// set; the cast requires the loader to have produced DocCoNLL instances.
			if(result!=null){
				((DocCoNLL)d).setM_logPath(result);
				d.save();
			}
			
    	}
		// Scores against the key file data/conll/all_test_key with singleton chains removed.
		CoNLLScorer scorer=new CoNLLScorer("pred_conll","data/conll/all_test_key");
		scorer.setRemoveSingleton(true);
		scorer.getScore(preds, docs);
		
	}
	public static void PronounsExpProgress(String corpusName,String logFileName){
		try {
			PronounExp.PronounsExpProgress(corpusName,logFileName);
		} catch (Exception e) {
			
			e.printStackTrace();
		}
	}
	
	/**
	 * Passes the property file as the two-element array {"-props", Prop}, together with the first
	 * document's base filename and all the documents. An empty corpus makes docs.get(0) throw.
	 */
	public static void StanfordExp(String Prop, String CorpusName) throws Exception{
		StanfordExp exp=new StanfordExp();
		
		String[] prop=new String[2];
		prop[0]="-props";
		prop[1]=Prop;
		DocLoader l=new DocAPFLoader(CorpusName,false);
		List<Doc> docs=l.loadDocs();
		System.out.println(docs.get(0).getBaseFilename());
		exp.Exp(prop, docs.get(0).getBaseFilename(), docs);
	
	}
	public static void StanfordExpMatch(String Prop) throws Exception{
		StanfordExpMatchMention exp=new StanfordExpMatchMention();
		
		String[] prop=new String[2];
		prop[0]="-props";
		prop[1]=Prop;
		
		Logger loggerFP=null;
  	  	Logger loggerFN=null;
  	  	Logger loggerST=null;
  	  
  	  	FileHandler fFP=null;
  	  	FileHandler fFN=null;
        FileHandler fST=null;
  		
      
      
	      // Logger.getLogger returns one shared logger per name, so any later code asking for
	      // these names writes through the handlers added here. Each call of this method adds
	      // three more handlers to those loggers.
	      loggerFP=Logger.getLogger(AllTest.class.getName()+"FP");      	
      	  loggerFN=Logger.getLogger(AllTest.class.getName()+"FN");
    	  loggerST=Logger.getLogger(AllTest.class.getName()+"Story");
       
      
      try
      { 
        String logFileName="DEBUG";
       
      	  // Writes DEBUG_false_positive, DEBUG_false_negative and DEBUG_context in the working
      	  // directory, truncating earlier copies.
      	  fFP=new FileHandler(logFileName+"_false_positive", false);
      	  fFN=new FileHandler(logFileName+"_false_negative",false);
      	  fST=new FileHandler(logFileName+"_context",false);
      	 
      	  loggerFP.addHandler(fFP);
      	  loggerFN.addHandler(fFN);
      	  loggerST.addHandler(fST);
      	
      	  loggerFP.setLevel(Level.ALL);
      	  loggerFN.setLevel(Level.ALL);
      	  loggerST.setLevel(Level.ALL);
      	
      	  fFP.setFormatter(new StanfordExp.LogFormatter());
      	  fFN.setFormatter(new StanfordExp.LogFormatter());
      	  fST.setFormatter(new StanfordExp.LogFormatter());
      	 
       
      }
      catch (SecurityException e)
      {
        System.err.println("ERROR: cannot initialize logger!");
        throw e;
      }
      catch (IOException e)
      {
        System.err.println("ERROR: cannot initialize logger!");
        throw e;
      }
      exp.TransferTest(prop);
	}
	/**
	 * Same logger setup as StanfordExpMatch, but TransferTest runs on a StanfordExp instance
	 * instead.
	 */
	public static void Transfer(String Prop) throws Exception{
		StanfordExp exp=new StanfordExp();
		
		String[] prop=new String[2];
		prop[0]="-props";
		prop[1]=Prop;
		Logger loggerFP=null;
  	  	Logger loggerFN=null;
  	  	Logger loggerST=null;
  	  
  	  	FileHandler fFP=null;
  	  	FileHandler fFN=null;
        FileHandler fST=null;
  		
      
      
	      loggerFP=Logger.getLogger(AllTest.class.getName()+"FP");      	
      	  loggerFN=Logger.getLogger(AllTest.class.getName()+"FN");
    	  loggerST=Logger.getLogger(AllTest.class.getName()+"Story");
       
      
      try
      { 
        String logFileName="DEBUG";
       
      	  fFP=new FileHandler(logFileName+"_false_positive", false);
      	  fFN=new FileHandler(logFileName+"_false_negative",false);
      	  fST=new FileHandler(logFileName+"_context",false);
      	 
      	  loggerFP.addHandler(fFP);
      	  loggerFN.addHandler(fFN);
      	  loggerST.addHandler(fST);
      	
      	  loggerFP.setLevel(Level.ALL);
      	  loggerFN.setLevel(Level.ALL);
      	  loggerST.setLevel(Level.ALL);
      	
      	  fFP.setFormatter(new StanfordExp.LogFormatter());
      	  fFN.setFormatter(new StanfordExp.LogFormatter());
      	  fST.setFormatter(new StanfordExp.LogFormatter());
      	 
       
      }
      catch (SecurityException e)
      {
        System.err.println("ERROR: cannot initialize logger!");
        throw e;
      }
      catch (IOException e)
      {
        System.err.println("ERROR: cannot initialize logger!");
        throw e;
      }
      exp.TransferTest(prop);
	}
	
	/**
	 * Wraps the property file in the {"-props", Prop} form and hands it to
	 * Tune_parameter.ConfigSystem.
	 */
	public static void ConfigSystem(String Prop)throws Exception{
		
		String[] prop=new String[2];
		prop[0]="-props";
		prop[1]=Prop;
		Tune_parameter.ConfigSystem(prop);
	}
	/**
	 * Looks at each pronoun from the eleventh mention on and walks back over all earlier mentions.
	 * For every named mention with the same entity id, it prints both mentions, their SRL label
	 * and predicate, their sentence position, and the words of the named mention's sentence.
	 */
	public static void CheckSRL(String corpusName) throws Exception{
		DocLoader loader=new DocAPFLoader(corpusName,false);
		
	     List<Doc> docs=loader.loadDocs();
	     for(Doc d:docs){
	    	 List<Mention> allMents=d.getMentions();
	    	 // Starting at j = 10 skips the first ten mentions of each document as anaphors,
	    	 // though they can still turn up as antecedents.
	    	 for(int j=10;j<allMents.size();j++){
	    		 Mention m=allMents.get(j);
	    		 
	    		 if(m.getType().equals("PRO"))
	    			 for(int i=j-1;i>=0;i--){
	    				 Mention a=allMents.get(i);
	    				 
	    				 if(a.getType().equals("NAM")&&a.getEntityID()==m.getEntityID()){
	    					 a.getDoc().getCExampleFor(a, m);
	    					 System.out.println("======================");
	    					 System.out.println(m);
	    					 System.out.println(a);
	    					 System.out.println("A-ARG: "+CuratorManager.SRLLabel(a));
	    					 System.out.println("A-PRE: "+CuratorManager.SRLPredicate(a));
	    					 System.out.println("A-Prosision "+SentStructureFeatures.MentionPosition(a));
	    					 System.out.println("M-ARG: "+CuratorManager.SRLLabel(m));
	    					 System.out.println("M-PRE: "+CuratorManager.SRLPredicate(m));
	    					 System.out.println("M-Prosision "+SentStructureFeatures.MentionPosition(m));
	    					 
	    					 // The sentence runs from its start word to the start of the next
	    					 // sentence, or to the end of the document for the last one. With 4
	    					 // sentences and a in sentence 3, 3+1 is not below 4, so end stays at
	    					 // the word count.
	    					 int start=d.getSentStartNum(a.getSentNum());
	    					int end=d.getWords().size();
	    					if(a.getSentNum()+1<d.getNumSentences())
	    						end=d.getSentStartNum(a.getSentNum()+1);
	                        for(int p=start;p<end;p++){
	                        	System.out.print(d.getWord(p)+" ");
	                        }
	                        System.out.println();
	    				 }
	    				
	    			 }
	    	 }
	     }
	}
	
	/**
	 * Serialises the corpus word counts held by the first loaded document into CorpusWordCountHash
	 * using Java object serialization. PreWordCount is set to null before loading and stays null
	 * afterwards. The cast requires a DocBase document, and an empty corpus makes docs.get(0)
	 * throw.
	 */
	public static void ExtractWordCount(String CorpusName, String CorpusWordCountHash) throws FileNotFoundException, IOException{
		boolean useOfflinePreprocessing=false;
		Parameters.PreWordCount=null;
		DocLoader l=new DocCoNLLLoader(CorpusName,useOfflinePreprocessing);
		List<Doc> docs=l.loadDocs();
		DocBase d=(DocBase)docs.get(0);
		ObjectOutputStream oos = new ObjectOutputStream(new FileOutputStream(CorpusWordCountHash));
		oos.writeObject(d.getCorpusCounts());
		oos.close();
		
	}
	
	
	/**
	 * Like the other one-line methods here, this only forwards its arguments to a method of the
	 * same name in a sibling class.
	 */
	public static void PronounsExp(String corpusName) throws Exception{
		PronounExp.PronounsExp(corpusName);
	}
	
	public static void PronounsExpSeperate(String corpusName) throws Exception{
		PronounExp.PronounsExpSeperate(corpusName);
	}
	
	
	/**
	 * Prints the SRL view of every document in fileName; the cast requires the view stored under
	 * "SRL" to be a PredicateArgumentView.
	 */
	public static void CoNLLDebug(String fileName) throws Exception{
		DocLoader loader=new DocCoNLLLoader(fileName);
		List<Doc> docs=loader.loadDocs();
		for(Doc d:docs){
			TextAnnotation ta=d.getTextAnnotation();
			PredicateArgumentView view=(PredicateArgumentView)ta.getView("SRL");
			System.out.println(view);
		}
	}
	
	public static void PronounsExpProNew(String corpusName, String logFileName) throws Exception{
		PronounExp.PronounsExpProNew(corpusName,logFileName);
	}
	
	public static void TrainRanker(String filename) throws Exception{
		PronounExp.TrainRanker(filename);
	}
	public static void TuneRanker(String corpusName,String TestCorpusName) throws Exception{
		Tune_parameter.TuneRankSVM(corpusName,TestCorpusName);
	}
	
	/**
	 * This two-argument overload goes to LearnFromModel, while the three-argument form above loads
	 * the APF corpus and runs FeatureDecoder itself.
	 */
	public static void ExtractFeature(String CorpusName, String outPutFileName) throws Exception{
		LearnFromModel.ExtractFeature(CorpusName,outPutFileName);
	}
	
	public static void PronounsRanker(String corpusName, String modelFile) throws Exception{
		PronounExp.PronounsRanker(corpusName,modelFile);
	}
	
	public static void Debug(String corpusName) throws Exception{
		PronounExp.CheckPronounFeatures(corpusName);
	}
	
	/**
	 * Trains an Emnlp8CoNLL classifier with predicted mentions on the parts named by the prefix
	 * corpusName + "_part_" and the suffixes 0 to 9. Examples go to outFile.ex, and the model is
	 * saved to outFile.lc and outFile.lex.
	 */
	public static void CreateTrainEx(String corpusName, String outFile) throws Exception{
		MentionDecoder mdDec=new MentionDecoderOntonote();
		MTypePredictor mTyper=null;
		
		
		// useGoldMentions is switched off before the parser is built, and it stays off for any
		// later caller.
		Parameters.useGoldMentions=false;
        
		Parser parser=new CompositeParser("Emnlp8PredictedMentionsCoNLL",new GetRelevantParserCoCExExClosestPosAllNegCoNLL(), corpusName+"_part_", new String[]{"0","1","2","3","4","5","6","7","8","9"});
		Learner classifier=new Emnlp8CoNLL(outFile+".lc",outFile+".lex");
        	BatchTrainer trainer=new BatchTrainer(classifier, parser);
        	
        	 		System.out.println("StART EXTRACT");
        	 		// preExtract writes every example once to outFile.ex, and getParser then
        	 		// returns a parser over those stored examples, which replaces the original so
        	 		// the rounds below read them. forget clears the classifier before learning
        	 		// starts.
        	 		trainer.preExtract(outFile+".ex");
        	 		parser=trainer.getParser();
        	 		classifier.forget();
        	 		
        	         int numEx=0;
        	         int numRound=16;
        	         for(int r=0;r<numRound;r++){
        	         numEx=0;
        	         
        	         // Progress prints when numEx is 0, 100000, 200000 and so on, which includes
        	         // once at the start of every round because numEx is reset to 0.
        	         for(Object ex=parser.next();ex!=null;ex=parser.next())
        	         {
        	          // Output some kind of progress report every so often.
        	          if (numEx % 100000 == 0)
        	          System.err.println("Learned " + numEx + "Examples" + new Date());
        	          classifier.learn(ex);
        	          ++numEx;
        	         }
        	         // doneWithRound closes each pass, and parser.reset rewinds the examples so
        	         // the next round reads them from the start; without the reset, next would
        	         // return null at once and later rounds would learn nothing.
        	         classifier.doneWithRound();
        	         parser.reset();
        	         }
        	         // doneLearning finishes training after all 16 rounds, and save writes the
        	         // classifier to the .lc and .lex files named in its constructor.
        	         classifier.doneLearning();
        	         classifier.save();
    	
	}
	
	
	
	public static void expACEPhase2(String corpusName) throws Exception{
		PronounExp.expACEPhase2(corpusName);
	}
	
	public static void genNestedMentions(String CorpusName) throws IOException {
		CoNLLExp.genNestedMentions(CorpusName);
	
	}
	
	public static void MentionDetectionExp(String CorpusName) throws IOException {
		CoNLLExp.MentionDetectionExp(CorpusName);
	
	}
	public static void VerbMention(String CorpusName) throws IOException {
		CoNLLExp.VerbMention(CorpusName);
	
	}
	
	public static void NonReferenceMention(String corpusName) throws Exception {
		CoNLLExp.NonReferenceMention(corpusName);
	
	}
	public static void NestedRepeatMention(String corpusName) throws Exception {
		CoNLLExp.NestedRepeatMention(corpusName);
	
	}
	
	public static void countItThisThat(String CorpusName) throws IOException {
		CoNLLExp.countItThisThat(CorpusName);
	
	}
	
	public static void CheckFeatureWithGoldMention(String CorpusName) throws IOException {
		CoNLLExp.CheckFeatureWithGoldMention(CorpusName);
	
	}
	public static void CheckGoldMention(String CorpusName) throws IOException {
		CoNLLExp.CheckGoldMention(CorpusName);
	
	}
	public static void genVerbPair(String CorpusName, String outFile) throws IOException {
		CoNLLExp.genVerbPair(CorpusName,outFile);
	}
	public static void countRepeatedNER(String TrainCorpusName, String TestCorpusName) throws IOException {
		CoNLLExp.countRepeatedNER(TrainCorpusName,TestCorpusName);
	}
	public static void storeLastWordPairCount(String corpusName) throws Exception {
		CoNLLExp.storeLastWordPairCount(corpusName);
	}
	
	public static void TestWithConfig(String ConfigFileName) throws Exception{
		Demo.TestWithConfig(ConfigFileName);
	
	}
	public static void loadCoNLLSol(String corpusName,String solutionPath)throws Exception{
		Demo.loadCoNLLSol(corpusName, solutionPath);
	}
	public static void ErrorAnalysisWithConfig(String ConfigFileName)throws Exception{
		ErrorAnalysis.ErrorAnalysisWithConfig(ConfigFileName);
	}

	/**
	 * Only loads the CoNLL corpus with the mention decoder; nothing is decoded or printed here, so
	 * any output comes from the loading itself.
	 */
	public static void TestHead(String corpusName) throws Exception{
		boolean useGoldPostprocessing=false;
		
		MentionDecoder mdDec=new MentionDecoderOntonote();
		MTypePredictor mTyper=null;
		DocLoader l=new DocCoNLLLoader(corpusName, mdDec,mTyper,false);
		List<Doc> docs=l.loadDocs();
	}
	
/**
 * Evaluates an Emnlp8CoNLL model on predicted mentions with the decoder threshold fixed at -12 and
 * constraints off. It then scores with CoNLLScorer, given resultFile and the development key file,
 * with singletons kept.
 */
public static void BestLinkCoNLLPMPT(String corpusName,String modelFile,String lexFile, String threshold, String resultFile) throws Exception{
		boolean useGoldPostprocessing=false;
		
		MentionDecoder mdDec=new MentionDecoderOntonote();
		MTypePredictor mTyper=null;
		DocLoader l=new DocCoNLLLoader(corpusName, mdDec,mTyper,false);
		List<Doc> docs=l.loadDocs();
		Emnlp8CoNLL corefClassifier=new Emnlp8CoNLL(modelFile,lexFile);
				
    	BestLinkDecoder decoder=new BestLinkDecoder(corefClassifier);
    	decoder.setThreshold(-12);
    	decoder.useConstraint(false);
    	
    	List<ChainSolution<Mention>> preds=new ArrayList<ChainSolution<Mention>>();
    	for(Doc d:docs){
    		d.setUsePredictedMentions(true);
        	// The document id and its predicted-mention count are printed before decoding, so a
        	// document that fails to decode can be identified from the last line printed.
        	System.out.print("document "+d.getDocID()+" ");
        	System.out.println( d.getPredMentions().size());
        	
        	ChainSolution<Mention> sol=decoder.decode(d);
        	preds.add(sol);
        	d.setPredEntities(sol);
			
    	}
		CoNLLScorer scorer=new CoNLLScorer(resultFile,"data/conll12/v1/english/key_DEV_ENGLISH_AUTO");
		scorer.setRemoveSingleton(false);
		scorer.getScore(preds, docs);

	
	}

	public static void AllaMentionExp(String CorpusName) throws IOException {
		CoNLLExp.AllaMentionExp(CorpusName);
	
	}
	public static void BuildDataBase(String TrainCorpus, String TestCorpus) throws SQLException, IOException, ClassNotFoundException {
		EntityDataBaseExp.BuildDataBase(TrainCorpus, TestCorpus);
	
	}
	public static void PredictedHeadExp(String CorpusName) throws IOException, SQLException, ClassNotFoundException {
		CoNLLExp.PredictedHeadExp(CorpusName);
	
	}
	public static void checkFeatures(String CorpusName) throws IOException {
		CoNLLExp.checkFeatures(CorpusName);
	
	}
	
	public static void TestRankSVM(String TestCorpusName) throws Exception{
		Tune_parameter.TestRankSVM(TestCorpusName);
	}
	
	public static void PronounMakeLinkTable(String corpusName)throws Exception{
		CoNLLExp.PronounMakeLinkTable(corpusName);
	}
	
	public static void TuneNonPronounRankSVM(String corpusName, String ConfigName) throws Exception{
		Tune_parameter.TuneNonPronounRankSVM(corpusName, ConfigName);	
	}
}
