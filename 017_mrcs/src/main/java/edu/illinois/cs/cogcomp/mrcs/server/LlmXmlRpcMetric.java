package edu.illinois.cs.cogcomp.mrcs.server;

import edu.illinois.cs.cogcomp.mrcs.comparators.LlmComparator;
import edu.illinois.cs.cogcomp.ms.util.NlpException;

import java.io.IOException;
import java.util.HashMap;

/**
 * XML-RPC metric handler.
 * It has a single method, compare, which takes two strings as a parameter
 * and gets the LLM's score for the two.
 *
 */


public class LlmXmlRpcMetric {

	private LlmComparator m_comparator;

	private final String m_CONFIG = "llmServerConfig.txt";


	public LlmXmlRpcMetric() throws IOException {
		// The comparator is built once, from this config file, and shared by every compare call.
		m_comparator = new LlmComparator(m_CONFIG);

	}
	/**
	 * Both keys must be present and non-empty, or NlpException is thrown. The reply holds SCORE as
	 * a Double and REASON as "LLM".
	 */
	public HashMap<String, Object> compare( HashMap<String,String> args_ ) throws NlpException {

		if( !args_.containsKey( "FIRST_STRING" ) ){
			throw new NlpException( "ERROR: LlmXmlRpcMetric: field FIRST_STRING not present.");
		}
		else if( !args_.containsKey( "SECOND_STRING" ) ){
			throw new NlpException( "ERROR: LlmXmlRpcMetric: field SECOND_STRING not present.");
		}

		String source = args_.get( "FIRST_STRING" );
		String target = args_.get( "SECOND_STRING" );

		// "".equalsIgnoreCase(null) is false, so a key mapped to null passes this check.
		if( "".equalsIgnoreCase( source ) ){
			throw new NlpException( "ERROR: LlmXmlRpcMetric: source string is empty.");			
		}
		else if( "".equalsIgnoreCase( target ) ){
			throw new NlpException( "ERROR: LlmXmlRpcMetric: target string is empty.");			
		}
		double score = 0.0;
		try {
		    score = m_comparator.compareStrings(source,target);
		}
		catch( Exception e ){
		    e.printStackTrace();
		    // would be nice if we could throw the same exception.
		    throw new NlpException( e.getMessage() );
		}

		HashMap<String,Object> response = new HashMap<String,Object>();
		response.put("SCORE", new Double(score) );
        //TODO convert to enum
		response.put("REASON","LLM" );
		
		return  response;
	}


}
