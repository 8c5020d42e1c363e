/*
 * Trains a model once on the made-up CoNLL training file, then runs the statistics commands, two
 * decoders, the head rule and the APF loader on files in the working directory, checking what they
 * print or return. The output helper swaps System.out for a buffer so that printed statistics can
 * be matched with plain substrings and regular expressions. The @BeforeClass training has to run
 * first: the tests that build Emnlp8 scorers decode with the model that training saves in the
 * working directory.
 */
package edu.illinois.cs.cogcomp.lbj.coref;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import edu.illinois.cs.cogcomp.lbj.coref.constraints.ConstraintStatistics;
import edu.illinois.cs.cogcomp.lbj.coref.constraints.SameEntityTitle;
import edu.illinois.cs.cogcomp.lbj.coref.decoders.BestLinkDecoder;
import edu.illinois.cs.cogcomp.lbj.coref.decoders.BoostedEnsemble;
import edu.illinois.cs.cogcomp.lbj.coref.io.loaders.DocAPFLoader;
import edu.illinois.cs.cogcomp.lbj.coref.io.loaders.DocCoNLLLoader;
import edu.illinois.cs.cogcomp.lbj.coref.io.loaders.MentionRules;
import edu.illinois.cs.cogcomp.lbj.coref.ir.Mention;
import edu.illinois.cs.cogcomp.lbj.coref.ir.docs.Doc;
import edu.illinois.cs.cogcomp.lbj.coref.ir.docs.DocBase;
import edu.illinois.cs.cogcomp.lbj.coref.ir.solutions.ChainSolution;
import edu.illinois.cs.cogcomp.lbj.coref.learned.Emnlp8;
import edu.illinois.cs.cogcomp.lbj.coref.main.CorefTrainer;
import edu.illinois.cs.cogcomp.lbj.coref.test.ConstraintStatisticsTest;
import edu.illinois.cs.cogcomp.lbj.coref.test.CorefStatisticsTest;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.BeforeClass;
import org.junit.Test;

/** The coreference commands on the made-up CoNLL files in the working directory (test-classes). */
public class CorefJobsTest {
  @BeforeClass
  public static void train() throws Exception {
    // Runs once before any test, so the Emnlp8 model that the later tests load already exists.
    CorefTrainer.main(new String[] {"CoNLL2011.myTrain", "10"});
  }

  /**
   * Unlike Runnable, this lets output take lambdas that throw checked exceptions.
   */
  private interface Job { void run() throws Exception; }

  private static String output(Job job) throws Exception {
    PrintStream old = System.out;
    ByteArrayOutputStream buf = new ByteArrayOutputStream();
    // Autoflush is on, so every println reaches the buffer before it is read; the charset matches
    // the one used to decode the buffer below.
    System.setOut(new PrintStream(buf, true, "UTF-8"));
    try {
      job.run();
    } finally {
      // Restoring in finally keeps a failing job from leaving System.out pointed at the buffer for
      // the tests that follow.
      System.setOut(old);
    }
    return buf.toString("UTF-8");
  }

  @Test
  public void corefStatisticsScoresTrainedDecoderAgainstKey() throws Exception {
    String out = output(() -> CorefStatisticsTest.main(new String[0]));
    assertTrue(out, out.contains("documents: 2 (gold mentions)"));
    assertTrue(out, out.contains("mentions: 20"));
    // Group 3 is F; the test only requires F above 0.6, not an exact score.
    Matcher f = Pattern.compile("B-cubed P = ([0-9.]+)  R = ([0-9.]+)  F = ([0-9.]+)").matcher(out);
    assertTrue(out, f.find());
    assertTrue(out, Double.parseDouble(f.group(3)) > 0.6);
  }

  @Test
  public void constraintStatisticsCountsKeyChainsOfPredictedMentions() throws Exception {
    String out = output(() -> ConstraintStatisticsTest.main(new String[0]));
    assertTrue(out, out.contains("documents: 2 (predicted mentions)"));
    assertTrue(out, out.contains("mentions: 27"));
    // The map is chain size to count; 9·1 + 1·2 + 2·3 + 1·4 + 1·6 = 27, which agrees with the
    // mention count above.
    assertTrue(out, out.contains("chain sizes: {1=9, 2=1, 3=2, 4=1, 6=1}"));
  }

  @Test
  public void trainedModelLinksPronounToTheNameItLearned() {
    Doc doc = new DocCoNLLLoader("CoNLL2011.myTrain").loadDocs().get(0);
    List<Mention> ments = doc.getMentions();
    ChainSolution<Mention> sol = new BestLinkDecoder(new Emnlp8()).decode(doc);
    assertTrue(sol.toString(), sol.getChainOf(find(ments, "He")).contains(find(ments, "President Tom Hill")));
  }

  @Test
  public void sameEntityTitleProposesOnlyCoreferentNamesAndTitles() throws Exception {
    // r is {proposed, in decoder chain, gold-correct, gold links}; here the key decoder is used
    // with gold mentions.
    int[] r = ConstraintStatistics.evaluateConstraint(new SameEntityTitle(),
        ConstraintStatistics.getDecoder("CoNLL2011.myTest", true, true),
        ConstraintStatistics.getLoader("CoNLL2011.myTest", true).loadDocs(), true, true);
    assertTrue(r[0] > 0);
    // Equal proposed and gold-correct counts mean every link the constraint proposed is a true
    // coreference.
    assertEquals(r[0], r[2]);
  }

  @Test
  public void boostedEnsembleLinksByVote() {
    Doc doc = new DocCoNLLLoader("CoNLL2011.myTest").loadDocs().get(1);
    List<Mention> ments = doc.getMentions();
    Mention she = find(ments, "She");
    ChainSolution<Mention> voted = new BoostedEnsemble(new Emnlp8(), 0.1).decode(doc);
    assertTrue(voted.toString(), voted.getChainOf(she).contains(find(ments, "Mary Jones")));
  }

  @Test
  public void possessorIsNotTheHead() {
    DocBase doc = new DocBase();
    doc.addSentence(List.of("the", "president", "'s", "wife"), List.of("DT", "NN", "POS", "NN"), null);
    // Over words 0..3 the head is "wife" (3), not "president" before the possessive; over 0..2 it
    // is "president" (1).
    assertEquals(3, MentionRules.findHead(doc, 0, 3));
    assertEquals(1, MentionRules.findHead(doc, 0, 2));
  }

  @Test
  public void apfFileGivenByBareNameLoads() throws Exception {
    // The .sgm file sits beside the APF file, and the loader is given only the bare name
    // "t.apf.xml".
    Files.write(Paths.get("t.sgm"), "<DOC>John left.</DOC>".getBytes(StandardCharsets.UTF_8));
    Files.write(Paths.get("t.apf.xml"), "<source_file><document DOCID=\"t1\"/></source_file>".getBytes(StandardCharsets.UTF_8));
    assertEquals("t1", new DocAPFLoader("t.apf.xml").loadDocs().get(0).getDocID());
  }

  /**
   * Returns the first mention whose text matches exactly; an AssertionError that lists all the
   * mentions makes a missing one fail the test visibly.
   */
  private static Mention find(List<Mention> ments, String text) {
    for (Mention m : ments) if (m.getText().equals(text)) return m;
    throw new AssertionError(text + " not in " + ments);
  }
}
