/*
 * Converts `Interval` values to and from JSON objects with the keys start, end and length. The two
 * `Instant` fields go through an `Instant` adapter obtained from the given `Moshi`, and length
 * goes through a primitive long adapter. Reading records in a bit mask whether length appeared,
 * then builds the `Interval` either through its plain constructor or through a reflective
 * constructor that also takes the mask. Writing always emits all three keys, in a fixed order.
 */
package edu.illinois.cs.cs125.jeed.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.Instant

public class IntervalJsonAdapter(moshi: Moshi) : JsonAdapter<Interval>() {
    /**
     * `selectName` returns 0, 1 or 2 by position in this list, so the branches in `fromJson`
     * depend on this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("start", "end", "length")

    private val instantAdapter: JsonAdapter<Instant> = moshi.adapter<Instant>(
            Instant::class.java, kotlin.collections.emptySet(), "start")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType,
            kotlin.collections.emptySet(), "length")

    @Volatile
    private var constructorRef: Constructor<Interval>? = null

    public override fun toString(): String {
        @Suppress("BASE_WITH_NULLABLE_UPPER_BOUND")
        return buildString(30) {
            this.append("GeneratedJsonAdapter(").append("Interval").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): Interval {
        var start: Instant? = null
        var end: Instant? = null
        // The value 0 is only a placeholder when length is absent; in that case the mask sent to
        // the reflective constructor marks it as not supplied.
        var length: Long = 0L
        // Bit 2 is cleared once "length" is read; if it stays set, the default value is used
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their values are skipped, so extra fields in the input do
                    // not cause an error.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for a key throws at once, while a missing key only fails
                // after the object has been read.
                0 -> start = instantAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("start", "start", reader)
                1 -> end = instantAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("end", "end", reader)
                2 -> {
                    length = longAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("length", "length", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // The mask equals this value only if length was read. For example, input with just start
        // and end leaves the mask at -1, which takes the else branch.
        if (mask0 == 0xfffffffb.toInt()) {
            return Interval(
                    start = start ?: throw Util.missingProperty("start", "start", reader),
                    end = end ?: throw Util.missingProperty("end", "end", reader),
                    length = length
            )
        } else {
            // The constructor is looked up once and then cached, though two threads reading at the
            // same time may each look it up.
            val localConstructor = constructorRef ?:
                    Interval::class.java.getDeclaredConstructor(Instant::class.java, Instant::class.java,
                            Long::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                            .also {
                                constructorRef = it
                            }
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
        // Nullable `Interval` values must be wrapped with `nullSafe` before this adapter will
        // write them.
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
