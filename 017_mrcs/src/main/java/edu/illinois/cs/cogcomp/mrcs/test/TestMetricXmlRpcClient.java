/*
 * Interactive console driver for a comparison metric reached over XML-RPC. main takes host, port
 * and method name from system properties with defaults while isTest is set, or else from exactly
 * three command-line arguments. It then builds one XmlRpcMetricClient and loops: it reads two
 * terms from standard input, sends them through compareStrings, prints the returned score and
 * reason, and asks whether to continue. The loop ends when getFinishCommand sees "n" or end of
 * input, and any IOException while reading stops the process with exit code -1.
 */
package edu.illinois.cs.cogcomp.mrcs.test;

import edu.illinois.cs.cogcomp.mrcs.comparators.XmlRpcMetricClient;
import edu.illinois.cs.cogcomp.mrcs.dataStructures.MetricResponse;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Test a comparison metric XML RPC server.
 *
 */

public class TestMetricXmlRpcClient {

	private static String NAME = TestMetricXmlRpcClient.class.getCanonicalName();

	/**
	 * Because this starts true and is never changed here, main ignores its arguments and never
	 * shows the usage message.
	 */
	static boolean isTest = true;

	public static void main(String[] args_) {
		
		String host = null;
		int port = -1;
		String method = null;

        if (isTest) {
        	host = System.getProperty( "mrcs.metric.host", "metric-server.example" );
			// Integer.getInteger falls back to 29023 when the property is unset or is not a valid
			// integer.
			port = Integer.getInteger( "mrcs.metric.port", 29023 );
            method = "WNSim";
        }
        else if ( 3 != args_.length) {
			System.err.println("Usage: " + NAME + " host port method");
			System.exit(-1);
		} else {
			host = args_[0];
			port = Integer.parseInt(args_[1]);
			method = args_[2];
		}

		XmlRpcMetricClient client = new XmlRpcMetricClient( method, host, port );
		
		boolean finish = false;
		
		while( !finish ){
	        System.out.println( "Enter first term (word, or phrase with '_' instead of whitespace):" );
	        InputStreamReader converter = new InputStreamReader(System.in);
	        BufferedReader in = new BufferedReader(converter);

	        try {
				String first = in.readLine();
		        System.out.println( "Enter second term:" );
				String second = in.readLine();
				MetricResponse response = client.compareStrings( first, second );
				printResponse( in, response );
				
				// Reads from the same reader as the terms, so the y/n answer is consumed before
				// the next prompt.
				finish = getFinishCommand( in );
				
				
			} catch (IOException e) {
				System.err.println( "ERROR reading input: " );
				e.printStackTrace();
				System.exit( -1 );
			}
		}


	}
	
	private static void printResponse( BufferedReader in_, MetricResponse response_ ){
		
		System.out.println( "Metric response: Score: " + response_.score + "; reason: " + response_.reason );		
	}
	
	
	/**
	 * Returns true for "n" and at end of input. Any other line is read again without a new prompt,
	 * until the line is exactly "y" or "n".
	 */
	private static boolean getFinishCommand( BufferedReader in_ ) throws IOException{
		boolean isFinished = false;
		
		System.out.println( "Try another (y/n)?" );
		boolean isAnswered = false;
		
		while( !isAnswered ){
			
			String response = in_.readLine();
			
			if( "y".equals( response ) ){
				isAnswered = true;
				isFinished = false;
			}
			else if( "n".equals( response ) || response == null ){
				isAnswered = true;
				isFinished = true;				
			}
		}
		
		return isFinished;
	}

}
