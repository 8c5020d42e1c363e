/*
 * Reads and writes FlatSource as a JSON object with two string fields, path and contents, both
 * handled by one shared string adapter. fromJson accepts the keys in any order and ignores extra
 * keys. It throws if either key is missing or holds null.
 */
package edu.illinois.cs.cs125.jeed.core.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * The `JsonAdapter` for [FlatSource].
 */
class FlatSourceJsonAdapter(moshi: Moshi) : JsonAdapter<FlatSource>() {
  private val options: JsonReader.Options = JsonReader.Options.of("path",
      "contents")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "path")

  /**
   * The capacity of 32 equals the length of the built string: 21 for the prefix, 10 for FlatSource
   * and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(32) {
    append("GeneratedJsonAdapter(").append("FlatSource").append(')')
  }

  override fun fromJson(reader: JsonReader): FlatSource {
    var path: String? = null
    var contents: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> path = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("path", "path",
            reader)
        1 -> contents = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contents",
            "contents", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName leaves an unmatched name unread, so skipName must run before skipValue
          // discards the value.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FlatSource(
        path = path ?: throw Util.missingProperty("path", "path", reader),
        contents = contents ?: throw Util.missingProperty("contents", "contents", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: FlatSource?) {
    // Null is rejected here, so callers that need null output must use the nullSafe wrapper named
    // in the message.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("path")
    stringAdapter.toJson(writer, value_.path)
    writer.name("contents")
    stringAdapter.toJson(writer, value_.contents)
    writer.endObject()
  }
}
