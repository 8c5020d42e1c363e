/*
 * Converts FlatMethodFeatures to and from a JSON object with the keys name, path, range and
 * features, passing each value to an adapter obtained once from the Moshi instance at
 * construction. fromJson accepts the keys in any order, keeps the last value of a repeated key and
 * skips unknown keys. Only after the object is closed does it check that name, path and features
 * were present. Unlike the unit adapter, range may be absent or null and is passed through as
 * null.
 */
package edu.illinois.cs.cs125.jeed.core.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import edu.illinois.cs.cs125.jeed.core.Features
import edu.illinois.cs.cs125.jeed.core.SourceRange

/**
 * The `JsonAdapter` for [FlatMethodFeatures].
 */
class FlatMethodFeaturesJsonAdapter(moshi: Moshi) : JsonAdapter<FlatMethodFeatures>() {
  /**
   * The position of each key in this list is the index that selectName returns, so the when
   * branches in fromJson must follow the same order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "name", "path", "range",
      "features")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val nullableSourceRangeAdapter: JsonAdapter<SourceRange?> =
      moshi.adapter(SourceRange::class.java, emptySet(), "range")

  private val featuresAdapter: JsonAdapter<Features> =
      moshi.adapter(Features::class.java, emptySet(), "features")

  /**
   * The capacity of 40 is the exact length of the result: 21 characters of prefix, 18 for
   * FlatMethodFeatures and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(40) {
    append("GeneratedJsonAdapter(").append("FlatMethodFeatures").append(')')
  }

  override fun fromJson(reader: JsonReader): FlatMethodFeatures {
    var name: String? = null
    var path: String? = null
    var range: SourceRange? = null
    var features: Features? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        1 -> path = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("path", "path",
            reader)
        // No null check here, so an explicit null and an absent key both leave range as null.
        2 -> range = nullableSourceRangeAdapter.fromJson(reader)
        3 -> features = featuresAdapter.fromJson(reader) ?: throw Util.unexpectedNull("features",
            "features", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FlatMethodFeatures(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        path = path ?: throw Util.missingProperty("path", "path", reader),
        range = range,
        features = features ?: throw Util.missingProperty("features", "features", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: FlatMethodFeatures?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("path")
    stringAdapter.toJson(writer, value_.path)
    writer.name("range")
    nullableSourceRangeAdapter.toJson(writer, value_.range)
    writer.name("features")
    featuresAdapter.toJson(writer, value_.features)
    writer.endObject()
  }
}
