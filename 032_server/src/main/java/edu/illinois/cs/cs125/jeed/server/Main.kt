/*
 * A small HTTP service that reports this process's status. Configuration layers environment
 * variables and then system properties over the TopLevel defaults. startServer binds a JDK
 * HttpServer with one context that returns Status JSON, and main starts it on the configured port.
 */
package edu.illinois.cs.cs125.jeed.server

import com.sun.net.httpserver.HttpServer
import com.uchuhimo.konf.Config
import edu.illinois.cs.cs125.jeed.server.moshi.moshi
import java.net.InetSocketAddress
import java.time.Instant

/** The configuration: [TopLevel] defaults, overridden by the environment (PORT), then by system properties (-Dport). */
fun configuration() = Config { addSpec(TopLevel) }.from.env().from.systemProperties()

/** Listens on [port] and answers GET / with the [Status] JSON of this process. */
fun startServer(port: Int): HttpServer {
    // The start time and hostname are captured once, so every response repeats the same two
    // values.
    val started = Instant.now()
    val hostname = Status().hostname
    val statusAdapter = moshi.adapter(Status::class.java)
    // A backlog of 0 asks the JDK server for its default backlog.
    return HttpServer.create(InetSocketAddress(port), 0).apply {
        createContext("/") { exchange ->
            val (code, body) = when {
                // The "/" context matches every path by prefix, so any path other than exactly "/"
                // gets 404 here.
                exchange.requestURI.path != "/" -> 404 to ""
                exchange.requestMethod != "GET" -> 405 to ""
                else -> 200 to statusAdapter.toJson(Status(started = started, hostname = hostname))
            }
            val bytes = body.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
            // A length of -1 tells HttpServer there is no body, which is the case for the empty
            // 404 and 405 replies.
            exchange.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            // Closing the response body stream ends the exchange.
            exchange.responseBody.use { it.write(bytes) }
        }
        start()
    }
}

fun main() {
    val server = startServer(configuration()[TopLevel.port])
    // Prints the port the server actually bound.
    println("Listening on port ${server.address.port}")
}
