/*
 * A RabbitMQ worker that takes serialized CuratorRequests from one durable queue, one at a time,
 * and runs its receive handler on each. After a successful annotation it advances the request's
 * dependency list. It then either publishes the request to the queue named by the next service or,
 * when the list is empty, hands it to the finish handler, which publishes it to the
 * finished-document queue. Handler failures go to the fail handler, which publishes the original
 * request to the error queue. The constructor blocks until a broker connection exists; run then
 * consumes forever, rebuilding the connection after IO failures.
 */
package edu.illinois.cs.cogcomp.cloud.services;

import com.rabbitmq.client.Channel;
import com.rabbitmq.client.Connection;
import com.rabbitmq.client.ConnectionFactory;
import com.rabbitmq.client.MessageProperties;
import com.rabbitmq.client.QueueingConsumer;

import edu.illinois.cs.cogcomp.cloud.naming.Service;
import edu.illinois.cs.cogcomp.cloud.request.CuratorRequest;
import edu.illinois.cs.cogcomp.cloud.services.handlers.AnnotationHandler;
import edu.illinois.cs.cogcomp.cloud.services.handlers.BuiltinAnnotationHandler;
import edu.illinois.cs.cogcomp.cloud.utils.RequestIO;
import edu.illinois.cs.cogcomp.thrift.base.AnnotationFailedException;
import edu.illinois.cs.cogcomp.thrift.curator.Record;

import java.io.IOException;

import org.apache.thrift.TException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AnnotationServiceProvider implements Runnable {
    private final Logger logger = LoggerFactory.getLogger(AnnotationServiceProvider.class);
    /**
     * onRecv annotates each request, while onFinish and onFail dispose of completed and failed
     * requests.
     */
    private AnnotationHandler<Record> onRecv;
    private AnnotationHandler<Record> onFinish;
    private AnnotationHandler<Record> onFail;

    public void setOnRecv(AnnotationHandler<Record> onRecv) {
        this.onRecv = onRecv;
    }

    public void setOnFinish(AnnotationHandler<Record> onFinish) {
        this.onFinish = onFinish;
    }

    public void setOnFail(AnnotationHandler<Record> onFail) {
        this.onFail = onFail;
    }

    private String rabbitAddress;
    private int rabbitPort;
    private String queueName;

    /**
     * Connects to a broker on the local host at the standard RabbitMQ port.
     */
    public AnnotationServiceProvider(AnnotationHandler annotationHandler,
                                     String queueName) {
        this(annotationHandler,
                "127.0.0.1",
                5672, // default port to rabbitMQ
                queueName);
    }

    public AnnotationServiceProvider(AnnotationHandler annotationHandler,
                                     String rabbitAddress,
                                     int rabbitPort,
                                     String queueName) {
        this.onRecv = annotationHandler;
        this.rabbitAddress = rabbitAddress;
        this.rabbitPort = rabbitPort;
        this.queueName = queueName;

        // Blocks the constructor until a broker connection opens, retrying every 5 seconds.
        while (true) {
            try {
                initConnection();
            } catch (IOException e) {
                logger.error("Rabbit MQ IO Failed at init, and the reason is");
                e.printStackTrace();
                logger.error("Retry after 5 sec");
                pauseBeforeRetry();
                continue;
            }
            break;
        }

        // set up failback handlers
        this.onFinish = finishHandler;
        // Instance field initializers run before this body, so finishHandler and failBackHandler
        // already exist here; a setter called after construction replaces them.
        this.onFail = failBackHandler;
    }

    /**
     * Publishes the failed request, serialized by RequestIO, to the durable error queue through
     * the default exchange, which routes by queue name. It opens and closes its own channel on
     * each call, prints and swallows an IOException, and returns the request's Record either way.
     */
    private AnnotationHandler<Record> failBackHandler = new AnnotationHandler<Record>() {
        @Override
        public Record handle(CuratorRequest r) throws AnnotationFailedException, TException {
            try {
                // Todo:
                // check if there is a QUEUE avaliable, if no, crash this whole cluster
                Channel channel = connection.createChannel();
                // Declaring the queue as durable, non-exclusive and not auto-deleted is idempotent
                // and makes sure it exists before publishing, since the default exchange drops
                // messages sent to a missing queue.
                channel.queueDeclare(Service.ERROR_DOCUMENT_HANDLER, true, false, false, null);
                String message = RequestIO.serializeRequest(r);
                // getBytes uses the platform default charset, and so does the receiver's new
                // String(body), so producers and consumers must run with the same charset.
                channel.basicPublish("", Service.ERROR_DOCUMENT_HANDLER,
                        MessageProperties.PERSISTENT_TEXT_PLAIN,
                        message.getBytes());
                System.out.println(" [x] Sent '" + message + "'");
                channel.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return r.getRecord();
        }
    };

    /**
     * Follows the same publishing steps as failBackHandler, but sends to the finished-document
     * queue, for requests whose dependency list is empty.
     */
    private AnnotationHandler<Record> finishHandler = new AnnotationHandler<Record>() {
        @Override
        public Record handle(CuratorRequest r) throws AnnotationFailedException, TException {
            try {
                // Todo:
                // check if there is a QUEUE avaliable, if no, crash this whole cluster
                Channel channel = connection.createChannel();
                channel.queueDeclare(Service.FINISHED_DOCUMENT_HANDLER, true, false, false, null);
                String message = RequestIO.serializeRequest(r);
                channel.basicPublish("", Service.FINISHED_DOCUMENT_HANDLER,
                        MessageProperties.PERSISTENT_TEXT_PLAIN,
                        message.getBytes());
                System.out.println(" [x] Sent '" + message + "'");
                channel.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return r.getRecord();
        }
    };

    /**
     * Starts a worker: AnnotationServiceProvider queue [host [port]], with the broker at
     * 127.0.0.1:5672 by default.
     */
    public static void main(String[] args) {
        // For example, args [curator.builtin.pos, mq] give host mq and port 5672. args[0] serves
        // as both the queue to consume and the built-in handler's argument, and a missing args[0]
        // throws ArrayIndexOutOfBoundsException.
        String host = args.length > 1 ? args[1] : "127.0.0.1";
        int port = args.length > 2 ? Integer.parseInt(args[2]) : 5672;
        new AnnotationServiceProvider(new BuiltinAnnotationHandler(args[0]), host, port, args[0]).run();
    }

    /**
     * initConnection sets these and resetConnection replaces them; inbox is the channel that
     * startListening consumes on.
     */
    private ConnectionFactory factory;
    private Connection connection;
    private Channel inbox; // inbox for receiving request

    /**
     * startListening only returns by throwing. An IOException rebuilds the connection, and the
     * loop listens again after a 5 second pause; an InterruptedException from the consumer ends
     * the worker. No other exception is caught here, so any other exception leaves run.
     */
    public void run() {
        logger.info("ASP started");
        while (true) {
            try {
                startListening();
            } catch (IOException e) {
                logger.error("Rabbit MQ IO Failed, and the reason is");
                e.printStackTrace();
                logger.error("Retry after 5 sec");
                resetConnection();
            } catch (InterruptedException e) {
                logger.error("Interrupted, while shutdown now");
                e.printStackTrace();
                break;
            }
            try {
                Thread.sleep(5000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A new factory is built on each attempt, and newConnection throws IOException when the broker
     * cannot be reached, which both callers retry.
     */
    private void initConnection() throws IOException {
        factory = new ConnectionFactory();
        factory.setHost(rabbitAddress);
        factory.setPort(rabbitPort);
        connection = factory.newConnection();
        logger.info(" [*] Waiting for messages.");
    }

    /**
     * Aborts the old connection first, then retries every 5 seconds until a new one opens,
     * blocking the worker thread until the broker is reachable again.
     */
    private void resetConnection() {
        close();
        while (true) {
            try {
                initConnection();
            } catch (IOException e) {
                logger.error("Rabbit MQ IO Failed at init, and the reason is");
                e.printStackTrace();
                logger.error("Retry after 5 sec");
                pauseBeforeRetry();
                continue;
            }
            break;
        }
    }

    private void close() {
        // close connection with rabbitMQ; abort closes its channels (the inbox too) and ignores errors
        if (connection != null) connection.abort();
    }

    /**
     * Restores the interrupt flag instead of swallowing it, so callers can still see the
     * interruption.
     */
    private void pauseBeforeRetry() {
        try {
            Thread.sleep(5000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private void handleRequirment(CuratorRequest req) {
        // resend/forward request to elsewhere!
    }

    /*
     * This function also checks (implicitly) if the req contains annotations the system needs
     */
    private boolean fulfilledRequirements(CuratorRequest req) {
        return true;
    }

    /**
     * Runs once per delivery, before the ack. It returns normally for expired, failed and
     * completed requests, so all of those get acked; only an IOException from sendOut escapes,
     * which leaves the delivery unacked.
     */
    private void process(String message) throws IOException {
    logger.info("Start processing");
    CuratorRequest req = RequestIO.deserializeRequest(message);
        // check if request expired
        if (req.getExpireTime() <
                System.currentTimeMillis()) {
            // this request expired
            logger.info("Expired...");
            // expireTime is absolute epoch milliseconds, so a request expiring at 1000 that
            // arrives at 2000 is dropped silently, with nothing sent to the error queue, and its
            // delivery is still acked.
            return;
        }

        Record annotatedRecord = null;

        try {
            // On TException or AnnotationFailedException, the unadvanced request goes to onFail
            // and processing stops; an IOException from fail is only printed.
            annotatedRecord = onRecv.handle(req);
        } catch (TException e) {
            try {
                fail(req);
            } catch (IOException e1) {
                e1.printStackTrace();
            }
            e.printStackTrace();
            return;
        } catch (AnnotationFailedException e) {
            try {
                fail(req);
            } catch (IOException e1) {
                e1.printStackTrace();
            }
            e.printStackTrace();
            return;
        }

        /*
         * Each process followed by build the request for the next process
         */
        CuratorRequest nextRequest = req.getNextRequest(annotatedRecord);

        // True when req had exactly one service left, so for example [coref] becomes an empty list
        // here.
        if (nextRequest.finished()) {
            logger.info("Finished ");
            try {
                onFinish.handle(nextRequest);
            } catch (AnnotationFailedException e) {
                e.printStackTrace();
            } catch (TException e) {
                e.printStackTrace();
            }
        } else {
            // send out to the next service
            sendOut(nextRequest.getNextDest(), nextRequest);
        }
    }

    /**
     * Opens a channel per message and declares destQueue durable before publishing persistently,
     * so the next worker's queue exists even before that worker starts. IOExceptions propagate to
     * process and then to run.
     */
    private void sendOut(String destQueue, CuratorRequest request) throws IOException {
        logger.info("Start sending out result");
        logger.info(request.getNextDest());
        logger.info(request.getRecord().getRawText());
            Channel channel = connection.createChannel();
            channel.queueDeclare(destQueue, true, false, false, null);
            String message = RequestIO.serializeRequest(request);
            channel.basicPublish("", destQueue, MessageProperties.PERSISTENT_TEXT_PLAIN, message.getBytes());
            channel.close();
    }

    /**
     * AnnotationFailedException and TException from onFail are printed and swallowed, so a failing
     * fail handler does not stop the consumer loop.
     */
    private void fail(CuratorRequest request) throws IOException {
        try {
            onFail.handle(request);
        } catch (AnnotationFailedException e) {
            e.printStackTrace();
        } catch (TException e) {
            e.printStackTrace();
        }
    }

    private void startListening() throws IOException, InterruptedException {
        logger.info("Start listening");
        inbox = connection.createChannel();
    /* maxDispatch is set to 1 to ask rabbitMQ to give this
    * worker one from queue at a onetime */
        inbox.basicQos(1);
        QueueingConsumer consumer = new QueueingConsumer(inbox);
        // The queue is durable, non-exclusive and kept when unused. With autoAck set to false,
        // each message stays unacknowledged until it is acked below, so the broker redelivers it
        // if the channel closes first.
        inbox.queueDeclare(queueName, true, false, false, null);
        inbox.basicConsume(queueName, false, consumer);

        while (true) {
            QueueingConsumer.Delivery delivery = consumer.nextDelivery();

            String message = new String(delivery.getBody());
            // The ack follows process, so a message is acked only after it was forwarded,
            // finished, failed or dropped; if process throws, the ack is skipped.
            process(message);
            inbox.basicAck(delivery.getEnvelope().getDeliveryTag(), false);

        }
    }
}
