/*
 * Gathers gold-mention statistics for ACE documents loaded through DataLoader.readACEData.
 * goldMentions handles one document, and computeGold sums it over testACE05/allfiles.txt. statGold
 * sums nestCount over test/testfiles.txt. Each list entry is appended directly to a dataset root
 * taken from a system property.
 */
package edu.illinois.cs.cogcomp.md.ACEReader;

import edu.illinois.cs.cogcomp.md.mention.CleanDoc;
import edu.illinois.cs.cogcomp.md.mention.Mention;
import edu.illinois.cs.cogcomp.md.util.IOManager;

import java.util.ArrayList;
import java.util.List;

public class Golden{
	/*
	 * For given document, compute the gold mention number, 
	 */
	public int goldMentions(String file){
		String path = "results/";
		CleanDoc doc = DataLoader.readACEData(file);
		doc.adjust();
		String[] names = file.split("/");
		// Only the last path segment names the output written under results/; the full path is
		// needed just for reading.
		file = names[names.length-1];
		doc.outputAnnotations(file, path, "head");
		return doc.mentionList.size();
	}
	
	public void computeGold(){
		String path = System.getProperty("md.ace2005.dir", "/shared/experiments/jdoe/data/ACE2005/data/English/");
		ArrayList<String> files = IOManager.readLines("testACE05/allfiles.txt");
		int sum = 0;
		for(int i=0; i<files.size(); i++){
			String file = path + files.get(i);
			sum += goldMentions(file);
		}
		System.out.println(sum);
	}
	
	/**
	 * Counts mentions whose head span lies inside no later mention's head, counting identical
	 * heads as contained, so list order matters: heads [3,5] then [0,9] give 1, while [0,9] then
	 * [3,5] give 2.
	 */
	public int nestCount(List<Mention> list){
		int n=0;
		for(int i=0; i<list.size(); i++){
			Mention cur = list.get(i);
			int start = cur.getHeadStartCharOffset();
			int end = cur.getHeadEndCharOffset();
			boolean outermost = true;
			for(int j=i+1; j<list.size(); j++){
				Mention m = list.get(j);
				int otherStart = m.getHeadStartCharOffset();
				int otherEnd = m.getHeadEndCharOffset();
				if(start >= otherStart && end <= otherEnd){
					outermost = false;
					break;
				}
				// Heads that partly overlap without containment are reported but still counted.
				if(start < otherStart && otherStart <= end && end < otherEnd ||
						otherStart < start && start <= otherEnd &&  otherEnd < end){
					System.out.println("Error in nesting!");
				}
			}
			if(outermost) n++;
		}
		return n;
		
	}
	
	/*
	 *  Over the test documents, count the mentions whose heads are not contained in a later mention's head
	 */
	public void statGold(){
		String path = System.getProperty("md.ace2004.dir", "/shared/experiments/jdoe/data/ACE2004/ace_tides_multling_train/");
		ArrayList<String> files = IOManager.readLines("test/testfiles.txt");
		int sum = 0;
		
		for(int i=0; i<files.size(); i++){
			String file = path + files.get(i);
			// Drops the last eight characters of each list entry to form the name DataLoader
			// reads.
			file = file.substring(0, file.length()-8);
			CleanDoc doc = DataLoader.readACEData(file);
			doc.process();
			sum += nestCount(doc.mentionList);
			System.out.println(i+1);
		}
		System.out.println(sum);
	}
}
