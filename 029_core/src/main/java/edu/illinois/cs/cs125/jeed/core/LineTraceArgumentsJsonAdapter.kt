/*
 * Converts LineTraceArguments to and from a JSON object of five keys, with one adapter per value
 * type. fromJson reads keys in any order into locals holding placeholders and, as each key
 * arrives, clears that key's bit in mask0; unknown keys are skipped. Once the object closes, the
 * mask picks the construction path: with all five keys seen the ordinary constructor is called,
 * otherwise the Kotlin defaults constructor is looked up by reflection, cached in constructorRef,
 * and given the mask so absent fields take their declared defaults. toJson always writes all five
 * keys in declaration order.
 */
package edu.illinois.cs.cs125.jeed.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import edu.illinois.cs.cs125.jeed.core.LineTraceArguments.RunLineLimitAction
import java.lang.reflect.Constructor

class LineTraceArgumentsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LineTraceArguments>() {
    /**
     * A name's position here is both its branch number in fromJson and its bit in mask0:
     * recordedLineLimit is bit 0x1, coalesceDuplicates bit 0x10.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("recordedLineLimit", "runLineLimit",
                            "runLineLimitExceededAction", "maxUnsynchronizedLines",
                            "coalesceDuplicates")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType!!, emptySet(), "recordedLineLimit")

    /**
     * Boxed Long adapter read without a null check in fromJson, so runLineLimit is the only field
     * that may hold null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "runLineLimit")

    private val runLineLimitActionAdapter: JsonAdapter<RunLineLimitAction> = moshi.adapter<RunLineLimitAction>(RunLineLimitAction::class.java, emptySet(), "runLineLimitExceededAction")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "maxUnsynchronizedLines")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!, emptySet(), "coalesceDuplicates")

    /**
     * Holds the reflective constructor lookup so it is normally done once per adapter; volatile
     * makes a stored reference visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<LineTraceArguments>? = null

    override fun toString(): String {
        // Capacity 40 is exactly the result's length: 21 for the prefix, 18 for the class name, 1
        // for the parenthesis.
        return buildString(40) {
            append("GeneratedJsonAdapter(").append("LineTraceArguments").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): LineTraceArguments {
        // These starting values are placeholders; for an absent key the bit stays set and the
        // defaults constructor substitutes the declared default.
        var recordedLineLimit: Long = 0L
        var runLineLimit: Long? = null
        var runLineLimitExceededAction: RunLineLimitAction? = null
        var maxUnsynchronizedLines: Int = 0
        var coalesceDuplicates: Boolean = false
        // -1 has all 32 bits set; bit n stays set while the n-th option is absent.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    recordedLineLimit = longAdapter.fromJson(reader) ?: throw unexpectedNull("recordedLineLimit",
                            "recordedLineLimit", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    // An explicit null still clears bit 0x2, so {"runLineLimit":null} keeps null
                    // rather than the declared default.
                    runLineLimit = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    runLineLimitExceededAction = runLineLimitActionAdapter.fromJson(reader) ?:
                            throw unexpectedNull("runLineLimitExceededAction", "runLineLimitExceededAction",
                            reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    maxUnsynchronizedLines = intAdapter.fromJson(reader) ?: throw unexpectedNull("maxUnsynchronizedLines",
                            "maxUnsynchronizedLines", reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    coalesceDuplicates = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("coalesceDuplicates",
                            "coalesceDuplicates", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 is -1 with the low five bits cleared; an object with only recordedLineLimit
        // and runLineLimit leaves mask0 at 0xfffffffc (-4) and so goes to the reflective path.
        if (mask0 == 0xffffffe0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return LineTraceArguments(
                recordedLineLimit = recordedLineLimit,
                runLineLimit = runLineLimit,
                runLineLimitExceededAction = runLineLimitExceededAction as RunLineLimitAction,
                maxUnsynchronizedLines = maxUnsynchronizedLines,
                coalesceDuplicates = coalesceDuplicates
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
                    LineTraceArguments::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
                    Long::class.javaObjectType, RunLineLimitAction::class.java,  Int::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { constructorRef = it }
            // Arguments follow the looked-up parameter list: the five values, then the mask (with
            // -4, the constructor supplies defaults for the last three fields and ignores their
            // placeholders), then null for the marker parameter.
            return localConstructor.newInstance(
                recordedLineLimit,
                runLineLimit,
                runLineLimitExceededAction,
                maxUnsynchronizedLines,
                coalesceDuplicates,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: LineTraceArguments?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("recordedLineLimit")
        longAdapter.toJson(writer, value_.recordedLineLimit)
        writer.name("runLineLimit")
        // A null runLineLimit is passed to the nullable adapter as is, while a null
        // LineTraceArguments itself already threw above.
        nullableLongAdapter.toJson(writer, value_.runLineLimit)
        writer.name("runLineLimitExceededAction")
        runLineLimitActionAdapter.toJson(writer, value_.runLineLimitExceededAction)
        writer.name("maxUnsynchronizedLines")
        intAdapter.toJson(writer, value_.maxUnsynchronizedLines)
        writer.name("coalesceDuplicates")
        booleanAdapter.toJson(writer, value_.coalesceDuplicates)
        writer.endObject()
    }
}
