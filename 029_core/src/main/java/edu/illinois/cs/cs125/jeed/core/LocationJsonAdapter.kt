/*
 * Reads and writes a Location as a JSON object holding two integer keys, "line" and "column",
 * through one Int adapter taken from Moshi. Keys may arrive in any order and unknown ones are
 * skipped; both must be present and non-null, or reading throws.
 */
package edu.illinois.cs.cs125.jeed.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class LocationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Location>() {
  private val options: JsonReader.Options = JsonReader.Options.of("line", "column")

  /**
   * The same adapter also reads and writes column; the "line" argument is only a label that Moshi
   * uses in its error messages.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "line")

  public override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("Location").append(')') }

  public override fun fromJson(reader: JsonReader): Location {
    var line: Int? = null
    var column: Int? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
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
    return Location(
        line = line ?: throw Util.missingProperty("line", "line", reader),
        column = column ?: throw Util.missingProperty("column", "column", reader)
        )
  }

  /**
   * Keys are always written in the order line, then column; a null value throws instead of
   * producing JSON null.
   */
  public override fun toJson(writer: JsonWriter, value_: Location?): Unit {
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
