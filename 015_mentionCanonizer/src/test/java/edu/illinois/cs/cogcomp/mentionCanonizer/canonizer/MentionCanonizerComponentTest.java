/*
 * Tests the mention canonizer end to end. Each test writes a config into a temporary folder and
 * registers the canonizer alongside a typer that returns three fixed typed spans. It then runs the
 * canonizer over preprocessed TEXT and reads the canonical id label of each span back from the MAP
 * assignment. A coreference model is trained once, before any test runs. The tests also check the
 * persisted chain file, the added canonizer view, propagation of ids to another view, and seeding
 * from grounded entities.
 */
package edu.illinois.cs.cogcomp.mentionCanonizer.canonizer;

import com.sri.faust.model.FaustEntityMention;

import edu.illinois.cs.cogcomp.edison.sentences.Constituent;
import edu.illinois.cs.cogcomp.edison.sentences.TextAnnotation;
import edu.illinois.cs.cogcomp.lbj.coref.main.CorefTrainer;
import edu.illinois.cs.cogcomp.readingCore.common.ComponentNames;
import edu.illinois.cs.cogcomp.readingCore.concept.Document;
import edu.illinois.cs.cogcomp.readingCore.curator.TextPreprocessor;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import reading.core.Component;
import reading.core.Distribution;
import reading.core.InferenceInstance;
import reading.core.InferenceVariable;
import reading.core.InferenceVariableState;
import reading.core.Integrator;
import reading.core.MAPAssignment;
import reading.modules.Span;
import reading.modules.SpanVariable;
import reading.modules.StringLabelState;

import static org.junit.Assert.*;

public class MentionCanonizerComponentTest {

    /**
     * Spans are located with a case-sensitive indexOf, so each mention is found at its first
     * occurrence. For example, the pronoun "He" starts at 41, just after "Monday. ".
     */
    static final String TEXT = "President John Smith resigned on Monday. He will join his company, Acme Corp, next year.";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @BeforeClass
    public static void trainCoref() throws Exception {
        // Runs once for the whole class. The system property corefTrainingFile must name the
        // training file, and "10" is passed through as the trainer's second argument.
        CorefTrainer.main(new String[] {System.getProperty("corefTrainingFile"), "10"});
    }

    /**
     * Uses the same character range for both pairs of Span offsets. For example, "He" at 41 gives
     * Span(41, 43, 41, 43). Test spans built this way must match the canonizer's variables
     * exactly.
     */
    static Span span(String words) {
        int b = TEXT.indexOf(words);
        return new Span(b, b + words.length(), b, b + words.length());
    }

    /** The caller's MentionTyper: fixed typed spans. */
    static class Typer extends Component<InferenceVariable, Document> {
        /**
         * The typer holds three labelled spans: two Person spans with scores 0.9 and 0.8, and one
         * CommercialOrganization span with score 0.7. Every instance it returns shares this one
         * map.
         */
        final MAPAssignment map = new MAPAssignment();

        Typer() {
            map.setVariableState(new SpanVariable("MentionTyper", span("President John Smith")), new StringLabelState("Person", 0.9));
            map.setVariableState(new SpanVariable("MentionTyper", span("He")), new StringLabelState("Person", 0.8));
            map.setVariableState(new SpanVariable("MentionTyper", span("Acme Corp")), new StringLabelState("CommercialOrganization", 0.7));
        }

        @Override
        public InferenceInstance getInferenceInstance(Document context) {
            return new InferenceInstance() {
                public Set<? extends InferenceVariable> getVariables() {
                    return map.getAssignment().keySet();
                }

                public MAPAssignment getMAPAssignment() {
                    return map;
                }

                public Distribution getMarginals() {
                    // No marginals are offered. The assertions here only read the MAP labels.
                    return null;
                }
            };
        }
    }

    private MentionCanonizerComponent canonizer(File persist, boolean crossDocument) throws Exception {
        // TemporaryFolder.newFile fails if mc.config already exists, so each test can build only
        // one canonizer.
        File config = tmp.newFile("mc.config");
        Files.write(config.toPath(), Arrays.asList("throwExceptionOnMissingMentionVar = true",
                "intersectMentions = false", "useCorefMentions = false", "useSpecifiedMentions = true",
                "avoidIdenticalMentionSpans = false", "useCrossDocumentCoref = " + crossDocument, "addCorefToContext = true",
                "usePersistCoref = true", "persistFile = " + persist.getPath(), "corefThreshold = 0",
                "entityMatchThreshold = 0.9"));
        MentionCanonizerComponent mc = new MentionCanonizerComponent(config.getPath());
        // The integrator's own instance is never used. The integrator exists so both components
        // are registered under their ComponentNames keys.
        Integrator<InferenceVariable, Document> integrator = new Integrator<InferenceVariable, Document>() {
            @Override
            public InferenceInstance getIntegratorInferenceInstance(Document context) {
                return null;
            }
        };
        integrator.addComponent(ComponentNames.MentionTyper.name(), new Typer());
        integrator.addComponent(ComponentNames.MentionCanonizer.name(), mc);
        return mc;
    }

    /**
     * Looks up the MentionCorefVariable for the span and casts its state to read the label. A span
     * with no variable makes getLabel run on null.
     */
    private static String id(Map<InferenceVariable, InferenceVariableState> map, String words) {
        return ((StringLabelState) map.get(new MentionCorefVariable(span(words)))).getLabel();
    }

    @Test
    public void pronounJoinsTheNameAndChainsArePersisted() throws Exception {
        File persist = new File(tmp.getRoot(), "chains.ser");
        MentionCanonizerComponent mc = canonizer(persist, false);
        Document doc = new TextPreprocessor(null).preprocessDocument("doc1", TEXT);
        InferenceInstance inst = mc.getInferenceInstance(doc);

        // The same label on two spans means the canonizer put them in the same chain.
        Map<InferenceVariable, InferenceVariableState> map = inst.getMAPAssignment().getAssignment();
        assertEquals(3, inst.getVariables().size());
        assertEquals(id(map, "President John Smith"), id(map, "He"));
        assertNotEquals(id(map, "He"), id(map, "Acme Corp"));
        assertTrue(id(map, "He").startsWith("doc1-UI-"));
        assertTrue(doc.getTextAnnotation().hasView(MentionCanonizerComponent.getMcViewName()));
        // one edge, from the name to the pronoun; the canonical mention gets no edge to itself
        assertEquals(1, doc.getTextAnnotation().getView(MentionCanonizerComponent.getMcViewName()).getRelations().size());
        // The first object in the persist file is an Integer. It must equal the number of entries
        // in getEntityInfo after the document is processed.
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(persist))) {
            assertEquals(mc.getEntityInfo().size(), ((Integer) in.readObject()).intValue());
        }
    }

    @Test
    public void crossDocumentChainsKeepTheEarlierIds() throws Exception {
        // Cross-document mode is on, and one canonizer reads doc1 and then doc2 with the same
        // text. The Acme span in doc2 must keep the id that was minted in doc1.
        MentionCanonizerComponent mc = canonizer(new File(tmp.getRoot(), "chains.ser"), true);
        mc.getInferenceInstance(new TextPreprocessor(null).preprocessDocument("doc1", TEXT));
        InferenceInstance inst = mc.getInferenceInstance(new TextPreprocessor(null).preprocessDocument("doc2", TEXT));
        Map<InferenceVariable, InferenceVariableState> map = inst.getMAPAssignment().getAssignment();
        assertEquals(3, map.size());
        assertTrue(id(map, "Acme Corp").startsWith("doc1-UI-"));
    }

    @Test
    public void canonicalIdsArePropagatedToAnotherView() throws Exception {
        Document doc = new TextPreprocessor(null).preprocessDocument("doc2", TEXT);
        InferenceInstance inst = canonizer(new File(tmp.getRoot(), "chains.ser"), false).getInferenceInstance(doc);
        TextAnnotation ta = doc.getTextAnnotation();
        // Copies the canonical ids onto the constituents of the "NER" view. The call must also
        // leave a "COREF" view on the annotation.
        MentionCanonizerComponent.propagateCanonicalInfo(ta, "NER");
        assertTrue(ta.hasView("COREF"));
        String acme = id(inst.getMAPAssignment().getAssignment(), "Acme Corp");
        int found = 0;
        for (Constituent c : ta.getView("NER").getConstituents())
            if (c.getSurfaceString().equals("Acme Corp")) {
                assertEquals(acme, MentionCanonizerComponent.getGlobalIdentifier(c));
                found++;
            }
        // Exactly one NER constituent covers "Acme Corp", and it carries the same id as the
        // canonizer's variable.
        assertEquals(1, found);
    }

    @Test
    public void groundedEntitiesSeedTheChains() throws Exception {
        MentionCanonizerComponent mc = canonizer(new File(tmp.getRoot(), "chains.ser"), false);
        // Seeds two grounded entities. The first has the id ACME-1, and the second has a null id.
        // The entity info then holds two entries, and one of them is keyed by ACME-1.
        mc.setGroundedEntities(Arrays.asList(
                new FaustEntityMention("Acme Corp", "ACME-1", Collections.singleton("ORG")),
                new FaustEntityMention("John Smith", null, new HashSet<>(Arrays.asList("PER")))));
        assertEquals(2, mc.getEntityInfo().size());
        assertTrue(mc.getEntityInfo().containsKey("ACME-1"));
    }
}
