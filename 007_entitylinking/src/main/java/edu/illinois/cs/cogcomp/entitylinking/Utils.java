/*
 * Writes mentions one per line as tab-separated doc id, start, end, surface, cluster id and NE
 * type. A null field prints as "null", and a write failure is printed rather than thrown.
 */
package edu.illinois.cs.cogcomp.entitylinking;

import edu.illinois.cs.cogcomp.entitylinking.datastructures.ELMention;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.apache.commons.io.FileUtils;

public class Utils {

	public static void writeResults(List<ELMention> mentions, String outfile) {
		String out = "";
		for (ELMention m : mentions) {
			out += m.getDocID() + "\t" + 
					m.getCharStart() + "\t" +
					m.getCharEnd() + "\t" + 
					m.getSurface() + "\t" + 
					m.getClusterId() + "\t" + 
					m.getNEType() + "\n";
		}
		try {
			FileUtils.writeStringToFile(new File(outfile), out);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	
}
