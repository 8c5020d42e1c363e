/*
 * Turns a file of bracketed parse trees, where one tree may span several lines, into one-sentence
 * TextAnnotations that carry the tree as a gold PARSE_CHARNIAK view. All lines are held in memory
 * together with a line cursor. Each call to makeTextAnnotation resumes at the cursor and returns
 * the next tree, until it returns null.
 */
package edu.illinois.cs.cogcomp.deft.ir.dataset;

import edu.illinois.cs.cogcomp.annotation.BasicTextAnnotationBuilder;
import edu.illinois.cs.cogcomp.core.datastructures.textannotation.TextAnnotation;
import edu.illinois.cs.cogcomp.core.datastructures.textannotation.TreeView;
import edu.illinois.cs.cogcomp.core.datastructures.trees.Tree;
import edu.illinois.cs.cogcomp.core.datastructures.trees.TreeParserFactory;
import edu.illinois.cs.cogcomp.core.io.LineIO;
import edu.illinois.cs.cogcomp.nlp.utilities.ParseUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.LinkedList;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.LineIterator;
import org.apache.commons.lang.StringUtils;

public class BrownParseReader 
{
 List<String> lines;
 int linecounter=0;
 private String fileName;
 
 public BrownParseReader(String f)
 {
  fileName = f;
  try {
	lines = LineIO.read(f);
 } catch (FileNotFoundException e) {
	e.printStackTrace();
 }
 linecounter=0;
 }
public int getFileSize()
{
 return lines.size();
}
 /**
  * Skips blank lines and lines starting with "*x". It then joins lines, each with a leading space,
  * until the counts of "(" and ")" match, so "(S (NP a)" followed by "(VP b))" forms one parse. It
  * returns null at the end of the lines.
  */
 public TextAnnotation makeTextAnnotation() throws Exception {
    
    while(linecounter< lines.size() && (lines.get(linecounter).startsWith("*x") || lines.get(linecounter).equals("")))
     linecounter++;
    if(linecounter>= lines.size())
      return null;
    
    String parse = new String();
    
    while(true) {
			String temp = lines.get(linecounter);
			// Rewrites bracket tokens before counting, e.g. "-LRB- (" becomes "dummy (-LRB- -LRB-"
			// and "-RRB- )" becomes "-RRB- -RRB-)".
			temp = temp.replaceAll("-LRB- \\(", "dummy (-LRB- -LRB-");
			temp = temp.replaceAll("-RRB- \\)", "-RRB- -RRB-)");
			parse += " " + temp;
			int leftcount = StringUtils.countMatches(parse, "(");
			int rightcount = StringUtils.countMatches(parse, ")");
			
			// Matching counts mark the end of a tree; the cursor moves past its last line before
			// returning, so the next call starts after it.
			if (leftcount == rightcount) {
				// Balanced text that does not end in ")" is reported with the file name and ends
				// reading with null.
				if(!parse.trim().endsWith(")"))
				{
					System.err.println("Parse is "+parse+" "+leftcount+" "+rightcount);
					System.err.println("In file "+fileName);
					return null;
				}
				Tree<String> t = TreeParserFactory.getStringTreeParser()
				        .parse(parse);
				// Null-element nodes, function tags and index references are removed before the
				// yield is taken, so the tokens are the remaining leaves in order.
				t = ParseUtils.snipNullNodes(t);
				t = ParseUtils.stripFunctionTags(t);
				t = ParseUtils.stripIndexReferences(t);
				List<Tree<String>> lst = t.getYield();
				
				String[] sentence = new String[lst.size()];
				for (int i = 0; i < lst.size(); i++)
					sentence[i] = lst.get(i).getLabel();
				List<String[]> sentences = new LinkedList<String[]>();
				sentences.add(sentence);
				TextAnnotation ta = BasicTextAnnotationBuilder.createTextAnnotationFromTokens(sentences);
				// The annotation holds exactly one sentence, so the tree is attached at sentence
				// index 0.
				TreeView parseView = new TreeView("PARSE_CHARNIAK", "GoldStandard", ta, 1.0);
				parseView.setParseTree(0, t);
				ta.addView("PARSE_CHARNIAK", parseView);
				linecounter++;
				return ta;
			}
			else
			linecounter++;
		}
 }
 /**
  * Reads file names from "filelist" in the working directory and resolves each under
  * data/2014_sample/. It prints the text of every tree in each file and counts the files that are
  * not empty.
  */
 public static void main(String[] args) throws Exception
 {

  LineIterator iterator = FileUtils.lineIterator(new File("filelist"));
  int c =0;
  while(iterator.hasNext()){
  BrownParseReader bpr = new BrownParseReader("data/2014_sample/"+iterator.nextLine());
  if(bpr.getFileSize()==0)
   continue;
  TextAnnotation ta = bpr.makeTextAnnotation();
  while(ta!=null)
  {
    System.out.println("TEXT:"+ta.getText());
    ta = bpr.makeTextAnnotation();
  }
  c++;
  }
  System.out.println("Done "+c);
 }
}
