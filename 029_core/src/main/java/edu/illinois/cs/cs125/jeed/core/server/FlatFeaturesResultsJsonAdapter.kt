/*
 * Converts FlatFeaturesResults to and from JSON, where results is required and allFeatures may be
 * left out. fromJson tracks in an int bitmask which optional fields arrived. When allFeatures was
 * read, it calls the primary constructor directly. Otherwise it calls the Kotlin defaults
 * constructor through reflection, so that FlatFeaturesResults supplies its own allFeatures value.
 */
package edu.illinois.cs.cs125.jeed.core.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FlatFeaturesResultsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FlatFeaturesResults>() {
  private val options: JsonReader.Options = JsonReader.Options.of("results", "allFeatures")

  private val listOfFlatFeaturesResultAdapter: JsonAdapter<List<FlatFeaturesResult>> =
      moshi.adapter<List<FlatFeaturesResult>>(Types.newParameterizedType(List::class.java, FlatFeaturesResult::class.java),
      emptySet(), "results")

  private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
      moshi.adapter<Map<String, String>>(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java),
      emptySet(), "allFeatures")

  /**
   * Caches the reflective constructor lookup. It is volatile so that a value stored by one thread
   * is seen by others; if two threads race, the lookup simply runs twice.
   */
  @Volatile
  private var constructorRef: Constructor<FlatFeaturesResults>? = null

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("FlatFeaturesResults").append(')')
  }

  override fun fromJson(reader: JsonReader): FlatFeaturesResults {
    var results: List<FlatFeaturesResult>? = null
    var allFeatures: Map<String, String>? = null
    // All bits start set, which means "use the default" for every parameter. Bit 1 (value 2)
    // stands for allFeatures, the second constructor parameter.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> results = listOfFlatFeaturesResultAdapter.fromJson(reader) ?: throw Util.unexpectedNull("results",
            "results", reader)
        1 -> {
          allFeatures = mapOfStringStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("allFeatures",
              "allFeatures", reader)
          // Clearing bit 1 turns -1 into 0xfffffffd, which is -3, the exact value checked below.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A cleared bit means allFeatures was present; otherwise the defaults constructor fills it in.
    if (mask0 == 0xfffffffd.toInt()) {
      return FlatFeaturesResults(
          results = results ?: throw Util.missingProperty("results", "results", reader),
          allFeatures = allFeatures!!
      )
    }
    // The constructor looked up here takes the two fields, the mask and a marker argument. Passing
    // mask -1 with allFeatures still null makes Kotlin substitute the declared default. results is
    // checked before the call, so a missing results fails on both paths.
    val localConstructor: Constructor<FlatFeaturesResults> = this.constructorRef ?:
        FlatFeaturesResults::class.java.getDeclaredConstructor(List::class.java, Map::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
        it }
    return localConstructor.newInstance(
        results ?: throw Util.missingProperty("results", "results", reader),
        allFeatures,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: FlatFeaturesResults?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("results")
    listOfFlatFeaturesResultAdapter.toJson(writer, value_.results)
    writer.name("allFeatures")
    mapOfStringStringAdapter.toJson(writer, value_.allFeatures)
    writer.endObject()
  }
}
