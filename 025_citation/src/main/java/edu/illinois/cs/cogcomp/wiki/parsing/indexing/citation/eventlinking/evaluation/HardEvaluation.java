/*
 * Exact-match scoring. The constructor loads the test paths from Experiments.datapath.
 * evaluateOutput times the gold-title load and then reads each prediction file in the output
 * directory. A file counts as correct when any of its lines equals the gold title exactly. It then
 * prints accuracy and the min, mean and max number of predictions per file. Experiments.loadConfig
 * must run before construction, because the constructor reads that static field.
 */
package edu.illinois.cs.cogcomp.wiki.parsing.indexing.citation.eventlinking.evaluation;

import edu.illinois.cs.cogcomp.core.io.IOUtils;
import edu.illinois.cs.cogcomp.core.io.LineIO;
import edu.illinois.cs.cogcomp.core.stats.OneVariableStats;
import edu.illinois.cs.cogcomp.wiki.parsing.indexing.citation.eventlinking.Experiments;
import edu.illinois.cs.cogcomp.wiki.parsing.indexing.citation.eventlinking.linkers.EventLinker;
import edu.illinois.cs.cogcomp.wiki.parsing.indexing.citation.utils.DataLoadingUtils;

import java.io.FileNotFoundException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HardEvaluation extends AbstractEvaluation{

    public HardEvaluation() throws Exception{
        super();
        testPaths = DataLoadingUtils.loadTestPaths(Experiments.datapath);
    }

    public void evaluateByTitle(EventLinker linker) throws FileNotFoundException{
        return;
    }

    public void evaluateOutput(String outputdir) throws Exception{
        long start_time = System.currentTimeMillis();
        loadGoldTitles(testPaths);
        long end_time = System.currentTimeMillis();
        long difference = end_time - start_time;
        System.out.println("time taken: " + difference);

        OneVariableStats stats = new OneVariableStats();
        Map<String, String> mistakes = new LinkedHashMap<>();
        int correct = 0;
        int total = 0;
        for (String file : IOUtils.lsFiles(outputdir)) {
            // A file whose name is not a test hash gets a null gold, which contains never matches,
            // so it counts toward total but never toward correct.
            String gold = goldTitles.get(file);
            List<String> prediction = LineIO.read(outputdir + "/" + file);
            stats.add(prediction.size());
            // Unlike the soft variant, lines are compared untrimmed, so surrounding whitespace
            // makes a line miss.
            if (prediction.contains(gold)) {
                correct += 1;
            }
            mistakes.put(file, gold);
            total += 1;
        }
        System.out.println("CORRECT: " + correct);
        System.out.println("TOTAL: " + total);
        // Multiplying by 1.0 forces floating-point division: 3 correct of 4 prints 0.75, and an
        // empty directory prints NaN.
        System.out.println("%age: " + correct / (total * 1.0));
        System.out.println("STATS: ");
        System.out.println("AVG: " + stats.mean());
        System.out.println("MIN: " + stats.min());
        System.out.println("MAX: " + stats.max());
        System.out.println("MISTAKES AND THEIR GOLDS");
    }

    public static void main(String[] args) throws Exception{
        // Config is loaded first so the constructor sees a set datapath.
        Experiments.loadConfig();
        HardEvaluation exps = new HardEvaluation();

    }

}
