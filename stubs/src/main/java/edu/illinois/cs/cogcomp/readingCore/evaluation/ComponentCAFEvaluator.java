// Stand-in for the reading framework's readingCore.evaluation.ComponentCAFEvaluator (the maker's library;
// no public registry serves it); written from this project's callers: scores directories of annotation
// files with an Evaluator. A document "d" has its gold mentions in goldDir/d.caf, the system's in
// sysDir/d.caf (none when missing) and its text in origDir/d (see DocAnnotations for the file form).
package edu.illinois.cs.cogcomp.readingCore.evaluation;

import com.sri.faust.model.DocAnnotations;

import edu.illinois.cs.cogcomp.readingCore.common.IOManager;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;

public class ComponentCAFEvaluator {

    static final String EXTENSION = ".caf";

    private final Evaluator evaluator;

    public ComponentCAFEvaluator(Evaluator evaluator) {
        this.evaluator = evaluator;
    }

    /** The result of each document, by document name, in name order. */
    public Map<String, Result> evaluate(String goldDir, String sysDir, String origDir) throws IOException {
        Map<String, Result> results = new LinkedHashMap<String, Result>();
        for (String file : IOManager.listDirectory(goldDir)) {
            if (!file.endsWith(EXTENSION))
                continue;
            String doc = file.substring(0, file.length() - EXTENSION.length());
            DocAnnotations gold = DocAnnotations.read(Paths.get(goldDir, file));
            Path sysFile = Paths.get(sysDir, file);
            DocAnnotations pred = Files.exists(sysFile) ? DocAnnotations.read(sysFile) : new DocAnnotations();
            Path textFile = Paths.get(origDir, doc);
            String text = Files.exists(textFile) ? IOManager.readICXmlReplaceTagWithSpace(textFile.toString()) : null;
            results.put(doc, evaluator.evaluate(gold, pred, text));
        }
        return results;
    }
}
