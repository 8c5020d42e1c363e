/*
 * Finds mentions by exact lookup in a table of lowercased knowledge-base entry strings, bucketed
 * by MyStringHash. getTrainingMentions builds the buckets from a dump, and outputModel saves them
 * to the table file that getSet loads back; refineList and checkList maintain and inspect
 * Remove.txt, the list of excluded entries. test, inference and inference2 slide windows of a few
 * tokens over a document, trim punctuation with cleanString, and keep windows equal to an entry in
 * their bucket. The inference methods run over the ACE 2004 test list and write sorted results
 * through output.
 */
package edu.illinois.cs.cogcomp.md.dbpediaentry;

import edu.illinois.cs.cogcomp.md.ACEReader.DataLoader;
import edu.illinois.cs.cogcomp.md.main.MDModels;
import edu.illinois.cs.cogcomp.md.mention.CleanDoc;
import edu.illinois.cs.cogcomp.md.mention.Mention;
import edu.illinois.cs.cogcomp.md.util.IOManager;
import edu.illinois.cs.cogcomp.md.util.MyFunc;

import java.io.BufferedWriter;
import java.util.ArrayList;

public class DBpediaEntrySource {
	// hash index => lowercase entry strings with that hash
	ArrayList<ArrayList<String>> menStr = new ArrayList<ArrayList<String>>();
	/**
	 * Supplies hash and len: the table has len buckets, and a string is stored in bucket
	 * hash(string).
	 */
	MyStringHash myhash = new MyStringHash();
	String model = "";
	/**
	 * File written by outputModel and read back by getSet, one line per non-empty bucket.
	 */
	String table = System.getProperty("md.dbpedia.table", "/shared/experiments/jdoe/src/MDSieve/model/WM/WikipediaEntry.lc");
	/**
	 * Builds a fresh list of myhash.len null buckets and fills it from lines of the form
	 * index###entry###entry. The list is returned, not stored, and every index must be below
	 * myhash.len.
	 */
	public ArrayList<ArrayList<String>> getSet(){
		ArrayList<ArrayList<String>> menStr = new ArrayList<ArrayList<String>>();
		menStr.clear();
		for(int i=0; i<myhash.len; i++){
			menStr.add(null);
		}
		String[] strs = null;
		ArrayList<String> tmp = null;
		ArrayList<String> lines = IOManager.readLines(table);
		for(int i=0; i<lines.size(); i++){
			strs = lines.get(i).split("###");
			int index = Integer.parseInt(strs[0]);
			tmp = new ArrayList<String>();
			for(int j=1; j<strs.length; j++){
				tmp.add(strs[j]);
			}
			menStr.set(index, tmp);
		}
		return menStr;
	}
	
	public void setModel(String model){
	}
	
	/**
	 * Matches noun-ending spans of up to 6 tokens against the model's entries and returns the
	 * matches.
	 */
	public ArrayList<Mention> test(CleanDoc d, MDModels joint_model){
		int max_size = 6;
		int id=0;
		String m_content = d.content.toLowerCase().replace('\n', ' ');
		// Uses the tokenizer's forms, so j indexes strs, d.poslist and d.tokens alike.
		String[] strs = new String[d.tokens.size()];
		for(int j=0; j<d.tokens.size(); j++)
			strs[j] = d.tokens.get(j).form.toLowerCase();
		ArrayList<String> tmp = null;
		int a = 0;
		int b = 0;
		ArrayList<Mention> mentionlist = new ArrayList<Mention>();
		for(int j=0; j<strs.length; j++){
			String str = strs[j];
			// Windows start only at non-empty tokens, and lookups use joint_model's table, not
			// this object's.
			if(strs[j].length()==0) continue;
			for(int k=0; k < max_size && j+k < strs.length; k++){
				// str grows before the noun check, so skipped tokens stay inside longer windows:
				// for "the big dog" with dog tagged NN, only "the big dog" (k=2) is looked up from
				// j=0.
				if(k>0)	str += " " + strs[j+k];
				if(strs[j+k].length()==0 || !checkNoun(d.poslist.get(j+k)))
					continue;
				String mystr = cleanString(str);
				if(mystr == null) continue;
				int h = myhash.hash(mystr);
				int index = h;
				tmp = joint_model.menStr.get(index);
				// Offsets run from the first token's start to the last token's end, even when
				// cleanString stripped punctuation from the text.
				if(tmp!=null){a = d.tokens.get(j).start; b = d.tokens.get(j+k).end;
					for(int p=0; p<tmp.size(); p++){
						// A bucket hit is only a candidate; the string must equal an entry
						// exactly, and the first match ends the scan.
						if(tmp.get(p).equals(mystr)){
							id++;
							Mention m = new Mention();
							m.setSurfaceString(mystr);
							m.setStartCharOffset(a);
							m.setEndCharOffset(b);
							mentionlist.add(m);
							break;
						}
					}
				}
			}
		}
		return mentionlist;
	}
	
	
	/**
	 * Unlike test, splits the lowercased content on single spaces, applies no part-of-speech
	 * filter, and tracks each word's character offset in a.
	 */
	public void inference(int max_size){
		// ACE04 dataset
		menStr = getSet();
		int id=0;
		String path = System.getProperty("md.ace2004.dir", "/shared/experiments/jdoe/data/ACE2004/ace_tides_multling_train/");
		ArrayList<String> files = IOManager.readLines("test/testfiles.txt");
		for(int i=0; i<files.size(); i++){
			String file = path + files.get(i);
			file = file.substring(0, file.length()-8);
			CleanDoc doc = DataLoader.readACEData(file);
			doc.process();
			// Newlines become spaces so that lines split like words; replace keeps every character
			// in place.
			String m_content = doc.content.toLowerCase().replace('\n', ' ');
			ArrayList<Mention> mentionlist = new ArrayList<Mention>();
			String[] strs = m_content.split(" ");
			ArrayList<String> tmp = null;
			int a = 0;
			int b = 0;
			for(int j=0; j<strs.length; j++){
				String str = strs[j];
				// An empty piece stands for one extra space, so a moves by 1; otherwise a moves
				// past the word and one space below. In "a  bc" the words start at 0 and 3.
				if(strs[j].length()==0){
					a += 1;
					continue;
				}
				for(int k=0; k < max_size && j+k < strs.length; k++){
					if(k>0)	str += " " + strs[j+k];
					if(strs[j+k].length()==0) continue;
					String mystr = cleanString(str);
					if(mystr == null) continue;
					System.out.println(mystr);
					// Start skips stripped leading punctuation; end is computed from the cleaned
					// string's length from that start.
					int start = a + str.indexOf(mystr);
					// For the word "paris," at a=10, mystr is paris, start is 10 and b is 14.
					b = start + mystr.length()-1;
					int h = myhash.hash(mystr);
					int index = h;
					tmp = menStr.get(index);
					if(tmp != null){
						for(int p=0; p<tmp.size(); p++){
							if(tmp.get(p).equals(mystr)){
								id++;
								Mention m = new Mention();
								m.setSurfaceString(mystr);
								m.setStartCharOffset(start);
								m.setEndCharOffset(b);
								mentionlist.add(m);
								break;
							}
						}
					}
				}
				a+=strs[j].length()+1;
			}
			String[] names = file.split("/");
			file = names[names.length-1];
			output(file, mentionlist);
			System.out.println(i+1);
		}
		System.out.println(id);
	}
	/**
	 * Same token-window search as test, but over this object's table from getSet, with token forms
	 * kept in their original case and results written per document through output.
	 */
	public void inference2(int max_size){
		// ACE04 dataset
				menStr = getSet();
				int id=0;
				String path = System.getProperty("md.ace2004.dir", "/shared/experiments/jdoe/data/ACE2004/ace_tides_multling_train/");
				ArrayList<String> files = IOManager.readLines("test/testfiles.txt");
				for(int i=0; i<files.size(); i++){
					String file = path + files.get(i);
					file = file.substring(0, file.length()-8);
					CleanDoc doc = DataLoader.readACEData(file);
					doc.process();
					ArrayList<Mention> mentionlist = new ArrayList<Mention>();
					String[] strs = new String[doc.tokens.size()];
					for(int j=0; j<doc.tokens.size(); j++)
						strs[j] = doc.tokens.get(j).form;
					ArrayList<String> tmp = null;
					int a = 0;
					int b = 0;
					for(int j=0; j<strs.length; j++){
						String str = strs[j];
						if(strs[j].length()==0) continue;
						for(int k=0; k < max_size && j+k < strs.length; k++){
							if(k>0)	str += " " + strs[j+k];
							if(strs[j+k].length()==0 || !checkNoun(doc.poslist.get(j+k)))
								continue;
							String mystr = cleanString(str);
							if(mystr == null) continue;
							int h = myhash.hash(mystr);
							int index = h;
							tmp = menStr.get(index);
							if(tmp != null){a = doc.tokens.get(j).start; b = doc.tokens.get(j+k).end;
								for(int p=0; p<tmp.size(); p++){
									if(tmp.get(p).equals(mystr)){
										id++;
										Mention m = new Mention();
										m.setSurfaceString(mystr);
										m.setStartCharOffset(a);
										m.setEndCharOffset(b);
										mentionlist.add(m);
										break;
									}
								}
							}
						}
					}
					String[] names = file.split("/");
					file = names[names.length-1];
					output(file, mentionlist);
					System.out.println(i+1);
				}
				System.out.println(id);
	}
	
	/**
	 * Accepts the noun tags NN, NNS, NNP and NNPS and the pronoun tags PRP and PRP$; a window must
	 * end on one of these.
	 */
	public boolean checkNoun(String pos){
		if(pos.equals("NN") || pos.equals("NNP") || pos.equals("NNPS") || pos.equals("NNS") || pos.equals("PRP") || pos.equals("PRP$"))
			return true;
		return false;
	}
	
	/**
	 * Strips leading and trailing periods, commas, and single and double quotes, returning null if
	 * nothing else remains. "u.s.," wrapped in double quotes becomes u.s, because the trailing
	 * period goes too. The argument must be non-empty, since charAt(0) is read first.
	 */
	public String cleanString(String str){
		int p=0;
		do{
			if(str.charAt(p)=='.'||str.charAt(p)==','||str.charAt(p)=='\''||str.charAt(p)=='\"'){
				p++;
			}
			else break;
		}while(p<str.length());
		if(p==str.length()) return null;
		str = str.substring(p, str.length());
		p = str.length()-1;
		do{
			if(str.charAt(p)=='.'||str.charAt(p)==','||str.charAt(p)=='\''||str.charAt(p)=='\"'){
				p--;
			}
			else break;
		}while(p>=0);
		if(p==-1) return null;
		str = str.substring(0, p+1);
		return str;
	}
	
	/**
	 * Sorts a copy by start offset, then end offset, with an exchange sort that leaves the minimum
	 * at each position, then writes one "surface<TAB>start end" line per mention under
	 * resultsDir().
	 */
	public void output(String file, ArrayList<Mention> mentionlist){
		ArrayList<Mention> list = new ArrayList<Mention>();
		for(Mention m:mentionlist) list.add(m);
		for(int i=0; i<list.size(); i++){
			for(int j=i+1; j<list.size(); j++){
				if(list.get(i).getStartCharOffset()>list.get(j).getStartCharOffset() || 
						((list.get(i).getStartCharOffset() == list.get(j).getStartCharOffset()) && 
						(list.get(i).getEndCharOffset()>list.get(j).getEndCharOffset()))){
					Mention m = list.get(i);
					list.set(i, list.get(j));
					list.set(j, m);
				}
			}
		}
		BufferedWriter bw = IOManager.openWriter(resultsDir() + file + ".sgm-DBpediaEntryMentions.txt");
		for(int i=0; i<list.size(); i++){
			Mention m = list.get(i);
			IOManager.writeString(m.getSurfaceString() + "\t" + m.getStartCharOffset() + " " + m.getEndCharOffset() + "\n",bw);
		}
		IOManager.closeWriter(bw);
	}
	/** Where output writes and StatisticsGenerate reads the per-document DBpedia mention files. */
	public static String resultsDir(){
		return System.getProperty("md.dbpedia.results.dir", "/shared/experiments/jdoe/src/MDSieve/results/");
	}
	/**
	 * Each dump line is lowercased and trimmed, skipped if listed in Remove.txt, and kept only
	 * with fewer than threshold space-separated tokens (threshold 7 keeps up to 6). Duplicates
	 * stay in their bucket. myhash.len empty buckets are first appended to the menStr field, which
	 * outputModel then saves.
	 */
	public void getTrainingMentions(int threshold){
		String file = System.getProperty("md.dbpedia.dump", "/shared/experiments/jdoe/data/KBEntry/WikipediaEntryDump.txt");
		ArrayList<String> lines = IOManager.readLines(file);
		ArrayList<String> words = IOManager.readLines("Remove.txt");
		ArrayList<String> tmp = null;
		for(int i=0; i<myhash.len; i++){
			menStr.add(null);
		}
		int max = 0;
		int n = 0;
		for(int i=0; i<lines.size(); i++){
			String str = lines.get(i);
			str = str.toLowerCase();
			str = str.trim();
			if(words.contains(str)) continue;
			int len = str.split(" ").length;
			if(len < threshold){
				n++;
				if(max < len) max = len;
				int h = myhash.hash(str);
				int index = h;
				tmp = menStr.get(index);
				if(tmp == null) tmp = new ArrayList<String>();
				tmp.add(str);
				menStr.set(index, tmp);
			}
		}
		System.out.println("Total:"+n);
		System.out.println("Max Token Length:"+max);
		outputModel();
	}	
	/**
	 * Writes each non-empty bucket as index###entry###entry, the format getSet parses back.
	 */
	public void outputModel(){
		BufferedWriter bw = IOManager.openWriter(table);
		ArrayList<String> tmp = null;
		for(int i=0; i<menStr.size(); i++){
			tmp = menStr.get(i);
			if(tmp!=null){
				IOManager.writeString(new Integer(i).toString(), bw);
				for(int j=0; j<tmp.size(); j++){
					IOManager.writeString("###" + tmp.get(j), bw);
				}
				IOManager.writeString("\n", bw);
			}
		}
		IOManager.closeWriter(bw);
	}
	/**
	 * Copies Error-wrong.txt to Remove.txt without repeated lines, keeping first-occurrence order.
	 */
	public void refineList(){
		 ArrayList<String> words = IOManager.readLines("Error-wrong.txt");
		 ArrayList<String> refine = new ArrayList<String>();
		 for(int i=0; i<words.size(); i++)  if(!refine.contains(words.get(i)))  refine.add(words.get(i)); 
		 BufferedWriter bw = IOManager.openWriter("Remove.txt");
		 for(int i=0; i<refine.size(); i++){
			 IOManager.writeString(refine.get(i)+"\n", bw);
		 }
		 IOManager.closeWriter(bw);
	}
	/**
	 * Prints each Remove.txt word that equals, ignoring case, the surface of some gold mention in
	 * the training files, then how many distinct words matched. Each list entry loses its last
	 * eight characters and its directories to name its gold file.
	 */
	public void checkList(){
		 MyFunc mf = new MyFunc();
		 ArrayList<Mention> list;
		 ArrayList<String> words = IOManager.readLines("Remove.txt");
		 ArrayList<String> extra = new ArrayList<String>();
		 String path = System.getProperty("md.results.dir", "/shared/experiments/jdoe/results/");
		 ArrayList<String> files = IOManager.readLines("test/trainfiles.txt");
		 for(int k=0; k < files.size(); k++){
			 String file = files.get(k);
			 file = file.substring(0, file.length()-8);
			 String[] names = file.split("/");
			 file = names[names.length-1];
			 list = mf.getMentions(path + "Golden/MentionSpan/"+ file +".sgm-GoldenMentions.txt");
			 for(int i=0; i<list.size(); i++){
				 for(int j=0; j<words.size();j++){
					 if(list.get(i).getSurfaceString().toLowerCase().equals(words.get(j).toLowerCase())){
						 if(!extra.contains(words.get(j)))  extra.add(words.get(j));
					 }
				 }
			 }
		 }
		 for(int i=0; i<extra.size(); i++){
			 System.out.println(extra.get(i));
		 }
		 System.out.println(extra.size());
	}
}
