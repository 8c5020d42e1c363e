/*
 * Converts TemplatedSourceResultJson to and from a JSON object with the keys sources and
 * originalSources, each a list of FlatSource. One list adapter from the Moshi instance serves both
 * fields, so both lists are read and written the same way. fromJson takes keys in any order into
 * nullable locals and builds the object only after the whole object is consumed, while toJson
 * writes the keys in a fixed order.
 */
package edu.illinois.cs.cs125.jeed.core.moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import edu.illinois.cs.cs125.jeed.core.server.FlatSource

public class TemplatedSourceResultJsonJsonAdapter(moshi: Moshi) :
    JsonAdapter<TemplatedSourceResultJson>() {
  /**
   * selectName returns the position in this list, so 0 means sources and 1 means originalSources
   * in the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("sources", "originalSources")

  private val listOfFlatSourceAdapter: JsonAdapter<List<FlatSource>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, FlatSource::class.java), setOf(),
      "sources")

  /**
   * Capacity 47 is the exact length: 21 for the prefix, 25 for the type name and 1 for the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("TemplatedSourceResultJson").append(')') }

  public override fun fromJson(reader: JsonReader): TemplatedSourceResultJson {
    var sources: List<FlatSource>? = null
    var originalSources: List<FlatSource>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for either list is rejected here, while a repeated key simply
        // overwrites the value read earlier.
        0 -> sources = listOfFlatSourceAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("sources", "sources", reader)
        1 -> originalSources = listOfFlatSourceAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("originalSources", "originalSources", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are found only after endObject, so an object lacking originalSources throws
    // even when sources was valid.
    var result = TemplatedSourceResultJson(
        sources = sources ?: throw Util.missingProperty("sources", "sources", reader),
        originalSources = originalSources ?: throw Util.missingProperty("originalSources",
        "originalSources", reader)
        )
    return result
  }

  public override fun toJson(writer: JsonWriter, value_: TemplatedSourceResultJson?):
      Unit {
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
