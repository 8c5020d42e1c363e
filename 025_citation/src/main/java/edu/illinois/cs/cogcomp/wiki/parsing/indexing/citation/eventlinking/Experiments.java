/*
 * Command-line entry point that reads config/citation.properties into static fields, builds an
 * evaluation object and an event linker from them, and then either predicts titles for the test
 * articles in parallel or scores a directory of earlier predictions. main passes its arguments to
 * an InteractiveShell, which runs predict or evaluate. Both of those call loadConfig and then
 * sanityCheck before anything else. That order matters because the evaluation constructors read
 * Experiments.datapath and the linker is built from param. The static fields are global state read
 * directly by the evaluation classes.
 */
package edu.illinois.cs.cogcomp.wiki.parsing.indexing.citation.eventlinking;

import edu.illinois.cs.cogcomp.illinoistime.main.CommandDescription;
import edu.illinois.cs.cogcomp.core.utilities.commands.InteractiveShell;
import edu.illinois.cs.cogcomp.wiki.parsing.indexing.citation.eventlinking.evaluation.AbstractEvaluation;
import edu.illinois.cs.cogcomp.wiki.parsing.indexing.citation.eventlinking.evaluation.HardEvaluation;
import edu.illinois.cs.cogcomp.wiki.parsing.indexing.citation.eventlinking.evaluation.SoftEvaluation;
import edu.illinois.cs.cogcomp.wiki.parsing.indexing.citation.eventlinking.linkers.EventLinker;
import edu.illinois.cs.cogcomp.wiki.parsing.indexing.citation.eventlinking.linkers.LuceneBaseline;
import edu.illinois.cs.cogcomp.wiki.parsing.indexing.citation.eventlinking.linkers.Parameters;
import edu.illinois.cs.cogcomp.wiki.parsing.indexing.citation.eventlinking.linkers.ProximityBaseline;
import edu.illinois.cs.cogcomp.wiki.parsing.indexing.citation.eventlinking.linkers.WikifierBaseline;

import org.apache.commons.configuration.PropertiesConfiguration;

public class Experiments {
    /**
     * Both selectors stay null until loadConfig matches a known name in the properties file.
     */
    private static EvaluationMethod evaluation;
    private static LinkerType method;
    /**
     * Public so the evaluation constructors can read it directly when they load the test paths.
     */
    public static String datapath;
    public static String outputdir;
    public static int K;

    public static Parameters param;

    /**
     * Each constant creates a fresh evaluation object on demand, so getObj must only be called
     * after loadConfig has set datapath.
     */
    private enum EvaluationMethod {
        soft {
            public AbstractEvaluation getObj() throws Exception {
                return new SoftEvaluation();
            }
        },
        hard {
            public AbstractEvaluation getObj() throws Exception {
                return new HardEvaluation();
            }
        };
        public abstract AbstractEvaluation getObj() throws Exception;
    }

    /**
     * Maps the method setting to a linker. The config names "similarity" and "proximity" differ
     * from the constant names, and the wikifier variant ignores param.
     */
    private enum LinkerType {
        wikifier {
            public EventLinker getObj(Parameters param) throws Exception {
                return new WikifierBaseline();
            }
        },
        luceneSimilarity {
            public EventLinker getObj(Parameters param) throws Exception {
                return new LuceneBaseline(param);
            }
        },
        luceneProximity {
            public EventLinker getObj(Parameters param) throws Exception {
                return new ProximityBaseline(param);
            }
        };
        public abstract EventLinker getObj(Parameters param) throws Exception;
    }

    public static void main(String[] args) throws Exception {
        InteractiveShell<Experiments> tester = new InteractiveShell<>(Experiments.class);
        // With no arguments the shell prints the documentation of the available commands instead
        // of running one.
        if (args.length == 0) {
            tester.showDocumentation();
        } else {
            tester.runCommand(args);
        }
    }

    public static void loadConfig() throws Exception{
        PropertiesConfiguration config = new PropertiesConfiguration("config/citation.properties");

        datapath = config.getString("datapath");
        outputdir = config.getString("outputdir");
        K = config.getInt("K");
        // A value other than the listed strings matches no case and leaves the field as it was.
        switch (config.getString("evaluation")) {
            case "soft": evaluation = EvaluationMethod.soft; break;
            case "hard": evaluation = EvaluationMethod.hard; break;
        }
        switch (config.getString("method")) {
            case "wikifier": method = LinkerType.wikifier; break;
            case "similarity": method = LinkerType.luceneSimilarity; break;
            case "proximity": method = LinkerType.luceneProximity; break;
        }
        // A new Parameters object replaces any earlier one on each call, so repeated loads never
        // mix settings.
        param = new Parameters();
        param.mode = config.getString("mode");
        param.limit = config.getInt("limit");
        param.window = config.getInt("window");
    }

    @CommandDescription(description = "num-threads")
    public static void predict(String num_threads) throws Exception{
        // Integer.parseInt throws NumberFormatException for non-numeric input, before any config
        // is read.
        int NUM_THREADS = Integer.parseInt(num_threads);
        loadConfig();
        sanityCheck();
        AbstractEvaluation eval = evaluation.getObj();
        EventLinker linker = method.getObj(param);
        // Blocks until every worker has finished; the same linker instance is shared by all
        // threads.
        eval.parallelPredict(NUM_THREADS, linker, K, outputdir);
    }

    public static void sanityCheck() throws Exception{
        System.out.println(datapath);
        // The assert runs only when the JVM is started with assertions enabled. Otherwise a null
        // selector shows up later as a NullPointerException at getObj.
        assert(evaluation != null && method != null && datapath != null && outputdir != null && param != null) : "Something went wrong!";
        System.out.println("=====CONFIG=====");
        System.out.println("datapath: " + datapath);
        System.out.println("EVAL: " + evaluation);
        System.out.println("METHOD: " + method);
        System.out.println("K: " + K);
        System.out.println("outputdir: " + outputdir);
        System.out.println("Parameters: ");
        System.out.println(param);
        System.out.println("================");
    }

    public static void evaluate() throws Exception{
        loadConfig();
        sanityCheck();
        AbstractEvaluation eval = evaluation.getObj();
        // Reads the prediction files that predict already wrote to outputdir, so no linker is
        // built here.
        eval.evaluateOutput(outputdir);
    }
}
