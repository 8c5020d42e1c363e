/*
 * Converts TemplatingErrorJson to and from a JSON object with the keys name, line, column and
 * message. Both strings go through one shared String adapter, and both integers go through one
 * shared Int adapter from the Moshi instance. fromJson accepts keys in any order, skips unknown
 * ones, and requires all four keys to be present and non-null. toJson writes them in the order
 * name, line, column, message.
 */
package edu.illinois.cs.cs125.jeed.core.moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class TemplatingErrorJsonJsonAdapter(moshi: Moshi) : JsonAdapter<TemplatingErrorJson>() {
  /**
   * The order here fixes the indices 0 to 3 that selectName returns and that the when branches
   * match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "line", "column",
      "message")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(),
      "name")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, setOf(), "line")

  /**
   * Capacity 41 is the exact length: 21 for the prefix, 19 for the type name and 1 for the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("TemplatingErrorJson").append(')') }

  public override fun fromJson(reader: JsonReader): TemplatingErrorJson {
    var name: String? = null
    var line: Int? = null
    var column: Int? = null
    var message: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        1 -> line = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("line", "line", reader)
        2 -> column = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("column", "column",
            reader)
        3 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
            "message", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The checks run in argument order, so when several keys are absent the error names the first
    // of name, line, column and message that is missing.
    var result = TemplatingErrorJson(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        line = line ?: throw Util.missingProperty("line", "line", reader),
        column = column ?: throw Util.missingProperty("column", "column", reader),
        message = message ?: throw Util.missingProperty("message", "message", reader)
        )
    return result
  }

  public override fun toJson(writer: JsonWriter, value_: TemplatingErrorJson?): Unit {
    // Null input is refused; callers that need to write null must wrap this adapter with nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("line")
    intAdapter.toJson(writer, value_.line)
    writer.name("column")
    intAdapter.toJson(writer, value_.column)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }
}
