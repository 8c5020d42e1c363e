/*
 * Serializes FlatUnitFeatures as a JSON object with name, path, range and features, and rebuilds
 * it from one. Each field type has its own adapter, resolved from Moshi when this adapter is
 * built, and the two string fields share one. All four fields are required: fromJson throws as
 * soon as it reads a key holding null, but throws for an absent key only after the whole object is
 * consumed. A repeated key keeps its last value.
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
 * The `JsonAdapter` for [FlatUnitFeatures].
 */
class FlatUnitFeaturesJsonAdapter(moshi: Moshi) : JsonAdapter<FlatUnitFeatures>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name",
      "path", "range", "features")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * This adapter is non-nullable, unlike the range adapter in the method adapter, because range is
   * required here.
   */
  private val sourceRangeAdapter: JsonAdapter<SourceRange> =
      moshi.adapter(SourceRange::class.java, emptySet(), "range")

  private val featuresAdapter: JsonAdapter<Features> =
      moshi.adapter(Features::class.java, emptySet(), "features")

  /**
   * 38 is the exact length of the result: 21 + 16 + 1 characters.
   */
  override fun toString(): String = buildString(38) {
    append("GeneratedJsonAdapter(").append("FlatUnitFeatures").append(')')
  }

  override fun fromJson(reader: JsonReader): FlatUnitFeatures {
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
        // An explicit null range fails here, while an absent range fails later through
        // missingProperty.
        2 -> range = sourceRangeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("range", "range",
            reader)
        3 -> features = featuresAdapter.fromJson(reader) ?: throw Util.unexpectedNull("features",
            "features", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // The closing brace is consumed before the required fields are checked, so the reader has
    // moved past the object by the time any missingProperty error is thrown.
    reader.endObject()
    return FlatUnitFeatures(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        path = path ?: throw Util.missingProperty("path", "path", reader),
        range = range ?: throw Util.missingProperty("range", "range", reader),
        features = features ?: throw Util.missingProperty("features", "features", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: FlatUnitFeatures?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("path")
    stringAdapter.toJson(writer, value_.path)
    writer.name("range")
    sourceRangeAdapter.toJson(writer, value_.range)
    writer.name("features")
    featuresAdapter.toJson(writer, value_.features)
    writer.endObject()
  }
}
