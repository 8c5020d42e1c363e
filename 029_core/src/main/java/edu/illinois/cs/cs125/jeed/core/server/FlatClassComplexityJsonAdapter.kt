/*
 * Converts FlatClassComplexity values to and from JSON objects with the keys name, path, range and
 * complexity, handing each value to a nested adapter obtained from the Moshi instance passed in.
 * fromJson walks the object once, matching keys against a prebuilt options table and holding each
 * value in a local variable, and it builds the result only after the object closes. toJson writes
 * the four keys in a fixed order. All four properties are required on input, and a JSON null for
 * any of them fails as soon as it is read.
 */
package edu.illinois.cs.cs125.jeed.core.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import edu.illinois.cs.cs125.jeed.core.SourceRange

public class FlatClassComplexityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FlatClassComplexity>() {
    /**
     * The index of each name here is the number that fromJson's when branches 0 to 3 match on, so
     * reordering this list would send values into the wrong variables.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "path", "range",
            "complexity")

    /**
     * This one String adapter is used for both name and path.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "name")

    private val sourceRangeAdapter: JsonAdapter<SourceRange> = moshi.adapter(SourceRange::class.java,
            emptySet(), "range")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "complexity")

    /**
     * The capacity 41 is the label's exact length: 21 characters of prefix, 19 for
     * FlatClassComplexity and 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("FlatClassComplexity").append(')')
    }

    public override fun fromJson(reader: JsonReader): FlatClassComplexity {
        var name: String? = null
        var path: String? = null
        var range: SourceRange? = null
        var complexity: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for a key not in options without consuming it, so that branch
            // skips the name and then its value, which ignores unknown keys instead of rejecting
            // them. If a key repeats, the later value replaces the earlier one.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                1 -> path = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("path",
                        "path", reader)
                2 -> range = sourceRangeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("range",
                        "range", reader)
                3 -> complexity = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("complexity",
                        "complexity", reader)
            }
        }
        reader.endObject()
        // Absence is checked only here, after endObject, so an object that lacks complexity fails
        // with a missing-property error, while {"complexity": null} has already failed inside the
        // loop with an unexpected-null error.
        return FlatClassComplexity(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            path = path ?: throw Util.missingProperty("path", "path", reader),
            range = range ?: throw Util.missingProperty("range", "range", reader),
            complexity = complexity ?: throw Util.missingProperty("complexity", "complexity", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: FlatClassComplexity?) {
        // A null value is refused here instead of being written as JSON null; a caller that needs
        // nullable output must wrap this adapter with nullSafe().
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
        writer.name("complexity")
        intAdapter.toJson(writer, value_.complexity)
        writer.endObject()
    }
}
