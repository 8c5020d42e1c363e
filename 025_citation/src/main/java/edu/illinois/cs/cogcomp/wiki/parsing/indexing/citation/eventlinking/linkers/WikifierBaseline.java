package edu.illinois.cs.cogcomp.wiki.parsing.indexing.citation.eventlinking.linkers;

import edu.illinois.cs.cogcomp.cachingcurator.CachingCuratorException;
import edu.illinois.cs.cogcomp.core.datastructures.Pair;
import edu.illinois.cs.cogcomp.edison.sentences.Constituent;
import edu.illinois.cs.cogcomp.edison.sentences.SpanLabelView;
import edu.illinois.cs.cogcomp.edison.sentences.TextAnnotation;
import edu.illinois.cs.cogcomp.wiki.parsing.indexing.citation.utils.CachingCuratorHandler;
import edu.illinois.cs.cogcomp.wiki.parsing.indexing.citation.utils.DataLoadingUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;

/**
 * The idea is to use the wikified version of the article to get all possible wiki articles
 * that are contained in the article. This code uses the WIKIFIER view from curator,
 * whose constituent labels are Wikipedia article URLs.
 */
public class WikifierBaseline implements EventLinker {


    /**
     * Initialized on field declaration, so the constructor only exists to declare the checked
     * CachingCuratorException thrown by getInstance.
     */
    CachingCuratorHandler curator = CachingCuratorHandler.getInstance();

    public WikifierBaseline() throws CachingCuratorException {}


    /**
     * Used to fetch all wiki article titles in an article.
     * @param article the article text
     * @throws Exception
     */
    private List<String> fetchAllWikiTitles(String article) throws Exception {

        TextAnnotation ta = null;

        ta = curator.getTextAnnotation(article, new TreeSet<>(Arrays.asList("SRL_VERB", "DEPENDENCY")));

        // Depends on the curator returning a WIKIFIER view even though only SRL_VERB and
        // DEPENDENCY are requested here.
        SpanLabelView wikifier = (SpanLabelView)ta.getView("WIKIFIER");

        List<Constituent> cons = wikifier.getConstituents();

        List<String> titles = new ArrayList<>();

        for(Constituent con : cons) {
            // Turns a URL label into a title by removing the English Wikipedia prefix and turning
            // underscores into spaces. Labels with a different prefix keep their full text.
            titles.add(con.getLabel().replace("http://en.wikipedia.org/wiki/", "").replace('_', ' '));
        }

        return titles;
    }

    @Override
    public void cleanup() {
        curator.shutDown();
    }


    @Override
    public List<String> predictTitlesForArticle(String filepath, int K) throws Exception {

        String article = DataLoadingUtils.getFileContent(filepath);

        List<String> titles = fetchAllWikiTitles(article);

        return titles;
    }

    @Override
    public List<Pair<String, Float>> predictTitlesWithScores(String filepath, int K) throws Exception {
        // No scores are available from the wikifier labels, so this prints an error and returns
        // null.
        System.err.println("CANNOT DO THIS!");
        return null;
    }
}
