/*
 * Converts a SnippetTransformationErrorJson to and from a JSON object with the keys line, column
 * and message. fromJson accepts the keys in any order and ignores extra keys. It requires all
 * three keys, each non-null, and toJson writes them back in that fixed order.
 */
package edu.illinois.cs.cs125.jeed.core.moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class SnippetTransformationErrorJsonJsonAdapter(moshi: Moshi) :
    JsonAdapter<SnippetTransformationErrorJson>() {
  /**
   * Branch numbers in fromJson follow this order: 0 is line, 1 is column and 2 is message.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("line", "column", "message")

  /**
   * One Int adapter decodes both line and column.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "line")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  override fun fromJson(reader: JsonReader): SnippetTransformationErrorJson {
    var line: Int? = null
    var column: Int? = null
    var message: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for line or column raises unexpectedNull instead of becoming a default such
        // as 0.
        0 -> line = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("line", "line", reader)
        1 -> column = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("column", "column",
            reader)
        2 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
            "message", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"line":3,"message":"x"} reads fine but then fails here on the missing column.
    return SnippetTransformationErrorJson(
        line = line ?: throw Util.missingProperty("line", "line", reader),
        column = column ?: throw Util.missingProperty("column", "column", reader),
        message = message ?: throw Util.missingProperty("message", "message", reader)
    )
  }

  /**
   * Rejects null instead of writing it, so nullable uses need nullSafe.
   */
  override fun toJson(writer: JsonWriter, value_: SnippetTransformationErrorJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("line")
    intAdapter.toJson(writer, value_.line)
    writer.name("column")
    intAdapter.toJson(writer, value_.column)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(SnippetTransformationErrorJson)"
}
