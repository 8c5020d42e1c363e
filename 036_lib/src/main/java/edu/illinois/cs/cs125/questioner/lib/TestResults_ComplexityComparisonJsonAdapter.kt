/*
 * Converts TestResults.ComplexityComparison to and from a JSON object with three required Int
 * properties and two optional ones. fromJson rejects explicit nulls for every property and throws
 * if a required one is missing. It uses a bitmask to choose between the plain constructor and a
 * cached reflective one that applies defaults for an absent increase or failed. toJson writes all
 * five properties in fixed order.
 */
package edu.illinois.cs.cs125.questioner.lib

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class TestResults_ComplexityComparisonJsonAdapter(moshi: Moshi) :
        JsonAdapter<TestResults.ComplexityComparison>() {
    private val options: JsonReader.Options = JsonReader.Options.of("solution", "submission", "limit",
            "increase", "failed")

    /**
     * A single Int adapter is shared by solution, submission, limit and increase.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "solution")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
            "failed")

    @Volatile
    private var constructorRef: Constructor<TestResults.ComplexityComparison>? = null

    override fun toString(): String {
        val toReturn = StringBuilder(54)
        toReturn.append("GeneratedJsonAdapter(").append("TestResults.ComplexityComparison").append(')')
        return toReturn.toString()
    }

    override fun fromJson(reader: JsonReader): TestResults.ComplexityComparison {
        // The three required values start as null, so the checks after the loop can tell "never
        // seen" apart from a real value.
        var solution: Int? = null
        var submission: Int? = null
        var limit: Int? = null
        // These starting values are placeholders; when their mask bit stays set, the constructor
        // ignores them and uses its own defaults.
        var increase = 0
        var failed = false
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null here throws immediately, naming the property. Required properties
                // clear no mask bit, because only their presence is checked.
                0 -> solution = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("solution", "solution",
                        reader)
                1 -> submission = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("submission", "submission",
                        reader)
                2 -> limit = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("limit", "limit",
                        reader)
                3 -> {
                    increase = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("increase", "increase",
                            reader)
                    // Bit 3 is cleared for increase and bit 4 for failed, the only two properties
                    // with defaults.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    failed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("failed", "failed", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
            }
        }
        reader.endObject()
        // The value 0xffffffe7 has only bits 3 and 4 cleared, meaning both increase and failed
        // were read. Take {"solution":3,"submission":5,"limit":4}: mask0 stays 0xffffffff and the
        // reflective path runs. If only failed is missing, mask0 is 0xfffffff7, which leaves bit 4
        // set.
        if (mask0 == 0xffffffe7.toInt()) {
            return TestResults.ComplexityComparison(
                    solution as Int? ?: throw Util.missingProperty("solution", "solution", reader), submission as Int?
                    ?: throw Util.missingProperty("submission", "submission", reader),
                    limit as Int? ?: throw Util.missingProperty("limit", "limit", reader),
                    increase,
                    failed)
        } else {
            val localConstructor: Constructor<TestResults.ComplexityComparison> =
                    this.constructorRef ?: TestResults.ComplexityComparison::class.java.getDeclaredConstructor(
                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            val os: Array<Any?> = arrayOfNulls<Any?>(7)
            // Required properties are still checked before the reflective call, so a missing
            // solution, submission or limit throws missingProperty rather than taking a default.
            os[0] = solution ?: throw Util.missingProperty("solution", "solution", reader)
            os[1] = submission ?: throw Util.missingProperty("submission", "submission", reader)
            os[2] = limit ?: throw Util.missingProperty("limit", "limit", reader)
            os[3] = increase
            os[4] = failed
            os[5] = mask0
            os[6] = null
            val instance: TestResults.ComplexityComparison = localConstructor.newInstance(*os)
            return instance
        }
    }

    override fun toJson(writer: JsonWriter, value_: TestResults.ComplexityComparison?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property, including the defaulted ones, is always written, so a round trip fixes
        // increase and failed to explicit values.
        writer.beginObject()
        writer.name("solution")
        intAdapter.toJson(writer, value_.solution)
        writer.name("submission")
        intAdapter.toJson(writer, value_.submission)
        writer.name("limit")
        intAdapter.toJson(writer, value_.limit)
        writer.name("increase")
        intAdapter.toJson(writer, value_.increase)
        writer.name("failed")
        booleanAdapter.toJson(writer, value_.failed)
        writer.endObject()
    }
}
