/*
 * Converts Question.TestingControl to and from a flat JSON object with 24 keys, each holding a
 * nullable Boolean, Int or Double. Reading collects each recognised key into a local variable,
 * skips any other key, and then builds the object from those locals. Writing emits the same 24
 * keys in the same order as the options list. The three value adapters are fetched from Moshi
 * once, at construction, and are shared by every field of their type on every call.
 */
package edu.illinois.cs.cs125.questioner.lib

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * The Moshi instance is used only to look up the three value adapters and is not kept.
 */
public class Question_TestingControlJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Question.TestingControl>() {
    /**
     * selectName returns a key's position in this list, and the when branches in fromJson are
     * keyed by that position. For example, "seed" is at index 17, so it lands in branch 17.
     * Inserting a key anywhere but the end shifts every later index, so the branches must be
     * renumbered to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("solutionThrows", "minTestCount",
 "maxTestCount", "timeoutMultiplier", "testTestingtimeoutMultiplier", "minMutationCount",
 "maxMutationCount", "outputMultiplier", "maxExtraComplexity", "maxDeadCode", "maxExecutionCountMultiplier",
 "executionFailureMultiplier", "executionTimeoutMultiplier", "allocationFailureMultiplier",
 "allocationLimitMultiplier", "minExtraSourceLines", "sourceLinesMultiplier", "seed",
 "maxComplexityMultiplier", "maxLineCountMultiplier", "maxClassSizeMultiplier",
 "questionerWarmTimeoutMultiplier", "canTestTest", "fullDesignErrors")

    /**
     * Requesting the boxed Boolean type lets a JSON null decode to Kotlin null instead of failing.
     * This one adapter serves all three Boolean fields, although only the first field's name is
     * passed here.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "solutionThrows")

    /**
     * This one adapter serves all eight Int fields, including seed and the min and max counts.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "minTestCount")

    /**
     * This one adapter serves all thirteen Double fields, each of which is a multiplier.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "timeoutMultiplier")

    /**
     * The text inside is exactly 45 characters long, so the builder is sized once and never grows.
     */
    public override fun toString(): String = buildString(45) {
            append("GeneratedJsonAdapter(").append("Question.TestingControl").append(')')
        }

    /**
     * Every field starts as null, and a key that never appears stays null in the result. If a key
     * appears twice, the later value overwrites the earlier one. The reader must be positioned at
     * an object: a JSON null here makes beginObject throw, so nullable callers need to wrap this
     * adapter with nullSafe.
     */
    public override fun fromJson(reader: JsonReader): Question.TestingControl {
        var solutionThrows: Boolean? = null
        var minTestCount: Int? = null
        var maxTestCount: Int? = null
        var timeoutMultiplier: Double? = null
        var testTestingtimeoutMultiplier: Double? = null
        var minMutationCount: Int? = null
        var maxMutationCount: Int? = null
        var outputMultiplier: Double? = null
        var maxExtraComplexity: Int? = null
        var maxDeadCode: Int? = null
        var maxExecutionCountMultiplier: Double? = null
        var executionFailureMultiplier: Double? = null
        var executionTimeoutMultiplier: Double? = null
        var allocationFailureMultiplier: Double? = null
        var allocationLimitMultiplier: Double? = null
        var minExtraSourceLines: Int? = null
        var sourceLinesMultiplier: Double? = null
        var seed: Int? = null
        var maxComplexityMultiplier: Double? = null
        var maxLineCountMultiplier: Double? = null
        var maxClassSizeMultiplier: Double? = null
        var questionerWarmTimeoutMultiplier: Double? = null
        var canTestTest: Boolean? = null
        var fullDesignErrors: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A result of -1 means the name matched no option. In that case the name has not been
            // consumed yet, which is why the branch below has to skip the name as well as the
            // value.
            when (reader.selectName(this.options)) {
                0 -> solutionThrows = this.nullableBooleanAdapter.fromJson(reader)
                1 -> minTestCount = this.nullableIntAdapter.fromJson(reader)
                2 -> maxTestCount = this.nullableIntAdapter.fromJson(reader)
                3 -> timeoutMultiplier = this.nullableDoubleAdapter.fromJson(reader)
                4 -> testTestingtimeoutMultiplier = this.nullableDoubleAdapter.fromJson(reader)
                5 -> minMutationCount = this.nullableIntAdapter.fromJson(reader)
                6 -> maxMutationCount = this.nullableIntAdapter.fromJson(reader)
                7 -> outputMultiplier = this.nullableDoubleAdapter.fromJson(reader)
                8 -> maxExtraComplexity = this.nullableIntAdapter.fromJson(reader)
                9 -> maxDeadCode = this.nullableIntAdapter.fromJson(reader)
                10 -> maxExecutionCountMultiplier = this.nullableDoubleAdapter.fromJson(reader)
                11 -> executionFailureMultiplier = this.nullableDoubleAdapter.fromJson(reader)
                12 -> executionTimeoutMultiplier = this.nullableDoubleAdapter.fromJson(reader)
                13 -> allocationFailureMultiplier = this.nullableDoubleAdapter.fromJson(reader)
                14 -> allocationLimitMultiplier = this.nullableDoubleAdapter.fromJson(reader)
                15 -> minExtraSourceLines = this.nullableIntAdapter.fromJson(reader)
                16 -> sourceLinesMultiplier = this.nullableDoubleAdapter.fromJson(reader)
                17 -> seed = this.nullableIntAdapter.fromJson(reader)
                18 -> maxComplexityMultiplier = this.nullableDoubleAdapter.fromJson(reader)
                19 -> maxLineCountMultiplier = this.nullableDoubleAdapter.fromJson(reader)
                20 -> maxClassSizeMultiplier = this.nullableDoubleAdapter.fromJson(reader)
                21 -> questionerWarmTimeoutMultiplier = this.nullableDoubleAdapter.fromJson(reader)
                22 -> canTestTest = this.nullableBooleanAdapter.fromJson(reader)
                23 -> fullDesignErrors = this.nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value, including any nested object or array, so
                    // the reader ends up at the next key. If the reader has failOnUnknown enabled,
                    // skipName throws instead of skipping.
                    reader.skipValue()
                }
            }
        }
        // This consumes the closing brace, leaving an enclosing reader positioned just after this
        // object.
        reader.endObject()
        // Every constructor parameter is passed by name, so no constructor default is ever used. A
        // key missing from the JSON yields null here rather than any default the class might
        // declare.
        return Question.TestingControl(
            solutionThrows = solutionThrows,
            minTestCount = minTestCount,
            maxTestCount = maxTestCount,
            timeoutMultiplier = timeoutMultiplier,
            testTestingtimeoutMultiplier = testTestingtimeoutMultiplier,
            minMutationCount = minMutationCount,
            maxMutationCount = maxMutationCount,
            outputMultiplier = outputMultiplier,
            maxExtraComplexity = maxExtraComplexity,
            maxDeadCode = maxDeadCode,
            maxExecutionCountMultiplier = maxExecutionCountMultiplier,
            executionFailureMultiplier = executionFailureMultiplier,
            executionTimeoutMultiplier = executionTimeoutMultiplier,
            allocationFailureMultiplier = allocationFailureMultiplier,
            allocationLimitMultiplier = allocationLimitMultiplier,
            minExtraSourceLines = minExtraSourceLines,
            sourceLinesMultiplier = sourceLinesMultiplier,
            seed = seed,
            maxComplexityMultiplier = maxComplexityMultiplier,
            maxLineCountMultiplier = maxLineCountMultiplier,
            maxClassSizeMultiplier = maxClassSizeMultiplier,
            questionerWarmTimeoutMultiplier = questionerWarmTimeoutMultiplier,
            canTestTest = canTestTest,
            fullDesignErrors = fullDesignErrors
        )
    }

    /**
     * Unlike fromJson, this method refuses a null value outright instead of writing JSON null.
     */
    public override fun toJson(writer: JsonWriter, value_: Question.TestingControl?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All 24 names are written unconditionally. For a null field, Moshi's writer drops the
        // pending name when serializeNulls is off, and writes an explicit null when it is on.
        // fromJson reads either form back as null, so a round trip keeps every field.
        writer.beginObject()
        writer.name("solutionThrows")
        this.nullableBooleanAdapter.toJson(writer, value_.solutionThrows)
        writer.name("minTestCount")
        this.nullableIntAdapter.toJson(writer, value_.minTestCount)
        writer.name("maxTestCount")
        this.nullableIntAdapter.toJson(writer, value_.maxTestCount)
        writer.name("timeoutMultiplier")
        this.nullableDoubleAdapter.toJson(writer, value_.timeoutMultiplier)
        writer.name("testTestingtimeoutMultiplier")
        this.nullableDoubleAdapter.toJson(writer, value_.testTestingtimeoutMultiplier)
        writer.name("minMutationCount")
        this.nullableIntAdapter.toJson(writer, value_.minMutationCount)
        writer.name("maxMutationCount")
        this.nullableIntAdapter.toJson(writer, value_.maxMutationCount)
        writer.name("outputMultiplier")
        this.nullableDoubleAdapter.toJson(writer, value_.outputMultiplier)
        writer.name("maxExtraComplexity")
        this.nullableIntAdapter.toJson(writer, value_.maxExtraComplexity)
        writer.name("maxDeadCode")
        this.nullableIntAdapter.toJson(writer, value_.maxDeadCode)
        writer.name("maxExecutionCountMultiplier")
        this.nullableDoubleAdapter.toJson(writer, value_.maxExecutionCountMultiplier)
        writer.name("executionFailureMultiplier")
        this.nullableDoubleAdapter.toJson(writer, value_.executionFailureMultiplier)
        writer.name("executionTimeoutMultiplier")
        this.nullableDoubleAdapter.toJson(writer, value_.executionTimeoutMultiplier)
        writer.name("allocationFailureMultiplier")
        this.nullableDoubleAdapter.toJson(writer, value_.allocationFailureMultiplier)
        writer.name("allocationLimitMultiplier")
        this.nullableDoubleAdapter.toJson(writer, value_.allocationLimitMultiplier)
        writer.name("minExtraSourceLines")
        this.nullableIntAdapter.toJson(writer, value_.minExtraSourceLines)
        writer.name("sourceLinesMultiplier")
        this.nullableDoubleAdapter.toJson(writer, value_.sourceLinesMultiplier)
        writer.name("seed")
        // seed goes through the Int adapter, so it is written as a JSON number, not a string.
        this.nullableIntAdapter.toJson(writer, value_.seed)
        writer.name("maxComplexityMultiplier")
        this.nullableDoubleAdapter.toJson(writer, value_.maxComplexityMultiplier)
        writer.name("maxLineCountMultiplier")
        this.nullableDoubleAdapter.toJson(writer, value_.maxLineCountMultiplier)
        writer.name("maxClassSizeMultiplier")
        this.nullableDoubleAdapter.toJson(writer, value_.maxClassSizeMultiplier)
        writer.name("questionerWarmTimeoutMultiplier")
        this.nullableDoubleAdapter.toJson(writer, value_.questionerWarmTimeoutMultiplier)
        writer.name("canTestTest")
        this.nullableBooleanAdapter.toJson(writer, value_.canTestTest)
        writer.name("fullDesignErrors")
        this.nullableBooleanAdapter.toJson(writer, value_.fullDesignErrors)
        // This closes the object opened above, and the key order here matches the options list.
        writer.endObject()
    }
}
