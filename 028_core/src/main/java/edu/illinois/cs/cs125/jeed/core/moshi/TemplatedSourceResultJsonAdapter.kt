/*
 * Converts a TemplatedSourceResult to and from a JSON object holding two string-to-string maps,
 * "sources" and "originalSources". Both properties go through one shared map adapter taken from
 * the Moshi instance at construction. fromJson keeps each property in a nullable local and builds
 * the result only after the object closes, so a missing key is caught once every key has been
 * seen.
 */
package edu.illinois.cs.cs125.jeed.core.moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TemplatedSourceResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TemplatedSourceResult>() {
  /**
   * selectName returns 0 for "sources" and 1 for "originalSources", and the branches in fromJson
   * depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("sources", "originalSources")

  private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> = moshi.adapter(Types.newParameterizedType(Map::class.java,
      String::class.java, String::class.java), emptySet(), "sources")

  /**
   * The capacity of 43 is the exact length of the text: 21 for the prefix, 21 for the type name
   * and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("TemplatedSourceResult").append(')') }

  override fun fromJson(reader: JsonReader): TemplatedSourceResult {
    var sources: Map<String, String>? = null
    var originalSources: Map<String, String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // An explicit JSON null for either key throws here. If a key repeats, the later value
      // overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> sources = mapOfStringStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sources"
            , "sources", reader)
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
    // Example: {"sources":{},"x":1} skips "x", then throws missingProperty for "originalSources"
    // because it was never set.
    return TemplatedSourceResult(
        sources = sources ?: throw Util.missingProperty("sources", "sources", reader),
        originalSources = originalSources ?: throw Util.missingProperty("originalSources",
            "originalSources", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: TemplatedSourceResult?) {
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
