/*
 * Trains, tunes and evaluates a layered coreference system driven by a properties file.
 * ConfigSystem loads the properties through parseProps into static fields and Parameters, then
 * initializes the classifiers through CorefModelsManagerSaverLoader. It trains each layer named in
 * trainedLayer with Train, feeding it parsers built by CompositeParserMaker for the selected
 * corpus and split. It can then tune the pronoun classifier and finally scores the system with
 * Test on APF documents or with TestCoNLLPM on CoNLL documents. Configuration lives in static
 * fields, so parseProps must run before any parser is built or any test reads Corpus,
 * CoNLLTrainDataFile or resultFileName. Separate entry points build structured problems from CoNLL
 * documents to train and test SVM rankers.
 */
package edu.illinois.cs.cogcomp.lbj.coref.main;

import LBJ2.classify.Classifier;
import LBJ2.learn.BatchTrainer;
import LBJ2.learn.LIBLINEAR;
import LBJ2.learn.Learner;
import LBJ2.learn.Lexicon;
import LBJ2.learn.LinearThresholdUnit;
import LBJ2.parse.Parser;

import edu.illinois.cs.cogcomp.indsup.learning.JLISParameters;
import edu.illinois.cs.cogcomp.indsup.learning.L2Loss.L2LossInstanceWithAlphas;
import edu.illinois.cs.cogcomp.indsup.learning.StructuredProblem;
import edu.illinois.cs.cogcomp.lbj.coref.Parameters;
import edu.illinois.cs.cogcomp.lbj.coref.alignment.ExactAligner;
import edu.illinois.cs.cogcomp.lbj.coref.classifier.SVMRanker;
import edu.illinois.cs.cogcomp.lbj.coref.decoders.BestLinkDecoderPronouns;
import edu.illinois.cs.cogcomp.lbj.coref.decoders.CorefKeyDecoder;
import edu.illinois.cs.cogcomp.lbj.coref.decoders.MentionDecoder;
import edu.illinois.cs.cogcomp.lbj.coref.decoders.MentionDecoderOntonote;
import edu.illinois.cs.cogcomp.lbj.coref.exampleExtractors.StructuredProblemGenerator;
import edu.illinois.cs.cogcomp.lbj.coref.io.loaders.DocAPFLoader;
import edu.illinois.cs.cogcomp.lbj.coref.io.loaders.DocCoNLLLoader;
import edu.illinois.cs.cogcomp.lbj.coref.io.loaders.DocLoader;
import edu.illinois.cs.cogcomp.lbj.coref.ir.Mention;
import edu.illinois.cs.cogcomp.lbj.coref.ir.docs.Doc;
import edu.illinois.cs.cogcomp.lbj.coref.ir.docs.DocCoNLL;
import edu.illinois.cs.cogcomp.lbj.coref.ir.examples.CExample;
import edu.illinois.cs.cogcomp.lbj.coref.ir.solutions.ChainSolution;
import edu.illinois.cs.cogcomp.lbj.coref.learned.CoNLLRankSVM_Pro;
import edu.illinois.cs.cogcomp.lbj.coref.learned.Emnlp8CoNLLRanker;
import edu.illinois.cs.cogcomp.lbj.coref.learned.GetRelevantParserCExExtractorUntilTrueACE;
import edu.illinois.cs.cogcomp.lbj.coref.learned.GetRelevantParserCExExtractorUntilTrueCoNLL;
import edu.illinois.cs.cogcomp.lbj.coref.learned.GetRelevantParserCoCExExClosestPosAllNegACE;
import edu.illinois.cs.cogcomp.lbj.coref.learned.GetRelevantParserCoCExExClosestPosAllNegACEPM;
import edu.illinois.cs.cogcomp.lbj.coref.learned.GetRelevantParserCoCExExClosestPosAllNegCoNLL;
import edu.illinois.cs.cogcomp.lbj.coref.learned.GetRelevantParserCoIntroParserACE;
import edu.illinois.cs.cogcomp.lbj.coref.learned.GetRelevantParserCoIntroParserACEPM;
import edu.illinois.cs.cogcomp.lbj.coref.learned.GetRelevantParserCoIntroParserCoNLL;
import edu.illinois.cs.cogcomp.lbj.coref.learned.GetRelevantParserProResolutionACE;
import edu.illinois.cs.cogcomp.lbj.coref.learned.GetRelevantParserProResolutionACEPM;
import edu.illinois.cs.cogcomp.lbj.coref.learned.GetRelevantParserProResolutionCoNLL;
import edu.illinois.cs.cogcomp.lbj.coref.learned.MTypePredictor;
import edu.illinois.cs.cogcomp.lbj.coref.parsers.CompositeParser;
import edu.illinois.cs.cogcomp.lbj.coref.postProcessing.NestedPostProcessing;
import edu.illinois.cs.cogcomp.lbj.coref.postProcessing.RemoveSingletonProcessing;
import edu.illinois.cs.cogcomp.lbj.coref.postProcessing.SpeakerPostProcessing;
import edu.illinois.cs.cogcomp.lbj.coref.scorers.BCubedScorer;
import edu.illinois.cs.cogcomp.lbj.coref.scorers.CoNLLScorer;
import edu.illinois.cs.cogcomp.lbj.coref.scorers.PronounScorer;
import edu.illinois.cs.cogcomp.lbj.coref.util.aux.myAux;
import edu.illinois.cs.cogcomp.ms.util.ResourceLoader;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.logging.FileHandler;
import java.util.logging.Formatter;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

/**
 * Keeps run configuration in static fields so that the nested parser maker and the test methods
 * read the values parseProps set; the getters expose the thresholds and file settings to other
 * classes.
 */
public class Tune_parameter {
    /**
     * Selects which pair of example extractors getCompositeParser uses; only INTRO, BASIC,
     * EMNLP_Pronoun and EMNLP08 have a matching branch there.
     */
    public enum Stage {
        INTRO,
        BASIC,
        EMNLP_Pronoun,
        EMNLP08,
        PRONOUN
    }
    private static String pathToModelsFolder = null;
    private static String ExpName = null;
    private static String CorefModelName = null;
    private static String ProModelName = null;
    /**
     * ConfigSystem tests this with String.contains, so any value containing a layer name such as
     * "Basic" trains that layer; the default names all four layers.
     */
    private static String trainedLayer = "Intro, Basic, Coref, Pronoun";//Train which layer's classifier 
    /**
     * Passed to every CompositeParserMaker; getCompositeParser switches to CoNLL-only data when
     * Corpus is "CoNLL" or a CoNLL training file is set.
     */
    private static boolean useACE = true;
    private static boolean useCoNLL = false;
    /**
     * Set from SVM.C in parseProps and handed to TunePronounClassifierSVM as the LIBLINEAR C
     * value.
     */
    private static double C = 1.0;
    
    public static double getCorefThreshold() {
        return corefThreshold;
    }

    /**
     * Passed by ConfigSystem to the test step as the decoder threshold; the COREF.Threshold
     * property overrides this default of -8.0.
     */
    private static double corefThreshold = -8.0; //coref Threshold
    
    public static double getPronounThreshold() {
        return pronounThreshold;
    }

    /**
     * Passed by ConfigSystem to the test step; the PRONOUN.Threshold property overrides this
     * default of -0.3.
     */
    private static double pronounThreshold = -0.3; //pronoun Threshold
    /**
     * When true, ConfigSystem picks the tuning splits and TunePronounClassifier searches the full
     * hyperparameter grid instead of the values in Parameters.
     */
    private static boolean TuneFlag = false; //Whether need Tune parameter
    private static boolean TestFlag = false; //Whether need test
    /**
     * When true, ConfigSystem returns right after the classifiers are initialized and the sample
     * file names are printed.
     */
    private static boolean doNothingFlag = false; //skip training and testing
    /**
     * Only "NWIRE", "ACE2" and "CoNLL" change any path; any other value keeps the ACE train and
     * test paths.
     */
    private static String Corpus = "ACE";
    
    public static String getTestDataFile() {
        return TestDataFile;
    }

    /**
     * When non-null, this path replaces whatever test file ConfigSystem derived from Corpus and
     * TuneFlag.
     */
    private static String TestDataFile = null;
    public static String getCoNLLTrainDataFile() {
        return CoNLLTrainDataFile;
    }

    /**
     * When non-null, getCompositeParser uses this path and switches the run to CoNLL-only data,
     * even if Corpus is not "CoNLL".
     */
    private static String CoNLLTrainDataFile = null;
    public static String getResultFileName() {
        return resultFileName;
    }

    /**
     * TestCoNLLPM uses this both as a directory it creates and as the name of the prediction file
     * under pred/.
     */
    private static String resultFileName = "null_pred";
    /**
     * Writes only the formatted message followed by a newline, with no timestamp, level or source
     * fields, so the log files hold plain message lines.
     */
    static class LogFormatter extends Formatter {
        public LogFormatter() {
            super();
        }
        public String format(LogRecord rec) {
            StringBuilder buf = new StringBuilder(1000);
            buf.append(formatMessage(rec));
            buf.append('\n');
            return buf.toString();
        }
    }
    
    /**
     * Order matters: forget clears the learner, preExtract runs the parser once and stores the
     * examples in trainSampleFilename, and the returned lexicon is attached before train so that
     * feature indices match the stored examples. The model is saved only after all rounds have
     * finished.
     */
    public static void Train(Learner classifier, Parser trainingParser, int trainingRounds, String trainSampleFilename) throws Exception{
        System.out.println("Training...");

        classifier.forget();
        BatchTrainer btTrain = new BatchTrainer(classifier, trainingParser, 100000);
        classifier.setLexicon(btTrain.preExtract(trainSampleFilename));
        btTrain.train(trainingRounds);

        System.out.println("Done training; saving the classifier");

        classifier.save();
        System.out.println("Done saving the classifier");
    }
    
    /**
     * Grid search for a LinearThresholdUnit pronoun classifier. Each combination retrains from
     * scratch and then runs Test, which prints the scores for that combination. With TuneFlag set,
     * the grid is 5 learning rates × 5 thicknesses × 4 round counts, giving 100 training and test
     * runs. Without it, the grid is a single combination taken from Parameters. The model left
     * saved is the one trained for the last combination.
     */
    public static void TunePronounClassifier(Learner classifier, Parser trainingParser, String testcorpusName, String trainSampleFilename, LinearThresholdUnit corefClassifier) throws Exception{
        // Parameters are only built for a LinearThresholdUnit, and the loop below writes thickness
        // and learningRate into this object.
        LinearThresholdUnit.Parameters parameter=null;

        if (classifier instanceof LinearThresholdUnit){
            parameter = new LinearThresholdUnit.Parameters();
        }

        // Examples are extracted once, outside the grid loop, and every training run below reuses
        // the extracted examples and this lexicon.
        BatchTrainer btTrain = new BatchTrainer(classifier, trainingParser, 1000000);
        Lexicon pronounLexicon = btTrain.preExtract(trainSampleFilename);
        classifier.setLexicon(pronounLexicon);

        double[] LearningRatePool;
        double[] ThicknessPool;
        int[] roundPool;
        if (TuneFlag){
            LearningRatePool = new double[]{0.05, 0.1, 0.5, 1.0, 1.5};
            ThicknessPool = new double[]{0.0, 0.5, 2.0, 3.5, 5.0};
            roundPool = new int[]{5, 10, 15, 20};
        } else {
            LearningRatePool = new double[] {Parameters.Perceptron_learningRate};
            ThicknessPool = new double[] {Parameters.Perceptron_thickness};
            roundPool = new int[] {Parameters.Perceptron_round};
        }

        double LearningRate, Thickness;
        int round;
        //for learningRate
        for (double learningRate : LearningRatePool) {
            LearningRate = learningRate;
            //for Thickness
            for (double thickness : ThicknessPool) {
                Thickness = thickness;
                //for round
                for (int r : roundPool) {
                    round = r;
                    // Thickness and learning rate go through setParameters, while the round count
                    // goes only to btTrain.train.
                    parameter.thickness = Thickness;
                    parameter.learningRate = LearningRate;
                    classifier.setParameters(parameter);
                    // Resetting the learner makes every combination start from an untrained model;
                    // the shared lexicon is attached again after the reset.
                    classifier.forget();

                    classifier.setLexicon(pronounLexicon);
                    System.out.println("Start training: " + "learningRate" + LearningRate + "Thickness:" + Thickness + " rounds: " + round);

                    btTrain.train(round);
                    System.out.println("Done training; start Testing");
                    //do test
                    Test(corefClassifier, classifier, testcorpusName, -8.0, -8.0);
                    System.out.println("Done testing");
                }
            }
        }
        // Saves the classifier as trained by the final combination in the loops, not by the
        // best-scoring one.
        classifier.save();
    }
    
    /**
     * Loads every document of the CoNLL corpus, adds each one's pronoun structured problem to the
     * generator's accumulated problem, and then trains the ranker once per C value. Each model is
     * saved under a name built from C; for example, C = 0.1 gives "conllRankerAll_0.1.lc". The
     * final ranker.save() runs after all C values.
     */
    public static void TuneRankSVM(String corpusName, String TestCorpusName) throws Exception{
        LIBLINEAR.Parameters rankerPara = new LIBLINEAR.Parameters();
        double[] CPool = {0.1};

        MentionDecoder mdDec = new MentionDecoderOntonote();
        MTypePredictor mTyper = null;
        DocLoader loader = new DocCoNLLLoader(corpusName,
                mdDec, mTyper, true);
        String[] filenames = loader.getFilenames();
        SVMRanker ranker = new CoNLLRankSVM_Pro("conllRankSVM.lc", "conllRanker0.1.lex");
        StructuredProblemGenerator trainer = new StructuredProblemGenerator();
        trainer.setM_classifier(ranker);
        for(String fileName: filenames){
            Doc d = loader.loadDoc(fileName);
            trainer.genStructuredProblemOfPronoun(d);
        }
        for (double c:CPool){
            rankerPara.C = c;
            // The same accumulated problem is fetched for every C, so only the regularization
            // changes between runs.
            StructuredProblem sp = trainer.getM_sp();
            ranker.setParameters(rankerPara);
            ranker.trainModel(sp); 
            ranker.setModelLocation("conllRankerAll_"+c+".lc");
            ranker.saveModel();
        }
        ranker.save();
    }

    /**
     * Sets the static JLIS solver limits before anything else, then runs the full ConfigSystem
     * pipeline with ConfigName as the properties resource. After that it builds non-pronoun
     * structured problems from the CoNLL corpus and trains an Emnlp8CoNLLRanker. With C = 0.05 the
     * model is saved as "conllRankSVM_nonPronoun_0.05.lc", the file TestCoNLLPM loads.
     */
    public static void TuneNonPronounRankSVM(String corpusName, String ConfigName) throws Exception{
        // ConfigSystem reads the resource name from args[1], so the property file name is placed
        // in the second slot.
        String[] prop = new String[2];
        prop[0] = "-props";
        prop[1] = ConfigName;
        JLISParameters para = new JLISParameters();
        // These values are installed through a static setter, so they apply to every later
        // trainModel call in the process, including the one below.
        para.BINARY_DUAL_GAP = 0.5;
        para.DUAL_GAP = 0.5;
        para.MAX_OUT_ITER = 50;
        para.WORKINGSETSVM_STOP = 0.5;
        L2LossInstanceWithAlphas.setJLISParameters(para);
        ConfigSystem(prop);


        LIBLINEAR.Parameters rankerPara = new LIBLINEAR.Parameters();
        double[] CPool = {0.05};
        double[] thresholdPool = {0.0,-0.2, 0.2};

        MentionDecoder mdDec = new MentionDecoderOntonote();
        MTypePredictor mTyper = null;
        DocLoader loader = new DocCoNLLLoader(corpusName,
                mdDec, mTyper, true);
        String[] filenames = loader.getFilenames();
        SVMRanker ranker = new Emnlp8CoNLLRanker("conllRankSVM_nonPronoun.lc", "conllRankSVM_nonPronoun.lex");
        StructuredProblemGenerator trainer = new StructuredProblemGenerator();
        trainer.setM_classifier(ranker);
        for(String fileName: filenames){
            Doc d = loader.loadDoc(fileName);
            trainer.genStructuredProblemOfNonPronoun(d);
        }
        for (double c:CPool){
            rankerPara.C = c;
            StructuredProblem sp = trainer.getM_sp();
            ranker.setParameters(rankerPara);
            ranker.trainModel(sp);
            ranker.setModelLocation("conllRankSVM_nonPronoun_"+c+".lc");
            ranker.saveModel();
        }
        ranker.save();
    }

    /**
     * Measures pronoun antecedent accuracy on CoNLL documents with predicted mentions. A pronoun
     * counts as correct in two cases: its best score is negative and no earlier mention aligns to
     * its gold entity, or its best score is positive and the best antecedent aligns to the same
     * gold entity. For example, candidate scores of -0.4 and 0.7, where the 0.7 candidate shares
     * the pronoun's gold entity, count as correct. A best score of exactly 0 is never counted as
     * correct.
     */
    public static void TestRankSVM(String TestCorpusName) throws Exception{
        double[] thresholdPool = {0.0,-0.2, 0.2};
        MentionDecoder mdDec = new MentionDecoderOntonote();
        MTypePredictor mTyper = null;
        DocLoader loader = new DocCoNLLLoader(TestCorpusName,
                mdDec, mTyper, false);
        String[] filenames = loader.getFilenames();
        ExactAligner<Mention> aligner = new ExactAligner<>();
        CoNLLRankSVM_Pro ranker = new CoNLLRankSVM_Pro("conllRanker_0.05.lc", "conllRanker.lex");        
        int correct = 0;
        int total = 0;
        for(String fileName: filenames) {
            Doc d = loader.loadDoc(fileName);
            // The alignment is computed before switching to predicted mentions. A mention is
            // treated as matched to gold only when the map returns an object other than the
            // mention itself.
            Map<Mention, Mention> alignPG = aligner.getAlignment(d.getPredMentions(), d.getTrueMentions());
            // From here on, getMentions and getMention index the predicted mentions, the same list
            // the alignment keys come from.
            d.setUsePredictedMentions(true);
            // Starts at index 1 because the first mention has no earlier candidates.
            for(int mi = 1; mi < d.getMentions().size(); mi++){
                Mention m = d.getMention(mi);
                if(m.getType().equals("PRO")){
                    total++;
                    double bestscore = Double.NEGATIVE_INFINITY;
                    Mention bestA = null;
                    boolean hasGold = false;
                    // Scans candidates from nearest to farthest; because the comparison is a
                    // strict greater-than, a tie keeps the nearer candidate.
                    for(int j = mi - 1; j >=0; j--){
                        Mention a = d.getMention(j);
                        CExample ex = d.getCExampleFor(a, m);
                        double score = ranker.score(ex);
                        if(score > bestscore){
                            bestscore = score;
                            bestA = a;
                        }
                        if(alignPG.get(m) != m && alignPG.get(a) != a
                                && alignPG.get(m).getEntityID().equals(alignPG.get(a).getEntityID())){
                            hasGold = true;
                        }
                    }

                    // hasGold records whether any earlier mention shares the pronoun's gold
                    // entity, so leaving the pronoun unlinked is right only when none does.
                    if(bestscore < 0 && hasGold == false){
                        correct++;
                    }
                    else if(bestscore > 0 && bestA != null && alignPG.get(m) != m && alignPG.get(bestA) != bestA && alignPG.get(m).getEntityID().equals(alignPG.get(bestA).getEntityID())){
                        correct++;
                    }
                }

            }
        }
        // The division is done in double arithmetic, so a corpus with no pronouns prints NaN
        // instead of throwing an exception.
        System.err.println(correct + " / " + total + " = " + (double) correct / total);
    }

    /**
     * Trains once with LIBLINEAR's L2-loss dual SVM at the given C. It then decodes the test
     * corpus for each pronoun threshold in the pool, with the coref threshold fixed at -8.0.
     * Thresholds only affect decoding, so the model is not retrained inside the loop, and each
     * save writes the same model.
     */
    public static void TunePronounClassifierSVM(Learner classifier, Parser trainingParser, String testcorpusName, String trainSampleFilename, LinearThresholdUnit corefClassifier,
                                    double C) throws Exception{
        LIBLINEAR.Parameters parameter = new LIBLINEAR.Parameters();
        double[] thresholdPool = {0.0,-0.05, -0.1, -0.3, - 0.5};
        BatchTrainer btTrain = new BatchTrainer(classifier, trainingParser, 1000000);
        Lexicon pronounLexicon = btTrain.preExtract(trainSampleFilename);
        classifier.setLexicon(pronounLexicon);
        parameter.solverType = "L2LOSS_SVM_DUAL";
        // A negative bias tells LIBLINEAR not to add a bias feature.
        parameter.bias = -1;
        parameter.C = C;
        classifier.setParameters(parameter);
        // A single round is used for this batch solver.
        btTrain.train(1);
        System.out.println("Start training: C " + C);
        for (double threshold : thresholdPool){
            System.out.println("Done training; start Testing Threshold = "+threshold);
            Test(corefClassifier, classifier, testcorpusName, -8.0, threshold);
            System.out.println("Done testing");
            classifier.save();
        }
    }

    /**
     * Evaluates the system on CoNLL documents using predicted mentions. Non-pronoun links come
     * from a ranker loaded from fixed model and lexicon files, and the coref learner goes in as
     * the decoder's second classifier. Each document's solution goes through speaker, nested and
     * singleton post-processing. Both a CoNLL score and a pronoun score are then produced.
     * Documents may be loaded from or saved to a cache depending on the Parameters flags.
     */
    public static void TestCoNLLPM(Learner corefClassifier, Learner pronounClassifier, String testcorpusName, double corefThreshold, double pronounThreshold) throws Exception{
        //settings for logs
        Logger logger = Logger.getLogger(AllTest.class.getName() + "CoNLL_Analysis");
        try{
            String logFileName = "CoNLL_Analysis";
            // The handler creates or truncates this file, but the logger level is set to OFF
            // below, so no records reach it.
            FileHandler fp = new FileHandler(logFileName, false);
            logger.addHandler(fp);
            fp.setFormatter(new Tune_parameter.LogFormatter());
        }catch (SecurityException e) {
            System.err.println("ERROR: cannot initialize logger!");
            throw e;
        }catch (IOException e) {
            System.err.println("ERROR: cannot initialize logger!");
            throw e;
        }
        Parameters.TASource = "Document";
        logger.setLevel(Level.OFF);
        boolean useGoldPostprocessing = false;
        MentionDecoder mdDec = new MentionDecoderOntonote();
        MTypePredictor mTyper = null;
        DocLoader loader = new DocCoNLLLoader(testcorpusName,
                mdDec, mTyper, false);
        String[] filenames = loader.getFilenames();
        // The cast throws ClassCastException unless the coref learner is a LinearThresholdUnit.
        LinearThresholdUnit classifier = (LinearThresholdUnit) corefClassifier;
        Emnlp8CoNLLRanker non_proRanker = new Emnlp8CoNLLRanker("conllRankSVM_nonPronoun_0.05.lc", "conllRankSVM_nonPronoun.lex");
        BestLinkDecoderPronouns decoder = new BestLinkDecoderPronouns(non_proRanker, classifier);
        // Score caching must be turned on before decoding so that the cache can be written out
        // after the loop, and constraints are instantiated only after they are enabled.
        decoder.setM_cacheScores(true);
        decoder.setThreshold(0.0);
        decoder.setPronounThreshold(corefThreshold);
        decoder.useConstraint(true);
        decoder.instantiateConstraints();

        //Up to now, we already have a system, next is to test
        List<Doc> docs = new ArrayList();
        List<ChainSolution<Mention>> preds = new ArrayList();
        List<ChainSolution<Mention>> keys = new ArrayList();

        //Generate the resolutions
        SpeakerPostProcessing speakerprocessor = new SpeakerPostProcessing();
        RemoveSingletonProcessing removeSingleton = new RemoveSingletonProcessing();
        NestedPostProcessing removeNested = new NestedPostProcessing();
        File resultDirectory = new File(resultFileName);
        List<Doc> docL = new ArrayList<>();

        // Creates the results directory, including parents, if it does not already exist.
        if(!resultDirectory.exists()){
            resultDirectory.mkdirs();
        }

        for(String filename: filenames){
            Doc d;
            // Reading from the cache requires both the load flag and a cache path; otherwise the
            // document is parsed again by the loader.
            if (Parameters.loadCacheDocument && Parameters.pathToDocumentCache != null){
                d = (Doc) myAux.load(DocCoNLL.cacheFilePath(Parameters.pathToDocumentCache, filename));
            } else {
                d = loader.loadDoc(filename);
            }
            docs.add(d);

            // The gold key is decoded before setUsePredictedMentions(true) switches the document's
            // mention view.
            keys.add((new CorefKeyDecoder()).decode(d));
            Parameters.TASource="Document";
            d.setUsePredictedMentions(true);
            System.out.println(d.getPredMentions().size());
            
            ChainSolution<Mention> presol = decoder.decode(d);
            //remove speakers, nested, singletons
            ChainSolution<Mention> sol = removeSingleton.decode(d, removeNested.decode(d, speakerprocessor.decode(d, presol)));
            preds.add(sol);
            // The prediction is stored on the document before it is optionally saved, so cached
            // documents carry their predicted entities.
            d.setPredEntities(sol);
            if (Parameters.saveCacheDocument && Parameters.pathToDocumentCache!= null){
                ((DocCoNLL) d).setM_logPath(Parameters.pathToDocumentCache);
                d.save();
            }
        }
        // The decoder's score cache is written once, after every document has been decoded.
        if (Parameters.saveCacheDocument && Parameters.pathToDocumentCache!= null){
            decoder.saveCache();
        }
        // With the default resultFileName the scorer is given "pred/null_pred.pred", alongside a
        // fixed development key path.
        CoNLLScorer scorer = new CoNLLScorer("pred/"+resultFileName+".pred", "data/conll12/v1/english/key_DEV_ENGLISH_AUTO");
        scorer.getScore(preds, docs);
        PronounScorer pscorer = new PronounScorer();
        System.out.println(pscorer.getScore(keys, preds));
    }
    
    /**
     * Scores the system on APF-format documents. The decoder takes separate coref and pronoun
     * learners and thresholds, and pronoun-to-pronoun links are allowed. With gold mentions it
     * prints B-cubed and pronoun scores. Otherwise it runs the CoNLL scorer against a fixed ACE
     * key with singletons kept.
     */
    public static void Test(Learner corefClassifier, Learner pronounClassifier, String testcorpusName, double corefThreshold, double pronounThreshold) throws Exception{
        //load documents need to be tested
        boolean useOfflinePreprocessing = false;
        DocLoader loader = new DocAPFLoader(testcorpusName, useOfflinePreprocessing); 
        // All documents are loaded up front, before any decoding.
        List<Doc> docs = loader.loadDocs();
        
        //settings for logs
        Logger logger = Logger.getLogger(AllTest.class.getName() + "Pronoun_analysis");
        try{
            String logFileName = "Pronoun_analysis";
            FileHandler fp = new FileHandler(logFileName, false);
            logger.addHandler(fp);
            fp.setFormatter(new Tune_parameter.LogFormatter());
        }catch (SecurityException e) {
            System.err.println("ERROR: cannot initialize logger!");
            throw e;
        }catch (IOException e) {
            System.err.println("ERROR: cannot initialize logger!");
            throw e;
        }
        logger.setLevel(Level.OFF);
        
        BestLinkDecoderPronouns decoder = new BestLinkDecoderPronouns(corefClassifier, pronounClassifier);
        decoder.setThreshold(corefThreshold);
        decoder.setPronounThreshold(pronounThreshold);
        decoder.noAllowProPro = false;
        decoder.logger = logger;

        //Up to now, we already have a system, next is to test
        List<ChainSolution<Mention>> keys = new ArrayList();
        List<ChainSolution<Mention>> preds = new ArrayList();
        for(Doc d : docs){
            // The gold key and the prediction are appended in the same order, so keys and preds
            // stay aligned by index for the scorers.
            keys.add((new CorefKeyDecoder()).decode(d));
            ChainSolution<Mention> sol = decoder.decode(d);
            preds.add(sol);
            d.setPredEntities(sol);
        }
        if (Parameters.useGoldMentions){
            BCubedScorer scorerB = new BCubedScorer();
            System.out.println(scorerB.getScore(keys, preds));
            System.out.println("===================Pronouns Perforamnce===============");
            PronounScorer pscorer = new PronounScorer();
            System.out.println(pscorer.getScore(keys, preds));                        
        } else {
            CoNLLScorer scorer = new CoNLLScorer("pred", "data/ace/ACE_HLT2007_key");
            scorer.setRemoveSingleton(false);
            scorer.getScore(preds, docs);
        }
    }

    //CompositeParser for each layer
    public static class CompositeParserMaker {
        private boolean useAceData;
        private boolean useCoNLLData;
        private boolean training;
        private boolean tuning;
        private Stage stage;
        private CompositeParser parser = null;
        
        public CompositeParserMaker(boolean useAceData, boolean useCoNLLData, boolean training, boolean tuning, Stage stage){
            this.useAceData = useAceData;
            this.useCoNLLData = useCoNLLData;
            this.training = training;
            this.tuning = tuning;
            this.stage = stage;
        }
        
        /**
         * Path rules: ACE uses its train or test path according to training, and tuning swaps in
         * the TuneTrain or TuneTest variant. For NWIRE and ACE2 the same rules replace the ACE
         * path. For example, training=false, tuning=true and Corpus "ACE2" give ACE2_TuneTest. A
         * CoNLL corpus or a CoNLL training file switches the build to CoNLL-only data. The parser
         * is reset before it is returned.
         */
        public CompositeParser getCompositeParser(){
            // Closes any parser from an earlier call before a new one replaces it.
            if (parser!=null)
                parser.close();
            System.out.println("Building and testing the  parser.");
            
            String conllPath = CompositeParser.CoNLL_TrainForParts;
            if (!training){
                conllPath = CompositeParser.CoNLL_TestForParts;
            } 
            
            String acePath = CompositeParser.ACE_Train;
            if (!training)
                acePath = CompositeParser.ACE_Test;
            if (training && tuning){
                acePath = CompositeParser.ACE_TuneTrain;
            }
            if (!training && tuning){
                acePath = CompositeParser.ACE_TuneTest;
            }
            
            if (Corpus.equals("NWIRE")){
                acePath = CompositeParser.NWIRE_Train;
                if (!training)
                    acePath = CompositeParser.NWIRE_Test;
                if (training && tuning){
                    acePath = CompositeParser.NWIRE_TuneTrain;
                }
                if (!training && tuning){
                    acePath = CompositeParser.NWIRE_TuneTest;
                }
            }

            if (Corpus.equals("ACE2")){
                acePath = CompositeParser.ACE2_Train;
                if (!training)
                    acePath = CompositeParser.ACE2_Test;
                if (training && tuning){
                    acePath = CompositeParser.ACE2_TuneTrain;
                }
                if (!training && tuning){
                    acePath = CompositeParser.ACE2_TuneTest;
                }
            }
            
            // Besides choosing the path, this block changes this maker's data flags and the global
            // Parameters.useGoldMentions, Parameters.TASource and CompositeParser.parts. Those
            // global changes stay in effect for every later parser and test in the process.
            if (Corpus.equals("CoNLL") || CoNLLTrainDataFile != null){
                if (CoNLLTrainDataFile != null){
                    conllPath = CoNLLTrainDataFile;
                } else {
                    conllPath = CompositeParser.CoNLL_TrainForParts;
                }
                useAceData = false;
                useCoNLLData = true;
                Parameters.useGoldMentions = false;
                Parameters.TASource = "Document";
                String[] tmp = {""};
                CompositeParser.parts = tmp;
            }
            
            
            Classifier conllParser = null;
            Classifier aceParser = null;
            
            // Each stage picks a CoNLL extractor and an ACE extractor. When predicted mentions are
            // in use, the ACE extractor is replaced by a PM variant.
            if (stage.equals(Stage.EMNLP08)){
                conllParser = new GetRelevantParserCoCExExClosestPosAllNegCoNLL();
                aceParser = new GetRelevantParserCoCExExClosestPosAllNegACE();
                if (!Parameters.useGoldMentions)
                        aceParser = new GetRelevantParserCoCExExClosestPosAllNegACEPM();
            }
            
            if (stage.equals(Stage.EMNLP_Pronoun)){
                conllParser = new GetRelevantParserProResolutionCoNLL();
                aceParser = new GetRelevantParserProResolutionACE();
                if (!Parameters.useGoldMentions)
                        aceParser = new GetRelevantParserProResolutionACEPM();
            }
            
            if (stage.equals(Stage.INTRO)){
                conllParser = new GetRelevantParserCoIntroParserCoNLL();
                aceParser = new GetRelevantParserCoIntroParserACE();
                if (!Parameters.useGoldMentions)
                        aceParser = new GetRelevantParserCoIntroParserACEPM();
            }
            
            if (stage.equals(Stage.BASIC)){
                conllParser = new GetRelevantParserCExExtractorUntilTrueCoNLL();
                aceParser = new GetRelevantParserCExExtractorUntilTrueACE();
                if (!Parameters.useGoldMentions)
                        aceParser = new GetRelevantParserCoIntroParserACEPM();
            }
            
            // These three branches cover the cases where at least one data source is enabled, and
            // at most one of them applies; with both sources enabled, the parser reads CoNLL and
            // ACE data together.
            if (useAceData && useCoNLLData){
                parser = new CompositeParser("Emnlp8", conllParser, conllPath, CompositeParser.parts, aceParser, acePath, CompositeParser.parts);
            }
            if (useAceData && ! useCoNLLData){
                parser = new CompositeParser("Emnlp8", aceParser, acePath, CompositeParser.parts);
            }
            if (!useAceData && useCoNLLData){
                parser = new CompositeParser("Emnlp8", conllParser, conllPath, CompositeParser.parts);
            }
            // The parser is reset before it is returned, so each caller starts reading from the
            // first example.
            parser.reset();
            return parser;
        }
        
        /**
         * Calling this more than once is harmless because the parser is set to null after closing.
         */
        public void close(){
            if (parser!=null)
                parser.close();
            parser = null;
        }
    }
    
    /**
     * Copies each recognized key into a static field or into Parameters, and keys that are absent
     * leave the current values unchanged. DONOTHING is matched without regard to case, while TUNE
     * and TEST must equal "true" exactly. None of these flags is ever set back to false. Malformed
     * numbers throw NumberFormatException. A missing EXP_NAME or MODEL_PATH only prints a warning.
     */
    public static void parseProps(Properties props){
        if (props.containsKey("MODEL_PATH")){
            pathToModelsFolder = props.getProperty("MODEL_PATH");
        }
        if (props.containsKey("EXP_NAME")){
            ExpName = props.getProperty("EXP_NAME");
        }
        if (props.containsKey("COREFMODELNAME")){
            CorefModelName = props.getProperty("COREFMODELNAME");
        }
        if (props.containsKey("PROMODELNAME")){
            ProModelName = props.getProperty("PROMODELNAME");
        }
        if (props.containsKey("PRONOUN_SOLVER")){
            Parameters.pronounSolverType = props.getProperty("PRONOUN_SOLVER");
            System.out.println("Pronoun Classifier Type:" + Parameters.pronounSolverType);
        }
        // The value is stored both here, for TunePronounClassifierSVM, and in Parameters.SVM_C.
        if (props.containsKey("SVM.C")){
            C = Double.parseDouble(props.getProperty("SVM.C"));
            Parameters.SVM_C = C;
            System.out.println("SVM C " + Parameters.SVM_C);
        }
        if (props.containsKey("PERCEPTRON.LearningRate")){
            Parameters.Perceptron_learningRate  = Double.parseDouble(props.getProperty("PERCEPTRON.LearningRate"));
            System.out.println("PERCEPTRON LEARNING RATE " + Parameters.Perceptron_learningRate);
        }
        if (props.containsKey("PERCEPTRON.Thickness")){
            Parameters.Perceptron_thickness = Double.parseDouble(props.getProperty("PERCEPTRON.Thickness"));
            System.out.println("PERCEPTRON Thickness " + Parameters.Perceptron_thickness);
        }
        
        if (props.containsKey("PERCEPTRON.Round")){
            Parameters.Perceptron_round = Integer.parseInt(props.getProperty("PERCEPTRON.Round"));
            System.out.println("PERCEPTRON ROUND " + Parameters.Perceptron_round);
        }
        
        if (props.containsKey("DONOTHING") && props.getProperty("DONOTHING").toLowerCase().equals("true")){
            doNothingFlag = true;
            System.out.println("DoNothing: " + doNothingFlag);
        }
        
        if (props.containsKey("TUNE") && props.getProperty("TUNE").equals("true")){
            TuneFlag = true;
            System.out.println("Tune: " + TuneFlag);
        }
        if (props.containsKey("TEST") && props.getProperty("TEST").equals("true")){
            TestFlag = true;
            System.out.println("Tune: " + TestFlag);
        }
        if (props.containsKey("TRAIN_LAYER")){
            trainedLayer = props.getProperty("TRAIN_LAYER");
            System.out.println("TRAIN_LAYER: " + trainedLayer);
        }
        if (props.containsKey("COREF.Threshold")){
            corefThreshold = Double.parseDouble(props.getProperty("COREF.Threshold"));
            System.out.println("COREF Threshold: " + corefThreshold);
        }
        if (props.containsKey("PRONOUN.Threshold")){
            pronounThreshold = Double.parseDouble(props.getProperty("PRONOUN.Threshold"));
            System.out.println("PRONOUN Threshold: " + pronounThreshold);
        }
        if (props.containsKey("TUNE") && props.getProperty("TUNE").equals("true")){
            TuneFlag = true;
            System.out.println("Tune: " + TuneFlag);
        }

        if (props.containsKey("CORPUS")){
            Corpus = props.getProperty("CORPUS");
            System.out.println("Corpus: " + Corpus);
        }

        if (props.containsKey("TEST_DATAFILE")){
            TestDataFile = props.getProperty("TEST_DATAFILE");
            System.out.println("Test Data File: " + TestDataFile);
        }

        if (props.containsKey("CoNLLTRAIN_DATAFILE")){
            CoNLLTrainDataFile = props.getProperty("CoNLLTRAIN_DATAFILE");
            System.out.println("Train Data File: " + CoNLLTrainDataFile);
        }

        if (props.containsKey("STORERESULT")){
            resultFileName = props.getProperty("STORERESULT");
            System.out.println("result files: " + resultFileName);
        }
        if (ExpName == null || pathToModelsFolder==null){
            System.err.println("Need ExpName or ModelPath: ExpName = " + ExpName + " ModelPath = " + pathToModelsFolder);
        }

    }
    
    /**
     * args[1] is the properties resource, and args[0] is not read. The steps run in this order:
     * load the properties, initialize the classifiers, derive sample file names, train the listed
     * layers, choose the test file, train or tune the pronoun classifier, and run the test. Each
     * sample file is the model location's file path plus ".train.ex"; for example, a model at
     * "m/intro.lc" gives "m/intro.lc.train.ex".
     */
    public static void ConfigSystem(String[] args) throws Exception{
        ResourceLoader rl = new ResourceLoader();
        Properties props = rl.getResourceAsProperties(args[1]);
        parseProps(props);
        Parameters.readParams(args[1]);
        Parameters.useCurator = false;
        //And initialize the classifiers
        CorefModelsManagerSaverLoader.initOrLoadClassifiers(
                pathToModelsFolder, ExpName, CorefModelName, ProModelName);
        String introTrainSamplesData = CorefModelsManagerSaverLoader.intro.getModelLocation().getFile() + ".train.ex";
        String basicTrainSamplesData = CorefModelsManagerSaverLoader.basic.getModelLocation().getFile() + ".train.ex";
        String emnlpTrainSamplesData = CorefModelsManagerSaverLoader.emnlp8.getModelLocation().getFile() + ".train.ex";
        String emnlpCoNLLTrainSamplesData = CorefModelsManagerSaverLoader.emnlp8CoNLL.getModelLocation().getFile() + ".train.ex";        
        String pronounTrainSamplesData = CorefModelsManagerSaverLoader.pronoun.getModelLocation().getFile() + ".train.ex";

        System.out.println(introTrainSamplesData);
        System.out.println(basicTrainSamplesData);
        System.out.println(emnlpCoNLLTrainSamplesData);
        System.out.println(pronounTrainSamplesData);
        
        // Returns after the classifiers are initialized, so a run with DONOTHING set only loads or
        // creates the models.
        if (doNothingFlag)
            return;
        if (trainedLayer.contains("Intro")){
            System.out.println("Train Intro");
            CompositeParserMaker introTrain = new CompositeParserMaker(useACE, useCoNLL, true, TuneFlag, Stage.INTRO);
            // The Intro layer trains for 20 rounds, Basic for 47, and each Coref variant for 20.
            Train(CorefModelsManagerSaverLoader.intro, introTrain.getCompositeParser(), 20, introTrainSamplesData);
            introTrain.close();
        }
        
        if (trainedLayer.contains("Basic")){
            System.out.println("Train Basic");
            CompositeParserMaker basicTrain = new CompositeParserMaker(useACE, useCoNLL, true, TuneFlag, Stage.BASIC);
            Train(CorefModelsManagerSaverLoader.basic, basicTrain.getCompositeParser(), 47, basicTrainSamplesData);
            basicTrain.close();
        }
        
        // The Coref layer trains the emnlp8 model on non-CoNLL corpora and the emnlp8CoNLL model
        // on CoNLL; TASource is set to "Document" only for the CoNLL case.
        if (trainedLayer.contains("Coref") && !Corpus.equals("CoNLL")){
            System.out.println("Train Coref");
            CompositeParserMaker emnlpTrain = new CompositeParserMaker(useACE, useCoNLL, true, TuneFlag, Stage.EMNLP08);
            Train(CorefModelsManagerSaverLoader.emnlp8, emnlpTrain.getCompositeParser(), 20, emnlpTrainSamplesData);
            emnlpTrain.close();
        }
        
        if (trainedLayer.contains("Coref") && Corpus.equals("CoNLL")){
            System.out.println("Train Coref CoNLL");
            Parameters.TASource = "Document";
            CompositeParserMaker emnlpTrain = new CompositeParserMaker(useACE, useCoNLL, true, TuneFlag, Stage.EMNLP08);
            Train(CorefModelsManagerSaverLoader.emnlp8CoNLL, emnlpTrain.getCompositeParser(), 20, emnlpCoNLLTrainSamplesData);
            emnlpTrain.close();
        }

        if (trainedLayer.contains("Pronoun") && Corpus.equals("CoNLL")){
            System.out.println("Train Pronoun CoNLL");
            Parameters.TASource = "Document";
            CompositeParserMaker pronounTrain = new CompositeParserMaker(useACE, useCoNLL, true, TuneFlag, Stage.EMNLP_Pronoun);
            // For CoNLL, the pronoun layer is trained here for a single round, before the pronoun
            // block further down also runs.
            Train(CorefModelsManagerSaverLoader.pronoun, pronounTrain.getCompositeParser(), 1, emnlpCoNLLTrainSamplesData);
            pronounTrain.close();
        }
        
        //Pick the test file
        String TestFile;
        // The test file is chosen by priority: an explicit TEST_DATAFILE first, then the
        // corpus-specific path, then ACE. TuneFlag selects the tuning or development split; for
        // example, Corpus "CoNLL" with TuneFlag set gives CoNLL_DevForParts.
        if (TuneFlag){
            TestFile = CompositeParser.ACE_TuneTest;
        } else {
            TestFile = CompositeParser.ACE_Test;
        }
        if (Corpus.equals("NWIRE")){
            if (TuneFlag){
                TestFile = CompositeParser.NWIRE_TuneTest;
            } else {
                TestFile = CompositeParser.NWIRE_Test;
            }
        }
        
        if (Corpus.equals("ACE2")){
            if (TuneFlag){
                TestFile = CompositeParser.ACE2_TuneTest;
            } else {
                TestFile = CompositeParser.ACE2_Test;
            }
        }
        
        if (Corpus.equals("CoNLL")){
            if (TuneFlag){
                TestFile = CompositeParser.CoNLL_DevForParts;
            } else {
                TestFile = CompositeParser.CoNLL_TestForParts;
            }
        }
        
        if (TestDataFile != null){
            TestFile = TestDataFile;
        }
        
        //Train Pronoun classifier
        if (trainedLayer.contains("Pronoun")){
            System.out.println("Train Pronouns");
            CompositeParserMaker pronounTrain = new CompositeParserMaker(useACE, useCoNLL, true, TuneFlag, Stage.EMNLP_Pronoun);
            // Grid search runs only for an AVG_PERCEPTRON solver with tuning on, and it uses the
            // emnlp8 model as the coref classifier when it evaluates.
            if (Parameters.pronounSolverType.equals("AVG_PERCEPTRON") && TuneFlag){
                TunePronounClassifier(CorefModelsManagerSaverLoader.pronoun, pronounTrain.getCompositeParser(), TestFile, pronounTrainSamplesData, CorefModelsManagerSaverLoader.emnlp8);
            } else {
                // Because && binds tighter than ||, solver type "SVM" goes through the SVM
                // threshold sweep whether or not TuneFlag is set, while "SVM_IJCAI" goes through
                // it only when TuneFlag is set.
                if (Parameters.pronounSolverType.equals("SVM") || Parameters.pronounSolverType.equals("SVM_IJCAI") && TuneFlag){
                    TunePronounClassifierSVM(CorefModelsManagerSaverLoader.pronoun, pronounTrain.getCompositeParser(), TestFile, pronounTrainSamplesData, null, C);
                }
            }
        }
        
        //Test the system
        if (TestFlag && Corpus.equals("CoNLL")){
            // CoNLL runs are scored with TestCoNLLPM using the emnlp8CoNLL model; every other
            // corpus uses Test with the emnlp8 model.
            TestCoNLLPM(CorefModelsManagerSaverLoader.emnlp8CoNLL, CorefModelsManagerSaverLoader.pronoun, TestFile, corefThreshold, pronounThreshold);
        } else {
            if (TestFlag){
                Test(CorefModelsManagerSaverLoader.emnlp8, CorefModelsManagerSaverLoader.pronoun, TestFile, corefThreshold, pronounThreshold);
            }
        }
    }
}
