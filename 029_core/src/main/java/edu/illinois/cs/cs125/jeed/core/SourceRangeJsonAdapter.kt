/*
 * Converts SourceRange values to and from JSON objects with the keys source, start and end. The
 * source string is optional, while start and end are required. Both start and end are read and
 * written through one Location adapter taken from the Moshi instance. Reading accepts the keys in
 * any order and skips unknown ones.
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
public class SourceRangeJsonAdapter(moshi: Moshi) : JsonAdapter<SourceRange>() {
  private val options: JsonReader.Options = JsonReader.Options.of("source", "start", "end")

  /**
   * Unlike the other fields, source may be null, so no null check follows its read.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "source")

  private val locationAdapter: JsonAdapter<Location> = moshi.adapter(Location::class.java, emptySet(),
      "start")

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("SourceRange").append(')')
    }

  override fun fromJson(reader: JsonReader): SourceRange {
    var source: String? = null
    var start: Location? = null
    var end: Location? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A missing source key and an explicit null both leave source null in the result.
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
    // For an object holding only source and start, this throws the missing-property error for end.
    return SourceRange(
        source = source,
        start = start ?: throw Util.missingProperty("start", "start", reader),
        end = end ?: throw Util.missingProperty("end", "end", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SourceRange?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("source")
    nullableStringAdapter.toJson(writer, value_.source)
    writer.name("start")
    locationAdapter.toJson(writer, value_.start)
    writer.name("end")
    locationAdapter.toJson(writer, value_.end)
    writer.endObject()
  }
}
