/*
 * Converts CompilationMessage to and from a JSON object with kind, location and message. fromJson
 * reads the keys in any order, skips unknown ones and requires both strings. toJson writes the
 * three fields in a fixed order. One string adapter serves both kind and message.
 */
package edu.illinois.cs.cs125.jeed.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CompilationMessageJsonAdapter(moshi: Moshi) : JsonAdapter<CompilationMessage>() {
    private val options: JsonReader.Options = JsonReader.Options.of("kind", "location", "message")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "kind")

    private val nullableSourceLocationAdapter: JsonAdapter<SourceLocation?> =
            moshi.adapter(SourceLocation::class.java, emptySet(), "location")

    override fun toString(): String = "GeneratedJsonAdapter(CompilationMessage)"

    override fun fromJson(reader: JsonReader): CompilationMessage {
        var kind: String? = null
        var location: SourceLocation? = null
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Each string field throws on an explicit null; a repeated key keeps the last
                // value.
                0 -> kind = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("kind", "kind", reader)
                // location stays null when the key is absent or holds JSON null.
                1 -> location = nullableSourceLocationAdapter.fromJson(reader)
                2 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message",
                        reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing kind is checked before message, so input lacking both reports kind.
        return CompilationMessage(kind ?: throw Util.missingProperty("kind", "kind", reader), location,
                message ?: throw Util.missingProperty("message", "message", reader))
    }

    /**
     * A null value throws instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: CompilationMessage?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("kind")
        stringAdapter.toJson(writer, value_.kind)
        writer.name("location")
        nullableSourceLocationAdapter.toJson(writer, value_.location)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}
