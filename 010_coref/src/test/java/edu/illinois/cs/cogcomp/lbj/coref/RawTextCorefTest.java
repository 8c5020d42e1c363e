package edu.illinois.cs.cogcomp.lbj.coref;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import edu.illinois.cs.cogcomp.lbj.coref.decoders.BIODecoder;
import edu.illinois.cs.cogcomp.lbj.coref.decoders.BestLinkDecoder;
import edu.illinois.cs.cogcomp.lbj.coref.decoders.ExtendHeadsDecoder;
import edu.illinois.cs.cogcomp.lbj.coref.decoders.MentionDecoder;
import edu.illinois.cs.cogcomp.lbj.coref.io.loaders.DocFromTextLoader;
import edu.illinois.cs.cogcomp.lbj.coref.ir.Mention;
import edu.illinois.cs.cogcomp.lbj.coref.ir.docs.Doc;
import edu.illinois.cs.cogcomp.lbj.coref.ir.solutions.ChainSolution;
import edu.illinois.cs.cogcomp.lbj.coref.learned.Emnlp8;
import edu.illinois.cs.cogcomp.lbj.coref.learned.MDExtendHeads;
import edu.illinois.cs.cogcomp.lbj.coref.learned.MTypePredictor;
import edu.illinois.cs.cogcomp.lbj.coref.learned.MentionDetectorMyBIOHead;
import edu.illinois.cs.cogcomp.lbj.coref.main.CorefTrainer;

import java.util.List;
import java.util.Set;

import org.junit.BeforeClass;
import org.junit.Test;

/** The raw-text path the mention canonizer (015) takes: detect mentions, then link them. */
public class RawTextCorefTest {
  @BeforeClass
  public static void train() throws Exception {
    CorefTrainer.main(new String[] {"CoNLL2011.myTrain", "10"});
  }

  @Test
  public void textMentionsAreFoundAndThePronounLinksToTheName() {
    MentionDecoder md = new ExtendHeadsDecoder(new MDExtendHeads(), new BIODecoder(new MentionDetectorMyBIOHead()));
    String text = "President John Smith resigned on Monday. He will join his company, Acme Corp, next year.";
    Doc doc = new DocFromTextLoader(md, new MTypePredictor(), true).loadDoc(text);
    Mention name = null, he = null;
    for (Mention m : doc.getPredMentions()) {
      Integer.parseInt(m.getID());
      assertEquals(m.getText(), text.substring(doc.getStartCharNum(m.getExtentFirstWordNum()),
          doc.getEndCharNum(m.getExtentLastWordNum()) + 1));
      if (m.getText().equals("President John Smith")) name = m;
      if (m.getText().equals("He")) he = m;
    }
    assertTrue(doc.toAnnotatedString(false), name != null && he != null);
    Emnlp8 scorer = new Emnlp8();
    scorer.setThreshold(0);
    ChainSolution<Mention> sol = new BestLinkDecoder(scorer).decode(doc);
    doc.setPredEntities(sol);
    List<Set<Mention>> chains = sol.getChains();
    assertTrue(chains.toString(), sol.getChainOf(he).contains(name));
    assertTrue(doc.toSubstituteString(), doc.toSubstituteString().contains("Monday . President John Smith will join"));
  }
}
