/*
 * Converts TemplatedSourceResult to and from a JSON object holding two string-to-string maps,
 * sources and originalSources, both handled by one shared map adapter. Both keys are required when
 * reading, and unknown keys are skipped.
 */
package edu.illinois.cs.cs125.jeed.core.moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TemplatedSourceResultJsonAdapter(moshi: Moshi) : JsonAdapter<TemplatedSourceResult>() {
  /**
   * Index 0 is sources and index 1 is originalSources, matching the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("sources", "originalSources")

  private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
      moshi.adapter<Map<String, String>>(Types.newParameterizedType(Map::class.java, String::class.java,
      String::class.java), emptySet(), "sources")

  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("TemplatedSourceResult").append(')')
  }

  /**
   * Reads keys in any order; a JSON null for either map throws unexpectedNull at once, while an
   * absent map throws missingProperty only after the object has been closed.
   */
  public override fun fromJson(reader: JsonReader): TemplatedSourceResult {
      var sources: Map<String, String>? = null
      var originalSources: Map<String, String>? = null
      reader.beginObject()
      while (reader.hasNext()) {
        when (reader.selectName(options)) {
          0 -> sources = mapOfStringStringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("sources", "sources", reader)
          1 -> originalSources = mapOfStringStringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("originalSources", "originalSources", reader)
          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
          }
        }
      }
      reader.endObject()
      // A repeated key overwrites the earlier value, so the last occurrence of each map wins.
      return TemplatedSourceResult(
          sources = sources ?: throw Util.missingProperty("sources", "sources", reader),
          originalSources = originalSources ?: throw Util.missingProperty("originalSources",
              "originalSources", reader)
      )
  }

  /**
   * Writes sources then originalSources; a null value throws rather than producing JSON null.
   */
  public override fun toJson(writer: JsonWriter, value_: TemplatedSourceResult?) {
      if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("sources")
      mapOfStringStringAdapter.toJson(writer, value_.sources)
      writer.name("originalSources")
      mapOfStringStringAdapter.toJson(writer, value_.originalSources)
      writer.endObject()
  }
}
