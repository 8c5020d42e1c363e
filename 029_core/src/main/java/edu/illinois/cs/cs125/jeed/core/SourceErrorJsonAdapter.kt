/*
 * Converts SourceError to and from a JSON object with an optional location and a required message.
 * fromJson gathers both keys in any order and skips any others, then builds the error. toJson
 * writes both keys every time.
 */
package edu.illinois.cs.cs125.jeed.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SourceErrorJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SourceError>() {
  private val options: JsonReader.Options = JsonReader.Options.of("location", "message")

  private val nullableSourceLocationAdapter: JsonAdapter<SourceLocation> =
      moshi.adapter(SourceLocation::class.java, emptySet(), "location")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("SourceError").append(')')
    }

  override fun fromJson(reader: JsonReader): SourceError {
    var location: SourceLocation? = null
    var message: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // Unlike message, location accepts an explicit JSON null, and it stays null when the key
        // is absent.
        0 -> location = this.nullableSourceLocationAdapter.fromJson(reader)
        1 -> message = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
            "message", reader)
        else -> {
        }
      }
    }
    reader.endObject()

    // Checked only after endObject, so a missing message is reported once the whole object has
    // been read.
    return SourceError(
        location = location,
        message = message ?: throw Util.missingProperty("message", "message", reader)
    )
  }

  /**
   * A null SourceError is refused here; writing a null value needs the adapter wrapped with
   * nullSafe.
   */
  override fun toJson(writer: JsonWriter, value_: SourceError?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("location")
    this.nullableSourceLocationAdapter.toJson(writer, value_.location)
    writer.name("message")
    this.stringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }
}
