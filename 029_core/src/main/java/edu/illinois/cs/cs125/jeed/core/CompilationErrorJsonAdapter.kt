/*
 * Converts CompilationError to and from a JSON object with a location and a message. fromJson
 * accepts the fields in any order, ignores unknown keys, and requires a non-null message. toJson
 * writes both fields in a fixed order.
 */
package edu.illinois.cs.cs125.jeed.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CompilationErrorJsonAdapter(moshi: Moshi) : JsonAdapter<CompilationError>() {
    private val options: JsonReader.Options = JsonReader.Options.of("location", "message")

    private val nullableSourceLocationAdapter: JsonAdapter<SourceLocation?> =
            moshi.adapter(SourceLocation::class.java, emptySet(), "location")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "message")

    override fun toString(): String = "GeneratedJsonAdapter(CompilationError)"

    override fun fromJson(reader: JsonReader): CompilationError {
        var location: SourceLocation? = null
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // location may be absent or JSON null; either way it ends up null.
                0 -> location = nullableSourceLocationAdapter.fromJson(reader)
                // An explicit null message throws here, while an absent one is reported by
                // missingProperty after the object ends.
                1 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
                        "message", reader)
                -1 -> {
                    // Unknown keys are consumed so extra input fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CompilationError(location, message ?: throw Util.missingProperty("message", "message",
                reader))
    }

    /**
     * A null value throws at once, before anything is written.
     */
    override fun toJson(writer: JsonWriter, value_: CompilationError?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("location")
        nullableSourceLocationAdapter.toJson(writer, value_.location)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}
