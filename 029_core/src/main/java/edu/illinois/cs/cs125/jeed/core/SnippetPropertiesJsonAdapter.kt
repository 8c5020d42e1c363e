/*
 * Converts SnippetProperties to and from a JSON object holding four integer counts, all read and
 * written through one shared Int adapter. fromJson collects each known key in any order and skips
 * unknown ones. It builds the object only after the closing brace, so every count is required.
 * toJson writes the four keys in a fixed order.
 */
package edu.illinois.cs.cs125.jeed.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SnippetPropertiesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SnippetProperties>() {
  /**
   * The order of the keys here sets the indexes 0 to 3 that selectName returns in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("importCount", "looseCount", "methodCount", "classCount")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "importCount")

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("SnippetProperties").append(')')
    }

  override fun fromJson(reader: JsonReader): SnippetProperties {
    // Null here means the key has not been seen yet; a repeated key simply overwrites the earlier
    // value.
    var importCount: Int? = null
    var looseCount: Int? = null
    var methodCount: Int? = null
    var classCount: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null is rejected at once with unexpectedNull, which is a different
        // error from the missingProperty raised below for a key that never appears.
        0 -> importCount = this.intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("importCount", "importCount", reader)
        1 -> looseCount = this.intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("looseCount", "looseCount", reader)
        2 -> methodCount = this.intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("methodCount", "methodCount", reader)
        3 -> classCount = this.intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("classCount", "classCount", reader)
        else -> {
        }
      }
    }
    reader.endObject()
    // Each count is checked in turn, so for input missing both looseCount and classCount the error
    // names looseCount.
    return SnippetProperties(
        importCount = importCount ?: throw Util.missingProperty("importCount", "importCount",
            reader),
        looseCount = looseCount ?: throw Util.missingProperty("looseCount", "looseCount", reader),
        methodCount = methodCount ?: throw Util.missingProperty("methodCount", "methodCount",
            reader),
        classCount = classCount ?: throw Util.missingProperty("classCount", "classCount", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SnippetProperties?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("importCount")
    this.intAdapter.toJson(writer, value_.importCount)
    writer.name("looseCount")
    this.intAdapter.toJson(writer, value_.looseCount)
    writer.name("methodCount")
    this.intAdapter.toJson(writer, value_.methodCount)
    writer.name("classCount")
    this.intAdapter.toJson(writer, value_.classCount)
    writer.endObject()
  }
}
