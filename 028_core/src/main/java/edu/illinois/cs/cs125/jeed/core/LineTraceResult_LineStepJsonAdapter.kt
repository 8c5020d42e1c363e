/*
 * Converts LineTraceResult.LineStep to and from a JSON object with source, line and threadIndex
 * keys. fromJson reads each known key into a nullable local and skips unknown keys. It builds the
 * step only after the object is closed, and toJson writes the three keys in a fixed order.
 */
package edu.illinois.cs.cs125.jeed.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import edu.illinois.cs.cs125.jeed.core.LineTraceResult.LineStep

/** Generated Moshi JsonAdapter for [LineTraceResult.LineStep]. */
class LineTraceResult_LineStepJsonAdapter(moshi: Moshi) : JsonAdapter<LineStep>() {
    /**
     * selectName returns a key's index in this list (0 source, 1 line, 2 threadIndex), or -1 for
     * any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("source", "line", "threadIndex")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "source")

    /**
     * One Int adapter serves both line and threadIndex.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "line")

    override fun fromJson(reader: JsonReader): LineStep {
        var source: String? = null
        var line: Int? = null
        var threadIndex: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the value read earlier, so the last occurrence wins.
            when (reader.selectName(options)) {
                0 ->
                    source = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("source", "source", reader)
                1 -> line = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("line", "line", reader)
                2 ->
                    threadIndex = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("threadIndex", "threadIndex", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An explicit JSON null has already failed above with unexpectedNull. A key that never
        // appeared fails here with missingProperty, and source is checked first.
        return LineStep(
            source = source ?: throw Util.missingProperty("source", "source", reader),
            line = line ?: throw Util.missingProperty("line", "line", reader),
            threadIndex = threadIndex ?: throw Util.missingProperty("threadIndex", "threadIndex", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: LineStep?) {
        // Null steps are rejected rather than written as JSON null; callers that need null use
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("source")
        stringAdapter.toJson(writer, value.source)
        writer.name("line")
        intAdapter.toJson(writer, value.line)
        writer.name("threadIndex")
        intAdapter.toJson(writer, value.threadIndex)
        writer.endObject()
    }

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("LineTraceResult.LineStep").append(')')
    }
}
