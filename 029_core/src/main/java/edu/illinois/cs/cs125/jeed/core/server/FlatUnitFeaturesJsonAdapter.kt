/*
 * Converts FlatUnitFeatures to and from a JSON object with the keys name, path, range and
 * features. fromJson collects values in any key order, skips unknown keys, and constructs the
 * object after endObject. toJson writes the keys in a fixed order. Unlike the method-level
 * adapter, all four fields are required and non-null, including range.
 */
package edu.illinois.cs.cs125.jeed.core.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import edu.illinois.cs.cs125.jeed.core.Features
import edu.illinois.cs.cs125.jeed.core.SourceRange

internal class FlatUnitFeaturesJsonAdapter(moshi: Moshi) : JsonAdapter<FlatUnitFeatures>() {
  /**
   * The branch indexes in fromJson follow this order: name is 0, path is 1, range is 2 and
   * features is 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "path", "range", "features")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(), "name")

  /**
   * This adapter is non-null, so range is checked for null like the other fields.
   */
  private val sourceRangeAdapter: JsonAdapter<SourceRange> = moshi.adapter(SourceRange::class.java, setOf(), "range")

  private val featuresAdapter: JsonAdapter<Features> = moshi.adapter(Features::class.java, setOf(), "features")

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
              0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                  "name", reader)
              1 -> path = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("path",
                  "path", reader)
              // A JSON null for range fails here with unexpectedNull. For example,
              // {"name":"A","path":"p","range":null} throws before any later key is read.
              2 -> range = sourceRangeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("range",
                  "range", reader)
              3 -> features = featuresAdapter.fromJson(reader) ?: throw Util.unexpectedNull("features",
                  "features", reader)
              -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  // selectName leaves the unmatched name in place. skipName consumes it, and
                  // skipValue drops its value, including any nested object or array.
                  reader.skipValue()
              }
          }
      }
      reader.endObject()
      // Missing keys are detected only here, after the loop, so an unknown or repeated key never
      // triggers this error.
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
      // Range is never null at this point, so it is always written as a full SourceRange value.
      sourceRangeAdapter.toJson(writer, value_.range)
      writer.name("features")
      featuresAdapter.toJson(writer, value_.features)
      writer.endObject()
  }
}
