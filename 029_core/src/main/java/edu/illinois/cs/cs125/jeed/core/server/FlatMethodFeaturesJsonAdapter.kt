/*
 * Converts FlatMethodFeatures to and from a JSON object with the keys name, path, range and
 * features, using a Moshi adapter for each field type. fromJson reads the keys in any order into
 * local variables, skips unknown keys, and builds the object only after the closing brace. toJson
 * writes the four keys in a fixed order. Name, path and features must be present and non-null,
 * while range may be null or absent.
 */
package edu.illinois.cs.cs125.jeed.core.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import edu.illinois.cs.cs125.jeed.core.Features
import edu.illinois.cs.cs125.jeed.core.SourceRange

internal class FlatMethodFeaturesJsonAdapter(moshi: Moshi) : JsonAdapter<FlatMethodFeatures>() {
  /**
   * The indexes 0 to 3 match the branches in fromJson, so reordering this list changes which
   * variable each key fills.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "path", "range", "features")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(), "name")

  /**
   * This adapter is nullable, so a JSON null for range is accepted instead of throwing, unlike the
   * other fields.
   */
  private val nullableSourceRangeAdapter: JsonAdapter<SourceRange?> = moshi.adapter(SourceRange::class.java, setOf(),
      "range")

  private val featuresAdapter: JsonAdapter<Features> = moshi.adapter(Features::class.java, setOf(), "features")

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
          // A key seen twice keeps its last value, because each branch overwrites its variable.
          when (reader.selectName(options)) {
              0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                  "name", reader)
              1 -> path = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("path",
                  "path", reader)
              // There is no null check here, so an explicit null and a missing key both leave
              // range null.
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
      // The missing-property checks run only after the whole object is consumed, so an object
      // without name fails here and not inside the loop.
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
