/*
 * Converts Sandbox.TaskResults.InputLine to and from a JSON object with the keys "line" and
 * "timestamp", using Moshi. The string and Instant adapters are taken from the given Moshi
 * instance once, when the adapter is built. fromJson collects the fields in any order into locals
 * and builds the InputLine only after the object closes. toJson writes both fields in a fixed
 * order.
 */
package edu.illinois.cs.cs125.jeed.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import edu.illinois.cs.cs125.jeed.core.Sandbox.TaskResults.InputLine
import java.time.Instant

public class Sandbox_TaskResults_InputLineJsonAdapter(moshi: Moshi) :
    JsonAdapter<InputLine>() {
  /**
   * The position of each name in this list is the index selectName returns, so 0 means "line" and
   * 1 means "timestamp". Reordering the list requires changing the when branches to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("line", "timestamp")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "line")

  private val instantAdapter: JsonAdapter<Instant> = moshi.adapter<Instant>(Instant::class.java,
      emptySet(), "timestamp")

  public override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("Sandbox.TaskResults.InputLine").append(')') }

  public override fun fromJson(reader: JsonReader): InputLine {
    var line: String? = null
    var timestamp: Instant? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // An explicit JSON null fails here rather than later, and a repeated key overwrites the
        // earlier value.
        0 -> line = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("line", "line",
            reader)
        1 -> timestamp = this.instantAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp",
            "timestamp", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null, which raises a missing-property error here
    // instead of building a partial object.
    val result = InputLine(
        line = line ?: throw Util.missingProperty("line", "line", reader),
        timestamp = timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader)
    )
    return result
  }

  public override fun toJson(writer: JsonWriter, value_: InputLine?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("line")
    this.stringAdapter.toJson(writer, value_.line)
    writer.name("timestamp")
    this.instantAdapter.toJson(writer, value_.timestamp)
    writer.endObject()
  }
}
