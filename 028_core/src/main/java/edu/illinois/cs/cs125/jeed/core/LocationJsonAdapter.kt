/*
 * Converts Location values to and from a JSON object with integer "line" and "column" keys through
 * Moshi. fromJson accepts the keys in any order, skips unknown ones and requires both. toJson
 * writes line and then column. Both fields share one Int adapter taken from the Moshi instance.
 */
package edu.illinois.cs.cs125.jeed.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class LocationJsonAdapter(moshi: Moshi) : JsonAdapter<Location>() {
  /**
   * The key order sets the indexes that selectName returns in fromJson: 0 for line and 1 for
   * column.
   */
  private val options: Options = Options.of("line", "column")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType!!,
      emptySet(), "line")

  override fun toString(): String = buildString(30) {
    append("GeneratedJsonAdapter(").append("Location").append(')') }

  override fun fromJson(reader: JsonReader): Location {
    var line: Int? = null
    var column: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for either key fails here at once instead of leaving the variable unset.
        0 -> line = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("line", "line", reader)
        1 -> column = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("column", "column",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key missing from the object leaves its variable null, which fails here. For example,
    // {"line": 3} throws for column.
    return Location(
        line = line ?: throw Util.missingProperty("line", "line", reader),
        column = column ?: throw Util.missingProperty("column", "column", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Location?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("line")
    intAdapter.toJson(writer, value_.line)
    writer.name("column")
    intAdapter.toJson(writer, value_.column)
    writer.endObject()
  }
}
