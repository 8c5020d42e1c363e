/*
 * Command-line entry point that runs the mention identifier itself on the input documents and then
 * scores its output. It loads the config and picks the exact or relaxed span evaluator from
 * useStrictEvaluation. It then builds a MentionIdentifierComponent and passes it, with the input,
 * gold, system-output and result directories, to ComponentEvaluator.evaluateLiveComponent.
 * Afterwards the same evaluator instance that was wrapped for scoring is asked for its correct,
 * false-positive and false-negative span strings, which are written to spanStrings.txt in the
 * result directory.
 */
package edu.illinois.cs.cogcomp.mentionIdentifier.evaluation;

import edu.illinois.cs.cogcomp.mentionIdentifier.mention.MentionIdentifierComponent;
import edu.illinois.cs.cogcomp.readingCore.common.MRResourceManager;
import edu.illinois.cs.cogcomp.readingCore.evaluation.ComponentCAFEvaluator;
import edu.illinois.cs.cogcomp.readingCore.evaluation.ComponentEvaluator;
import edu.illinois.cs.cogcomp.readingCore.evaluation.Evaluator;

import java.io.BufferedOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.util.List;

import reading.core.MRException;

public class MentionIdentifierLiveEvaluator {

    private static final String MYNAME = MentionIdentifierLiveEvaluator.class.getCanonicalName();

    public static void main(String[] args_) {

        // Arguments are read in usage order (gold before input), but evaluateLiveComponent
        // receives inputDir before goldDir. Any count other than five prints the usage and exits
        // with status -1.
        if (args_.length != 5) {
            System.err.println("USAGE: " + MYNAME
                    + " config goldDir inputDir systemOutDir resultDir");
            System.exit(-1);
        }

        String configFile = args_[0];
        String goldDir = args_[1];
        String inputDir = args_[2];
        String systemOutDir = args_[3];
        String resultDir = args_[4];
        MRResourceManager rl = null;
        boolean useStrict = false;
        try {
            rl = new MRResourceManager(configFile);
            useStrict = rl.getBoolean("useStrictEvaluation");
        } catch (IOException e1) {
            System.err.println("ERROR: " + MYNAME + ".main(): "
                    + "couldn't instantiate MRResourceManager with config file '" + configFile
                    + "': ");
            e1.printStackTrace();
        }
        Evaluator mentionEvaluator = null;
        if (useStrict) {
            mentionEvaluator = new MentionSpanExactEvaluator(rl);
            System.err.println("## " + MYNAME + ".main(): using STRICT evaluator.)");
        } else {
            mentionEvaluator = new MentionSpanRelaxedEvaluator(rl);
            System.err.println("## " + MYNAME + ".main(): using RELAXED evaluator.)");
        }

        MentionIdentifierComponent mentionIdentifier = new MentionIdentifierComponent(rl);
        ComponentCAFEvaluator cafEvaluator = new ComponentCAFEvaluator(mentionEvaluator);

        ComponentEvaluator eval;
        try {
            eval = new ComponentEvaluator(rl, cafEvaluator);
            eval.evaluateLiveComponent(mentionIdentifier, inputDir, goldDir, systemOutDir,
                    resultDir);
        } catch (MRException e) {
            System.err.println(MYNAME + ".main(): " + "error running evaluator: ");
            e.printStackTrace();
            System.exit(-1);
        } catch (IOException e) {
            System.err.println(MYNAME + ".main(): " + "error running evaluator: ");
            e.printStackTrace();
        }

        // resultDir is joined with a forward slash, so the file is placed directly inside that
        // directory.
        String spanFile = resultDir + "/spanStrings.txt";
        PrintWriter writer;
        try {
            // The PrintStream constructor opens the file and throws FileNotFoundException if it
            // cannot be created. The close call at the end flushes the BufferedOutputStream layer.
            writer = new PrintWriter(new BufferedOutputStream(new PrintStream(spanFile)));
            writer.println("CORRECTLY PREDICTED SPAN STRINGS:");
            // Each of the three sections lists one span string per line and ends with a separator
            // line of equals signs followed by blank lines.
            List<String> spans = mentionEvaluator.getCorrectSpanStrings();
            for (String s : spans) {
                writer.println(s);
            }
            writer.println("\n==================\n\n");
            writer.println("FALSE POSITIVE SPAN STRINGS: ");
            spans = mentionEvaluator.getFalsePosSpanStrings();
            for (String s : spans) {
                writer.println(s);
            }
            writer.println("\n==================\n\n");
            writer.println("FALSE NEGATIVE SPAN STRINGS: ");
            spans = mentionEvaluator.getFalseNegSpanStrings();
            for (String s : spans) {
                writer.println(s);
            }
            writer.println("\n==================\n\n");
            writer.close();
        } catch (FileNotFoundException e) {
            System.err.println("ERROR: " + MYNAME + ".main(): ");
            e.printStackTrace();
        }
    }
}
