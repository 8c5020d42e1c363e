/*
 * Checks, for stored news articles named by citation hash, whether the first index document citing
 * that hash has a "CITE"+hash marker in the plain text of its citetext field. main walks the files
 * of Experiments.datapath, stops after 1000, and prints how many lacked the marker. makeTrainPair
 * finds the marker and the sentence around it.
 */
package edu.illinois.cs.cogcomp.wiki.parsing.indexing.citation.training;

import edu.illinois.cs.cogcomp.core.io.IOUtils;
import edu.illinois.cs.cogcomp.edison.sentences.Constituent;
import edu.illinois.cs.cogcomp.edison.sentences.SpanLabelView;
import edu.illinois.cs.cogcomp.edison.sentences.TextAnnotation;
import edu.illinois.cs.cogcomp.edison.sentences.TokenizerUtilities;
import edu.illinois.cs.cogcomp.wiki.parsing.indexing.citation.CitationIndexer;
import edu.illinois.cs.cogcomp.wiki.parsing.indexing.citation.eventlinking.Experiments;
import edu.illinois.cs.cogcomp.wiki.parsing.processors.PageMeta;

import java.io.IOException;
import java.util.List;

import org.apache.lucene.document.Document;

public class TrainingDataGenerator {

	/*
	 * check, for up to 1000 downloaded news articles, whether the
	 * citing wiki text contains the article's cite marker
	 */
	public static void main(String[] args) throws Exception{
		
		Experiments.loadConfig();
		// The system property citation.index.dir, if set, replaces the default index directory.
		CitationIndexer ind = new CitationIndexer(
				System.getProperty("citation.index.dir", "/shared/host1/user1/data/CitationIndexFINAL"),
				true);
		
		int count = 0, wrong = 0;

		// hash corresponding to news article
		for(String f: IOUtils.ls(Experiments.datapath)){

			// wikipedia entities referring to this news article
			List<Document> docs = ind.searchByCiteHash(f, 5);
			
			count ++;
			// Only the first of up to five matching documents is checked.
			Document doc = docs.get(0);
				
			if(!makeTrainPair(f,doc)){
				
				wrong++;
			}
			
			
			// count is raised before this test, so exactly 1000 files are checked when the
			// directory holds at least that many.
			if(count==1000)
				break;
		}
		
		System.out.println("WRONG " + wrong + " OUT OF " + count);
	}

	private static boolean makeTrainPair(String citehash, Document doc) {
		
		String plainText = getPlainText(doc);
		
		TextAnnotation ta = new TextAnnotation("","",plainText,
				TokenizerUtilities.SentenceViewGenerators.LBJSentenceViewGenerator);
		SpanLabelView view = (SpanLabelView) ta.getView("SENTENCE");
		
		// The marker is the literal "CITE" followed by the hash, e.g. "CITEab12" for hash "ab12".
		// A text without it makes the pair fail.
		int charOffset = plainText.indexOf("CITE"+citehash);
		
		if(charOffset == -1)
			return false;
		
		// The character offset of the marker's start maps to a token, and the first SENTENCE
		// constituent covering that token is taken as the citing sentence.
		int tokenId = ta.getTokenIdFromCharacterOffset(charOffset);
		
		List<Constituent> constituents = view.getConstituentsCoveringToken(tokenId);
	
		Constituent sentence = constituents.get(0);
		
		// neighbouring sentences of the citing sentence
		ta.getSentence(Math.max(sentence.getSentenceId()-1,0));
		
		ta.getSentence(Math.min(sentence.getSentenceId()+1,ta.getNumberOfSentences()-1));
		
		return true;
	}

	private static String getPlainText(Document doc) {
		
		// The stored citetext field is converted with PageMeta.getPlainText before the marker
		// search.
		String citetext = doc.getField("citetext").stringValue();
		
		String plainText = PageMeta.getPlainText(citetext);
		
		return plainText;
	}
	
}
