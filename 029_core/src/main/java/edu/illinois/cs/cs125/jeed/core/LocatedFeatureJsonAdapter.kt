/*
 * Converts LocatedFeature values to and from a JSON object with the keys "feature" and "location",
 * handing each value to an adapter obtained from the supplied Moshi instance. fromJson collects
 * both fields in any key order, skips unknown keys, and builds the object only after the JSON
 * object has closed; toJson writes both keys in a fixed order.
 */
package edu.illinois.cs.cs125.jeed.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class LocatedFeatureJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LocatedFeature>() {
  /**
   * selectName returns the index of a matched key in this list, so this order must match the
   * branches in fromJson; a key that is not listed gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("feature", "location")

  private val featureNameAdapter: JsonAdapter<FeatureName> = moshi.adapter(FeatureName::class.java,
      emptySet(), "feature")

  private val locationAdapter: JsonAdapter<Location> = moshi.adapter(Location::class.java,
      emptySet(), "location")

  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("LocatedFeature").append(')') }

  public override fun fromJson(reader: JsonReader): LocatedFeature {
    var feature: FeatureName? = null
    var location: Location? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key that is present with a JSON null value fails right away, whereas an absent key is
        // only caught after the loop.
        0 -> feature = featureNameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("feature",
            "feature", reader)
        1 -> location = locationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("location",
            "location", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are checked only here, after endObject, so the whole object has already been
    // consumed.
    return LocatedFeature(
        feature = feature ?: throw Util.missingProperty("feature", "feature", reader),
        location = location ?: throw Util.missingProperty("location", "location", reader)
        )
  }

  public override fun toJson(writer: JsonWriter, value_: LocatedFeature?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("feature")
    featureNameAdapter.toJson(writer, value_.feature)
    writer.name("location")
    locationAdapter.toJson(writer, value_.location)
    writer.endObject()
  }
}
