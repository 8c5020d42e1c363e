/*
 * Base for the evaluation strategies. Subclasses fill testPaths in their constructors.
 * parallelPredict splits those paths across a pool of LinkingWorker tasks, each writing one
 * prediction file per article. loadGoldTitles builds the answer key that the subclasses'
 * evaluateOutput compares those files against. Gold titles and prediction files are both keyed by
 * the last path segment of each test path.
 */
package edu.illinois.cs.cogcomp.wiki.parsing.indexing.citation.eventlinking.evaluation;

import edu.illinois.cs.cogcomp.wiki.parsing.indexing.citation.Citation;
import edu.illinois.cs.cogcomp.wiki.parsing.indexing.citation.eventlinking.linkers.EventLinker;
import edu.illinois.cs.cogcomp.wiki.parsing.indexing.citation.utils.DataLoadingUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.concurrent.ConcurrentException;

public abstract class AbstractEvaluation {
    public abstract void evaluateByTitle(EventLinker linker) throws Exception;
    public abstract void evaluateOutput(String outputdir) throws Exception;
    public Map<String, String> goldTitles;
    public List<String> testPaths;

    public void loadGoldTitles(List<String> filepaths) throws ConcurrentException, IOException {
        Map<String, Citation> hash2citation = DataLoadingUtils.loadHash2Citation();
        goldTitles = new HashMap<>();
        for(String filepath : filepaths) {
            // The key is everything after the last slash, the same name LinkingWorker gives the
            // output file; a path without a slash uses the whole string. A name missing from the
            // citation map makes get return null, and getPageTitle then throws
            // NullPointerException.
            String md5 = filepath.substring(filepath.lastIndexOf("/")+1);
            goldTitles.put(md5, hash2citation.get(md5).getPageTitle());
        }
    }

    /**
     * Splits testPaths into NUM_THREADS slices of size/NUM_THREADS; the last slice also takes the
     * remainder, e.g. 10 paths on 3 threads give 0-2, 3-5 and 6-9.
     */
    public void parallelPredict(int NUM_THREADS, EventLinker linker, int K, String outputdir) throws Exception{
        // NUM_THREADS must be positive, since newFixedThreadPool rejects zero or less.
        ExecutorService executor = Executors.newFixedThreadPool(NUM_THREADS);
        for (int i = 0; i < NUM_THREADS; i++) {
            // With fewer paths than threads the slice size is 0, so every slice but the last is
            // empty: 2 paths on 3 threads give subList(0,0) twice and then subList(0,2).
            int end = i == NUM_THREADS - 1 ? testPaths.size() : (i+1)*(testPaths.size()/NUM_THREADS);
            System.out.println(i*(testPaths.size()/NUM_THREADS) + " " + (end-1));
            List<String> subList = testPaths.subList(i*(testPaths.size()/NUM_THREADS), end);
            LinkingWorker linkingWorker = new LinkingWorker(subList, outputdir, linker, K);
            executor.submit(linkingWorker);
        }
        executor.shutdown();
        // shutdown stops new submissions, and awaitTermination with Long.MAX_VALUE waits until all
        // slices are done, so cleanup never runs while a worker still uses the linker.
        executor.awaitTermination(Long.MAX_VALUE, TimeUnit.NANOSECONDS);
        linker.cleanup();
    }
}
