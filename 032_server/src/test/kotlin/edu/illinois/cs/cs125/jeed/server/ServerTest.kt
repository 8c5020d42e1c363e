/*
 * Checks three things. A client's request JSON reads into RequestJson with typed arguments. A full
 * ResponseJson survives a write and a read through the shared moshi. The status server started on
 * a configured port answers GET / with Status JSON and rejects other paths and methods.
 */
package edu.illinois.cs.cs125.jeed.server

import edu.illinois.cs.cs125.jeed.core.CompilationError
import edu.illinois.cs.cs125.jeed.core.CompilationFailed
import edu.illinois.cs.cs125.jeed.core.Interval
import edu.illinois.cs.cs125.jeed.core.SourceLocation
import edu.illinois.cs.cs125.jeed.core.moshi.TemplatedSourceResult
import edu.illinois.cs.cs125.jeed.core.server.CompletedTasks
import edu.illinois.cs.cs125.jeed.core.server.FailedTasks
import edu.illinois.cs.cs125.jeed.core.server.Task
import edu.illinois.cs.cs125.jeed.server.moshi.RequestJson
import edu.illinois.cs.cs125.jeed.server.moshi.ResponseJson
import edu.illinois.cs.cs125.jeed.server.moshi.moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.io.FilePermission
import java.net.HttpURLConnection
import java.net.InetAddress
import java.net.ServerSocket
import java.net.URL
import java.time.Instant

class ServerTest {
    /**
     * One source, two tasks, and execution arguments with a 500 timeout and a permission given by
     * class, name and actions; templates, snippet and checkForSnippet are omitted.
     */
    private val request = """{"label":"test","tasks":["compile","execute"],
        "sources":[{"path":"Main.java","contents":"public class Main {}"}],
        "arguments":{"execution":{"klass":"Main","timeout":500,
        "permissions":[{"klass":"java.io.FilePermission","name":"/tmp/x","actions":"read"}]},
        "kompilation":{"verbose":true},"plugins":{"lineCountLimit":3}}}"""

    @Test
    fun requestJsonIsReadFromAClient() {
        // Read as RequestJson rather than Request, so sources stay a list and arguments stay
        // nullable.
        val requestJson = moshi.adapter(RequestJson::class.java).fromJson(request)!!
        assertEquals(setOf(Task.compile, Task.execute), requestJson.tasks)
        assertEquals("public class Main {}", requestJson.sources!!.single().contents)
        assertEquals(500L, requestJson.arguments!!.execution.timeout)
        assertEquals(setOf(FilePermission("/tmp/x", "read")), requestJson.arguments!!.execution.permissions)
        assertEquals(true, requestJson.arguments!!.kompilation.verbose)
        // checkForSnippet was absent, so its default of false applies.
        assertEquals(false, requestJson.checkForSnippet)
    }

    @Test
    fun responseJsonRoundTrips() {
        val adapter = moshi.adapter(ResponseJson::class.java)
        val interval = Interval(Instant.parse("2026-01-02T03:04:05Z"), Instant.parse("2026-01-02T03:04:06Z"))
        // The Request is read through RequestAdapter, so its sources are already a map before the
        // round trip.
        val response = ResponseJson(
            null, listOf("cs125"), moshi.adapter(Request::class.java).fromJson(request)!!, Status(),
            CompletedTasks(template = TemplatedSourceResult(mapOf("Main.java" to "a"), mapOf("Main.java" to "b"))),
            setOf(Task.template),
            FailedTasks(compilation = CompilationFailed(listOf(CompilationError(SourceLocation("Main.java", 1, 2), "bad")))),
            setOf(Task.compile), interval
        )
        val read = adapter.fromJson(adapter.toJson(response))!!
        assertEquals(mapOf("Main.java" to "public class Main {}"), read.request.sources)
        // The second map given to TemplatedSourceResult is the one read back as originalSources.
        assertEquals(mapOf("Main.java" to "b"), read.completed.template!!.originalSources)
        assertNull(read.completed.compilation)
        assertEquals("Main.java (1:2)", read.failed.compilation!!.errors.single().location.toString())
        assertEquals(setOf(Task.compile), read.failedTasks)
        // The two instants are one second apart and length reads 1000, so length is in
        // milliseconds.
        assertEquals(1000L, read.interval.length)
        // Equality covers every Status field, including the start instant and the memory readings,
        // so each one must survive JSON unchanged.
        assertEquals(response.status, read.status)
    }

    @Test
    fun statusServerAnswersOnTheConfiguredPort() {
        // Binding port 0 lets the system pick a free port. The socket is closed at once so that
        // the server can take the port.
        val port = ServerSocket(0).use { it.localPort }
        System.setProperty("port", port.toString())
        // The port property is set only while the configuration is read. It is cleared in finally,
        // even when startup throws, so later tests see no override.
        val server = try {
            startServer(configuration()[TopLevel.port])
        } finally {
            System.clearProperty("port")
        }
        try {
            val connection = URL("http://localhost:$port/").openConnection() as HttpURLConnection
            assertEquals(200, connection.responseCode)
            val status = moshi.adapter(Status::class.java).fromJson(connection.inputStream.bufferedReader().readText())!!
            // The default Status lists every Task value, so this count changes whenever a Task is
            // added or removed.
            assertEquals(12, status.tasks.size)
            assertEquals(Task.values().toSet(), status.tasks)
            assertEquals(InetAddress.getLocalHost().hostName, status.hostname)
            assertEquals(Runtime.getRuntime().availableProcessors(), status.resources.processors)
            assertEquals(404, (URL("http://localhost:$port/nothing").openConnection() as HttpURLConnection).responseCode)
            val post = URL("http://localhost:$port/").openConnection() as HttpURLConnection
            post.requestMethod = "POST"
            assertEquals(405, post.responseCode)
        } finally {
            server.stop(0)
        }
    }
}
