/*
 * Converts AlwaysLocatedSourceError values to and from JSON objects with "location" and "message"
 * keys. The location goes through a SourceLocation adapter and the message through a String
 * adapter, both taken from the Moshi instance passed to the constructor. Reading matches key names
 * against a prebuilt options table, skips unknown keys, and throws if a field is null or absent.
 * Writing emits both keys in a fixed order and rejects a null value.
 */
package edu.illinois.cs.cs125.jeed.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AlwaysLocatedSourceErrorJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AlwaysLocatedSourceError>() {
  public override fun toString(): String = buildString(46) {
    append("GeneratedJsonAdapter(").append("AlwaysLocatedSourceError").append(')')
  }

  /**
   * Index order here must match the when branches in fromJson: 0 is location and 1 is message.
   * Reordering these strings without the branches would swap the fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("location", "message")

  private val sourceLocationAdapter: JsonAdapter<SourceLocation> =
      moshi.adapter(SourceLocation::class.java, emptySet(), "location")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  public override fun fromJson(reader: JsonReader): AlwaysLocatedSourceError {
    var locationValue: SourceLocation? = null
    var messageValue: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the matching option index, or -1 for any other key.
      when (reader.selectName(options)) {
        0 -> locationValue = sourceLocationAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "location", "location", reader)
        1 -> messageValue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
            "message", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both fields are checked only after the whole object is consumed, so keys may appear in any
    // order. A repeated key silently overwrites its earlier value.
    return AlwaysLocatedSourceError(
        location = locationValue ?: throw Util.missingProperty("location", "location", reader),
        message = messageValue ?: throw Util.missingProperty("message", "message", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: AlwaysLocatedSourceError?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("location")
    sourceLocationAdapter.toJson(writer, value_.location)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }
}
