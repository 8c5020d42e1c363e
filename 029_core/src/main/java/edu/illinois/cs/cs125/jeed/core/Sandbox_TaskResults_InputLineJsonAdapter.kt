/*
 * Converts Sandbox.TaskResults.InputLine values to and from a JSON object with the keys "line" and
 * "timestamp". Each value goes through a String or Instant adapter taken from the Moshi instance
 * given to the constructor. Reading accepts the keys in any order and skips unknown ones, while
 * writing emits both keys in a fixed order.
 */
package edu.illinois.cs.cs125.jeed.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.Instant

internal class Sandbox_TaskResults_InputLineJsonAdapter(moshi: Moshi) :
    JsonAdapter<Sandbox.TaskResults.InputLine>() {
  private val options: JsonReader.Options = JsonReader.Options.of(
      "line", "timestamp")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "line")

  private val instantAdapter: JsonAdapter<Instant> = moshi.adapter<Instant>(Instant::class.java,
      emptySet(), "timestamp")

  /**
   * Capacity 51 is the exact length of the result: 21 characters of prefix, 29 of type name and 1
   * closing parenthesis.
   */
  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("Sandbox.TaskResults.InputLine").append(')')
  }

  override fun fromJson(reader: JsonReader): Sandbox.TaskResults.InputLine {
    var line: String? = null
    var timestamp: Instant? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, and an explicit JSON null for either key
      // throws at once.
      when (reader.selectName(options)) {
        0 -> line = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("line", "line", reader)
        1 -> timestamp = instantAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("timestamp", "timestamp", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both keys are required, so a missing one is reported here, after the whole object has been
    // consumed.
    return Sandbox.TaskResults.InputLine(
        line = line ?: throw Util.missingProperty("line", "line", reader),
        timestamp = timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Sandbox.TaskResults.InputLine?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("line")
    stringAdapter.toJson(writer, value_.line)
    writer.name("timestamp")
    instantAdapter.toJson(writer, value_.timestamp)
    writer.endObject()
  }
}
