/*
 * Reads a list of document names at construction and, in loadDocs, reads and processes each one as
 * ACE data under the md.ace2004.dir directory. Documents are returned in list order, and each name
 * is appended to the path as is.
 */
package edu.illinois.cs.cogcomp.md.nestedboundary;

import edu.illinois.cs.cogcomp.md.ACEReader.DataLoader;
import edu.illinois.cs.cogcomp.md.mention.CleanDoc;
import edu.illinois.cs.cogcomp.md.util.IOManager;

import java.util.ArrayList;
import java.util.List;

public class DocLoader {
	
	ArrayList<String> filenames;
	String path = System.getProperty("md.ace2004.dir", "/shared/experiments/mduser/data/ACE2004/ace_tides_multling_train/");
	public DocLoader(String s)
	{
		filenames = IOManager.readLines(s);
	}
	
	public List<CleanDoc> loadDocs()
	{
		List<CleanDoc> list = new ArrayList<CleanDoc>();
		for(String s:filenames)
		{
			CleanDoc doc = DataLoader.readACEData(path + s);
			doc.process();
			list.add(doc);
		}
		return list;
	}
}
