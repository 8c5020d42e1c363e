/*
 * Checks that MinimalAnalyzer turns a long sample of forum text into lowercase, accent-free terms
 * and drops common stop words. The only test runs the whole sample through the shared analyzer
 * with tokenize, collects the terms into a set, and asserts which words must and must not appear.
 */
package edu.illinois.cs.cogcomp.deft.ir;

import edu.illinois.cs.cogcomp.deft.ir.indexing.MinimalAnalyzer;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.lucene.analysis.Analyzer;
import org.apache.lucene.analysis.TokenStream;
import org.apache.lucene.analysis.tokenattributes.CharTermAttribute;
import org.apache.lucene.util.Version;
import org.junit.Assert;
import org.junit.Test;

public class AnalyzerTest {

    /**
     * Built once and shared by the class; Version.LUCENE_43 fixes which version-dependent analysis
     * rules the analyzer follows.
     */
    static Analyzer ma = new MinimalAnalyzer(Version.LUCENE_43);

    /**
     * Mixes capitalised words, punctuation, addresses and the escaped non-ASCII letters of
     * "Milošević", so the assertions exercise case folding, accent folding and stop-word removal
     * on real-looking input.
     */
    private final static String  text =
            "eng-NG-31-103382-11247869 USENET TEXT 2008-01-17T11:21:22 Knowledge : alder <alder...@mail.example> 2008-01-17T11:21:22" +
                            " Knowledge : Knowledge is the eye of desire and can become the pilot of the youl " +
                            "--- Wll Durant Please see the website : **************************************** " +
                            "http://alderpages.blog.example **************************************** thank you for " +
                            "your cooperation with regards alder quillpen7 <quillp...@mail.example> 2008-01-17T17:00:33" +
                            " Do you have more than the said \"business plan\" or such \"stuff\" on that blog, alder?" +
                            " The Will Durant quote Slobodan Milo\u0161evi\u0107 caught my eye and interested me.... I've" +
                            " read some things by Mr. Durant and liked them.....Question is.... was it just a \"teaser" +
                            "\"? used by someone (you, alder?) who doesn't have Will's breadth " +
                            " just to draw  \"suckers\" in under false pretenses? quillpen7 " +
                            "Bram <bramte...@mail.example> 2008-02-09T16:44:39 Blaise Pascal: " +
                            "We must learn our limits. We are all something, but none of us are" +
                            " everything. God alone is the omniscient, omnipresent, omnipotent " +
                            "and omnipathic Heraklietos of Ephesos: Whosoever wishes to know" +
                            " about the world must learn about it in its particular details. " +
                            "Knowledge is not intelligence. In searching for the truth be ready for " +
                            "the unexpected. Change alone is unchanging. The same road goes both up " +
                            "and down. The beginning of a circle is also its end. Not I, but the " +
                            "world says it: all is one. And yet everything comes in season. " +
                            "Martin Fischer: Knowledge is a process of piling up facts; wisdom lies " +
                            "in their simplification.";
    @Test
    public void testASCIIHyphen() throws IOException {
        List<String> tokenList = tokenize(text, ma);
        // Only membership is checked, so the list's order and duplicate terms do not matter.
        Set<String> tokens = new HashSet<String>(tokenList);
        Assert.assertTrue(tokens.contains("will"));
        // The source spells this name with accented letters, so this passes only if the analyzer
        // folds them to plain ASCII.
        Assert.assertTrue(tokens.contains("milosevic"));

        // "a" and "is" occur many times in the sample, so their absence shows stop words are
        // removed rather than merely absent from the input.
        Assert.assertTrue(!tokens.contains("a"));
        Assert.assertTrue(!tokens.contains("is"));
    }

    /**
     * Returns every term the analyzer emits for the text, in stream order.
     */
    private static List<String> tokenize(String text, Analyzer analyzer)
    throws IOException {


        List<String> tokens = new ArrayList<String>();
        TokenStream stream = analyzer.tokenStream(null, new StringReader(text));
        // The attribute must be registered before reset; the same instance is refilled on each
        // incrementToken call, so its text is copied with toString each time.
        CharTermAttribute  cattr = stream.addAttribute(CharTermAttribute.class);
        // Lucene's TokenStream contract requires reset before the first incrementToken, then end
        // and close after the last.
        stream.reset();
        while (stream.incrementToken()) {
            tokens.add(cattr.toString());
        }
        stream.end();
        stream.close();

        return tokens;
    }

}
