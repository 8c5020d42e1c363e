/*
 * Reads and writes LineCounts as a JSON object with three integer keys, "source", "comment" and
 * "blank", all through one Int adapter from Moshi. fromJson stores each key in a nullable local as
 * it appears, skips unknown keys, and builds LineCounts only after the object closes, so each of
 * the three keys must be present and non-null. toJson writes the three keys in that fixed order.
 */
package edu.illinois.cs.cs125.jeed.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class LineCountsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LineCounts>() {
    /**
     * The position of each name is the index selectName returns, matching the 0, 1 and 2 branches
     * in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("source", "comment", "blank")

    /**
     * A single primitive Int adapter is shared by all three fields.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "source")

    override fun toString(): String {
        // Capacity 32 is exactly the result's length: 21 for the prefix, 10 for the class name, 1
        // for the parenthesis.
        return buildString(32) {
            append("GeneratedJsonAdapter(").append("LineCounts").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): LineCounts {
        var source: Int? = null
        var comment: Int? = null
        var blank: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // A repeated key overwrites the earlier value, so {"source":1,"source":4} reads
                // source as 4; an explicit null throws at once.
                0 -> source = intAdapter.fromJson(reader) ?: throw unexpectedNull("source", "source",
                        reader)
                1 -> comment = intAdapter.fromJson(reader) ?: throw unexpectedNull("comment", "comment",
                        reader)
                2 -> blank = intAdapter.fromJson(reader) ?: throw unexpectedNull("blank", "blank",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each absent key throws here; for example {"source":3,"blank":1} fails on comment.
        return LineCounts(
            source = source ?: throw missingProperty("source", "source", reader),
            comment = comment ?: throw missingProperty("comment", "comment", reader),
            blank = blank ?: throw missingProperty("blank", "blank", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: LineCounts?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("source")
        intAdapter.toJson(writer, value_.source)
        writer.name("comment")
        intAdapter.toJson(writer, value_.comment)
        writer.name("blank")
        intAdapter.toJson(writer, value_.blank)
        writer.endObject()
    }
}
