/*
 * Converts Status.Counts to and from a JSON object with the integer keys submitted, completed and
 * saved. fromJson reads the object in one pass. It matches each key against a fixed options table,
 * keeps the parsed values in locals and clears one bit of a mask for each key it sees. When all
 * three keys appear, the primary constructor is called directly; otherwise a cached reflective
 * constructor gets the mask so that absent fields take their declared defaults. toJson writes all
 * three keys, always in the same order.
 */
package edu.illinois.cs.cs125.jeed.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class Status_CountsJsonAdapter(moshi: Moshi) : JsonAdapter<Status.Counts>() {
    /**
     * selectName returns index 0, 1 or 2 for these keys in this order, and each index owns mask
     * bit 0, 1 or 2 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("submitted", "completed", "saved")

    /**
     * The one Int adapter serves all three properties.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "submitted")

    /**
     * Looked up on the first object that lacks a key, then reused; volatile so other threads see
     * the stored reference, and a race only repeats an equivalent lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Status.Counts>? = null

    /**
     * A capacity of 35 fits the result exactly: 21 characters of prefix, 13 of type name and 1
     * closing parenthesis.
     */
    override fun toString(): String = buildString(35) {
            append("GeneratedJsonAdapter(").append("Status.Counts").append(')')
                }

    override fun fromJson(reader: JsonReader): Status.Counts {
        var submitted: Int = 0
        var completed: Int = 0
        var saved: Int = 0
        // A cleared bit marks a property that was present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys outside the options table are skipped with their values, so extra
                    // fields do not make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                     val result = intAdapter.fromJson(reader)
                    if (result == null) {
                        // An explicit JSON null is rejected, even though a missing key is allowed.
                        throw Util.unexpectedNull("submitted", "submitted", reader)
                    } else {
                        submitted = result
                    }
                    // A repeated key overwrites the earlier value and clears the same bit again,
                    // which changes nothing.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                     val result = intAdapter.fromJson(reader)
                    if (result == null) {
                        throw Util.unexpectedNull("completed", "completed", reader)
                    } else {
                        completed = result
                    }
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                     val result = intAdapter.fromJson(reader)
                    if (result == null) {
                        throw Util.unexpectedNull("saved", "saved", reader)
                    } else {
                        saved = result
                    }
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // -8 (0xfffffff8) means bits 0 to 2 are all cleared, so every key was present.
        if (mask0 == 0xfffffff8.toInt()) {
            return Status.Counts(
                submitted = submitted,
                completed = completed,
                saved = saved
            )
        } else {
            // Missing properties fall back to their defaults through the synthetic constructor
            val localConstructor: Constructor<Status.Counts> = this.constructorRef ?:
                    Status.Counts::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Set bits select defaults. With only "saved" present the mask is -5 (0xfffffffb), so
            // submitted and completed get their defaults, and the trailing null fills the marker
            // parameter.
            return localConstructor.newInstance(
                submitted,
                completed,
                saved,
                mask0,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: Status.Counts?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("submitted")
        intAdapter.toJson(writer, value_.submitted)
        writer.name("completed")
        intAdapter.toJson(writer, value_.completed)
        writer.name("saved")
        intAdapter.toJson(writer, value_.saved)
        writer.endObject()
    }
}
