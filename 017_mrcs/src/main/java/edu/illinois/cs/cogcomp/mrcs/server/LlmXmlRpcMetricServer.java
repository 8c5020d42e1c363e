package edu.illinois.cs.cogcomp.mrcs.server;

import java.net.InetAddress;

import org.apache.xmlrpc.server.PropertyHandlerMapping;
import org.apache.xmlrpc.server.RequestProcessorFactoryFactory;
import org.apache.xmlrpc.webserver.WebServer;

/**
 * Starts the LLM metric as an XML-RPC server on this machine, under the handler name "WNSim" that
 * the test client calls. The port is the setting mrcs.metric.port (default 29023).
 */
public class LlmXmlRpcMetricServer {

	public static final String HANDLER = "WNSim";

	public static WebServer start( int port_ ) throws Exception {
		PropertyHandlerMapping mapping = new PropertyHandlerMapping();
		// one handler, and so one comparator, for all requests
		mapping.setRequestProcessorFactoryFactory( new RequestProcessorFactoryFactory.StatelessProcessorFactoryFactory() );
		mapping.addHandler( HANDLER, LlmXmlRpcMetric.class );
		// Binds to the loopback address only, so other hosts cannot reach it.
		WebServer server = new WebServer( port_, InetAddress.getLoopbackAddress() );
		server.getXmlRpcServer().setHandlerMapping( mapping );
		// Returns the running server so the caller can stop it.
		server.start();
		return server;
	}

	public static void main( String[] args_ ) throws Exception {
		// Falls back to 29023 when the property is missing or not a number.
		int port = Integer.getInteger( "mrcs.metric.port", 29023 );
		start( port );
		System.out.println( "LLM metric server listening on 127.0.0.1:" + port + " as " + HANDLER + ".compare" );
	}
}
