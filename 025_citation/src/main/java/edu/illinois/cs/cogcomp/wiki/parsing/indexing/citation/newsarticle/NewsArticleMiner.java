/*
 * Downloads cited news articles and stores their main text under Experiments.datapath, one file
 * per citation hash. run reads "hash<TAB>url" lines, shuffles them and splits them among five
 * ArticleWorker threads. Each worker asks isIndexed whether the citation index holds the hash,
 * then calls dumpNewsArticle, which fetches through fetchArticleFromWeb. testSanityOfCorpus and
 * getCorpusStats read the stored files back, treating each file name as a hash to check against
 * the index or to map to a URL host.
 */
package edu.illinois.cs.cogcomp.wiki.parsing.indexing.citation.newsarticle;

import com.google.gson.JsonSyntaxException;

import de.l3s.boilerpipe.BoilerpipeProcessingException;
import de.l3s.boilerpipe.extractors.ArticleExtractor;

import edu.illinois.cs.cogcomp.core.io.IOUtils;
import edu.illinois.cs.cogcomp.core.io.LineIO;
import edu.illinois.cs.cogcomp.wiki.parsing.indexing.citation.Citation;
import edu.illinois.cs.cogcomp.wiki.parsing.indexing.citation.CitationIndexer;
import edu.illinois.cs.cogcomp.wiki.parsing.indexing.citation.eventlinking.Experiments;
import edu.illinois.cs.cogcomp.wikifier.utils.datastructure.StringCounter;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.lucene.document.Document;

public class NewsArticleMiner{
	
	private CitationIndexer indexer;
	
	public NewsArticleMiner(CitationIndexer indexer){
		
		this.indexer = indexer;
	}
	
	/**
	 * Returns the text boilerpipe's ArticleExtractor pulls from the page. Returns null for any
	 * host containing "google" or when extraction throws one of the caught exceptions. A malformed
	 * URL is passed to the caller as MalformedURLException.
	 */
	public static String fetchArticleFromWeb(String urlstr)
			throws MalformedURLException {
	
		URL url = new URL(urlstr);
		
		if(url.getHost().contains("google"))
			return null;
		
		try {
			
			return ArticleExtractor.INSTANCE.getText(url);
			
		} catch (BoilerpipeProcessingException | IllegalArgumentException e) {
		
			return null;
		}
	}
	
	/**
	 * Counts fetches that returned an empty string.
	 */
	static int empty = 0;
	
	/**
	 * Returns true when the article is written or a file for that hash already exists, so reruns
	 * skip finished downloads. Returns false when the fetch gave null or under 20 characters after
	 * trimming, e.g. "   ok   " trims to 2 characters and is not stored.
	 */
	public static boolean dumpNewsArticle(String md5, String url) throws FileNotFoundException, MalformedURLException, BoilerpipeProcessingException{
		
		String filepath = Experiments.datapath + "/" + md5;
		
		//only download if not already on disk
		if(!IOUtils.exists(filepath)){
		
			String content = fetchArticleFromWeb(url);
			
			//if no content or fewer than 20 characters -- don't bother
			if (content!=null && content.trim().length()>=20) {
			
				PrintWriter w = new PrintWriter(new File(filepath));
				
				w.println(content);
				w.close();
				
				return true;
			} else {
			
				if(content==null){
					
					System.out.println("Nothing found here");
					return false;
				}
				
				if(content.length()==0){
				
					empty++;
				}
				
				return false;
			}
		}
		
		return true;
	}
	
	public static boolean isIndexed(String hash, CitationIndexer ind){
		
		// Up to ten matches are requested, but only whether any exists matters.
		List<Document> docs = ind.searchByCiteHash(hash, 10);
		
		if(docs.size()==0)
			return false;
		
		return true;
	}

	public static boolean urlPredicate(String urlstr) {
	
		if(urlstr.length()==0)
			return false;
		
		return true;
	}
	
	//count downloaded articles whose hash is missing from the index
	public void testSanityOfCorpus() throws IOException{
		
		// Each file name is a citation hash, as dumpNewsArticle names them.
		String[] files = IOUtils.ls(Experiments.datapath);
		System.out.println(files.length);
		
		int faulty = 0;
		
		for(String file: files){
			
			if(!isIndexed(file,indexer)){
				
				faulty++;
			}
		}
		
		System.out.println("faulty " + faulty + " out of " + files.length);
	}
	
	public void run() throws FileNotFoundException{
		
		List<String> lines = LineIO.read("data/entertainment2url");
		
		System.out.println("loaded");
		
		Collections.shuffle(lines);
		
		final int NUM_THREADS = 5;
		
		ExecutorService executor = Executors.newFixedThreadPool(NUM_THREADS);
		
		for(int i=0;i<NUM_THREADS;i++){
			
			int end = i == NUM_THREADS - 1 ? lines.size() : (i+1)*(lines.size()/NUM_THREADS);
			System.out.println(i*(lines.size()/NUM_THREADS) + " " + (end-1));
			
			// Each slice has lines.size()/5 lines, rounded down, and the last one also the rest.
			// With 23 lines, slices cover 0–3, 4–7 and so on up to 16–22.
			List<String> subList = lines.subList(i*(lines.size()/NUM_THREADS), end);
					
			ArticleWorker articleWorker = new ArticleWorker(subList,indexer);
			
			// The subList slices are views of the one shuffled list and never overlap, so each
			// line goes to exactly one worker.
			executor.submit(articleWorker);
		}
		
		// shutdown stops new submissions but does not wait, so run returns while the workers may
		// still be fetching.
		executor.shutdown();
	}
	
	//determine distribution of news etc.. website urls
	public void getCorpusStats() throws JsonSyntaxException, IOException{
		
		// Each line of the file is one JSON citation. Only citations with a URL enter hash2url,
		// keyed by the trimmed hash.
		BufferedReader br = new BufferedReader(new FileReader(new File("data/all_citations_JSON")));
		String line;
		int count = 0;
		
		//map between hashes and urls
		Map<String,String> hash2url = new HashMap<String,String>();
		
		while((line = br.readLine())!=null){
			

			Citation citation = Citation.gsonInstance.fromJson(line, Citation.class);
			
			citation.parseText();

			
			if(citation.getURL()!=null){
				
				hash2url.put(citation.getHash().trim(), citation.getURL().trim());
			
			}
				
		}
		
		System.out.println("loaded!");
		
		List<String> urlsInCorpus = new ArrayList<>();
		
		StringCounter counter = new StringCounter();
		
		// Every stored file name is looked up in hash2url, and the ten most frequent hosts are
		// printed.
		for(String file:IOUtils.ls(Experiments.datapath)){
			
			URL url = new URL(hash2url.get(file));
		
			urlsInCorpus.add(url.getHost());
		}
		
		counter.countAll(urlsInCorpus);
		
		System.out.println(counter.getTopK(10));
	}
	
	/**
	 * With a citation index directory as argument, fetches the indexed articles of
	 * data/entertainment2url into the configured datapath; without one, fetches icml2014.list.
	 */
	public static void main(String[] args) throws Exception{
		
		if(args.length>0){
			Experiments.loadConfig();
			new NewsArticleMiner(new CitationIndexer(args[0], true)).run();
			return;
		}
		// Each line of icml2014.list is fetched as a URL, and its text is written as one entry. A
		// skipped host is written as "null".
		PrintWriter w = new PrintWriter("icml2014abs.txt");
		
		for(String title:LineIO.read("icml2014.list")){
		
			w.println(NewsArticleMiner.fetchArticleFromWeb(title));
		}
		
		w.close();
	}

}
