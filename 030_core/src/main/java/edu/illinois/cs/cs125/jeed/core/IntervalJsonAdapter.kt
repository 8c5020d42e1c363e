/*
 * Reads and writes Interval values as JSON objects with "start", "end" and "length" fields, using
 * Moshi's Instant and primitive long adapters for the parts. fromJson accepts the fields in any
 * order and skips unknown names. It builds the Interval directly when "length" was read, or
 * through a reflective defaults constructor when it was not. toJson always writes all three
 * fields.
 */
package edu.illinois.cs.cs125.jeed.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.Instant

class IntervalJsonAdapter(moshi: Moshi) : JsonAdapter<Interval>() {
    /**
     * The order of these names fixes the indexes 0, 1 and 2 that selectName returns in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("start", "end", "length")

    private val instantAdapter: JsonAdapter<Instant> = moshi.adapter(Instant::class.java, emptySet(), "start")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "length")

    /**
     * Filled on the first read that lacks "length" and reused afterwards; Volatile so other
     * threads see the cached constructor.
     */
    @Volatile
    private var constructorRef: Constructor<Interval>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Interval)"

    override fun fromJson(reader: JsonReader): Interval {
        var start: Instant? = null
        var end: Instant? = null
        var length: Long = 0L
        // Bit mask of parameters still needing defaults; it starts with every bit set (-1).
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown name is skipped together with its value.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null is rejected here rather than left unset.
                0 -> start = instantAdapter.fromJson(reader) ?: throw Util.unexpectedNull("start", "start", reader)
                1 -> end = instantAdapter.fromJson(reader) ?: throw Util.unexpectedNull("end", "end", reader)
                2 -> {
                    length = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("length", "length", reader)
                    // Clears bit 2 (value 4): -1 and 4.inv() gives -5, the value tested below.
                    mask0 = mask0 and 4.inv()
                }
            }
        }
        reader.endObject()
        // -5 means "length" came from the JSON; "start" and "end" must still be present, or
        // missingProperty is thrown.
        if (mask0 == -5) {
            return Interval(
                start = start ?: throw Util.missingProperty("start", "start", reader),
                end = end ?: throw Util.missingProperty("end", "end", reader),
                length = length
            )
        } else {
            // "length" was absent: use the synthetic defaults constructor so Interval's default value applies
            val localConstructor: Constructor<Interval> = this.constructorRef ?:
                Interval::class.java.getDeclaredConstructor(Instant::class.java, Instant::class.java,
                Long::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // mask0 still has bit 2 set, so the constructor replaces the 0L placeholder with
            // Interval's default length; the null fills the marker parameter.
            return localConstructor.newInstance(
                start ?: throw Util.missingProperty("start", "start", reader),
                end ?: throw Util.missingProperty("end", "end", reader),
                length,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Interval?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("start")
        instantAdapter.toJson(writer, value_.start)
        writer.name("end")
        instantAdapter.toJson(writer, value_.end)
        writer.name("length")
        longAdapter.toJson(writer, value_.length)
        writer.endObject()
    }
}
