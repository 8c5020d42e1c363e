/*
 * Links an article to wiki titles by running Lucene MoreLikeThis searches through a
 * WikiScoringIndexer, using either the whole article text or each sentence that holds a named
 * entity. The sentence-level paths get an annotation from the curator handler and pick sentence
 * ids from its NER view with getSentWithNE. They then query with each sentence's tokenized text in
 * makeQueryForSentence. Mode and hit limit are fixed at construction. cleanup shuts down the
 * curator, so it belongs after the last prediction.
 */
package edu.illinois.cs.cogcomp.wiki.parsing.indexing.citation.eventlinking.linkers;

import edu.illinois.cs.cogcomp.cachingcurator.CachingCuratorException;
import edu.illinois.cs.cogcomp.core.datastructures.Pair;
import edu.illinois.cs.cogcomp.edison.sentences.Constituent;
import edu.illinois.cs.cogcomp.edison.sentences.Sentence;
import edu.illinois.cs.cogcomp.edison.sentences.SpanLabelView;
import edu.illinois.cs.cogcomp.edison.sentences.TextAnnotation;
import edu.illinois.cs.cogcomp.wiki.parsing.indexing.citation.WikiScoringIndexer;
import edu.illinois.cs.cogcomp.wiki.parsing.indexing.citation.utils.CachingCuratorHandler;
import edu.illinois.cs.cogcomp.wiki.parsing.indexing.citation.utils.DataLoadingUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.apache.lucene.document.Document;

/**
 * Does bag of words retrieval based query construction.
 * This query construction makes a query using the words in the text (full document or single sentences)
 * and returns wiki articles that are more like this. [MoreLikeThis component of lucene]
 */
public class LuceneBaseline implements EventLinker{

    /**
     * Set in the constructor and shut down by cleanup; every annotation request in this class goes
     * through it.
     */
    private CachingCuratorHandler curator = null;
    /**
     * Hit cap for each MoreLikeThis search: per sentence in sentence mode, and for the whole
     * article in document mode.
     */
    private int limit;
    /**
     * Created when the object is built, before the constructor body runs; both the sentence and
     * the document path search this same index.
     */
    private WikiScoringIndexer indexer = new WikiScoringIndexer("testIndex", true);
    /**
     * Chooses the branch in predictTitlesForArticle; only "sentence" and "document" produce
     * titles.
     */
    private String mode;

    /**
     * A CachingCuratorException from getInstance aborts construction, so a built object always has
     * a curator.
     */
    public LuceneBaseline(Parameters param) throws CachingCuratorException{

        curator = CachingCuratorHandler.getInstance();
        mode = param.mode;
        limit = param.limit;
    }

    /**
     * Depending on the mode parameter, either sentences containing named entities or
     * full documents are used to make lucene queries - moreLikeThis component
     * @param filepath filepath from which to load a file.
     * @param K number of titles to return in sentence mode
     * @return a list of predictions, sorted by decreasing score in sentence mode
     * @throws Exception
     */
    @Override
    public List<String> predictTitlesForArticle(String filepath, int K) throws Exception {

        String article = DataLoadingUtils.getFileContent(filepath);

        List<String> ans = new ArrayList<>();

        // A String switch compares with equals, so the mode must match exactly, including case,
        // and a null mode throws NullPointerException here.
        switch(mode){
            case "sentence":
                List<Pair<String, Float>> scores = predictForSentencesWithScores(article);
                // Sorts the hits from all sentences by score, highest first; for example
                // (A,2.0),(B,5.0),(A,3.1) becomes B, A, A, so a title can appear more than once.
                Collections.sort(scores, new Comparator<Pair<String, Float>>() {
                    @Override
                    public int compare(Pair<String, Float> o1, Pair<String, Float> o2) {
                        return Float.compare(o2.getSecond(), o1.getSecond());
                    }
                });
                for(Pair<String, Float> score : scores){
                    ans.add(score.getFirst());
                }
                // Caps the result at K; when K exceeds the hit count the whole list comes back,
                // and the result is a view backed by ans.
                return ans.subList(0, Math.min(K, ans.size()));
            case "document":
                // Document mode queries once with the full article text and returns up to limit
                // titles in the order the indexer gives them; K is not applied on this path.
                List<Pair<Document, Float>> results =
                        indexer.SearchMoreLikeThisWithScores(article, limit);

                for(Pair<Document, Float> tmp : results){
                    ans.add(tmp.getFirst().get("title"));
                }

                return ans;
        }

        // Reached only for a mode other than the two cases, and the caller then gets an empty
        // list.
        System.out.println("Something is wrong! No titles here.");
        return ans;

    }

    /**
     * Keeps only the first hit of each queried sentence, and a sentence with no hits adds nothing.
     * Sentence order follows the HashSet from getSentWithNE, not text order.
     */
    public List<String> predictForSentences(String article) throws Exception {

        TextAnnotation ta = null;

        ta = curator.getTextAnnotation(article, new TreeSet<>(Arrays.asList("SRL_VERB", "DEPENDENCY")));
     
        Set<Integer> sentencesToQuery = getSentWithNE(ta);
  
        List<String> ans = new ArrayList<>();

        for(Integer sent : sentencesToQuery){
          
            List<Pair<String, Float>> res = makeQueryForSentence(ta.getSentence(sent));

            if(!res.isEmpty()) {
                ans.add(res.get(0).getFirst());
            }
        }

        return ans;
    }


    /**
     * Unlike predictForSentences, this keeps every hit of every named-entity sentence with its
     * score, unsorted; predictTitlesForArticle does the sorting.
     */
    public List<Pair<String, Float>> predictForSentencesWithScores(String article) throws Exception {

        TextAnnotation ta = null;

        ta = curator.getTextAnnotation(article, new TreeSet<>(Arrays.asList("SRL_VERB", "DEPENDENCY")));

        Set<Integer> sentencesToQuery = getSentWithNE(ta);

        List<Pair<String, Float>> ans = new ArrayList<>();

        for(Integer sent : sentencesToQuery){

            List<Pair<String, Float>> res = makeQueryForSentence(ta.getSentence(sent));

            ans.addAll(res);
        }

        return ans;
    }


    /**
     * Pairs each hit's stored "title" field with its score, keeping the indexer's order.
     */
    private List<Pair<String, Float>> makeQueryForSentence(Sentence sentence) throws IOException {

        String text = sentence.getTokenizedText();

        List<Pair<Document, Float>> results =
                indexer.SearchMoreLikeThisWithScores(text, limit);
        List<Pair<String, Float>> ans = new ArrayList<>();
        for(Pair<Document, Float> tmp : results){
            ans.add(new Pair<>(tmp.getFirst().get("title"), tmp.getSecond()));
        }

        return ans;
    }

    @Override
    public void cleanup() {
        // Every sentence-level path needs the curator, so call this only after the last
        // prediction.
        curator.shutDown();
    }

    /**
     * Returns the first scored hit of each named-entity sentence. K is not used, so the list is as
     * long as the number of sentences with at least one hit.
     */
    @Override
    public List<Pair<String, Float>> predictTitlesWithScores(String filepath, int K) throws Exception {

        String article = DataLoadingUtils.getFileContent(filepath);
        List<Pair<String, Float>> ans = new ArrayList<>();
        TextAnnotation ta = null;

        ta = curator.getTextAnnotation(article, new TreeSet<>(Arrays.asList("SRL_VERB", "DEPENDENCY")));

        Set<Integer> sentencesToQuery = getSentWithNE(ta);

        for(Integer sent : sentencesToQuery){

            List<Pair<String, Float>> res = makeQueryForSentence(ta.getSentence(sent));

            if(!res.isEmpty()) {
                ans.add(res.get(0));
            }
        }

        return ans;
    }


    /**
     * Collects the ids of sentences that hold at least one NER constituent. Because it is a set, a
     * sentence with several entities is queried once. A text with no entities gives an empty set
     * and therefore no titles.
     */
    public static Set<Integer> getSentWithNE(TextAnnotation ta){

        SpanLabelView ner = (SpanLabelView)ta.getView("NER");

        Set<Integer> sentencesToQuery = new HashSet<>();

        for(Constituent cons : ner.getConstituents()) {

            sentencesToQuery.add(cons.getSentenceId());
        }

        return sentencesToQuery;
    }

}
