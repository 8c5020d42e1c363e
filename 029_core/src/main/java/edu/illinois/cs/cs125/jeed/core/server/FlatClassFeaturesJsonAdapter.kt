/*
 * Maps FlatClassFeatures to and from JSON objects keyed name, path, range and features, using
 * adapters taken from the given Moshi instance. fromJson accepts the keys in any order, skips keys
 * it does not know and constructs the value once the object closes. toJson always emits the four
 * keys in a fixed order. Unlike the other three properties, range may be null or left out
 * entirely.
 */
package edu.illinois.cs.cs125.jeed.core.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import edu.illinois.cs.cs125.jeed.core.Features
import edu.illinois.cs.cs125.jeed.core.SourceRange

public class FlatClassFeaturesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FlatClassFeatures>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name", "path", "range",
            "features")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "name")

    /**
     * Typed as nullable because range is optional: a JSON null passes through unchanged in both
     * directions.
     */
    private val nullableSourceRangeAdapter: JsonAdapter<SourceRange?> =
            moshi.adapter(SourceRange::class.java, emptySet(), "range")

    private val featuresAdapter: JsonAdapter<Features> = moshi.adapter(Features::class.java,
            emptySet(), "features")

    /**
     * The capacity 39 equals the label length: 21 prefix characters, 17 for FlatClassFeatures and
     * 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("FlatClassFeatures").append(')')
    }

    public override fun fromJson(reader: JsonReader): FlatClassFeatures {
        var name: String? = null
        var path: String? = null
        var range: SourceRange? = null
        var features: Features? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Branch numbers follow the order of names in options; -1 marks a key that is not
            // listed, and its name and value are both skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                1 -> path = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("path",
                        "path", reader)
                // There is no null check on this branch, so both {"range": null} and an object
                // with no range key at all produce range = null.
                2 -> range = nullableSourceRangeAdapter.fromJson(reader)
                3 -> features = featuresAdapter.fromJson(reader) ?: throw Util.unexpectedNull("features",
                        "features", reader)
            }
        }
        reader.endObject()
        // name, path and features must each have been read by this point, or a missing-property
        // error names the absent key; range is passed through as read.
        return FlatClassFeatures(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            path = path ?: throw Util.missingProperty("path", "path", reader),
            range = range,
            features = features ?: throw Util.missingProperty("features", "features", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: FlatClassFeatures?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("path")
        stringAdapter.toJson(writer, value_.path)
        writer.name("range")
        // When range is null, the nullable adapter writes an explicit JSON null, so the key is
        // still present in the output.
        nullableSourceRangeAdapter.toJson(writer, value_.range)
        writer.name("features")
        featuresAdapter.toJson(writer, value_.features)
        writer.endObject()
    }
}
