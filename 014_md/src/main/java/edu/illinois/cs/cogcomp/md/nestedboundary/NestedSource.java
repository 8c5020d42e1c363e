/*
 * Runs the nested-mention decoder. test returns the mentions that the MDModels decoder finds in
 * one document. layerAnalysis scores a new decoder against gold mentions over a list of ACE files
 * and prints precision, recall, F1 and the two counts. setModel copies a named .lc and .lex pair
 * into the bin directory of the learned MDnested package.
 */
package edu.illinois.cs.cogcomp.md.nestedboundary;

import edu.illinois.cs.cogcomp.md.ACEReader.DataLoader;
import edu.illinois.cs.cogcomp.md.main.MDModels;
import edu.illinois.cs.cogcomp.md.mention.CleanDoc;
import edu.illinois.cs.cogcomp.md.mention.Mention;
import edu.illinois.cs.cogcomp.md.nestedboundary.decoder.BILOUDecoder;
import edu.illinois.cs.cogcomp.md.nestedboundary.decoder.MentionSolution;
import edu.illinois.cs.cogcomp.md.nestedboundary.learned.MDnested;
import edu.illinois.cs.cogcomp.md.util.IOManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class NestedSource {
	/**
	 * Runtime.exec starts the cp processes, and both are awaited before this returns.
	 */
	public void setModel(String model) throws IOException {
		String[] command1 = {"cp", "model/NLSAT/" + model + "_MDnested.lc", "bin/edu/illinois/cs/cogcomp/md/nestedboundary/learned/MDnested.lc"};
		String[] command2 = {"cp", "model/NLSAT/" + model + "_MDnested.lex", "bin/edu/illinois/cs/cogcomp/md/nestedboundary/learned/MDnested.lex"};
		Process p1 = Runtime.getRuntime().exec(command1);
		Process p2 = Runtime.getRuntime().exec(command2);
		try {
			p1.waitFor();
			p2.waitFor();
		} catch (InterruptedException e) {
			// The interrupt flag is restored before wrapping, so callers can still see that the
			// thread was interrupted.
			Thread.currentThread().interrupt();
			throw new IOException(e);
		}
	}
	
	public ArrayList<Mention> test(CleanDoc d, MDModels joint_model)
	{
		MentionSolution predMents = joint_model.mdNestedDec.decode(d);
		ArrayList<Mention> curMents = new ArrayList<Mention>();
		for (Mention m : predMents.getMentions()) {
			curMents.add(m);
		}
		return curMents;
	}
	
	public void layerAnalysis(String path, String filelist)
	{
		ArrayList<String> files = IOManager.readLines(filelist);
		BILOUDecoder mdDec = new BILOUDecoder(new MDnested());
		double same = 0, n1 = 0, n2 = 0;
		for(int i=0; i<files.size(); i++)
		{
			String file = path + files.get(i);
			// ".apf.xml" is removed to get the base path that DataLoader reads.
			CleanDoc doc = DataLoader.readACEData(file.replace(".apf.xml", ""));
			doc.process();
			List<Mention> stdMents = doc.mentionList;
			MentionSolution predMents = mdDec.decode(doc);
			List<Mention> curMents = new ArrayList<>();
			for (Mention m : predMents.getMentions()) {
				curMents.add(m);
			}
			n1+=stdMents.size();
			n2+=curMents.size();
			for(Mention m1:curMents)
			{
				for(Mention m2:stdMents)
				{
					// A prediction matches when both of its ends lie within one character of a
					// gold mention. The break counts each prediction at most once, but one gold
					// mention can match several predictions.
					if(Math.abs(m2.getStartCharOffset() - m1.getStartCharOffset())<=1&&Math.abs(m2.getEndCharOffset() - m1.getEndCharOffset())<=1)
					{
						same++;
						break;
					}
				}
			}
			System.out.println(i+1);
		}
		// For example, 8 matches with 10 predicted and 16 gold give p=0.8, r=0.5 and
		// F1=0.8/1.3≈0.615; with no predictions the double division yields NaN.
		double p = same/n2;
		System.out.println(p);
		double r = same/n1;
		System.out.println(r);
		double f1 = (2 * p * r)/(p+r);
		System.out.println(f1);
		System.out.println(n2+" "+n1);
	}
}
