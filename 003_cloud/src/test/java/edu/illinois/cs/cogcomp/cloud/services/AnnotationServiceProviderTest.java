/*
 * An end-to-end test of AnnotationServiceProvider workers against a live RabbitMQ broker. Three
 * workers, one for each of the POS, NER and chunker queues, each wrap a BuiltinAnnotationHandler.
 * Four requests are published to the first queue of their route, and the test then polls the
 * finished and error queues to see where each one ended. Whatever the outcome, the finally block
 * interrupts the workers and closes the connection.
 */
package edu.illinois.cs.cogcomp.cloud.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.rabbitmq.client.Channel;
import com.rabbitmq.client.Connection;
import com.rabbitmq.client.ConnectionFactory;
import com.rabbitmq.client.GetResponse;
import com.rabbitmq.client.MessageProperties;

import edu.illinois.cs.cogcomp.cloud.naming.Service;
import edu.illinois.cs.cogcomp.cloud.request.CuratorRequest;
import edu.illinois.cs.cogcomp.cloud.services.handlers.BuiltinAnnotationHandler;
import edu.illinois.cs.cogcomp.cloud.utils.RecordUtil;
import edu.illinois.cs.cogcomp.cloud.utils.RequestIO;
import edu.illinois.cs.cogcomp.thrift.base.Labeling;
import edu.illinois.cs.cogcomp.thrift.base.Relation;
import edu.illinois.cs.cogcomp.thrift.curator.Record;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** Needs a RabbitMQ broker; -Drabbitmq.host and -Drabbitmq.port point at it (localhost:5672). */
public class AnnotationServiceProviderTest {
    private static final String HOST = System.getProperty("rabbitmq.host", "localhost");
    private static final int PORT = Integer.getInteger("rabbitmq.port", 5672);
    private static final String POS = Service.PART_OF_SPEECH_TAGGER;
    private static final String NER = Service.NAMED_ENTITY_TAGGER_CONLL;
    private static final String CHUNKER = Service.SHALLOW_PARSER;
    private static final String TEXT = "John Smith visited Paris on Monday.";

    @Test(timeout = 90000)
    public void requestsAreRoutedToFinishedOrFailedAndExpiredOnesDropped() throws Exception {
        ConnectionFactory factory = new ConnectionFactory();
        factory.setHost(HOST);
        factory.setPort(PORT);
        Connection connection = factory.newConnection();
        Channel channel = connection.createChannel();
        for (String q : Arrays.asList(Service.FINISHED_DOCUMENT_HANDLER, Service.ERROR_DOCUMENT_HANDLER)) {
            // The two result queues are declared durable and purged, so messages left over from
            // earlier runs cannot be counted as this run's results.
            channel.queueDeclare(q, true, false, false, null);
            channel.queuePurge(q);
        }
        List<Thread> workers = new ArrayList<>();
        for (String q : Arrays.asList(POS, NER, CHUNKER)) {
            channel.queueDelete(q); // each worker declares its own inbox
            workers.add(new Thread(new AnnotationServiceProvider(new BuiltinAnnotationHandler(q), HOST, PORT, q)));
            workers.get(workers.size() - 1).start();
        }
        for (String q : Arrays.asList(POS, NER, CHUNKER)) {
            // A message published through the default exchange to a queue that is not declared yet
            // is discarded, so publishing waits until every worker queue reports a consumer.
            awaitConsumer(connection, q);
        }
        try {
            // Ten minutes ahead, far beyond the 90-second timeout, so these requests cannot expire
            // while they are in flight.
            long future = System.currentTimeMillis() + 600000;
            // This request is already expired by one second, so it should vanish without reaching
            // either result queue.
            publish(channel, Arrays.asList(POS, NER), TEXT, System.currentTimeMillis() - 1000);
            // The handler rejects empty text, so this request is expected on the error queue.
            publish(channel, Arrays.asList(POS, NER), "", future);
            // POS succeeds, but the handler makes no view for the chunker queue, so the failure
            // comes after the POS view is already in the record.
            publish(channel, Arrays.asList(POS, CHUNKER), TEXT, future);
            publish(channel, Arrays.asList(POS, NER), TEXT, future);

            // The failures are read in the order they were published: the empty text first, then
            // the chunker route.
            List<CuratorRequest> failed = take(channel, Service.ERROR_DOCUMENT_HANDLER, 2);
            assertEquals("", failed.get(0).getRecord().getRawText());
            assertEquals(Arrays.asList(CHUNKER), failed.get(1).getDependency());
            assertTrue(failed.get(1).getRecord().getLabelViews().containsKey("POS"));

            CuratorRequest done = take(channel, Service.FINISHED_DOCUMENT_HANDLER, 1).get(0);
            assertTrue(done.finished());
            Record record = done.getRecord();
            // The text has seven tokens, six words and the final period, and each token gets one
            // POS label.
            assertEquals(7, record.getLabelViews().get("POS").getLabels().size());
            Labeling ner = record.getLabelViews().get("NER");
            boolean paris = false;
            // NER labels are character spans, so each span is cut out of the original text to look
            // for Paris.
            for (Relation r : ner.getLabels()) {
                paris |= TEXT.substring(r.getStart(), r.getEnding()).equals("Paris");
            }
            assertTrue(ner.toString(), paris);
            // the expired request, sent first to the same worker, was dropped
            assertNull(channel.basicGet(Service.FINISHED_DOCUMENT_HANDLER, true));
        } finally {
            for (Thread worker : workers) {
                worker.interrupt();
            }
            connection.close();
        }
    }

    /**
     * Polls every 100 ms on a fresh channel, because a passive declare of a missing queue makes
     * the broker close the channel it was sent on.
     */
    private static void awaitConsumer(Connection connection, String queue) throws Exception {
        while (true) {
            Channel probe = connection.createChannel();
            try {
                if (probe.queueDeclarePassive(queue).getConsumerCount() > 0) {
                    probe.close();
                    return;
                }
                probe.close();
            } catch (IOException e) {
                // not declared yet; the broker closed the probe channel
            }
            Thread.sleep(100);
        }
    }

    private static void publish(Channel channel, List<String> route, String text, long expireTime) throws Exception {
        CuratorRequest request = new CuratorRequest(route, RecordUtil.getRecordFromText(text, false), expireTime);
        // The message goes through the default exchange straight to the first queue of the route,
        // marked persistent.
        channel.basicPublish("", route.get(0), MessageProperties.PERSISTENT_TEXT_PLAIN,
                RequestIO.serializeRequest(request).getBytes());
    }

    /**
     * Reads with automatic acknowledgement until count requests have arrived or 30 seconds pass,
     * then fails unless exactly count were collected.
     */
    private static List<CuratorRequest> take(Channel channel, String queue, int count) throws Exception {
        List<CuratorRequest> requests = new ArrayList<>();
        long deadline = System.currentTimeMillis() + 30000;
        while (requests.size() < count && System.currentTimeMillis() < deadline) {
            GetResponse response = channel.basicGet(queue, true);
            if (response == null) {
                Thread.sleep(100);
            } else {
                requests.add(RequestIO.deserializeRequest(new String(response.getBody())));
            }
        }
        assertEquals(count, requests.size());
        return requests;
    }
}
