/*
 * Compares gold-standard mentions of the ACE2004 documents listed in test/testfiles.txt with
 * mentions found by four systems (Illinois, string match, DBpedia entries, NER), writing mention
 * index files, per-mention label matrices and a table of counts by sentence length.
 * genMenIndexGold and genMenIndexWrong write MenIndexGold.txt and MenIndexWrong.txt, which
 * genMatGold and genMatWrong read back through readMenIndex, so the index methods must run first.
 * Every method reduces each listed path to a document name and builds input and output paths from
 * the md.results.dir and md.ace2004.dir system properties. No fields are kept; the only shared
 * state is the labels array of each Mention, which the matrix methods fill.
 */
package edu.illinois.cs.cogcomp.md.util;

import edu.illinois.cs.cogcomp.md.ACEReader.DataLoader;
import edu.illinois.cs.cogcomp.md.dbpediaentry.DBpediaEntrySource;
import edu.illinois.cs.cogcomp.md.mention.CleanDoc;
import edu.illinois.cs.cogcomp.md.mention.Mention;
import edu.illinois.cs.cogcomp.md.ner.NERSource;

import java.io.BufferedWriter;
import java.util.ArrayList;

public class StatisticsGenerate {
	/**
	 * Writes every mention of each listed document, as produced by CleanDoc.process, to
	 * MenIndexGold.txt in the tab-separated layout that readMenIndex parses back.
	 */
	public void genMenIndexGold(){
		ArrayList<String> files = IOManager.readLines("test/testfiles.txt");
		///Read mentions from source and generate golden mention list
		BufferedWriter bw = IOManager.openWriter(System.getProperty("md.results.dir", "/shared/experiments/user1/results/")+"MenIndexGold.txt");
		for (int k = 0; k < files.size(); k++){
			String file = files.get(k);
			// Each list entry carries an 8-character suffix that is dropped before the ACE data
			// directory is prefixed, so entries shorter than 8 characters throw here.
			file = file.substring(0,file.length()-8);
			file = System.getProperty("md.ace2004.dir", "/shared/experiments/user1/data/ACE2004/ace_tides_multling_train/")+file;
			CleanDoc doc = DataLoader.readACEData(file);
			doc.process();
			
			file = file.split("/")[file.split("/").length-1];
			
			//Handle Gold
			ArrayList<Mention> list = doc.mentionList;
			// The id written for each mention is whatever the loaded document set, not the file
			// name computed just above.
			outputList(list,bw);
		}
		IOManager.closeWriter(bw);
	}
	
	/**
	 * Collects system mentions that match no gold mention, gathered across all documents into one
	 * list, and writes them to MenIndexWrong.txt with each mention's id set to its document name.
	 */
	public void genMenIndexWrong(){
		MyFunc mf = new MyFunc();
		String path = System.getProperty("md.results.dir", "/shared/experiments/user1/results/");
		ArrayList<String> files = IOManager.readLines("test/testfiles.txt");
		ArrayList<Mention> list = new ArrayList<Mention>();
		for (int k = 0; k < files.size(); k++){
			String file = files.get(k);
			file = file.substring(0,file.length()-8);
			file = System.getProperty("md.ace2004.dir", "/shared/experiments/user1/data/ACE2004/ace_tides_multling_train/")+file;
			CleanDoc doc = DataLoader.readACEData(file);
			doc.process();
			
			file = file.split("/")[file.split("/").length-1];
			
			//Handle Gold
			ArrayList<Mention> list_gold = mf.getMentions(path+"Golden/MentionSpan/"+file+".sgm-GoldenMentions.txt");
			
			//Handle system Mentions & calculate the set of wrong mentions
			ArrayList<Mention> list_illinois = mf.getMentions(path+"Illinois/Mention/"+file+".sgm-IllinoisMentions.txt");
			ArrayList<Mention> list_stringmatch = mf.getMentions(path+"StringMatch/Mention2/"+file+".sgm-StringMatchMentions.txt");
			ArrayList<Mention> list_dbpedia = mf.getMentions(DBpediaEntrySource.resultsDir()+file+".sgm-DBpediaEntryMentions.txt");
			ArrayList<Mention> list_ner = mf.getMentions(NERSource.resultsDir()+file+".sgm-NERMentions.txt");
			
			// Illinois mentions first pass through applyRule with the document, then the
			// string-match, DBpedia and NER results are merged in by addMentions, so list_all is
			// the union of all four systems.
			ArrayList<Mention> list_all = mf.applyRule(list_illinois,doc);
			list_all = mf.addMentions(list_all,list_stringmatch);
			list_all = mf.addMentions(list_all,list_dbpedia);
			list_all = mf.addMentions(list_all,list_ner);
			
			//Calculate the set of wrong mentions
			for (int i = 0; i < list_all.size(); i++){
				// Only mentions of fewer than 6 space-separated pieces are tested, the same length
				// cut that outputList applies.
				if (list_all.get(i).getSurfaceString().split(" ").length<6){
					int j = 0;
					for (j = 0; j < list_gold.size(); j++){
						// The break fires on the first gold mention that checkMentionInsideEqual
						// accepts; a mention is recorded only when the scan reaches the last gold
						// index without that break.
						if (mf.checkMentionInsideEqual(list_gold.get(j),list_all.get(i)))
							break;
						//No golden mention matched up to the last one
						if (j == list_gold.size()-1){
							Mention m = list_all.get(i);
							m.setId(file);
							list.add(m);
						}
					}
				}
			}
		}
		BufferedWriter bw = IOManager.openWriter(System.getProperty("md.results.dir", "/shared/experiments/user1/results/")+"MenIndexWrong.txt");
		outputList(list,bw);
		IOManager.closeWriter(bw);
	}
	
	/**
	 * Marks each gold mention with the systems that found it exactly, then writes the mentions
	 * sorted by sort_label to a .txt index and their five labels to a .dat matrix in the same
	 * order.
	 */
	public void genMatGold(){
		ArrayList<Mention> list = this.readMenIndex(System.getProperty("md.results.dir", "/shared/experiments/user1/results/")+"MenIndexGold.txt");
		MyFunc mf = new MyFunc();
		String path = System.getProperty("md.results.dir", "/shared/experiments/user1/results/");
		ArrayList<String> files = IOManager.readLines("test/testfiles.txt");
		for (int k = 0; k < files.size(); k++){
			String file = files.get(k);
			file = file.substring(0,file.length()-8);
			String[] names = file.split("/");
			file = names[names.length-1];
			//Handle system Mentions
			ArrayList<Mention> list_illinois = mf.getMentions(path+"Illinois/Mention/"+file+".sgm-IllinoisMentions.txt");
			ArrayList<Mention> list_stringmatch = mf.getMentions(path+"StringMatch/Mention2/"+file+".sgm-StringMatchMentions.txt");
			ArrayList<Mention> list_dbpedia = mf.getMentions(DBpediaEntrySource.resultsDir()+file+".sgm-DBpediaEntryMentions.txt");
			ArrayList<Mention> list_ner = mf.getMentions(NERSource.resultsDir()+file+".sgm-NERMentions.txt");

			//Label each mention by the systems that found it
			//Illinois
			for (int i = 0; i < list.size(); i++)
				if (list.get(i).getId().equals(file)){
					int j;
					for (j = 0; j < list_illinois.size(); j++)
						if (mf.checkMentionEqual(list.get(i),list_illinois.get(j))){
							// Column 0 flags an Illinois match and column 1 takes getlabel(0.9);
							// columns 2, 3 and 4 flag string match, NER and DBpedia.
							list.get(i).labels[0] = 1;
							list.get(i).labels[1] = mf.getlabel(0.9);
							break;
						}
					//String Match
					for (j = 0; j < list_stringmatch.size(); j++)
						if (mf.checkMentionEqual(list.get(i),list_stringmatch.get(j))){
							list.get(i).labels[2] = 1;						
							break;
						}				
					//NER
					for (j = 0; j < list_ner.size(); j++)
						if (mf.checkMentionEqual(list.get(i),list_ner.get(j))){
							list.get(i).labels[3] = 1;						
							break;
						}
					//DBpedia
					for (j = 0; j < list_dbpedia.size(); j++)
						if (mf.checkMentionEqual(list.get(i),list_dbpedia.get(j))){
							list.get(i).labels[4] = 1;						
							break;
						}
				}
		}
		for (int i = 0; i < list.size(); i++){
			// Column 1 is still 0 only for mentions Illinois did not match, so they get
			// getlabel(0.1) instead.
			if (list.get(i).labels[1]==0)
				list.get(i).labels[1] = mf.getlabel(0.1);
			int sum = 0;
			for (int j = 0; j < 5; j++){
				sum += list.get(i).labels[j];
			}
			// The label count is the sum of all five columns, for example 1 + getlabel(0.9) + 0 +
			// 1 + 0 when Illinois and NER matched.
			list.get(i).setLabelNum(sum);
		}
		ArrayList<Mention> res = mf.sort_label(list);
		
		BufferedWriter bw = IOManager.openWriter(path+"ACE04-exact-gold.txt");
		outputList(res,bw);
		IOManager.closeWriter(bw);
		
		bw = IOManager.openWriter(path+"ACE04-exact-gold.dat");
		outputMat(res,bw);
		IOManager.closeWriter(bw);
	}
	
	/**
	 * Same labelling as genMatGold, but over the wrong-mention index and with
	 * checkMentionInsideEqual, so a system mention only needs to satisfy that looser test.
	 */
	public void genMatWrong(){
		ArrayList<Mention> list = this.readMenIndex(System.getProperty("md.results.dir", "/shared/experiments/user1/results/")+"MenIndexWrong.txt");
		MyFunc mf = new MyFunc();
		String path = System.getProperty("md.results.dir", "/shared/experiments/user1/results/");
		ArrayList<String> files = IOManager.readLines("test/testfiles.txt");
		for (int k = 0; k < files.size(); k++){
			String file = files.get(k);
			file = file.substring(0,file.length()-8);
			String[] names = file.split("/");
			file = names[names.length-1];
			//Handle system Mentions
			ArrayList<Mention> list_illinois = mf.getMentions(path+"Illinois/Mention/"+file+".sgm-IllinoisMentions.txt");
			ArrayList<Mention> list_stringmatch = mf.getMentions(path+"StringMatch/Mention2/"+file+".sgm-StringMatchMentions.txt");
			ArrayList<Mention> list_dbpedia = mf.getMentions(DBpediaEntrySource.resultsDir()+file+".sgm-DBpediaEntryMentions.txt");
			ArrayList<Mention> list_ner = mf.getMentions(NERSource.resultsDir()+file+".sgm-NERMentions.txt");
			
			//Label each wrong mention by the systems that found it
			//Illinois
			for (int i = 0; i < list.size(); i++)
				if (list.get(i).getId().equals(file)){
					int j;
					for (j = 0; j < list_illinois.size(); j++)
						if (mf.checkMentionInsideEqual(list.get(i),list_illinois.get(j))){
							list.get(i).labels[0] = 1;
							list.get(i).labels[1] = mf.getlabel(0.9);
							break;
						}
					//String Match
					for (j = 0; j < list_stringmatch.size(); j++)
						if (mf.checkMentionInsideEqual(list.get(i),list_stringmatch.get(j))){
							list.get(i).labels[2] = 1;						
							break;
						}				
					//NER
					for (j = 0; j < list_ner.size(); j++)
						if (mf.checkMentionInsideEqual(list.get(i),list_ner.get(j))){
							list.get(i).labels[3] = 1;						
							break;
						}
					//DBpedia
					for (j = 0; j < list_dbpedia.size(); j++)
						if (mf.checkMentionInsideEqual(list.get(i),list_dbpedia.get(j))){
							list.get(i).labels[4] = 1;						
							break;
						}
				}
		}
		for (int i = 0; i < list.size(); i++){
			if (list.get(i).labels[1]==0)
				list.get(i).labels[1] = mf.getlabel(0.1);
			int sum = 0;
			for (int j = 0; j < 5; j++){
				sum += list.get(i).labels[j];
			}
			list.get(i).setLabelNum(sum);
		}
		ArrayList<Mention> res = mf.sort_label(list);
		
		BufferedWriter bw = IOManager.openWriter(path+"ACE04-exact-wrong.txt");
		outputList(res,bw);
		IOManager.closeWriter(bw);
		
		bw = IOManager.openWriter(path+"ACE04-exact-wrong.dat");
		outputMat(res,bw);
		IOManager.closeWriter(bw);
	}
	
	/**
	 * Parses lines written by outputList: id, mention level, start offset, end offset and surface
	 * string, split on tabs. A line with fewer than five fields or a non-numeric offset throws.
	 */
	public ArrayList<Mention> readMenIndex(String filename){
		ArrayList<String> lines = IOManager.readLines(filename);
		ArrayList<Mention> list = new ArrayList<Mention>();
		for (int i = 0; i < lines.size(); i++){
			String[] strs = lines.get(i).split("\t");
			Mention m = new Mention();
			m.setId(strs[0]);
			m.setMentionLevel(strs[1]);
			m.setStartCharOffset(Integer.parseInt(strs[2]));
			m.setEndCharOffset(Integer.parseInt(strs[3]));
			m.setSurfaceString(strs[4]);
			list.add(m);
		}
		return list;
	}
	/**
	 * Mentions of 6 or more space-separated pieces are skipped, so indexes read back by
	 * readMenIndex already hold only short mentions and outputMat rows line up with the .txt rows.
	 */
	public void outputList( ArrayList<Mention> list, BufferedWriter bw ){
		for (int k = 0; k < list.size(); k++){
			Mention m = list.get(k);
			if (m.getSurfaceString().split(" ").length<6){
				String str = m.getId()+"\t"+m.getMentionLevel()+"\t"+m.getStartCharOffset()+"\t"+m.getEndCharOffset()+"\t"+m.getSurfaceString()+"\n";
				IOManager.writeString(str, bw);
			}
		}
	}
	
	/**
	 * One line per mention with labels 0 to 4 joined by spaces and no length filter.
	 */
	public void outputMat( ArrayList<Mention> list, BufferedWriter bw ){
		for (int k = 0; k < list.size(); k++){
			Mention m = list.get(k);
			String str = ""+m.labels[0];
			for (int i = 1; i < 5; i++)
				str = str + " "+m.labels[i];
			IOManager.writeString(str+"\n", bw);
		}
	}
	
	/**
	 * Groups the gold mentions of every document by the token length of their sentence and sums,
	 * per length, the unmatched gold, matched gold and unmatched system mentions, writing one
	 * scaled row per length.
	 */
	public void getSentenceStat(){
		//initial size, grown when a sentence has more tokens
		int[][] mat = new int[100][3];
		int maxlen = 0;
		MyFunc mf = new MyFunc();
		String path = System.getProperty("md.results.dir", "/shared/experiments/user1/results/");
		ArrayList<String> files = IOManager.readLines("test/testfiles.txt");
		for (int k = 0; k < files.size(); k++){
			String file = files.get(k);
			file = file.substring(0,file.length()-8);
			file = System.getProperty("md.ace2004.dir", "/shared/experiments/user1/data/ACE2004/ace_tides_multling_train/")+file;
			CleanDoc doc = DataLoader.readACEData(file);
			doc.process();
			
			file = file.split("/")[file.split("/").length-1];
			
			//Handle Gold
			ArrayList<Mention> list_gold = mf.getMentions(path+"Golden/MentionSpan/"+file+".sgm-GoldenMentions.txt");
			
			//Handle system Mentions
			ArrayList<Mention> list_illinois = mf.getMentions(path+"Illinois/Mention/"+file+".sgm-IllinoisMentions.txt");
			ArrayList<Mention> list_stringmatch = mf.getMentions(path+"StringMatch/Mention2/"+file+".sgm-StringMatchMentions.txt");
			ArrayList<Mention> list_dbpedia = mf.getMentions(DBpediaEntrySource.resultsDir()+file+".sgm-DBpediaEntryMentions.txt");
			mf.getMentions(NERSource.resultsDir()+file+".sgm-NERMentions.txt");
			
			ArrayList<Mention> list_all = mf.applyRule(list_illinois,doc);
			list_all = mf.addMentions(list_all,list_stringmatch);
			list_all = mf.addMentions(list_all,list_dbpedia);
			
			String[] sen = doc.content.split("\\.");
			int a = 0, b = 0;
			for (int p = 0; p < sen.length; p++){
				String str = sen[p]+".";
				// Pieces from splitting on periods lose the period, so b lands on the offset of
				// the period that ends this piece.
				b = a + sen[p].length();
				//Extend the sentence until no golden mention crosses its boundaries
				while (!checkSen(a,b,list_gold)){
					p++;
					str = str + sen[p]+".";
					// The added 1 counts the period dropped between the previous piece and this
					// one.
					b += sen[p].length()+1;
				}
				int len = str.split(" ").length;
				if (len>maxlen)
					maxlen = len;
						
				int[] tmp = getStat(a,b,list_gold,list_all);
				// The table is grown to len + 1 rows so a sentence of any token count has its own
				// row.
				if (len >= mat.length){
					int[][] bigger = new int[len+1][3];
					System.arraycopy(mat, 0, bigger, 0, mat.length);
					mat = bigger;
				}
				mat[len][0] += tmp[0];
				mat[len][1] += tmp[1];
				mat[len][2] += tmp[2];
				// The next sentence starts just after the period at b.
				a = b+1;
			}
		}
		System.out.println(maxlen);
		BufferedWriter bw = IOManager.openWriter(path+"ACE04-exact-sen.dat");
		for (int i = 0; i < maxlen; i++){
			// Each count is multiplied by 2.875 and rounded, for example 4 becomes 11.5 and rounds
			// to 12. Rows run from 0 up to maxlen - 1.
			IOManager.writeString(Math.round(mat[i][0]*2.875)+" "+Math.round(mat[i][1]*2.875)+" "+Math.round(mat[i][2]*2.875)+"\n", bw);
		}
		IOManager.closeWriter(bw);
		int sum = 0;
		for (int i = 0; i < maxlen; i++)
			sum += mat[i][1];
		System.out.println(sum);
	}
	
	/**
	 * Counts, within offsets a to b and ignoring mentions of 6 or more pieces, the gold mentions
	 * with no exact system match, those with a match, and the system mentions left over. For
	 * example 3 gold and 4 system mentions with 2 gold each matched once give {1, 2, 2}.
	 */
	private int []getStat(int a, int b, ArrayList<Mention> list_gold,
			ArrayList<Mention> list_all) {
		MyFunc mf = new MyFunc();
		int x = 0; //Golden Mentions without match
		int y1 = 0; // Golden Mentions with match
		int y2 = 0; //System mentions matching a golden mention
		int z = 0; //Output without that in Golden Mentions
		int i;
		for (i = 0; i < list_gold.size(); i++){
			Mention m1 = list_gold.get(i);
			// This filter skips mentions of 6 or more space-separated tokens, as done elsewhere.
			if (m1.getSurfaceString().split(" ").length>=6)
				continue;
			if (m1.getStartCharOffset()>=a&&m1.getEndCharOffset()<=b)
				x++;
		}
		for (i = 0; i < list_all.size(); i++){
			Mention m2 = list_all.get(i);
			if (m2.getSurfaceString().split(" ").length>=6)
				continue;
			if (m2.getStartCharOffset()>=a&&m2.getEndCharOffset()<=b)
				z++;
		}
		for (i = 0; i < list_gold.size(); i++){
			Mention m1 = list_gold.get(i);
			if (m1.getSurfaceString().split(" ").length>=6)
				continue;
			if (m1.getStartCharOffset()>=a&&m1.getEndCharOffset()<=b){
				boolean flag = false;
				for (int j = 0; j < list_all.size(); j++){
					Mention m2 = list_all.get(j);
					if (mf.checkMentionEqual(m1, m2)){
						// Each equal system mention adds to y2, even one outside the window or
						// over the length cut, so duplicate system mentions lower the leftover
						// count by more than one.
						y2++;
						flag = true;
					}
				}
				if (flag)
					y1++;
			}
		}
		// The totals counted first include the matched mentions, so subtracting the matches leaves
		// the unmatched counts.
		x -= y1;
		z -= y2;
		int[]tmp = new int[3];
		tmp[0] = x;
		tmp[1] = y1;
		tmp[2] = z;
		return tmp;
	}

	/**
	 * Returns false when any mention starts before a boundary and ends after it. For a mention
	 * spanning 10 to 20, a = 15 gives false, while a = 20 does not count as crossing.
	 */
	private boolean checkSen(int a, int b, ArrayList<Mention> list){
		 for (int i = 0; i < list.size(); i++){
			 Mention m = list.get(i);
			 int x = m.getStartCharOffset();
			 int y = m.getEndCharOffset();
			 if ((x<a&&y>a)||(x<b&&y>b))
				 return false;
		 }
		 return true;
	}
}
