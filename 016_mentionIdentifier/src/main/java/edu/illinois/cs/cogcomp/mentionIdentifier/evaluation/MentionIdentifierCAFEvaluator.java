/*
 * Command-line entry point that scores system output already on disk against gold annotations. It
 * reads the config and uses the useStrictEvaluation flag to pick the exact or the relaxed span
 * evaluator. It wraps that evaluator in a ComponentCAFEvaluator and hands it to
 * ComponentEvaluator.evaluateComponentCAF, with the four directories passed in argument order.
 */
package edu.illinois.cs.cogcomp.mentionIdentifier.evaluation;

import edu.illinois.cs.cogcomp.readingCore.common.MRResourceManager;
import edu.illinois.cs.cogcomp.readingCore.evaluation.ComponentCAFEvaluator;
import edu.illinois.cs.cogcomp.readingCore.evaluation.ComponentEvaluator;
import edu.illinois.cs.cogcomp.readingCore.evaluation.Evaluator;

import java.io.IOException;

import reading.core.MRException;

public class MentionIdentifierCAFEvaluator {

    private static final String m_MYNAME = MentionIdentifierCAFEvaluator.class.getCanonicalName();

    public static void main(String[] args_) {

        // Exactly five arguments are required, in the order shown in the usage text; any other
        // count prints the usage and exits with status -1.
        if (args_.length != 5) {
            System.err.println("USAGE: " + m_MYNAME
                    + " config goldDir sysOutDir origInputDir resultOutDir");
            System.exit(-1);
        }
        String configFile = args_[0];
        String goldDir = args_[1];
        String sysOutDir = args_[2];
        String origInputDir = args_[3];
        String resultOutDir = args_[4];

        MRResourceManager rl = null;
        boolean useStrict = false;
        try {
            rl = new MRResourceManager(configFile);
            useStrict = rl.getBoolean("useStrictEvaluation");
        } catch (IOException e1) {
            System.err.println("ERROR: " + m_MYNAME + ".main(): "
                    + "couldn't instantiate MRResourceManager with config file '" + configFile
                    + "': ");
            e1.printStackTrace();
        }

        Evaluator evaluator = null;
        if (useStrict) {
            evaluator = new MentionSpanExactEvaluator(rl);
        } else {
            evaluator = new MentionSpanRelaxedEvaluator(rl);
        }
        ComponentCAFEvaluator cafEvaluator = new ComponentCAFEvaluator(evaluator);

        ComponentEvaluator eval;
        try {
            eval = new ComponentEvaluator(rl, cafEvaluator);
            eval.evaluateComponentCAF(goldDir, sysOutDir, origInputDir, resultOutDir);
        } catch (MRException e) {
            System.err.println(m_MYNAME + ".main(): " + "error running evaluator: ");
            e.printStackTrace();
            System.exit(-1);
        } catch (IOException e) {
            System.err.println(m_MYNAME + ".main(): " + "error running evaluator: ");
            e.printStackTrace();
        }
    }
}
