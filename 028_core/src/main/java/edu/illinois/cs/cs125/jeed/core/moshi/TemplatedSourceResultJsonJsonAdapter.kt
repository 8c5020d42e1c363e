/*
 * Converts a TemplatedSourceResultJson to and from a JSON object with two arrays of FlatSource,
 * "sources" and "originalSources". One list adapter from the Moshi instance handles both
 * properties, so each element's shape is left to whatever adapter Moshi has for FlatSource. Values
 * are gathered into nullable locals while keys are scanned in any order, and the object is
 * constructed only after endObject.
 */
package edu.illinois.cs.cs125.jeed.core.moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import edu.illinois.cs.cs125.jeed.core.server.FlatSource

class TemplatedSourceResultJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TemplatedSourceResultJson>() {
  /**
   * The branch indices in fromJson follow this order: 0 is "sources" and 1 is "originalSources".
   */
  private val options: JsonReader.Options = JsonReader.Options.of("sources", "originalSources")

  private val listOfFlatSourceAdapter: JsonAdapter<List<FlatSource>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      FlatSource::class.java), emptySet(), "sources")

  /**
   * 47 is the exact length of "GeneratedJsonAdapter(TemplatedSourceResultJson)": 21 + 25 + 1.
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("TemplatedSourceResultJson").append(')') }

  override fun fromJson(reader: JsonReader): TemplatedSourceResultJson {
    var sources: List<FlatSource>? = null
    var originalSources: List<FlatSource>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A null array value is rejected at once. An empty array [] is accepted as an empty list.
      when (reader.selectName(options)) {
        0 -> sources = listOfFlatSourceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sources"
            , "sources", reader)
        1 -> originalSources = listOfFlatSourceAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("originalSources", "originalSources", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only at this point are absent keys detected. For example, {"originalSources":[]} throws
    // missingProperty for "sources".
    return TemplatedSourceResultJson(
        sources = sources ?: throw Util.missingProperty("sources", "sources", reader),
        originalSources = originalSources ?: throw Util.missingProperty("originalSources",
            "originalSources", reader)
    )
  }

  /**
   * Writing always emits both keys in a fixed order, "sources" first, whatever order they had when
   * read.
   */
  override fun toJson(writer: JsonWriter, value_: TemplatedSourceResultJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sources")
    listOfFlatSourceAdapter.toJson(writer, value_.sources)
    writer.name("originalSources")
    listOfFlatSourceAdapter.toJson(writer, value_.originalSources)
    writer.endObject()
  }
}
