/*
 * Converts CompilationMessage values to and from JSON objects with the keys kind, location and
 * message. Reading matches each key against a fixed options table and hands the value to a String
 * adapter or a nullable SourceLocation adapter, both taken from the Moshi instance at
 * construction. Writing emits the three keys in that order. kind and message must be present and
 * non-null, while location may be absent or null.
 */
package edu.illinois.cs.cs125.jeed.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for [CompilationMessage].
 */
public class CompilationMessageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CompilationMessage>() {
  /**
   * The index order here fixes the numbers matched in fromJson: 0 kind, 1 location, 2 message.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("kind", "location", "message")
  /**
   * One String adapter serves both kind and message.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "kind")
  private val nullableSourceLocationAdapter: JsonAdapter<SourceLocation?> =
      moshi.adapter(SourceLocation::class.java, emptySet(), "location")

  override fun toString(): String = buildString(40) {
    append("GeneratedJsonAdapter(").append("CompilationMessage").append(')')
  }

  override fun fromJson(reader: JsonReader): CompilationMessage {
    var kind: String? = null
    var location: SourceLocation? = null
    var message: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null for kind throws at once, while a missing key only fails after the
        // object ends.
        0 -> kind = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("kind", "kind", reader)
        1 -> location = nullableSourceLocationAdapter.fromJson(reader)
        2 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are skipped rather than rejected, so extra fields in the input are
          // tolerated.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"kind":"ERROR","message":"x"} yields a null location, while omitting message
    // throws a missing-property error.
    return CompilationMessage(
        kind = kind ?: throw Util.missingProperty("kind", "kind", reader),
        location = location,
        message = message ?: throw Util.missingProperty("message", "message", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CompilationMessage?) {
    // Null is rejected here, so callers that need to write null must wrap the adapter with
    // nullSafe().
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
