package edu.illinois.cs.cogcomp.lbj.coref;

import static org.junit.Assert.assertTrue;

import edu.illinois.cs.cogcomp.lbj.coref.io.loaders.DocCoNLLLoader;
import edu.illinois.cs.cogcomp.lbj.coref.ir.Mention;
import edu.illinois.cs.cogcomp.lbj.coref.ir.docs.Doc;
import edu.illinois.cs.cogcomp.lbj.coref.learned.ACL_NonProFeature;
import edu.illinois.cs.cogcomp.lbj.coref.learned.BasicFeatures;
import edu.illinois.cs.cogcomp.lbj.coref.learned.CoNLLProFeature;
import edu.illinois.cs.cogcomp.lbj.coref.learned.GetDomain;
import edu.illinois.cs.cogcomp.lbj.coref.learned.aceNonProFeature;
import edu.illinois.cs.cogcomp.lbjava.classify.Classifier;

import java.util.List;

import org.junit.Test;

/**
 * Every generated feature family classifies each mention pair of a made-up document (a value its
 * children may not give would end the JVM), and the features come from the pair's words.
 */
public class FeatureFamiliesTest {
  @Test
  public void everyFamilyClassifiesEveryPair() {
    Doc doc = new DocCoNLLLoader("CoNLL2011.myTest").loadDocs().get(0);
    List<Mention> ments = doc.getMentions();
    Classifier[] families = {new CoNLLProFeature(), new aceNonProFeature(), new ACL_NonProFeature(), new BasicFeatures(),
        new GetDomain(), new edu.illinois.cs.cogcomp.lbj.coref.learned.Emnlp8CoNLLV1$$1()};
    // Every pair is passed with the earlier mention first, as the decoders pass them. The test
    // fails if any call throws.
    for (Classifier c : families)
      for (int j = 1; j < ments.size(); ++j)
        for (int i = 0; i < j; ++i) c.classify(doc.getCExampleFor(ments.get(i), ments.get(j)));
    // the last head words of "President John Smith" and "The president"
    String f = new CoNLLProFeature().classify(doc.getCExampleFor(ments.get(0), ments.get(1))).toString();
    // The feature joins the lower-cased last head words, with the earlier mention's word first.
    assertTrue(f, f.contains("lastHeadWordPairs:smith-president"));
  }
}
