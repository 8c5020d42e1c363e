/*
 * Describes the running server as a JSON record. Every default is evaluated on each constructor
 * call, so Status() reads the clock, the host name, the package versions and the JVM's current
 * memory at that moment. The nested records carry versions, request counts, cache statistics and
 * resource readings, and Moshi writes each of them through a generated adapter.
 */
package edu.illinois.cs.cs125.jeed.server

import com.squareup.moshi.JsonClass
import edu.illinois.cs.cs125.jeed.core.server.Task
import java.net.InetAddress
import java.time.Instant

/** The status of this server; the defaults describe the running process. */
@JsonClass(generateAdapter = true)
data class Status(
    val tasks: Set<Task> = Task.values().toSet(),
    val started: Instant = Instant.now(),
    val hostname: String = InetAddress.getLocalHost().hostName,
    val lastRequest: Instant? = null,
    val versions: Versions = Versions(
        Task::class.java.`package`.implementationVersion ?: "unknown",
        Status::class.java.`package`.implementationVersion ?: "unknown",
        System.getProperty("java.version"),
        KotlinVersion.CURRENT.toString()
    ),
    val counts: Counts = Counts(),
    val cache: Cache = Cache(),
    val resources: Resources = Resources()
) {
    /**
     * jeed and server come from the manifests of the packages holding Task and Status, and fall
     * back to "unknown" when a manifest has no version. compiler is the JVM's java.version and
     * kompiler is the Kotlin runtime's version.
     */
    @JsonClass(generateAdapter = true)
    data class Versions(val jeed: String, val server: String, val compiler: String, val kompiler: String)

    @JsonClass(generateAdapter = true)
    data class Counts(val submitted: Int = 0, val completed: Int = 0, val saved: Int = 0)

    @JsonClass(generateAdapter = true)
    data class Cache(
        val inUse: Boolean = false,
        val sizeInMB: Long = 0,
        val hits: Int = 0,
        val misses: Int = 0,
        val hitRate: Double = 0.0,
        val evictionCount: Long = 0,
        val averageLoadPenalty: Double = 0.0
    )

    /** Processors and memory (bytes) of this JVM when read. */
    @JsonClass(generateAdapter = true)
    data class Resources(
        val processors: Int = Runtime.getRuntime().availableProcessors(),
        val totalMemory: Long = Runtime.getRuntime().totalMemory(),
        val freeMemory: Long = Runtime.getRuntime().freeMemory()
    )
}
