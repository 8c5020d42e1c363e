package edu.illinois.cs.cs125.jeed.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class KtLintResultsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<KtLintResults>() {
    /**
     * selectName maps "errors" to index 0 and any other key to -1, which picks the branch in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("errors")

    private val listOfKtLintErrorAdapter: JsonAdapter<List<KtLintError>> = moshi.adapter<List<KtLintError>>(Types.newParameterizedType(List::class.java, KtLintError::class.java), emptySet(), "errors")

    override fun toString(): String {
        // Capacity 35 is exactly the result's length: 21 characters of prefix, 13 for the class
        // name and 1 for the closing parenthesis.
        return buildString(35) {
            append("GeneratedJsonAdapter(").append("KtLintResults").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): KtLintResults {
        var errors: List<KtLintError>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> errors = listOfKtLintErrorAdapter.fromJson(reader)
                    ?: throw unexpectedNull("errors", "errors", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing "errors" key leaves the local null and throws here rather than building
        // results with no list; an empty JSON array still yields an empty list.
        return KtLintResults(
            errors = errors ?: throw missingProperty("errors", "errors", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: KtLintResults?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("errors")
        listOfKtLintErrorAdapter.toJson(writer, value_.errors)
        writer.endObject()
    }
}
