/*
 * Maps SourceRange to a JSON object with an optional source string and required start and end
 * Location values. One shared Location adapter handles both start and end. Parsing accepts keys in
 * any order and skips unknown ones. Writing always emits source, start and end in that order.
 */
package edu.illinois.cs.cs125.jeed.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class SourceRangeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SourceRange>() {
  private val options: JsonReader.Options = JsonReader.Options.of("source", "start", "end")

  /**
   * Unlike the other fields, a null from this adapter is kept, so source may be a string, a JSON
   * null or absent.
   */
  private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "source")

  private val locationAdapter: JsonAdapter<Location> = moshi.adapter<Location>(Location::class.java,
      emptySet(), "start")

  /**
   * The capacity of 33 is 21 characters for the prefix, 11 for SourceRange and 1 for the
   * parenthesis.
   */
  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("SourceRange").append(')')
    }

  public override fun fromJson(reader: JsonReader): SourceRange {
    var source: String? = null
    var start: Location? = null
    var end: Location? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // There is no null check here, so a JSON null and a missing key both leave source as null.
        0 -> source = nullableStringAdapter.fromJson(reader)
        1 -> start = locationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("start", "start",
            reader)
        2 -> end = locationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("end", "end", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only start and end are checked for absence, and either one missing throws.
    return SourceRange(
        source = source,
        start = start ?: throw Util.missingProperty("start", "start", reader),
        end = end ?: throw Util.missingProperty("end", "end", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SourceRange?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("source")
    // A null source is written as a null value, and whether its key appears in the output depends
    // on the writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value_.source)
    writer.name("start")
    locationAdapter.toJson(writer, value_.start)
    writer.name("end")
    locationAdapter.toJson(writer, value_.end)
    writer.endObject()
  }
}
