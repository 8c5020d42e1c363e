package edu.illinois.cs.cs125.jeed.core

import com.squareup.moshi.JsonClass
import java.io.InputStream
import java.lang.reflect.Method
import java.security.Permission
import java.time.Instant

/** The settings and results of running code in the sandbox. */
object Sandbox {
    /** Methods of classes whose names start with [ownerClassPrefix] and whose names start with [methodPrefix]. */
    @JsonClass(generateAdapter = true)
    data class MethodFilter(val ownerClassPrefix: String, val methodPrefix: String, val allowInReload: Boolean = false)

    /**
     * Every set defaults to empty and isWhiteList to null, a third state besides true and false.
     */
    @JsonClass(generateAdapter = true)
    data class ClassLoaderConfiguration(
        val whitelistedClasses: Set<String> = setOf(),
        val blacklistedClasses: Set<String> = setOf(),
        val unsafeExceptions: Set<String> = setOf(),
        val safeErrors: Set<String> = setOf(),
        val isolatedClasses: Set<String> = setOf(),
        val blacklistedMethods: Set<MethodFilter> = setOf(),
        val isWhiteList: Boolean? = null
    )

    /**
     * Defaults: timeout 100 ms, no permissions, no extra threads, 1024 output lines, 4096 I/O bytes, return timeout 1 ms,
     * no CPU time limit (0), poll interval 10 ms, thread priorities [Thread.NORM_PRIORITY].
     */
    @JsonClass(generateAdapter = true)
    open class ExecutionArguments(
        val timeout: Long = 100L,
        val permissions: Set<Permission> = setOf(),
        val maxExtraThreads: Int = 0,
        val maxOutputLines: Int = 1024,
        val maxIOBytes: Int = 4096,
        val classLoaderConfiguration: ClassLoaderConfiguration = ClassLoaderConfiguration(),
        val waitForShutdown: Boolean = false,
        val returnTimeout: Int = 1,
        val permissionBlacklist: Boolean = false,
        val systemInStream: InputStream? = null,
        val cpuTimeoutNS: Long = 0L,
        val pollIntervalMS: Long = 10L,
        val maxThreadPriority: Int = Thread.NORM_PRIORITY,
        val defaultThreadPriority: Int = Thread.NORM_PRIORITY
    )

    /** The results of a sandboxed task returning a [T]. */
    class TaskResults<T> {
        /**
         * thread defaults to null, so a line need not name its thread. The timestamp needs
         * InstantAdapter from Adapters to serialize.
         */
        @JsonClass(generateAdapter = true)
        data class OutputLine(val console: Console, val line: String, val timestamp: Instant, val thread: Long? = null) {
            /**
             * Serialized by name, STDOUT or STDERR.
             */
            enum class Console { STDOUT, STDERR }
        }

        @JsonClass(generateAdapter = true)
        data class InputLine(val line: String, val timestamp: Instant)

        /**
         * Serializing permission needs PermissionAdapter, which stores the class name, name and
         * actions.
         */
        @JsonClass(generateAdapter = true)
        data class PermissionRequest(val permission: Permission, val granted: Boolean, val count: Int)
    }
}

/** Defaults as [Sandbox.ExecutionArguments]; the method to run is found by [klass] and [method]. */
@JsonClass(generateAdapter = true)
data class SourceExecutionArguments(
    val klass: String? = null,
    val method: String? = null,
    val timeout: Long = 100L,
    val permissions: Set<Permission> = setOf(),
    val maxExtraThreads: Int = 0,
    val maxOutputLines: Int = 1024,
    val maxIOBytes: Int = 4096,
    val classLoaderConfiguration: Sandbox.ClassLoaderConfiguration = Sandbox.ClassLoaderConfiguration(),
    val dryRun: Boolean = false,
    val waitForShutdown: Boolean = false,
    val returnTimeout: Int = 1,
    val methodToRun: Method? = null,
    val plugins: List<Any>? = null,
    val systemInStream: InputStream? = null,
    val permissionBlacklist: Boolean = false
)
