/*
 * Fetches each article in one slice of "md5<TAB>url" lines whose hash the citation index knows,
 * and tallies how many downloads succeed. NewsArticleMiner.run builds one worker per slice and
 * runs them in a thread pool.
 */
package edu.illinois.cs.cogcomp.wiki.parsing.indexing.citation.newsarticle;

import de.l3s.boilerpipe.BoilerpipeProcessingException;

import edu.illinois.cs.cogcomp.wiki.parsing.indexing.citation.CitationIndexer;

import java.io.FileNotFoundException;
import java.net.MalformedURLException;
import java.util.List;

public class ArticleWorker implements Runnable {

	private List<String> jobs;
	private CitationIndexer index;
	
	@Override
	public void run() {
		
		// trial counts only well-formed lines. Lines whose hash is not in the index add to neither
		// hit nor miss.
		int hit = 0,miss=0,trial=0;
		
		for(String line:jobs){
			
			String[] parts = line.split("\\t");
			
			// Lines without exactly one tab are echoed and skipped.
			if(parts.length!=2){
				
				System.out.println(line);
				
				continue;
			}
			
			String md5 = parts[0];
			String urlstr = parts[1];
			
			trial++;
			
			//only fetch articles that are cited in the index
			if(NewsArticleMiner.isIndexed(md5,index)){
			
				try {
					
					if(NewsArticleMiner.dumpNewsArticle(md5, urlstr))
						hit++;
					else
						miss++;
					
				} catch (FileNotFoundException | MalformedURLException | BoilerpipeProcessingException e) {
					
					e.printStackTrace();
					
					miss++;
				}
			}
			
			else{
				System.out.println("not in index!");
			}
			
			// Progress is printed every 1000 well-formed lines, e.g. after trial 2000.
			if(trial%1000==0){
			
				System.out.println(" TRIAL " + trial + " MISS " + miss + " HITS " + hit);
			}
			
			
		}
		
	}

	public ArticleWorker(List<String> jobs, CitationIndexer ind) {
		super();
		this.jobs = jobs;
		this.index = ind;
	}
}
