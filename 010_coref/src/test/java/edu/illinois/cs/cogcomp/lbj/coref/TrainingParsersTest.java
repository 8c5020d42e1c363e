/*
 * Walks a CompositeParser over the myTest and myTrain CoNLL files, requires that its CExamples
 * include both coreferent and non-coreferent pairs, then checks that reset starts the walk over.
 */
package edu.illinois.cs.cogcomp.lbj.coref;

import static org.junit.Assert.assertTrue;

import edu.illinois.cs.cogcomp.lbj.coref.ir.examples.CExample;
import edu.illinois.cs.cogcomp.lbj.coref.learned.GetRelevantParserCExExtractorUntilTrueCoNLL;
import edu.illinois.cs.cogcomp.lbj.coref.parsers.CompositeParser;

import org.junit.Test;

/** The training-data parsers that the GetRelevantParser classifiers install. */
public class TrainingParsersTest {
  @Test
  public void compositeParserWalksThePartsWithTheInstalledParsers() {
    CompositeParser p = new CompositeParser("conll", new GetRelevantParserCExExtractorUntilTrueCoNLL(), "CoNLL2011.",
        new String[] {"myTest", "myTrain"});
    int n = 0, positives = 0;
    // next returns null at the end; n counts all examples and positives counts the coreferent
    // ones.
    for (Object ex; (ex = p.next()) != null; ++n) if (((CExample) ex).isCoreferent()) positives++;
    assertTrue(n > 0 && positives > 0 && positives < n);
    p.reset();
    assertTrue(p.next() instanceof CExample);
  }
}
