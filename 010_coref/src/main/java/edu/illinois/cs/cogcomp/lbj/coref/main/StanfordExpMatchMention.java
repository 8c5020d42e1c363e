package edu.illinois.cs.cogcomp.lbj.coref.main;

import edu.illinois.cs.cogcomp.lbj.coref.ir.Mention;
import edu.illinois.cs.cogcomp.lbj.coref.ir.docs.Doc;
import edu.illinois.cs.cogcomp.lbj.coref.ir.solutions.ChainSolution;

import java.util.Map;
import java.util.Properties;
import java.util.Random;
import java.util.logging.Formatter;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import edu.stanford.nlp.dcoref.CorefChain;
import edu.stanford.nlp.dcoref.Document;
import edu.stanford.nlp.parser.lexparser.LexicalizedParser;
import edu.stanford.nlp.dcoref.SieveCoreferenceSystem;

/**
 * This class is dealing with methods for matching mentions generated from this pipeline and Stanford.
 */
public class StanfordExpMatchMention {

    /**
     * The logger is static and shared by every instance, and stays null until it is assigned.
     */
    public static Logger logger;

    public static Random rnd;

    /**
     * Both pronoun flags start false and are set per instance, independent of each other.
     */
    public boolean EricPronouns = false;
    public boolean StanfordPronouns = false;

    /**
     * Considers the mapping between Stanford mentions and mentions identified by our pipeline.
     * Matches the stanford mentions with ones identified by our mention identifier.
     */
    public java.util.Map<Integer, Mention> alignMentions(Document stanfordDoc, Doc doc) {
        // This always returns null, so callers receive no map and must handle a null result before
        // looking up any mention.
        return null;
    }

    public void EricSystemAsStanfordSieve(
            Document document,
            java.util.Map<Integer, Mention> MentionMap,
            ChainSolution<Mention> EricResult,
            SieveCoreferenceSystem corefSystem,
            Properties props) {
    }

    static class LogFormatter extends Formatter {

        @Override
        public String format(LogRecord rec) {
            // Returns null for every record rather than formatted text.
            return null;
        }

    }

    private void setLogger(Properties props) throws Exception {
    }

    public ChainSolution<Mention> GenerateEricClusterFromStanfordCluster(java.util.Map<Integer, CorefChain> result,
            Map<Integer, Mention> mentionMap, Doc EricDoc) {
        // This always returns null for any input, including empty maps, so no chain solution is
        // built here.
        return null;
    }

    public void TransferTest(String[] args) throws Exception {
    }

    private static LexicalizedParser makeParser(Properties props) {
        return null;
    }

}
