/*
 * Links an article to wiki titles with proximity searches over pairs of named entities that sit
 * next to each other in one sentence. The NER constituents of the curator annotation are grouped
 * by sentence id in first-seen order. makeQueryForSentence turns each group into pairwise queries
 * against a WikiScoringIndexer, and the hits are flattened into title/score pairs.
 * predictTitlesForArticle sorts those pairs by score and keeps the top K. The curator and index
 * are acquired in the constructor, and cleanup shuts down the curator, so it should come last.
 */
package edu.illinois.cs.cogcomp.wiki.parsing.indexing.citation.eventlinking.linkers;

import edu.illinois.cs.cogcomp.cachingcurator.CachingCuratorException;
import edu.illinois.cs.cogcomp.core.datastructures.Pair;
import edu.illinois.cs.cogcomp.edison.sentences.Constituent;
import edu.illinois.cs.cogcomp.edison.sentences.Sentence;
import edu.illinois.cs.cogcomp.edison.sentences.SpanLabelView;
import edu.illinois.cs.cogcomp.edison.sentences.TextAnnotation;
import edu.illinois.cs.cogcomp.edison.sentences.TokenLabelView;
import edu.illinois.cs.cogcomp.wiki.parsing.indexing.citation.WikiScoringIndexer;
import edu.illinois.cs.cogcomp.wiki.parsing.indexing.citation.utils.CachingCuratorHandler;
import edu.illinois.cs.cogcomp.wiki.parsing.indexing.citation.utils.DataLoadingUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.apache.commons.lang3.concurrent.BackgroundInitializer;
import org.apache.lucene.document.Document;

/**
 * Does bag of words retrieval based query construction
 * with the specific goal of preserving locality constraints.
 * We do this by running a proximity search, within the window,
 * for each pair of neighbouring named entities in a sentence.
 */
public class ProximityBaseline implements EventLinker {

    /**
     * Set in the constructor; all annotation requests here and the shutdown in cleanup use it.
     */
    private CachingCuratorHandler curator = null;
    /**
     * Opened in the constructor, whose IOException then aborts construction.
     */
    private WikiScoringIndexer indexer = null;
    /**
     * Hit cap for each single pair search, so one sentence with n entities can add up to limit
     * times (n - 1) hits.
     */
    private int limit;
    /**
     * Proximity window sent with every entity pair to ProximitySearchWithScores.
     */
    private int window;

    public ProximityBaseline(Parameters param)
            throws CachingCuratorException, IOException {

        curator = CachingCuratorHandler.getInstance();
        indexer = new WikiScoringIndexer("testIndex", true);
        this.limit = param.limit;
        this.window = param.window;
    }

    BackgroundInitializer<List<String>> timeMLevents =
            new BackgroundInitializer<List<String>>() {
                @Override
                protected List<String> initialize() throws Exception {
                    List<String> timeML = DataLoadingUtils.loadTimeML();
                    return timeML;
                }
            };


    /**
     * For entities [A, B, C] in one sentence this runs two searches, (A,B) and (B,C), on their
     * surface strings, and concatenates the hits. Fewer than two entities give no search and an
     * empty list, and the same document can appear once per pair.
     */
    private List<Pair<Document, Float>> makeQueryForSentence(List<Constituent> currcons)
            throws Exception {

        List<Pair<Document, Float>> ans = new ArrayList<>();

        // On an empty list size() - 1 is -1, so the loop does not run and no index lookup happens.
        for(int i = 0; i < currcons.size() - 1; ++i) {

            Constituent ent1 = currcons.get(i);
            Constituent ent2 = currcons.get(i + 1);

            String tok1 = ent1.getSurfaceString();
            String tok2 = ent2.getSurfaceString();

            List<Pair<Document, Float>> scores =
                    indexer.ProximitySearchWithScores(tok1, tok2, window, limit);

            if(!scores.isEmpty()) {
                ans.addAll(scores);
            }

        }

        return ans;

    }

    /**
     * Extracts the last token of a multi-token named entity.
     * @param ent1 a NamedEntity
     * @return its Last Name or just the name if single token.
     */
    private String extractLastNames(Constituent ent1) {
        if(ent1.getNumberOfTokens() > 1){
            String[] tokens = ent1.getSurfaceString().split(" ");
            return tokens[tokens.length - 1];
        }else{
            return ent1.getSurfaceString();
        }
    }


    @Override
    public void cleanup() {
        curator.shutDown();
    }


    /**
     * Makes a query within the constraints of the sentence.
     * @param article the article text
     * @throws Exception
     */
    public List<Pair<String, Float>> predictForSentencesWithScores(String article) throws Exception {
        TextAnnotation ta = null;

        ta = curator.getTextAnnotation(article, new TreeSet<>(Arrays.asList("SRL_VERB", "DEPENDENCY")));

        List<Pair<String, Float>> ans = new ArrayList<>();

        Map<Integer, List<Pair<Document, Float>>> sentid2titles = new LinkedHashMap<>();
        // Grouping keeps constituent order within each sentence, which decides which entities
        // count as neighbours for the pair queries.
        Map<Integer, List<Constituent>> sentid2ner = getSentToNE(ta);

        // A sentence whose query throws is printed and left out of the map, so the rest of the
        // article is still queried.
        for (Integer key : sentid2ner.keySet()) {
            try {
                sentid2titles.put(key, makeQueryForSentence(sentid2ner.get(key)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Follows the order in which sentences first appear in the NER view, emitting each
        // document's stored title with its raw proximity score; nothing is sorted or deduplicated
        // here.
        for (Integer key : sentid2titles.keySet()) {
            if (!sentid2titles.get(key).isEmpty()) {
                for (Pair<Document, Float> tmp : sentid2titles.get(key)) {
                    ans.add(new Pair<>(tmp.getFirst().get("title"), tmp.getSecond()));
                }
            }
        }

        return ans;
    }


    /**
     * LinkedHashMap keeps the order in which each sentence id first appears, and each list grows
     * in the order the view returns constituents.
     */
    public Map<Integer, List<Constituent>> getSentToNE(TextAnnotation ta) {

        Map<Integer, List<Constituent>> sentid2ner = new LinkedHashMap<>();
        SpanLabelView ner = (SpanLabelView)ta.getView("NER");

        for(Constituent cons : ner.getConstituents()) {

            if(sentid2ner.containsKey(cons.getSentenceId())) {

                List<Constituent> lst = sentid2ner.get(cons.getSentenceId());

                lst.add(cons);

            }else{

                List<Constituent> lst = new ArrayList<>();

                lst.add(cons);

                sentid2ner.put(cons.getSentenceId(), lst);
            }
        }
        return sentid2ner;
    }

    /**
     * Uses the same grouping and pair queries as predictForSentencesWithScores but returns titles
     * only. Here only IOException is caught per sentence, so any other exception from a query ends
     * the whole call.
     */
    public List<String> predictForSentences(String article) throws Exception {


        TextAnnotation ta = null;

        ta = curator.getTextAnnotation(article, new TreeSet<>(Arrays.asList("SRL_VERB", "DEPENDENCY")));

        SpanLabelView ner = (SpanLabelView)ta.getView("NER");

        Map<Integer, List<Pair<Document, Float>>> sentid2titles = new LinkedHashMap<>();
        Map<Integer, List<Constituent>> sentid2ner = new LinkedHashMap<>();

        // group the named entities by sentence.
        for(Constituent cons : ner.getConstituents()){

            if(sentid2ner.containsKey(cons.getSentenceId())){

                List<Constituent> lst = sentid2ner.get(cons.getSentenceId());

                lst.add(cons);
            }else{

                List<Constituent> lst = new ArrayList<>();

                lst.add(cons);

                sentid2ner.put(cons.getSentenceId(), lst);
            }

        }

        // Sentences are queried in the order their first entity appears, and the titles follow
        // that same order.
        for(Integer key : sentid2ner.keySet()){

            try {
                sentid2titles.put(key, makeQueryForSentence(sentid2ner.get(key)));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        List<String> ans = new ArrayList<>();

        for(Integer key: sentid2titles.keySet()){

            if(!sentid2titles.get(key).isEmpty()) {
                for(Pair<Document, Float> tmp : sentid2titles.get(key)){

                    ans.add(tmp.getFirst().get("title"));
                }
            }

        }

        return ans;
    }

    private void getAllVerbs(TextAnnotation ta, Set<Integer> sentIds ) {

        TokenLabelView pos = (TokenLabelView) ta.getView("POS");

        for(Integer sentId : sentIds) {

            Sentence c = ta.getSentence(sentId);

            List<Constituent> tokens = pos.getConstituentsCoveringSpan(
                    c.getStartSpan(), c.getEndSpan());

            for(Constituent tok : tokens) {

                if(tok.getLabel().equals("VB") || tok.getLabel().equals("VBD") ||
                        tok.getLabel().equals("VBG") || tok.getLabel().equals("VBN")) {

                    System.out.println(tok);
                }
            }

            System.out.println();

        }
    }

    @Override
    public List<String> predictTitlesForArticle(String filepath, int K) throws Exception {
        String article = DataLoadingUtils.getFileContent(filepath);
        List<Pair<String, Float>> scores = predictForSentencesWithScores(article);
        // Highest score first; equal scores keep their relative order because Collections.sort is
        // stable.
        Collections.sort(scores, new Comparator<Pair<String, Float>>() {
            @Override
            public int compare(Pair<String, Float> o1, Pair<String, Float> o2) {
                return Float.compare(o2.getSecond(), o1.getSecond());
            }
        });
        List<String> ans = new ArrayList<>();
        for(Pair<String, Float> score : scores){
            ans.add(score.getFirst());
        }

        // Returns at most K titles as a view backed by ans, and keeps duplicates that come from
        // different pairs or sentences.
        return ans.subList(0, Math.min(K, ans.size()));
    }

    @Override
    public List<Pair<String, Float>> predictTitlesWithScores(String filepath, int K) throws Exception {
        return null;
    }
}
