/*
 * Converts a JSON object to a Question.TestTestingLimits and back. It has three required
 * properties: an integer output limit and two LanguagesResourceUsage values that share one
 * adapter. fromJson collects the keys in any order and skips unknown ones. It throws on a JSON
 * null or on a missing key before it builds the value. toJson writes the three keys in a fixed
 * order.
 */
package edu.illinois.cs.cs125.questioner.lib

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Generated [JsonAdapter] for [Question.TestTestingLimits].
 */
public class Question_TestTestingLimitsJsonAdapter(moshi: Moshi) :
        JsonAdapter<Question.TestTestingLimits>() {
    /**
     * The position of each name is the branch number that selectName returns in fromJson; any
     * other key gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "outputLimit",
        "executionCountLimit",
        "allocationLimit"
    )

    /**
     * The adapter is looked up for the primitive int type, and a JSON null read through it comes
     * back as null, which fromJson turns into an error.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "outputLimit")

    /**
     * The execution count limit and the allocation limit have the same type, so both use this one
     * adapter.
     */
    private val languagesResourceUsageAdapter: JsonAdapter<Question.LanguagesResourceUsage> =
            moshi.adapter(Question.LanguagesResourceUsage::class.java, emptySet(), "executionCountLimit")

    public override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("Question.TestTestingLimits").append(')')
    }

    /**
     * The locals start as null so that a missing key can be told apart from a value that was read.
     * A repeated key overwrites the earlier value.
     */
    public override fun fromJson(reader: JsonReader): Question.TestTestingLimits {
        var outputLimit: Int? = null
        var executionCountLimit: Question.LanguagesResourceUsage? = null
        var allocationLimit: Question.LanguagesResourceUsage? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null throws right away with the reader's path, while an absent key
                // is only reported after endObject.
                0 -> outputLimit = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("outputLimit",
                        "outputLimit", reader)
                1 -> executionCountLimit = languagesResourceUsageAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("executionCountLimit", "executionCountLimit", reader)
                2 -> allocationLimit = languagesResourceUsageAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("allocationLimit", "allocationLimit", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All three properties have no defaults, so the constructor is called directly, and any
        // property still null throws missingProperty.
        return Question.TestTestingLimits(
            outputLimit = outputLimit ?: throw Util.missingProperty("outputLimit", "outputLimit", reader),
            executionCountLimit = executionCountLimit ?: throw Util.missingProperty("executionCountLimit",
                    "executionCountLimit", reader),
            allocationLimit = allocationLimit ?: throw Util.missingProperty("allocationLimit", "allocationLimit",
                    reader)
        )
    }

    /**
     * A null value throws at once, so callers that need to write null must use the nullSafe
     * wrapper.
     */
    public override fun toJson(writer: JsonWriter, value_: Question.TestTestingLimits?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("outputLimit")
        intAdapter.toJson(writer, value_.outputLimit)
        writer.name("executionCountLimit")
        languagesResourceUsageAdapter.toJson(writer, value_.executionCountLimit)
        writer.name("allocationLimit")
        languagesResourceUsageAdapter.toJson(writer, value_.allocationLimit)
        writer.endObject()
    }
}
