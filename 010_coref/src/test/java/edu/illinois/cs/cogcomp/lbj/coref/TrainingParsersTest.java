package edu.illinois.cs.cogcomp.lbj.coref;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import edu.illinois.cs.cogcomp.lbj.coref.io.loaders.DocAPFLoader;
import edu.illinois.cs.cogcomp.lbj.coref.ir.docs.Doc;
import edu.illinois.cs.cogcomp.lbj.coref.ir.examples.CExample;
import edu.illinois.cs.cogcomp.lbj.coref.ir.solutions.ChainSolution;
import edu.illinois.cs.cogcomp.lbj.coref.learned.GetRelevantParserCExExtractorUntilTrueCoNLL;
import edu.illinois.cs.cogcomp.lbj.coref.parsers.CompositeParser;
import edu.illinois.cs.cogcomp.lbj.coref.parsers.CoParser;
import edu.illinois.cs.cogcomp.lbj.coref.exampleExtractors.CExExtractorUntilTrue;
import edu.illinois.cs.cogcomp.lbj.coref.ir.Mention;

import java.io.File;
import java.util.List;

import org.junit.Test;

/** The training-data parsers that the GetRelevantParser classifiers install. */
public class TrainingParsersTest {
  @Test
  public void compositeParserWalksThePartsWithTheInstalledParsers() {
    CompositeParser p = new CompositeParser("conll", new GetRelevantParserCExExtractorUntilTrueCoNLL(), "CoNLL2011.",
        new String[] {"myTest", "myTrain"});
    int n = 0, positives = 0;
    for (Object ex; (ex = p.next()) != null; ++n) if (((CExample) ex).isCoreferent()) positives++;
    assertTrue(n > 0 && positives > 0 && positives < n);
    assertTrue(new File("CoNLL2011.myTrain.wordcount").isFile());
    p.reset();
    assertTrue(p.next() instanceof CExample);
  }

  @Test
  public void apfDocumentLoadsWithItsEntities() {
    List<Doc> docs = new DocAPFLoader("ace/d1.apf.xml").loadDocs();
    Doc doc = docs.get(0);
    assertEquals("d1", doc.getDocID());
    List<Mention> ments = doc.getMentions();
    assertEquals(4, ments.size());
    assertEquals("President John Smith", ments.get(0).getText());
    assertEquals("Smith", ments.get(0).getHead().getText());
    ChainSolution<Mention> key = doc.getTrueEntities();
    assertTrue(key.getChainOf(ments.get(1)).contains(ments.get(0)));
    assertEquals(2, key.getChains().size());
    // until-true extraction in training stops at the closest coreferent antecedent
    Object first = new CoParser(new DocAPFLoader("ace/d1.apf.xml"), new CExExtractorUntilTrue(true)).next();
    assertEquals("President John Smith <- He", first.toString());
  }
}
