// Stand-in for the reading framework's readingCore.evaluation.ComponentEvaluator (the maker's library; no
// public registry serves it); written from this project's callers: scores a component's output against
// gold annotations, from saved output files or by running the component, and writes the scores to
// resultDir/results.txt (one line a document, then the total).
package edu.illinois.cs.cogcomp.readingCore.evaluation;

import com.sri.faust.model.DocAnnotations;

import edu.illinois.cs.cogcomp.readingCore.common.IOManager;
import edu.illinois.cs.cogcomp.readingCore.common.MRResourceManager;
import edu.illinois.cs.cogcomp.readingCore.concept.Document;
import edu.illinois.cs.cogcomp.readingCore.curator.TextPreprocessor;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import reading.core.Component;
import reading.core.InferenceInstance;
import reading.core.InferenceVariable;
import reading.core.InferenceVariableState;
import reading.core.MRException;
import reading.modules.Span;
import reading.modules.SpanVariable;
import reading.modules.StringLabelState;

public class ComponentEvaluator {

    private static final String RESULT_FILE = "results.txt";

    private final MRResourceManager rm;
    private final ComponentCAFEvaluator cafEvaluator;

    public ComponentEvaluator(MRResourceManager rm, ComponentCAFEvaluator cafEvaluator) {
        this.rm = rm;
        this.cafEvaluator = cafEvaluator;
    }

    /** Scores the saved system files; returns the total. */
    public Result evaluateComponentCAF(String goldDir, String sysOutDir, String origInputDir, String resultDir)
            throws MRException, IOException {
        Map<String, Result> results = cafEvaluator.evaluate(goldDir, sysOutDir, origInputDir);
        if (results.isEmpty())
            throw new MRException("No gold files (*" + ComponentCAFEvaluator.EXTENSION + ") in " + goldDir);
        Result total = new Result();
        List<String> lines = new ArrayList<String>();
        for (Map.Entry<String, Result> e : results.entrySet()) {
            lines.add(e.getKey() + "\t" + e.getValue());
            total.add(e.getValue());
        }
        lines.add("TOTAL\t" + total);
        Files.createDirectories(Paths.get(resultDir));
        Files.write(Paths.get(resultDir, RESULT_FILE), lines, StandardCharsets.UTF_8);
        System.out.println("TOTAL\t" + total);
        return total;
    }

    /**
     * Runs the component on each input file (text, markup blanked), writes the spans of its
     * variables that have a non-null label to systemOutDir/&lt;file&gt;.caf, then scores them.
     */
    public Result evaluateLiveComponent(Component<InferenceVariable, Document> component, String inputDir,
            String goldDir, String systemOutDir, String resultDir) throws MRException, IOException {
        TextPreprocessor preprocessor = new TextPreprocessor(rm);
        Files.createDirectories(Paths.get(systemOutDir));
        for (String file : IOManager.listDirectory(inputDir)) {
            String text = IOManager.readICXmlReplaceTagWithSpace(Paths.get(inputDir, file).toString());
            Document doc = preprocessor.preprocessDocument(file, text);
            InferenceInstance instance = component.getInferenceInstance(doc);
            DocAnnotations out = new DocAnnotations();
            for (Map.Entry<InferenceVariable, InferenceVariableState> e : instance.getMAPAssignment().getAssignment()
                    .entrySet()) {
                if (!(e.getKey() instanceof SpanVariable) || !(e.getValue() instanceof StringLabelState))
                    continue;
                StringLabelState state = (StringLabelState) e.getValue();
                if (state.isNullState())
                    continue;
                Span s = ((SpanVariable) e.getKey()).getMention();
                out.addMention(s.getSpanCharacterStart(), s.getSpanCharacterEnd(), state.getLabel());
            }
            out.write(Paths.get(systemOutDir, file + ComponentCAFEvaluator.EXTENSION));
        }
        return evaluateComponentCAF(goldDir, systemOutDir, inputDir, resultDir);
    }
}
