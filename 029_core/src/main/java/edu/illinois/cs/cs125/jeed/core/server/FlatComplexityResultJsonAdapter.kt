/*
 * Serializes FlatComplexityResult, an object that holds a source string together with lists of
 * class and method complexity entries. The two list adapters come from parameterized List types,
 * so Moshi resolves each element through whatever adapter it has for FlatClassComplexity or
 * FlatMethodComplexity. fromJson collects the three keys in any order and requires all of them. An
 * empty array is a valid list, but null is not.
 */
package edu.illinois.cs.cs125.jeed.core.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class FlatComplexityResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FlatComplexityResult>() {
    private val options: JsonReader.Options = JsonReader.Options.of("source", "classes", "methods")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "source")

    /**
     * Types.newParameterizedType builds List<FlatClassComplexity> as a runtime type; a plain
     * List::class.java would lose the element type, and Moshi could not choose an element adapter.
     */
    private val listOfFlatClassComplexityAdapter: JsonAdapter<List<FlatClassComplexity>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            FlatClassComplexity::class.java), emptySet(), "classes")

    private val listOfFlatMethodComplexityAdapter: JsonAdapter<List<FlatMethodComplexity>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            FlatMethodComplexity::class.java), emptySet(), "methods")

    /**
     * The capacity 42 equals 21 prefix characters plus 20 for FlatComplexityResult plus 1 for the
     * closing parenthesis.
     */
    public override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("FlatComplexityResult").append(')')
    }

    public override fun fromJson(reader: JsonReader): FlatComplexityResult {
        var source: String? = null
        var classes: List<FlatClassComplexity>? = null
        var methods: List<FlatMethodComplexity>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> source = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("source",
                        "source", reader)
                // A JSON null for classes or methods fails right away. A null entry inside either
                // array is left to the element adapter.
                1 -> classes = listOfFlatClassComplexityAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("classes", "classes", reader)
                2 -> methods = listOfFlatMethodComplexityAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("methods", "methods", reader)
            }
        }
        reader.endObject()
        // The value is built only after every key has been seen; an absent source, classes or
        // methods raises a missing-property error naming that key.
        return FlatComplexityResult(
            source = source ?: throw Util.missingProperty("source", "source", reader),
            classes = classes ?: throw Util.missingProperty("classes", "classes", reader),
            methods = methods ?: throw Util.missingProperty("methods", "methods", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: FlatComplexityResult?) {
        // Non-null input is required, as in the other adapters; wrap the adapter with nullSafe()
        // to write null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("source")
        stringAdapter.toJson(writer, value_.source)
        writer.name("classes")
        listOfFlatClassComplexityAdapter.toJson(writer, value_.classes)
        writer.name("methods")
        listOfFlatMethodComplexityAdapter.toJson(writer, value_.methods)
        writer.endObject()
    }
}
