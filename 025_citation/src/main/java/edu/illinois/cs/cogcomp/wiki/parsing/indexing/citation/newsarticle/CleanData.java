/*
 * Loads the configured test documents, makes each line end in a sentence break, and annotates the
 * text with SRL_VERB and DEPENDENCY through the caching curator. For each sentence that
 * LuceneBaseline.getSentWithNE selects, the sentence text is annotated again on its own and its
 * verb SRL constituents are printed. srl_calls counts those per-sentence requests and is printed
 * once every file is done.
 */
package edu.illinois.cs.cogcomp.wiki.parsing.indexing.citation.newsarticle;

import edu.illinois.cs.cogcomp.edison.sentences.Constituent;
import edu.illinois.cs.cogcomp.edison.sentences.PredicateArgumentView;
import edu.illinois.cs.cogcomp.edison.sentences.TextAnnotation;
import edu.illinois.cs.cogcomp.edison.sentences.TokenizerUtilities;
import edu.illinois.cs.cogcomp.nlp.utilities.StringCleanup;
import edu.illinois.cs.cogcomp.wiki.parsing.indexing.citation.eventlinking.Experiments;
import edu.illinois.cs.cogcomp.wiki.parsing.indexing.citation.eventlinking.linkers.LuceneBaseline;
import edu.illinois.cs.cogcomp.wiki.parsing.indexing.citation.utils.CachingCuratorHandler;
import edu.illinois.cs.cogcomp.wiki.parsing.indexing.citation.utils.DataLoadingUtils;

import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CleanData {
    
	public static void main(String[] args) throws Exception{
		
		Experiments.loadConfig();
		Experiments.sanityCheck();
		
		CachingCuratorHandler curator = CachingCuratorHandler.getInstance();
		
		List<String> filepaths = DataLoadingUtils.loadTestPaths(Experiments.datapath);
		int c = 0;
		for(String file: filepaths){
		  System.out.println("PROCESSING FILE " + file);
		  String fileContent = DataLoadingUtils.getFileContent(file);
		  
		  // ASCII normalization runs before newline handling, so the tokenizer in
		  // normalizeNewlines sees the same text the curator later receives.
		  String text = StringCleanup.normalizeToAscii(fileContent);
		  text = normalizeNewlines(text);
		  
		  TextAnnotation ta = curator.getTextAnnotation(text, new TreeSet<String>(Arrays.asList("SRL_VERB","DEPENDENCY")));
		  toy(ta,curator);
		}
		System.out.println("COUNT: " + CleanData.srl_calls);
		
		curator.shutDown();
	}
	
	/**
	 * matches() needs the whole last token to consist of letters, digits, spaces and quotes, so a
	 * final token "42" qualifies but a final "." or ":" does not.
	 */
	static Pattern endswithAlphaNum = Pattern.compile("[ a-zA-Z0-9'\"]+");
	
	/**
	 * Makes each line its own sentence: "Box office results" gains " ." while a line whose last
	 * token is "." stays as is. Lines with no tokens are dropped, and every kept line ends with
	 * "\n".
	 */
	private static String normalizeNewlines(String fileContent) {
		
		StringBuffer sb = new StringBuffer();
		
		for(String line:fileContent.split("\\r?\\n")){
			
			// The LBJ tokenizer only serves to find the line's last token here. The two empty
			// strings are the corpus and text ids.
			TextAnnotation ta = new TextAnnotation("","",line,
  					 TokenizerUtilities.SentenceViewGenerators.LBJSentenceViewGenerator);
  			 
			 //skip over weird lines	 
  			 if(ta.getTokens().length==0)
  				 continue;
  			 
  			 String lasttok = ta.getToken(ta.getTokens().length-1);
  			 Matcher matcher = endswithAlphaNum.matcher(lasttok);
  			 
  			 //append a period for these lines.
  			 if(matcher.matches()){
  				 sb.append(line + " .\n");
  			 }
  			 else{
  				 sb.append(line + "\n");
  			 }
		}
		
		return sb.toString();
	}

	static int srl_calls = 0;
	
	private static void toy(TextAnnotation ta, CachingCuratorHandler curator) throws Exception {
		
		Set<Integer> sentWithNE = LuceneBaseline.getSentWithNE(ta);
		
		System.out.println("NUM: " + sentWithNE.size());
		
		for(int i: sentWithNE){
			
			System.out.println(ta.getSentence(i).getText());
			TextAnnotation ta2 = curator.getTextAnnotation(StringCleanup.normalizeToAscii(ta.getSentence(i).getText()), null);
			
			srl_calls++;
			
			PredicateArgumentView srl = (PredicateArgumentView) ta2.getView("SRL_VERB");
			
			// Only the first sentence of the re-annotated text is used for the SRL lookup.
			List<Constituent> srlcons = srl.getConstituentsCovering(ta2.getSentence(0).getSentenceConstituent());
			
			for(Constituent con:srlcons){
				
				System.out.println(con.getLabel() + " " + con);
			}
		}
	}
	
	
}
