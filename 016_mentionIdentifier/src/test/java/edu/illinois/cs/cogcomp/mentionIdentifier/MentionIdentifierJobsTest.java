/*
 * Exercises the mention identifier and the jobs built around it. These are the component itself,
 * the command-line runner, the CAF, live and named-entity evaluators, the parse phrase filter, and
 * cross-validation over a cache of serialized documents. Inputs go under a temporary folder
 * through write. Output that a main prints is captured by swapping System.out in stdout. Character
 * offsets come from indexOf on TEXT, and the named-entity and parse tests depend on the token
 * positions of that same text.
 */
package edu.illinois.cs.cogcomp.mentionIdentifier;

import edu.illinois.cs.cogcomp.core.datastructures.trees.Tree;
import edu.illinois.cs.cogcomp.edison.sentences.Constituent;
import edu.illinois.cs.cogcomp.edison.sentences.SpanLabelView;
import edu.illinois.cs.cogcomp.edison.sentences.TextAnnotation;
import edu.illinois.cs.cogcomp.edison.sentences.TreeView;
import edu.illinois.cs.cogcomp.mentionIdentifier.evaluation.MentionIdentifierCAFEvaluator;
import edu.illinois.cs.cogcomp.mentionIdentifier.evaluation.MentionIdentifierLiveEvaluator;
import edu.illinois.cs.cogcomp.mentionIdentifier.evaluation.NEMentionIdentifierEvaluator;
import edu.illinois.cs.cogcomp.mentionIdentifier.filter.ParsePhraseFilter;
import edu.illinois.cs.cogcomp.mentionIdentifier.main.RunMentionIdentifierComponent;
import edu.illinois.cs.cogcomp.mentionIdentifier.main.TestMentionIdentifier;
import edu.illinois.cs.cogcomp.mentionIdentifier.mention.MentionIdentifierComponent;
import edu.illinois.cs.cogcomp.mentionIdentifier.mention.MentionSpanVariable;
import edu.illinois.cs.cogcomp.readingCore.concept.Document;
import edu.illinois.cs.cogcomp.readingCore.curator.TextPreprocessor;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import reading.core.InferenceInstance;
import reading.modules.Span;
import reading.modules.StringLabelState;

import static org.junit.Assert.*;

public class MentionIdentifierJobsTest {

    /**
     * Tokens by index: President 0, John 1, Smith 2, visited 3, Paris 4, "." 5, The 6, police 7,
     * arrested 8, a 9, man 10, "." 11. In characters, John Smith covers 10–20 and Paris covers
     * 29–34.
     */
    static final String TEXT = "President John Smith visited Paris. The police arrested a man.";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private File write(String name, String content) throws Exception {
        File f = new File(tmp.getRoot(), name);
        // Creating parent folders lets names such as "gold/d1.caf" and "mi/mi.config" be written
        // directly.
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), content.getBytes(StandardCharsets.UTF_8));
        return f;
    }

    private static Document doc() throws Exception {
        return new TextPreprocessor(null).preprocessDocument("d1", TEXT);
    }

    /**
     * System.out is put back in the finally block even when main throws, so later tests still
     * print normally. The autoflush stream keeps everything printed inside buf.
     */
    private static String stdout(Runnable main) {
        PrintStream out = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buf, true));
        try {
            main.run();
        } finally {
            System.setOut(out);
        }
        return buf.toString();
    }

    @Test
    public void componentTypesNounsFromTheNamedEntities() throws Exception {
        File config = write("mi.config", "mentionFilters = PosFilter\n");
        InferenceInstance inst = new MentionIdentifierComponent(config.getPath()).getInferenceInstance(doc());
        int p = TEXT.indexOf("Paris"), m = TEXT.indexOf("man");
        MentionSpanVariable paris = new MentionSpanVariable(new Span(p, p + 5, p, p + 5));
        MentionSpanVariable man = new MentionSpanVariable(new Span(m, m + 3, m, m + 3));
        // The component must return six variables for this text. "Paris" gets the NE label LOC,
        // "man" gets the plain TRUE label, and the NULL state of Paris has a marginal of 0.05.
        assertEquals(6, inst.getVariables().size());
        assertEquals("LOC", ((StringLabelState) inst.getMAPAssignment().getAssignment().get(paris)).getLabel());
        assertEquals("TRUE", ((StringLabelState) inst.getMAPAssignment().getAssignment().get(man)).getLabel());
        assertEquals(0.05, inst.getMarginals().get(paris, new StringLabelState("NULL", 0)), 1e-9);
    }

    @Test
    public void runMainPrintsTheMapOfTheInputFile() throws Exception {
        // The runner reads its config and input from the folder named by
        // mentionIdentifier.testDir. The property is cleared in finally so that it cannot leak
        // into other tests.
        write("mi/mi.config", "mentionFilters = PosFilter\n");
        write("mi/miInputText.xml", "<DOC><TEXT>" + TEXT + "</TEXT></DOC>\n");
        System.setProperty("mentionIdentifier.testDir", new File(tmp.getRoot(), "mi").getPath());
        try {
            String out = stdout(() -> RunMentionIdentifierComponent.main(new String[0]));
            // Printed offsets count the "<DOC><TEXT>" prefix, which is 11 characters. Paris
            // therefore moves from 29 to 40, and the output must contain
            // "MentionIdentifier[40,45)h[40,45)\nState: LOC".
            int p = TEXT.indexOf("Paris") + "<DOC><TEXT>".length();
            assertTrue(out, out.contains("MentionIdentifier[" + p + "," + (p + 5) + ")h[" + p + "," + (p + 5) + ")\nState: LOC"));
        } finally {
            System.clearProperty("mentionIdentifier.testDir");
        }
    }

    /**
     * Gold lines are tab-separated start, end and type: "10 20 PER" and "29 34 LOC". The raw text
     * goes to in/d1 under the same document name.
     */
    private File gold() throws Exception {
        int j = TEXT.indexOf("John Smith"), p = TEXT.indexOf("Paris");
        write("gold/d1.caf", j + "\t" + (j + 10) + "\tPER\n" + p + "\t" + (p + 5) + "\tLOC\n");
        write("in/d1", TEXT);
        return new File(tmp.getRoot(), "gold");
    }

    @Test
    public void cafEvaluatorScoresSavedOutputStrictly() throws Exception {
        gold();
        // The system output marks only Smith (15–20) against the gold John Smith (10–20), and
        // Paris exactly. Under strict evaluation only Paris counts, which gives correct=1 of
        // gold=2 and predicted=2 on the TOTAL line.
        int s = TEXT.indexOf("Smith"), p = TEXT.indexOf("Paris");
        write("sys/d1.caf", s + "\t" + (s + 5) + "\tPER\n" + p + "\t" + (p + 5) + "\tLOC\n");
        File config = write("strict.config", "useStrictEvaluation = true\n");
        String root = tmp.getRoot().getPath();
        // The arguments are config, gold, system output, input text and results folder. The live
        // evaluator below takes input before output.
        MentionIdentifierCAFEvaluator.main(new String[] {config.getPath(), root + "/gold", root + "/sys", root + "/in", root + "/res"});
        List<String> lines = Files.readAllLines(new File(root, "res/results.txt").toPath());
        assertTrue(lines.toString(), lines.get(lines.size() - 1).startsWith("TOTAL\tcorrect=1 gold=2 predicted=2"));
    }

    @Test
    public void liveEvaluatorRunsTheComponentAndListsSpanStrings() throws Exception {
        gold();
        File config = write("live.config", "useStrictEvaluation = false\nmentionFilters = PosFilter\n");
        String root = tmp.getRoot().getPath();
        MentionIdentifierLiveEvaluator.main(new String[] {config.getPath(), root + "/gold", root + "/in", root + "/sys", root + "/res"});
        String spans = new String(Files.readAllBytes(new File(root, "res/spanStrings.txt").toPath()), StandardCharsets.UTF_8);
        // spanStrings.txt lists correct spans before the "FALSE POSITIVE" marker. John and Paris
        // must appear in that first part, and the spurious "President" after it.
        String correct = spans.substring(0, spans.indexOf("FALSE POSITIVE"));
        assertTrue(spans, correct.contains("John") && correct.contains("Paris"));
        assertTrue(spans, spans.substring(spans.indexOf("FALSE POSITIVE")).contains("President"));
    }

    @Test
    public void neEvaluatorCountsExactTypedAndRelaxedMatches() throws Exception {
        Document d = doc();
        TextAnnotation ta = d.getTextAnnotation();
        // Span labels use token indices with an exclusive end. So (1, 3) is John Smith, (4, 5) is
        // Paris and (7, 8) is police.
        SpanLabelView gold = new SpanLabelView("GOLD", "test", ta, 1.0);
        gold.addSpanLabel(1, 3, "PER", 1.0); // John Smith
        gold.addSpanLabel(4, 5, "LOC", 1.0); // Paris
        SpanLabelView pred = new SpanLabelView("PRED", "test", ta, 1.0);
        pred.addSpanLabel(2, 3, "PER", 1.0); // Smith: overlaps, same head
        pred.addSpanLabel(4, 5, "ORG", 1.0); // Paris, wrong type
        pred.addSpanLabel(7, 8, "NULL", 1.0); // no mention
        ta.addView("GOLD", gold);
        ta.addView("PRED", pred);
        // eval returns twelve counts for the one document. The whole array is compared here, but
        // only the last six are compared after the extra prediction.
        double[] r = NEMentionIdentifierEvaluator.eval(Collections.singletonList(d), "GOLD", "PRED");
        assertArrayEquals(new double[] {1, 2, 2, 0, 2, 2, 2, 2, 2, 1, 2, 2}, r, 0);

        // Adds an exact John Smith prediction on top of the Smith prediction. Gold John Smith has
        // already been found through the overlap.
        pred.addSpanLabel(1, 3, "PER", 1.0); // John Smith, whose gold Smith has matched already
        r = NEMentionIdentifierEvaluator.eval(Collections.singletonList(d), "GOLD", "PRED");
        // the relaxed counts find each gold once, so this prediction is a false positive
        assertArrayEquals(new double[] {2, 2, 3, 1, 2, 3}, Arrays.copyOfRange(r, 6, 12), 0);
    }

    @Test
    public void parsePhraseFilterGivesNounPhrasesAndShortSubSpans() throws Exception {
        Document d = doc();
        TextAnnotation ta = d.getTextAnnotation();
        // Hand-built parse trees stand in for a parser. Tree 0 covers the first sentence, and tree
        // 1 holds only the NP "The police".
        TreeView parse = new TreeView("PARSE_STANFORD", "test", ta, 1.0);
        // (S (NP (NN President) (NNP John) (NNP Smith)) (VP (VBD visited) (NP (NNP Paris))) (. .))
        Tree<String> s = new Tree<>("S");
        s.addChild(node("NP", node("NN", leaf("President")), node("NNP", leaf("John")), node("NNP", leaf("Smith"))));
        s.addChild(node("VP", node("VBD", leaf("visited")), node("NP", node("NNP", leaf("Paris")))));
        s.addChild(node(".", leaf(".")));
        parse.setParseTree(0, s);
        Tree<String> s2 = new Tree<>("S");
        s2.addChild(node("NP", node("DT", leaf("The")), node("NN", leaf("police"))));
        parse.setParseTree(1, s2);
        ta.addView("PARSE_STANFORD", parse);

        List<String> spans = new ArrayList<>();
        for (Constituent c : new ParsePhraseFilter().filter(ta))
            spans.add(c.getSurfaceString());
        // The filter must return, in this order, the noun phrases and the shorter sub-spans it
        // derives. "President John Smith" appears twice.
        assertEquals(Arrays.asList("President John Smith", "President John", "President John Smith", "Paris",
                "The police"), spans);
    }

    private static Tree<String> leaf(String w) {
        return new Tree<>(w);
    }

    @SafeVarargs
    private static Tree<String> node(String label, Tree<String>... children) {
        Tree<String> t = new Tree<>(label);
        for (Tree<String> c : children)
            t.addChild(c);
        return t;
    }

    @Test
    public void cachedDocumentsAreReadBack() throws Exception {
        // Serializes two copies of the same preprocessed document into files named a and b.
        File cache = tmp.newFolder("cache");
        for (String id : new String[] {"a", "b"})
            try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(cache, id)))) {
                out.writeObject(doc());
            }
        // Called with null as its second argument before the cross-validation run.
        TestMentionIdentifier.TrainNEMentionOnCache(cache.getPath(), null);
        // Both documents are read into the folds, but no counter is ever raised: 0 of 0 in both lines.
        String line = "AVG Untyped recall=0.0/0.0=NaN precision=0.0/0.0=NaN F1=NaN" + System.lineSeparator();
        // The run must print exactly the two NaN lines and nothing else.
        assertEquals(line + line, stdout(() -> {
            try {
                TestMentionIdentifier.RunMentionCVOnCache(cache.getPath());
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }));
        // The files are really read: one that holds no Document stops the run.
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(cache, "c")))) {
            out.writeObject("no document");
        }
        // A file holding a String instead of a Document makes the run throw ClassCastException,
        // which shows that every file in the folder is read and cast.
        assertThrows(ClassCastException.class, () -> TestMentionIdentifier.RunMentionCVOnCache(cache.getPath()));
    }
}
