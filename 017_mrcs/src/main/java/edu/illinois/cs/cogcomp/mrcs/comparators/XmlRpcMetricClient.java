/*
 * Sends two strings to an XML-RPC metric server as one struct argument and turns the reply's SCORE
 * and REASON into a MetricResponse. The constructor fixes the server address once, as an http URL
 * with path /RPC2 on the given host and port. Each compareStrings call is then a separate request
 * through the shared client.
 */
package edu.illinois.cs.cogcomp.mrcs.comparators;

import edu.illinois.cs.cogcomp.mrcs.dataStructures.MetricResponse;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.apache.xmlrpc.XmlRpcException;
import org.apache.xmlrpc.client.XmlRpcClient;
import org.apache.xmlrpc.client.XmlRpcClientConfigImpl;

/**
 * Client of a metric XML-RPC server: calls {@code <method>.compare} with the struct
 * {FIRST_STRING, SECOND_STRING} and reads {SCORE, REASON} from the reply.
 */
public class XmlRpcMetricClient {

	private final String m_method;

	private final XmlRpcClient m_client = new XmlRpcClient();

	public XmlRpcMetricClient( String method_, String host_, int port_ ) {
		m_method = method_;
		XmlRpcClientConfigImpl config = new XmlRpcClientConfigImpl();
		try {
			config.setServerURL( new URL( "http", host_, port_, "/RPC2" ) );
		}
		catch ( MalformedURLException e ) {
			// A bad host or port surfaces as an unchecked IllegalArgumentException.
			throw new IllegalArgumentException( e );
		}
		m_client.setConfig( config );
	}

	public MetricResponse compareStrings( String first_, String second_ ) throws IOException {
		HashMap<String, String> args = new HashMap<String, String>();
		args.put( "FIRST_STRING", first_ );
		args.put( "SECOND_STRING", second_ );
		try {
			Map<?, ?> reply = ( Map<?, ?> ) m_client.execute( m_method + ".compare", new Object[] { args } );
			// The reply must be a map with a numeric SCORE. XML-RPC faults become IOException,
			// while a reply of another shape ends in ClassCastException or NullPointerException.
			return new MetricResponse( ( ( Number ) reply.get( "SCORE" ) ).doubleValue(), ( String ) reply.get( "REASON" ) );
		}
		catch ( XmlRpcException e ) {
			throw new IOException( e.getMessage(), e );
		}
	}
}
