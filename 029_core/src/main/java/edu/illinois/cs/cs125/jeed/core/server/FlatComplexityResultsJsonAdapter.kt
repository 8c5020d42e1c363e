/*
 * Reads and writes FlatComplexityResults as a single-key object of the form {"results": [...]},
 * delegating the array to a List<FlatComplexityResult> adapter from the given Moshi instance,
 * which in turn resolves each element.
 */
package edu.illinois.cs.cs125.jeed.core.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class FlatComplexityResultsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FlatComplexityResults>() {
    private val options: JsonReader.Options = JsonReader.Options.of("results")

    private val listOfFlatComplexityResultAdapter: JsonAdapter<List<FlatComplexityResult>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            FlatComplexityResult::class.java), emptySet(), "results")

    /**
     * The capacity 43 equals 21 prefix characters plus 21 for FlatComplexityResults plus 1 for the
     * closing parenthesis.
     */
    public override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("FlatComplexityResults").append(')')
    }

    public override fun fromJson(reader: JsonReader): FlatComplexityResults {
        var results: List<FlatComplexityResult>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Only results has index 0; any other key is skipped along with its value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A null array fails here, while [] yields an empty list.
                0 -> results = listOfFlatComplexityResultAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("results", "results", reader)
            }
        }
        reader.endObject()
        // An object with no results key, including {}, fails with a missing-property error.
        return FlatComplexityResults(
            results = results ?: throw Util.missingProperty("results", "results", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: FlatComplexityResults?) {
        // Null input is refused here, so callers writing nullable values must use nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("results")
        listOfFlatComplexityResultAdapter.toJson(writer, value_.results)
        writer.endObject()
    }
}
