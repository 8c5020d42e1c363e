/*
 * Defines the JSON shapes of a request and a response. It also converts between a request's wire
 * form, where sources and templates are lists of path and contents pairs, and the in-memory
 * Request, where they are maps keyed by path. RequestAdapter is registered in the shared moshi, so
 * every Request is read and written through RequestJson, including the one nested in ResponseJson.
 */
package edu.illinois.cs.cs125.jeed.server.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import edu.illinois.cs.cs125.jeed.core.Interval
import edu.illinois.cs.cs125.jeed.core.moshi.Adapters
import edu.illinois.cs.cs125.jeed.core.server.CompletedTasks
import edu.illinois.cs.cs125.jeed.core.server.FailedTasks
import edu.illinois.cs.cs125.jeed.core.server.FlatSource
import edu.illinois.cs.cs125.jeed.core.server.Task
import edu.illinois.cs.cs125.jeed.core.server.TaskArguments
import edu.illinois.cs.cs125.jeed.server.Request
import edu.illinois.cs.cs125.jeed.server.Status

/**
 * arguments and checkForSnippet may be missing or null in a client's JSON; requestFromJson turns
 * both into their defaults.
 */
@JsonClass(generateAdapter = true)
data class RequestJson(
    val sources: List<FlatSource>?,
    val templates: List<FlatSource>?,
    val snippet: String?,
    val tasks: Set<Task>,
    val arguments: TaskArguments?,
    val label: String,
    val checkForSnippet: Boolean? = false
)

@JsonClass(generateAdapter = true)
data class ResponseJson(
    val email: String?,
    val audience: List<String>?,
    val request: Request,
    val status: Status,
    val completed: CompletedTasks,
    val completedTasks: Set<Task>,
    val failed: FailedTasks,
    val failedTasks: Set<Task>,
    val interval: Interval
)

/** A [Request] travels as its [RequestJson] form. */
class RequestAdapter {
    /**
     * A null list stays null rather than becoming an empty map. With duplicate paths the later
     * entry wins, so two sources named A.java keep only the second one's contents.
     */
    @FromJson
    fun requestFromJson(requestJson: RequestJson) = Request(
        requestJson.sources?.associate { it.path to it.contents },
        requestJson.templates?.associate { it.path to it.contents },
        requestJson.snippet,
        requestJson.tasks,
        requestJson.arguments ?: TaskArguments(),
        requestJson.label,
        requestJson.checkForSnippet ?: false
    )

    /**
     * The lists follow the maps' iteration order.
     */
    @ToJson
    fun requestToJson(request: Request) = RequestJson(
        request.sources?.map { (path, contents) -> FlatSource(path, contents) },
        request.templates?.map { (path, contents) -> FlatSource(path, contents) },
        request.snippet,
        request.tasks,
        request.arguments,
        request.label,
        request.checkForSnippet
    )
}

/** The one Moshi of the server: the core converters and the server's. */
val moshi: Moshi = Moshi.Builder().apply { (Adapters + RequestAdapter()).forEach { add(it) } }.build()
