/*
 * Converts between JSON objects and ResponseJson values with Moshi, using one adapter per property
 * type fetched from the Moshi instance at construction. fromJson reads names into locals, skipping
 * unknown ones, then calls the ResponseJson constructor directly. Seven of the nine properties are
 * required, and only email and audience may be null or missing. toJson mirrors this, writing all
 * nine names in the same order.
 */
package edu.illinois.cs.cs125.jeed.server.moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import edu.illinois.cs.cs125.jeed.core.Interval
import edu.illinois.cs.cs125.jeed.core.server.CompletedTasks
import edu.illinois.cs.cs125.jeed.core.server.FailedTasks
import edu.illinois.cs.cs125.jeed.core.server.Task
import edu.illinois.cs.cs125.jeed.server.Request
import edu.illinois.cs.cs125.jeed.server.Status

class ResponseJsonJsonAdapter(moshi: Moshi) : JsonAdapter<ResponseJson>() {
    /**
     * Indices returned by selectName follow this list, from 0 for email to 8 for interval, so the
     * order here and the when branches must change together.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "email",
            "audience",
            "request",
            "status",
            "completed",
            "completedTasks",
            "failed",
            "failedTasks",
            "interval"
        )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "email")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "audience")

    private val requestAdapter: JsonAdapter<Request> = moshi.adapter(Request::class.java,
        emptySet(), "request")

    private val statusAdapter: JsonAdapter<Status> = moshi.adapter(Status::class.java, emptySet(),
        "status")

    private val completedTasksAdapter: JsonAdapter<CompletedTasks> =
        moshi.adapter(CompletedTasks::class.java, emptySet(), "completed")

    /**
     * Shared by completedTasks and failedTasks, which have the same Set<Task> type; the name
     * passed only labels lookup errors.
     */
    private val setOfTaskAdapter: JsonAdapter<Set<Task>> =
        moshi.adapter(Types.newParameterizedType(Set::class.java, Task::class.java), emptySet(),
            "completedTasks")

    private val failedTasksAdapter: JsonAdapter<FailedTasks> =
        moshi.adapter(FailedTasks::class.java, emptySet(), "failed")

    private val intervalAdapter: JsonAdapter<Interval> = moshi.adapter(Interval::class.java,
        emptySet(), "interval")

    /**
     * Capacity 34 equals the result's length: the 21-character prefix, 12 for ResponseJson and a
     * closing parenthesis.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("ResponseJson").append(')')
    }

    override fun fromJson(reader: JsonReader): ResponseJson {
        // Locals start null so that, after the loop, null means the name never appeared; an
        // explicit JSON null for a required property is caught earlier, inside the loop.
        var email: String? = null
        var audience: List<String>? = null
        var request: Request? = null
        var status: Status? = null
        var completed: CompletedTasks? = null
        var completedTasks: Set<Task>? = null
        var failed: FailedTasks? = null
        var failedTasks: Set<Task>? = null
        var interval: Interval? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> email = nullableStringAdapter.fromJson(reader)
                1 -> audience = nullableListOfStringAdapter.fromJson(reader)
                // Required properties reject an explicit JSON null at once with unexpectedNull
                // instead of waiting for the missing-property check.
                2 -> request = requestAdapter.fromJson(reader) ?: throw Util.unexpectedNull("request",
                    "request", reader)
                3 -> status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                    "status", reader)
                4 -> completed = completedTasksAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("completed", "completed", reader)
                5 -> completedTasks = setOfTaskAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("completedTasks", "completedTasks", reader)
                6 -> failed = failedTasksAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("failed", "failed", reader)
                7 -> failedTasks = setOfTaskAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("failedTasks", "failedTasks", reader)
                8 -> interval = intervalAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "interval", "interval", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue also consumes nested objects or arrays, so unknown structured
                    // values do not derail the loop.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No default-argument path is needed, since every required property must be present and
        // the two optional ones pass through as null. A repeated name keeps its last value because
        // each occurrence overwrites the local.
        return ResponseJson(
            email = email,
            audience = audience,
            request = request ?: throw Util.missingProperty("request", "request", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader),
            completed = completed ?: throw Util.missingProperty("completed", "completed", reader),
            completedTasks = completedTasks ?: throw
                Util.missingProperty("completedTasks", "completedTasks", reader),
            failed = failed ?: throw Util.missingProperty("failed", "failed", reader),
            failedTasks = failedTasks ?: throw
                Util.missingProperty("failedTasks", "failedTasks", reader),
            interval = interval ?: throw Util.missingProperty("interval", "interval", reader)
        )
    }

    /**
     * Null input is refused instead of written. For a null email or audience the name is still
     * written, and the writer's serializeNulls setting decides whether a null follows.
     */
    override fun toJson(writer: JsonWriter, value_: ResponseJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("audience")
        nullableListOfStringAdapter.toJson(writer, value_.audience)
        writer.name("request")
        // Request, Status, CompletedTasks, FailedTasks and Interval values go to their own
        // adapters, so their JSON shape is whatever those adapters produce.
        requestAdapter.toJson(writer, value_.request)
        writer.name("status")
        statusAdapter.toJson(writer, value_.status)
        writer.name("completed")
        completedTasksAdapter.toJson(writer, value_.completed)
        writer.name("completedTasks")
        setOfTaskAdapter.toJson(writer, value_.completedTasks)
        writer.name("failed")
        failedTasksAdapter.toJson(writer, value_.failed)
        writer.name("failedTasks")
        setOfTaskAdapter.toJson(writer, value_.failedTasks)
        writer.name("interval")
        intervalAdapter.toJson(writer, value_.interval)
        writer.endObject()
    }
}
