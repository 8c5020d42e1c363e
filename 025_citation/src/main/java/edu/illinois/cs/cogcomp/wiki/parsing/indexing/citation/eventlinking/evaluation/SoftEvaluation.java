/*
 * Whitespace-tolerant scoring. The constructor loads test paths from Experiments.datapath.
 * evaluateOutput compares each prediction file in the output directory against its gold title
 * after trimming both sides, and collects the files with no match in insertion order. It prints
 * those mistakes first, then the counts, accuracy and the min, mean and max number of predictions
 * per file. Experiments.loadConfig must run before construction.
 */
package edu.illinois.cs.cogcomp.wiki.parsing.indexing.citation.eventlinking.evaluation;

import edu.illinois.cs.cogcomp.core.io.IOUtils;
import edu.illinois.cs.cogcomp.core.io.LineIO;
import edu.illinois.cs.cogcomp.core.stats.OneVariableStats;
import edu.illinois.cs.cogcomp.wiki.parsing.indexing.citation.eventlinking.Experiments;
import edu.illinois.cs.cogcomp.wiki.parsing.indexing.citation.eventlinking.linkers.EventLinker;
import edu.illinois.cs.cogcomp.wiki.parsing.indexing.citation.utils.DataLoadingUtils;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SoftEvaluation extends AbstractEvaluation{

    public SoftEvaluation() throws Exception {
        super();
        testPaths = DataLoadingUtils.loadTestPaths(Experiments.datapath);
    }

    public void evaluateOutput(String outputdir) throws Exception{
        loadGoldTitles(testPaths);
        OneVariableStats stats = new OneVariableStats();
        Map<String, String> mistakes = new LinkedHashMap<>();
        int correct = 0;
        int total = 0;
        // Reset for every file before its lines are scanned, so a match in one file never carries
        // into the next.
        boolean found = false;
        for (String file : IOUtils.lsFiles(outputdir)) {
            // A file whose name is not a test hash gets a null gold, and gold.trim() then throws
            // NullPointerException.
            String gold = goldTitles.get(file);
            List<String> prediction = LineIO.read(outputdir + "/" + file);
            stats.add(prediction.size());
            found = false;
            for (String pred : prediction) {
                // Trimming both sides lets " Title " match "Title"; the loop stops at the first
                // match.
                if (pred.trim().equals(gold.trim())) {
                    found = true;
                    break;
                }
            }
            if (found) {
                correct += 1;
            }
            else {
                // Only unmatched files are recorded, so mistakes.size() plus correct equals total.
                mistakes.put(file, gold);
            }
            total += 1;
        }
        System.out.println("MISTAKES AND THEIR GOLDS");
        for (String key : mistakes.keySet()) {
            System.out.println(key + " " + mistakes.get(key));
        }
        System.out.println("MISTAKES: " + mistakes.size());
        System.out.println("CORRECT: " + correct);
        System.out.println("TOTAL: " + total);
        // Floating-point division: 7 correct of 10 prints 0.7, and an empty output directory gives
        // 0/0.0, printed as NaN.
        System.out.println("%age: " + correct / (total * 1.0));
        System.out.println("STATS: ");
        System.out.println("AVG: " + stats.mean());
        System.out.println("MIN: " + stats.min());
        System.out.println("MAX: " + stats.max());
    }

    public void evaluateByTitle(EventLinker linker){
        return;
    }

    public static void main(String[] args) throws Exception{
        Experiments.loadConfig();
        SoftEvaluation sfeval = new SoftEvaluation();

    }

}
