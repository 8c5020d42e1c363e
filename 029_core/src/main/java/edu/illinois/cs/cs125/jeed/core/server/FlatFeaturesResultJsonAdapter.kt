/*
 * Converts FlatFeaturesResult objects to and from JSON objects with four required keys: source,
 * unit, classes and methods. Each value is handed to a Moshi adapter for its own type. fromJson
 * collects the fields into nullable locals in whatever order the keys arrive, and builds the
 * result only after the closing brace. toJson writes the same four keys back in a fixed order.
 */
package edu.illinois.cs.cs125.jeed.core.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FlatFeaturesResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FlatFeaturesResult>() {
  /**
   * The position of each name here is the index selectName returns, so the when branches in
   * fromJson depend on this order. Adding a key means adding a matching branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("source", "unit", "classes",
      "methods")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "source")

  private val flatUnitFeaturesAdapter: JsonAdapter<FlatUnitFeatures> =
      moshi.adapter<FlatUnitFeatures>(FlatUnitFeatures::class.java, emptySet(), "unit")

  private val listOfFlatClassFeaturesAdapter: JsonAdapter<List<FlatClassFeatures>> =
      moshi.adapter<List<FlatClassFeatures>>(Types.newParameterizedType(List::class.java, FlatClassFeatures::class.java),
      emptySet(), "classes")

  private val listOfFlatMethodFeaturesAdapter: JsonAdapter<List<FlatMethodFeatures>> =
      moshi.adapter<List<FlatMethodFeatures>>(Types.newParameterizedType(List::class.java, FlatMethodFeatures::class.java),
      emptySet(), "methods")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("FlatFeaturesResult").append(')')
    }

  override fun fromJson(reader: JsonReader): FlatFeaturesResult {
    var source: String? = null
    var unit: FlatUnitFeatures? = null
    var classes: List<FlatClassFeatures>? = null
    var methods: List<FlatMethodFeatures>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key that is present with a JSON null value fails right here with unexpectedNull. An
        // absent key is different: it fails later, with missingProperty.
        0 -> source = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("source", "source",
            reader)
        1 -> unit = flatUnitFeaturesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("unit",
            "unit", reader)
        2 -> classes = listOfFlatClassFeaturesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("classes",
            "classes", reader)
        3 -> methods = listOfFlatMethodFeaturesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("methods",
            "methods", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are skipped together with their values, so extra fields sent by a client
          // are ignored rather than rejected.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each required field is checked only once the whole object has been read. So a body like
    // {"source":"x"} fails on unit, the first missing field in this argument order.
    return FlatFeaturesResult(
        source = source ?: throw Util.missingProperty("source", "source", reader),
        unit = unit ?: throw Util.missingProperty("unit", "unit", reader),
        classes = classes ?: throw Util.missingProperty("classes", "classes", reader),
        methods = methods ?: throw Util.missingProperty("methods", "methods", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: FlatFeaturesResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("source")
    stringAdapter.toJson(writer, value_.source)
    writer.name("unit")
    flatUnitFeaturesAdapter.toJson(writer, value_.unit)
    writer.name("classes")
    listOfFlatClassFeaturesAdapter.toJson(writer, value_.classes)
    writer.name("methods")
    listOfFlatMethodFeaturesAdapter.toJson(writer, value_.methods)
    writer.endObject()
  }
}
