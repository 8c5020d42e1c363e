/*
 * Runs a Stanford CRF sequence classifier over a document's text and turns each run of consecutive
 * non-"O" tokens within a sentence into a Mention with a surface string and inclusive character
 * offsets. test uses the classifier held by the given MDModels. inference loads the model file
 * chosen by setModel, reads an ACE document list, and passes each document's mentions to output,
 * which sorts them and writes one file per document under resultsDir. setModel must run before the
 * classifier is loaded, because it fills the model path. refineList deduplicates the lines of one
 * text file into another.
 */
package edu.illinois.cs.cogcomp.md.ner;

import edu.illinois.cs.cogcomp.md.ACEReader.DataLoader;
import edu.illinois.cs.cogcomp.md.main.MDModels;
import edu.illinois.cs.cogcomp.md.mention.CleanDoc;
import edu.illinois.cs.cogcomp.md.mention.Mention;
import edu.illinois.cs.cogcomp.md.util.IOManager;
import edu.stanford.nlp.ie.AbstractSequenceClassifier;
import edu.stanford.nlp.ie.crf.CRFClassifier;
import edu.stanford.nlp.ling.CoreAnnotations;
import edu.stanford.nlp.ling.CoreLabel;

import java.io.BufferedWriter;
import java.util.ArrayList;
import java.util.List;

public class NERSource {
	String model = "";
	
	public ArrayList<Mention> test(CleanDoc d, MDModels joint_model)
	{
		ArrayList<Mention> mentionlist = new ArrayList<Mention>();
		// classify returns one token list per sentence; each CoreLabel carries its predicted tag
		// in AnswerAnnotation and its character span within content.
		List<List<CoreLabel>> out = joint_model.classifier.classify(d.content);
		int id = 0;
		String mystr = "";
		int a = 0, b = 0;
		for (List<CoreLabel> sentence : out) {
			for (CoreLabel word : sentence) {
				String str=word.word();
				String tag = word.get(CoreAnnotations.AnswerAnnotation.class);
				// Only "O" closes a span, so adjacent tokens with different entity tags merge into
				// a single mention.
				if(tag.equals("O"))
				{
					if(mystr.equals("")) continue;
					id++;
					Mention m = new Mention();
					m.setSurfaceString(mystr);
					m.setStartCharOffset(a);
					m.setEndCharOffset(b);
					mentionlist.add(m);
					mystr="";
				}
				else
				{
					if(mystr.equals(""))
					{
						// The end offset is inclusive: a token with beginPosition 10 and
						// endPosition 14 gives a=10, b=13.
						a = word.beginPosition();
						b = word.endPosition() - 1;
						mystr = str;
					}
					else
					{
						b = word.endPosition() - 1;
						// Tokens are joined with single spaces whatever whitespace the text had,
						// so the surface string can differ from the characters between a and b.
						mystr = mystr + " " + str;
					}
				}
			}
			// A span still open at the end of a sentence is flushed here, so no mention crosses a
			// sentence boundary.
			if(!mystr.equals(""))
			{
				id++;
				Mention m = new Mention();
				m.setSurfaceString(mystr);
				m.setStartCharOffset(a);
				m.setEndCharOffset(b);
				mentionlist.add(m);
				mystr="";
			}
		}
		return mentionlist;
	}
	
	public void setModel(int model_num)
	{
		if(model_num==1) model = "english.all.3class.distsim.crf.ser.gz";
		if(model_num==2) model = "english.conll.4class.distsim.crf.ser.gz";
		if(model_num==3) model = "english.muc.7class.distsim.crf.ser.gz";
		if(model_num==4) model = "english.nowiki.3class.distsim.crf.ser.gz";
		// The chosen file name is resolved under model/ner relative to the working directory.
		model = "model/ner/"+model;
	}
	
	public void inference(int model_num)
	{
		setModel(model_num);
		AbstractSequenceClassifier<CoreLabel> classifier = CRFClassifier.getClassifierNoExceptions(model);
		// The ACE root directory comes from the md.ace2004.dir system property, with a fixed
		// default.
		String path = System.getProperty("md.ace2004.dir", "/shared/experiments/mduser/data/ACE2004/ace_tides_multling_train/");
		ArrayList<String> files = IOManager.readLines("test/testfiles.txt");
		int id = 0;
		for(int i=0; i<files.size(); i++)
		{
			String file = path + files.get(i);
			// The last eight characters are cut from each listed name; for example, an entry
			// ending in ".apf.xml" loses that suffix, leaving the base path that DataLoader reads.
			file=file.substring(0, file.length() - 8);
			CleanDoc doc = DataLoader.readACEData(file);
			doc.process();
			ArrayList<Mention> mentionlist = new ArrayList<Mention>();
			List<List<CoreLabel>> out = classifier.classify(doc.content);
			String mystr = "";
			int a = 0, b = 0;
			for (List<CoreLabel> sentence : out) {
				for (CoreLabel word : sentence) {
					String str=word.word();
					String tag = word.get(CoreAnnotations.AnswerAnnotation.class);
					if(tag.equals("O"))
					{
						if(mystr.equals("")) continue;
						id++;
						Mention m = new Mention();
						m.setSurfaceString(mystr);
						m.setStartCharOffset(a);
						m.setEndCharOffset(b);
						mentionlist.add(m);
						mystr="";
					}
					else
					{
						if(mystr.equals(""))
						{
							a = word.beginPosition();
							b = word.endPosition() - 1;
							mystr = str;
						}
						else
						{
							b = word.endPosition() - 1;
							mystr = mystr + " " + str;
						}
					}
				}
				if(!mystr.equals(""))
				{
					id++;
					Mention m = new Mention();
					m.setSurfaceString(mystr);
					m.setStartCharOffset(a);
					m.setEndCharOffset(b);
					mentionlist.add(m);
					mystr="";
				}
			}
			// Only the last path component names the output file.
			String[] names = file.split("/");
			file = names[names.length-1];
			output(file, mentionlist);
			// Prints the 1-based count of documents processed so far; the final print gives the
			// mention total across all documents.
			System.out.println(i+1);
		}
		System.out.println(id);
	}
	
	public void output(String file, ArrayList<Mention> mentionlist)
	{
		// Sorting a copy leaves the caller's list in its original order.
		ArrayList<Mention> list = new ArrayList<Mention>();
		for(Mention m:mentionlist)
		{
			list.add(m);
		}
		// Pairwise swap sort by start offset ascending, then end offset ascending; it is quadratic
		// in the mention count.
		for(int i=0;i<list.size();i++)
		{
			for(int j=i+1;j<list.size();j++)
			{
				if(list.get(i).getStartCharOffset()>list.get(j).getStartCharOffset()||(list.get(i).getStartCharOffset()==list.get(j).getStartCharOffset()&&list.get(i).getEndCharOffset()>list.get(j).getEndCharOffset()))
				{
					Mention m = list.get(i);
					list.set(i, list.get(j));
					list.set(j, m);
				}
			}
		}
		// Each line holds the surface string, a tab, then the start and end offsets separated by a
		// space.
		BufferedWriter bw = IOManager.openWriter(resultsDir() + file + ".sgm-NERMentions.txt");
		for(int i=0;i<list.size();i++)
		{
			Mention m = list.get(i);
			IOManager.writeString(m.getSurfaceString() + "\t" + m.getStartCharOffset()+" "+m.getEndCharOffset()+"\n", bw);
		}
		IOManager.closeWriter(bw);
	}
	
	/** Where output writes and StatisticsGenerate reads the per-document NER mention files. */
	public static String resultsDir() {
		return System.getProperty("md.ner.results.dir", "/shared/experiments/mduser/src/MDSieve/results/");
	}

	public void refineList()
	{
		// Duplicates are dropped by a list lookup, which keeps first-seen order but costs
		// quadratic time in the line count.
		ArrayList<String> words = IOManager.readLines("Error-wrong.txt");
		ArrayList<String> refine = new ArrayList<String>();
		for(int i=0;i<words.size();i++)
		{
			if(!refine.contains(words.get(i)))refine.add(words.get(i));
		}
		BufferedWriter bw = IOManager.openWriter("Remove-ner.txt");
		for(int i=0;i<refine.size();i++)
		{
			IOManager.writeString(refine.get(i) +"\n",bw);
		}
		IOManager.closeWriter(bw);
	}
}
