/*
 * Converts FlatSource to and from a JSON object holding two strings, path and contents, with one
 * shared String adapter. fromJson accepts the keys in any order and skips unknown ones. Both keys
 * are required, and neither may be null.
 */
package edu.illinois.cs.cs125.jeed.core.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class FlatSourceJsonAdapter(moshi: Moshi) : JsonAdapter<FlatSource>() {
  private val options: JsonReader.Options = JsonReader.Options.of("path", "contents")

  /**
   * This one adapter serves both path and contents, even though it is looked up under the name
   * path.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(), "path")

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
              // An explicit JSON null for contents throws here, while an absent contents key
              // throws later in the missing-property check.
              1 -> contents = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contents",
                  "contents", reader)
              -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  // selectName leaves an unmatched name unconsumed, so both skip calls are needed
                  // to step past the key and its value.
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
      if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      // The output key order is always path and then contents, whatever order the input used.
      writer.beginObject()
      writer.name("path")
      stringAdapter.toJson(writer, value_.path)
      writer.name("contents")
      stringAdapter.toJson(writer, value_.contents)
      writer.endObject()
  }
}
