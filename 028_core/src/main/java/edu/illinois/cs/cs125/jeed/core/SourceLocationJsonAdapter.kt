/*
 * Converts SourceLocation values to and from JSON objects with three required keys: source, line
 * and column. fromJson reads the keys in any order into nullable locals and builds the object only
 * after endObject. toJson writes the keys in a fixed order through the shared child adapters.
 */
package edu.illinois.cs.cs125.jeed.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class SourceLocationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SourceLocation>() {
  /**
   * selectName returns the position of a matched key in this list, so the cases 0, 1 and 2 in
   * fromJson depend on this exact order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("source", "line", "column")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "source")

  /**
   * One adapter serves both line and column, since both are Int.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "line")

  /**
   * The capacity of 36 is the label's length: 21 characters for the prefix, 14 for SourceLocation
   * and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("SourceLocation").append(')')
    }

  public override fun fromJson(reader: JsonReader): SourceLocation {
    var source: String? = null
    var line: Int? = null
    var column: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key seen twice keeps its last value. An explicit JSON null for any field throws at once,
      // while an absent field throws only after the whole object has been read.
      when (reader.selectName(options)) {
        0 -> source = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("source", "source",
            reader)
        1 -> line = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("line", "line", reader)
        2 -> column = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("column", "column",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The name must be skipped before its value so that the reader lands on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SourceLocation(
        source = source ?: throw Util.missingProperty("source", "source", reader),
        line = line ?: throw Util.missingProperty("line", "line", reader),
        column = column ?: throw Util.missingProperty("column", "column", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SourceLocation?) {
    // Writing a null here throws, so callers wrap the adapter with nullSafe() to allow it.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("source")
    stringAdapter.toJson(writer, value_.source)
    writer.name("line")
    intAdapter.toJson(writer, value_.line)
    writer.name("column")
    intAdapter.toJson(writer, value_.column)
    writer.endObject()
  }
}
