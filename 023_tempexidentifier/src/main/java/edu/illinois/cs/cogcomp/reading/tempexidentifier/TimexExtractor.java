package edu.illinois.cs.cogcomp.reading.tempexidentifier;

import de.unihd.dbs.heideltime.standalone.DocumentType;
import de.unihd.dbs.uima.annotator.heideltime.resources.Language;
import de.unihd.dbs.heideltime.standalone.OutputType;
import de.unihd.dbs.heideltime.standalone.components.ResultFormatter;
import de.unihd.dbs.heideltime.standalone.components.impl.TimeMLResultFormatter;
import de.unihd.dbs.heideltime.standalone.components.impl.XMIResultFormatter;
import de.unihd.dbs.heideltime.standalone.exceptions.DocumentCreationTimeMissingException;

import edu.illinois.cs.cogcomp.edison.sentences.TextAnnotation;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.util.Date;
import java.util.HashMap;

/**
 * Runs HeidelTime on English narrative text and collects the text of each TIMEX3 element from its
 * output.
 */
public class TimexExtractor{

	protected OutputType outputType = OutputType.TIMEML;
	protected Language language = Language.ENGLISH;
	protected DocumentType type = DocumentType.NARRATIVES;
	protected HeidelTimeStandalone standalone = null;
	
	
	
	public TimexExtractor(){
		standalone = new HeidelTimeStandalone(language, type, outputType);
	}
	
	// call Heideltime to annotate a text
	private String callHeidelTime(TextAnnotation ta) throws DocumentCreationTimeMissingException{
		
		// The current time is passed as the document creation time, so relative expressions
		// resolve against the moment of the call.
		Date dct = new Date(); 
		String input = ta.getText();
		System.out.println(input);
		
		
		// re-encode the input as UTF-8 when the platform default charset differs
		if (Charset.defaultCharset().name().equals("UTF-8") == false) {
			Charset utf8charset = Charset.forName("UTF-8");
			ByteBuffer inputBuffer = ByteBuffer.wrap(input.getBytes(utf8charset));
	        CharBuffer data = utf8charset.decode(inputBuffer);
	        ByteBuffer outputBuffer = utf8charset.encode(data);
	        
	        input = new String(outputBuffer.array(), 0, outputBuffer.limit(), utf8charset); 
		}
		

		String out="";
		// OutputType.toString() is compared with "xmi". With the TIMEML default, the TimeML
		// formatter branch is taken.
		if(outputType.toString().equals("xmi")) {
			ResultFormatter resultFormatter = new XMIResultFormatter();
			out = standalone.process(input, dct, ta, resultFormatter);
		} else {
			ResultFormatter resultFormatter = new TimeMLResultFormatter();
			out = standalone.process(input, dct, ta, resultFormatter);
		}

		
		System.out.print(out);
		
		return out;
	}
	
	
	public HashMap<Integer, String> extract(TextAnnotation ta) throws DocumentCreationTimeMissingException {
		HashMap<Integer, String> results = new HashMap<Integer, String>();
		
		
		// call heideltime
		String output = callHeidelTime(ta);
		
		
		results = extractTimePhrases(output);
		
		return results;
	}
	
	// extract time expression phrases from heideltime output; for each time expression, the default string value is the extent
	// we need to find the begin and end index in the corresponding text.
	private HashMap<Integer, String> extractTimePhrases(String heidelOutput){
		HashMap<Integer, String> phraselist = new HashMap<Integer, String>();

		String strLine = heidelOutput;

		int number = 1;

		    // locate each TIMEX3 opening tag and the text up to its closing tag
		    int bb = strLine.indexOf("EX3 tid");
		    int be = strLine.indexOf(">", bb+1);
		    int eb = strLine.indexOf("</TIMEX3>", be+1);

		    // When no further tag exists, bb becomes -1 and the loop stops. A missing closing tag
		    // would make eb -1, and substring would then throw.
		    while(bb >= 0){
		    	//store into buffer
		    	String temp = strLine.substring(be+1, eb);
		    	// Keys count up from 1 in the order the tags appear in the output.
		    	phraselist.put(number, temp);

		    	//output
		    	
		    	System.out.println(temp);
		    	System.out.println(number + ". (" + (be+1)+","+eb+")");
		    	number++;

		    	bb = strLine.indexOf("EX3 tid", eb + 1);
		    	be = strLine.indexOf(">", bb+1);
		    	eb = strLine.indexOf("</TIMEX3>", be+1);

		    }


		return phraselist;
	}
}
