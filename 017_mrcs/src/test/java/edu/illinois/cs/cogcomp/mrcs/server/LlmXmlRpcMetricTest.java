/*
 * Exercises the LLM metric through its programs: the command-line LLMTest, the client program
 * against a server started on a free local port, and the handler's refusal of an incomplete
 * request. The helper run feeds a program its standard input and captures what it prints, so the
 * tests can assert on that text.
 */
package edu.illinois.cs.cogcomp.mrcs.server;

import edu.illinois.cs.cogcomp.mrcs.test.LLMTest;
import edu.illinois.cs.cogcomp.mrcs.test.TestMetricXmlRpcClient;
import edu.illinois.cs.cogcomp.ms.util.NlpException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import org.apache.xmlrpc.webserver.WebServer;
import org.junit.Test;

import static org.junit.Assert.*;

public class LlmXmlRpcMetricTest {

    /**
     * System.in and System.out are swapped for the call and restored in finally, even if the
     * program throws, so later tests print normally.
     */
    private static String run(String stdin, Runnable main) {
        InputStream in = System.in;
        PrintStream out = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        System.setIn(new ByteArrayInputStream(stdin.getBytes(StandardCharsets.UTF_8)));
        System.setOut(new PrintStream(buf, true));
        try {
            main.run();
        } finally {
            System.setIn(in);
            System.setOut(out);
        }
        return buf.toString();
    }

    @Test
    public void llmTestScoresTheSharedWords() {
        // target words without stopwords: three, kings, named, lawsuit; the source holds two
        assertTrue(run("", () -> LLMTest.main(new String[0])).contains("LLM score is: 0.5"));
    }

    @Test
    public void clientAndServerRoundTripUntilEndOfInput() throws Exception {
        int port;
        // Port 0 asks the OS for a free port, and the socket is closed at once so the server can
        // bind that port.
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        WebServer server = LlmXmlRpcMetricServer.start(port);
        // These properties are set before the client program runs and are cleared in finally,
        // together with shutting the server down.
        System.setProperty("mrcs.metric.host", "127.0.0.1");
        System.setProperty("mrcs.metric.port", String.valueOf(port));
        try {
            // The two input lines form one pair, and the expected printed reason is LLM.
            String out = run("the red car\na red bus\n", () -> TestMetricXmlRpcClient.main(new String[0]));
            assertTrue(out, out.contains("Score: 0.5; reason: LLM"));
        } finally {
            server.shutdown();
            System.clearProperty("mrcs.metric.host");
            System.clearProperty("mrcs.metric.port");
        }
    }

    /**
     * A request struct without SECOND_STRING makes compare throw NlpException.
     */
    @Test(expected = NlpException.class)
    public void missingSecondStringIsRefused() throws Exception {
        HashMap<String, String> args = new HashMap<String, String>();
        args.put("FIRST_STRING", "a red car");
        new LlmXmlRpcMetric().compare(args);
    }
}
