/*
 * Central string constants naming the message queues that the cloud components pass documents
 * through: finished, failed and upload queues, a caching handler and the built-in annotators. It
 * also builds per-host management and logging names from a prefix; AnnotationServiceProvider
 * declares the finished and failed names as RabbitMQ queues.
 */
package edu.illinois.cs.cogcomp.cloud.naming;

public class Service {
    public static final String FINISHED_DOCUMENT_HANDLER = "curator.doc.finished";
    public static final String ERROR_DOCUMENT_HANDLER = "curator.doc.failed";

    public static final String UPLOAD_DOCUMENT_HANDLER = "curator.doc.upload";

    public static final String CACHING_HANDLER = "curator.builtin.caching";

    public static final String PART_OF_SPEECH_TAGGER = "curator.builtin.pos";
    public static final String SHALLOW_PARSER = "curator.builtin.chunker";
    public static final String NAMED_ENTITY_TAGGER_CONLL = "curator.builtin.ner.conll";
    public static final String NAMED_ENTITY_TAGGER_ONTONOTE = "curator.builtin.ner.ontonote";
    public static final String WIKIFIER = "curator.builtin.wikifier";
    public static final String COREF = "curator.builtin.coref";

    private static final String CURATOR_MANAGEMENT_PREFIX = "curator.manage";
    /**
     * Joins the prefix and the hostname with a dot, so host "node1" gives "curator.manage.node1".
     */
    public static String getManagementService(String hostname) {
        return CURATOR_MANAGEMENT_PREFIX + "." + hostname;
    }

    private static final String CLOUDNLP_LOG_PREFIX = "curator.manage";
    /**
     * Its prefix equals CURATOR_MANAGEMENT_PREFIX, so for the same hostname this returns the same
     * string as getManagementService.
     */
    public static String getLoggingService(String hostname) {
        return CLOUDNLP_LOG_PREFIX + "." + hostname;
    }
}
