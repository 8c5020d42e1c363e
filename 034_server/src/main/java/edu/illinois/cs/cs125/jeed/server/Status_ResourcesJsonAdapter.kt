/*
 * Converts Status.Resources to and from a JSON object holding an Int processors count and Long
 * totalMemory and freeMemory values. fromJson reads each known key with the matching Int or Long
 * adapter, skips unknown keys and records in a bit mask which keys were seen. If every key was
 * seen, it calls the primary constructor. Otherwise it passes the mask to a lazily cached
 * reflective constructor, which fills absent fields with their declared defaults. toJson writes
 * the three keys in a fixed order.
 */
package edu.illinois.cs.cs125.jeed.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class Status_ResourcesJsonAdapter(moshi: Moshi) : JsonAdapter<Status.Resources>() {
    /**
     * Option index 0, 1 or 2 selects both the adapter used and the mask bit cleared.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("processors", "totalMemory", "freeMemory")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "processors")

    /**
     * The two memory properties share this Long adapter, while processors uses the Int adapter.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "totalMemory")

    /**
     * Cached after the first lookup; volatile for visibility across threads, and a race at worst
     * resolves the same constructor twice.
     */
    @Volatile
    private var constructorRef: Constructor<Status.Resources>? = null

    /**
     * A capacity of 38 is exactly 21 + 16 + 1 characters of output.
     */
    override fun toString(): String = buildString(38) {
            append("GeneratedJsonAdapter(").append("Status.Resources").append(')')
                }

    override fun fromJson(reader: JsonReader): Status.Resources {
        var processors: Int = 0
        var totalMemory: Long = 0L
        var freeMemory: Long = 0L
        // A cleared bit marks a property that was present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unmatched names are dropped along with their values, so extra fields such as
                    // future additions are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                     val result = intAdapter.fromJson(reader)
                    if (result == null) {
                        // A present key with a null value fails here with the property name and
                        // reader path; only an absent key can fall back to a default.
                        throw Util.unexpectedNull("processors", "processors", reader)
                    } else {
                        processors = result
                    }
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                     val result = longAdapter.fromJson(reader)
                    if (result == null) {
                        throw Util.unexpectedNull("totalMemory", "totalMemory", reader)
                    } else {
                        totalMemory = result
                    }
                    // The bits cleared in order are bit 0 (0xfffffffe), bit 1 (0xfffffffd) and bit
                    // 2 (0xfffffffb), one for each property.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                     val result = longAdapter.fromJson(reader)
                    if (result == null) {
                        throw Util.unexpectedNull("freeMemory", "freeMemory", reader)
                    } else {
                        freeMemory = result
                    }
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // Only when all three low bits are cleared, leaving -8, can the plain constructor be used.
        if (mask0 == 0xfffffff8.toInt()) {
            return Status.Resources(
                processors = processors,
                totalMemory = totalMemory,
                freeMemory = freeMemory
            )
        } else {
            // Missing properties fall back to their defaults through the synthetic constructor
            val localConstructor: Constructor<Status.Resources> = this.constructorRef ?:
                    Status.Resources::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // With only processors present the mask is -2, so both memory fields get defaults;
            // null is passed for the marker.
            return localConstructor.newInstance(
                processors,
                totalMemory,
                freeMemory,
                mask0,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: Status.Resources?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("processors")
        intAdapter.toJson(writer, value_.processors)
        writer.name("totalMemory")
        // Memory values are written as JSON numbers through the Long adapter.
        longAdapter.toJson(writer, value_.totalMemory)
        writer.name("freeMemory")
        longAdapter.toJson(writer, value_.freeMemory)
        writer.endObject()
    }
}
