/*
 * Converts LocatedFeature to and from a JSON object with feature and location keys, delegating
 * each value to the adapter Moshi supplies for its type. Unknown keys are skipped, both keys are
 * required and must be non-null, and toJson writes them in a fixed order.
 */
package edu.illinois.cs.cs125.jeed.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Generated Moshi JsonAdapter for [LocatedFeature]. */
class LocatedFeatureJsonAdapter(moshi: Moshi) : JsonAdapter<LocatedFeature>() {
    private val options: JsonReader.Options = JsonReader.Options.of("feature", "location")

    private val featureNameAdapter: JsonAdapter<FeatureName> = moshi.adapter(FeatureName::class.java, emptySet(),
        "feature")

    private val locationAdapter: JsonAdapter<Location> = moshi.adapter(Location::class.java, emptySet(), "location")

    override fun fromJson(reader: JsonReader): LocatedFeature {
        var feature: FeatureName? = null
        var location: Location? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Index 0 is feature and index 1 is location, as ordered in options; a key seen
                // twice keeps its last value.
                0 -> feature = featureNameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("feature", "feature",
                    reader)
                1 -> location = locationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("location", "location",
                    reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A JSON null has already failed while reading with unexpectedNull. A key that never
        // appeared fails here with missingProperty, and feature is checked first.
        return LocatedFeature(
            feature = feature ?: throw Util.missingProperty("feature", "feature", reader),
            location = location ?: throw Util.missingProperty("location", "location", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: LocatedFeature?) {
        // Null values throw instead of being written as JSON null; wrap the adapter with
        // nullSafe() to allow them.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("feature")
        featureNameAdapter.toJson(writer, value.feature)
        writer.name("location")
        locationAdapter.toJson(writer, value.location)
        writer.endObject()
    }

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("LocatedFeature").append(')')
    }
}
