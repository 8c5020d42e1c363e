/*
 * Reads ERE-annotated documents into CleanDoc objects and prepares their file lists. generateList
 * walks the source tree into testERE/allfiles.txt, which generateTrainTest and computeGold then
 * read, so it must run first. readEREData joins two readers that work by string search rather than
 * an XML parser: readMentionAnnotationInfo takes entity mentions and an event-argument count from
 * the annotation file, and readContentInfo takes the text, cleaned according to the file-name
 * prefix.
 */
package edu.illinois.cs.cogcomp.md.EREReader;

import edu.illinois.cs.cogcomp.md.mention.CleanDoc;
import edu.illinois.cs.cogcomp.md.mention.Mention;
import edu.illinois.cs.cogcomp.md.util.IOManager;

import java.io.BufferedWriter;
import java.io.File;
import java.util.ArrayList;
import java.util.Random;

public class EREReader {

	/*
	 * Generate file list for ERE dataset 
	 */
	public void generateList(){
		String path = System.getProperty("md.ere.source.dir", "/shared/experiments/jdoe/data/LDC2013E64_DEFT_Phase_1_ERE_Annotation_R3/data/source/");
		BufferedWriter bw = IOManager.openWriter("testERE/allfiles.txt");
		File dir = new File(path);
		String[] dirs = dir.list();
		for(int i=0; i<dirs.length; i++){
			File tmp = new File(path+dirs[i]);
			String[] filenames = tmp.list();
			for(int j=0; j<filenames.length; j++){
				String filename = filenames[j];
				// Drops the last four characters of each file name; readEREData appends ".txt" to
				// the source path itself.
				filename = filename.substring(0, filename.length()-4);
				IOManager.writeString(dirs[i]+"/"+filename+"\n", bw);
			}
		}
		IOManager.closeWriter(bw);
	}
	
	public void generateTrainTest(){
		BufferedWriter bw1 = IOManager.openWriter("testERE/trainfiles.txt");
		BufferedWriter bw2 = IOManager.openWriter("testERE/testfiles.txt");
		ArrayList<String> files = IOManager.readLines("testERE/allfiles.txt");
		Random r = new Random();
		for(int i=0; i<files.size(); i++){
			// Each file goes to the training list with probability 0.8; Random is unseeded, so the
			// split changes from run to run.
			if(r.nextDouble() < 0.8){
				IOManager.writeString(files.get(i)+"\n", bw1);
			}
			else{
				IOManager.writeString(files.get(i)+"\n", bw2);
			}
		}
		IOManager.closeWriter(bw1);
		IOManager.closeWriter(bw2);
	}
	
	public static CleanDoc readEREData(String file){
		String path = "../data/ERE/data/";
		String xmlFile = path + "ere/" + file +  ".ere.xml";
		String sgmFile = path + "source/" + file + ".txt";
		CleanDoc doc = new CleanDoc();
		// The readers fill separate fields (mentionList and argNum, then content), so their order
		// does not matter.
		doc.setId(file); 
		readMentionAnnotationInfo(xmlFile, doc); 
		readContentInfo(sgmFile, doc); 
		return doc; 
	}
	
	/*
	 * Read content information from the sgm file
	 */
	public static void readContentInfo(String file, CleanDoc doc){
		String content = IOManager.readContentNoTrim(file);
		String name = file.substring(file.lastIndexOf("/")+1,file.length());
		// For names starting with EVENTS_WKSP, every tag is removed and lines are rejoined with
		// "\r\n"; split drops trailing empty lines.
		if(name.startsWith("EVENTS_WKSP")){
			content = content.replaceAll("<[^<]*>", "");
			String[] lines = content.split("\n");
			content = "";
			for(int i=0; i<lines.length;i++){
				content += lines[i] + "\r\n";
			}
		}
			
		if(name.startsWith("fbis")){
			// The body starts right after the first marker found, tried in this fixed order with
			// "TEXT:" as the last resort; if none is found, the whole content is printed.
			int startPos = content.indexOf("[FBIS TRANSCRIBED TEXT]");
			if (startPos != -1) 
				startPos = startPos + "[FBIS TRANSCRIBED TEXT]".length();
				      
			if (startPos == -1){
				startPos = content.indexOf("[FBIS TRANSLATED TEXT]");
				if (startPos != -1)  	
					startPos = startPos + "[FBIS TRANSLATED TEXT]".length();
			}
					      
			if (startPos == -1){
				startPos = content.indexOf("[FBIS REPORT]");
				if (startPos != -1) 
					startPos = startPos + "[FBIS REPORT]".length();
			}
					      
			if (startPos == -1){
				startPos = content.indexOf("[FBIS LOG]");
				if (startPos != -1)  	
					startPos = startPos + "[FBIS LOG]".length();
			}
					      
			if (startPos == -1){
				startPos = content.indexOf("[PTS TRANSCRIBED TEXT FOR FBIS]");
				if (startPos != -1)  	
					startPos = startPos + "[PTS TRANSCRIBED TEXT FOR FBIS]".length();
			}
					      
			if (startPos == -1){
				startPos = content.indexOf("[FBIS TRANSLATED EXCERPT]");
				if (startPos != -1)  	
					startPos = startPos + "[FBIS TRANSLATED EXCERPT]".length();
			}
					      
			if (startPos == -1){
				startPos = content.indexOf("[FBIS TRANSCRIBED EXCERPT]");
				if (startPos != -1 ) 
					startPos = startPos + "[FBIS TRANSCRIBED EXCERPT]".length();
			}
					      
			if (startPos == -1){
				startPos = content.indexOf("[FBIS SELECTION]");
				if (startPos != -1) 
					startPos = startPos + "[FBIS SELECTION]".length();
			}
			
			if (startPos == -1){
				startPos = content.indexOf("TEXT:");
				if (startPos != -1) 
					startPos = startPos + "TEXT:".length();
			}
			if(startPos == -1) System.out.println(content);		
			int endPos = content.indexOf("(ENDALL)");	
			content = content.substring(startPos, endPos);
			String[] lines = content.split("\n");
			content = "";
			for(int i=0; i<lines.length;i++){
				content += lines[i] + "\r\n";
			}
			// Each bracketed span, brackets included, is overwritten with the same number of
			// spaces so the text length is unchanged: "a [b] c" becomes "a", five spaces, then
			// "c".
			while(content.contains("]")){
				int end = content.indexOf("]");
				int start = content.indexOf("[");
				// A ']' with no '[' before it is blanked on its own, because start is set to end.
				if(start > end || start == -1){
					System.out.println("Serious Error!");
					start = end;
				}
				// Moves start to the last '[' before the first ']', so the innermost pair of a
				// nested group is blanked first.
				while(start<end && content.indexOf("[",start+1)<end && content.indexOf("[",start+1) != -1){
					start = content.indexOf("[",start+1);
				}
				end++;
				String tmp = content.substring(0, start);
				for(int i=start; i<end; i++){
					tmp += " ";
				}
				tmp += content.substring(end, content.length());
				content = tmp;
				
			}
		}
		content = content.trim();		
		doc.content = content;
	}
	
	/*
	 * Retrieve field content given <key, value>
	 */
	private static String getFieldValue(String line, String key){
		// Returns the text between the first two double quotes after key; for example, key " id"
		// on <entity_mention id="m1" ...> gives m1. A missing key or quote ends the process with
		// exit status 1.
		int pos = line.indexOf(key);
		if(pos == -1){
			System.out.println("ERROR: Unable to get value of the key " + key);
			System.out.println("Line = " + line);
			System.exit(1);
		}
		int pos1 = line.indexOf("\"",pos);
		int pos2 = line.indexOf("\"",pos1+1);
		if(pos1==-1 || pos2 ==-1){
			System.out.println("ERROR: Unable to get value of the key " + key);
			System.out.println("Line = " + line);
			System.exit(1);
		}
		String value = line.substring(pos1+1,pos2);
		return value;
		
	}
	
	public static void readMentionAnnotationInfo(String filename, CleanDoc doc){
		ArrayList<Mention> mentions = new ArrayList<Mention>();
		int pos;
		String content = IOManager.readContentNoTrim(filename);
		int start = content.indexOf("<events>");
		int end = content.indexOf("</events>");
		if(start == -1){
			// Without an events section argNum is 0; otherwise it is the number of </arg> tags
			// between <events> and </events>.
			doc.argNum = 0;
		}
		else{
			String events = content.substring(start, end);
			int count = 0;
			pos = events.indexOf("</arg>");
			while(pos!=-1){
				count++;
				pos = events.indexOf("</arg>" , pos+1);
			}
			doc.argNum = count;
		}
		start = content.indexOf("<entities>");
		end = content.indexOf("</entities>");
		// Skips the 10 characters of "<entities>" so only the section body is searched.
		content = content.substring(start+10, end);
		pos = 0;
		while(content.indexOf("<entity_mention", pos)!=-1){
			start = content.indexOf("<entity_mention", pos);
			end = content.indexOf("</entity_mention>", pos);
			String xml = content.substring(start, end);
			// A leading space in a key makes it match only an attribute name that follows a space.
			String mentionLevel = getFieldValue(xml, " noun_type");
			String mentionId = getFieldValue(xml, " id");
			int offset = Integer.parseInt(getFieldValue(xml, " offset"));
			int len = Integer.parseInt(getFieldValue(xml, "length"));
			// The surface text is everything after the opening tag's first '>', with newlines
			// turned into spaces and &amp; decoded.
			String text = xml.substring(xml.indexOf('>') + 1);
			text = text.replace('\n', ' ');
			text = text.replace("&amp;", "&");
			Mention mention = new Mention(mentionId);
			mention.setMentionLevel(mentionLevel);
			mention.setStartCharOffset(offset);
			// The end offset is inclusive: offset 10 with length 5 gives 10 to 14.
			mention.setEndCharOffset(offset + len - 1); 
			mention.setSurfaceString(text);
			mentions.add(mention);
			// 17 is the length of "</entity_mention>", so the search resumes past this element.
			pos = end+17;
		}
		doc.mentionList = mentions;
	}
	/**
	 * Sums the event-argument counts over every file in testERE/allfiles.txt and prints the total;
	 * each document is fully read, mentions included.
	 */
	public void computeGold(){
		String path = "results/";
		ArrayList<String> files = IOManager.readLines("testERE/allfiles.txt");
		int sum = 0;
		for(int i=0; i<files.size(); i++){
			CleanDoc doc = readEREData(files.get(i));
			String filename = files.get(i).substring(files.get(i).lastIndexOf('/')+1);
			sum += doc.argNum;
		}
		System.out.println(sum);
	}
}
