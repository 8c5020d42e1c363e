/*
 * Converts SourceLocation values to and from JSON objects with the keys source, line and column.
 * It uses a string adapter and a primitive int adapter, both obtained once from the Moshi instance
 * at construction. Reading accepts the keys in any order and skips unknown ones. Writing always
 * emits all three keys in a fixed order.
 */
package edu.illinois.cs.cs125.jeed.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * @suppress
 */
public class SourceLocationJsonAdapter(moshi: Moshi) : JsonAdapter<SourceLocation>() {
  /**
   * The order of keys here fixes the indexes 0, 1 and 2 that fromJson matches on, so the two must
   * change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("source", "line", "column")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "source")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "line")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("SourceLocation").append(')')
    }

  override fun fromJson(reader: JsonReader): SourceLocation {
    var source: String? = null
    var line: Int? = null
    var column: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, so the last occurrence wins.
      when (reader.selectName(options)) {
        0 -> source = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("source", "source",
            reader)
        1 -> line = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("line", "line", reader)
        2 -> column = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("column", "column",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All three keys are required, so {"line":3,"column":7} fails here because source is absent,
    // even though an empty source string would be accepted.
    return SourceLocation(
        source = source ?: throw Util.missingProperty("source", "source", reader),
        line = line ?: throw Util.missingProperty("line", "line", reader),
        column = column ?: throw Util.missingProperty("column", "column", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SourceLocation?) {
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
