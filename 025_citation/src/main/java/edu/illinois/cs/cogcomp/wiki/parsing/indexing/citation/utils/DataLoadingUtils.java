/*
 * Reads input data: lines of a TimeML list, a tab-separated map from hash to JSON-encoded
 * Citation, the file paths in a test directory, and the whole text of one file. Each method is
 * static and stands alone; the fixed paths under data/ are relative, so they resolve against the
 * working directory.
 */
package edu.illinois.cs.cogcomp.wiki.parsing.indexing.citation.utils;

import edu.illinois.cs.cogcomp.core.io.IOUtils;
import edu.illinois.cs.cogcomp.core.io.LineIO;
import edu.illinois.cs.cogcomp.wiki.parsing.indexing.citation.Citation;
import edu.illinois.cs.cogcomp.wiki.parsing.indexing.citation.eventlinking.Experiments;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataLoadingUtils {

	public static List<String> loadTimeML() throws FileNotFoundException {
		List<String> lst = LineIO.read("data/timeML.txt");
		return lst;

	}

	/*
	 * Get citation from hash
	 */
	public static Map<String, Citation> loadHash2Citation() throws IOException {
		BufferedReader br = new BufferedReader(new FileReader(
				new File("data/hash2citation")));
		Map<String, Citation> ans = new HashMap<String, Citation>();
		String x;
		while ((x = br.readLine()) != null) {
			// Each line needs a hash, a tab and then the JSON; a line with no tab leaves split
			// with one element, and reading split[1] throws.
			String[] split = x.split("\\t");
			// A hash that repeats keeps the citation from its later line.
			ans.put(split[0], Citation.gsonInstance.fromJson(split[1],
					Citation.class));
		}
		br.close();
		return ans;
	}

	public static List<String> loadTestPaths(String path) throws Exception {
		List<String> ans = new ArrayList<String>();
		// The articles lie flat in path, one file per md5, as the miner writes them.
		for (String file : IOUtils.lsFiles(path)) {
			// For example, path data/test and file abc give data/test/abc; the order is that of
			// lsFiles.
			ans.add(path + "/" + file);
		}
		return ans;
	}

	public static String getFileContent(String filepath)
			throws FileNotFoundException {
		return LineIO.slurp(filepath);
	}

}
