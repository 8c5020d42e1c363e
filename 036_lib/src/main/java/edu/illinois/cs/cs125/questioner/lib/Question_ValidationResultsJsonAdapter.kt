/*
 * Converts Question.ValidationResults to and from JSON objects through Moshi, using delegate
 * adapters for each field type that are fetched once from the Moshi instance at construction.
 * fromJson reads keys in any order into local nullable variables and keeps a bit mask of which of
 * the three defaulted parameters appeared. It then builds the result in one of two ways. If all
 * three defaulted fields were present it calls the primary constructor. Otherwise it reflectively
 * calls the defaults constructor, which it caches in a field. toJson writes all fourteen fields in
 * a fixed order.
 */
package edu.illinois.cs.cs125.questioner.lib

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress(
  "DEPRECATION",
  "ArrayInDataClass",
  "EnumEntryName",
  "RemoveRedundantQualifierName",
  "UnusedImport",
  "unused",
  "LocalVariableName",
)
/**
 * The moshi argument is used only in the property initializers below, so each delegate adapter is
 * resolved once per adapter instance rather than on every read.
 */
class Question_ValidationResultsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Question.ValidationResults>() {
    /**
     * selectName returns the position of a matched key in this list, so the order here must stay
     * in step with the branch numbers in fromJson; for example "canTestTest" at position 13 maps
     * to branch 13.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("seed", "requiredTestCount",
            "mutationCount", "solutionMaxRuntime", "bootstrapLength", "mutationLength",
            "incorrectLength", "calibrationLength", "solutionCoverage", "executionCounts",
            "memoryAllocation", "outputAmount", "solutionMaxClassSize", "canTestTest")

    /**
     * Shared by all four Int fields; an explicit JSON null would come back as null, which fromJson
     * turns into an unexpectedNull error for these fields.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "seed")

    /**
     * Shared by the four Long length fields.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
            "bootstrapLength")

    private val lineCoverageAdapter:
            JsonAdapter<TestResults.CoverageComparison.LineCoverage> =
            moshi.adapter(TestResults.CoverageComparison.LineCoverage::class.java, emptySet(),
            "solutionCoverage")

    /**
     * Used for both executionCounts and memoryAllocation, which are required; solutionMaxClassSize
     * has its own nullable adapter.
     */
    private val languagesResourceUsageAdapter:
            JsonAdapter<Question.LanguagesResourceUsage> =
            moshi.adapter(Question.LanguagesResourceUsage::class.java, emptySet(),
            "executionCounts")

    @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "outputAmount")

    private val nullableLanguagesResourceUsageAdapter:
            JsonAdapter<Question.LanguagesResourceUsage?> =
            moshi.adapter(Question.LanguagesResourceUsage::class.java, emptySet(),
            "solutionMaxClassSize")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "canTestTest")

    @Volatile
    private var constructorRef: Constructor<Question.ValidationResults>? = null

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("Question.ValidationResults").append(')')
    }

     /**
      * Required fields that are absent cause missingProperty after the whole object is read.
      * Required fields given as JSON null cause unexpectedNull as soon as they are read. If a key
      * repeats, the later value overwrites the earlier one.
      */
     override fun fromJson(reader: JsonReader): Question.ValidationResults {
        var seed: Int? = null
        var requiredTestCount: Int? = null
        var mutationCount: Int? = null
        var solutionMaxRuntime: Int? = null
        var bootstrapLength: Long? = null
        var mutationLength: Long? = null
        var incorrectLength: Long? = null
        var calibrationLength: Long? = null
        var solutionCoverage: TestResults.CoverageComparison.LineCoverage? = null
        var executionCounts: Question.LanguagesResourceUsage? = null
        var memoryAllocation: Question.LanguagesResourceUsage? = null
        var outputAmount: Int? = null
        var solutionMaxClassSize: Question.LanguagesResourceUsage? = null
        // This placeholder is still passed when the key is absent, but then bit 13 of mask0 is
        // set, so the defaults constructor ignores it and uses the declared default.
        var canTestTest: Boolean = false
        // All 32 bits start set; a set bit means "use the default" for the parameter at that
        // position, and only bits 11, 12 and 13 are ever cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // -1 means the key is not in options.
            when (reader.selectName(options)) {
                0 -> seed = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("seed", "seed",
                        reader)
                1 -> requiredTestCount = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("requiredTestCount", "requiredTestCount", reader)
                2 -> mutationCount = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("mutationCount", "mutationCount", reader)
                3 -> solutionMaxRuntime = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("solutionMaxRuntime", "solutionMaxRuntime",
                        reader)
                4 -> bootstrapLength = longAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("bootstrapLength", "bootstrapLength", reader)
                5 -> mutationLength = longAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("mutationLength", "mutationLength", reader)
                6 -> incorrectLength = longAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("incorrectLength", "incorrectLength", reader)
                7 -> calibrationLength = longAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("calibrationLength", "calibrationLength", reader)
                8 -> solutionCoverage = lineCoverageAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("solutionCoverage", "solutionCoverage", reader)
                9 -> executionCounts = languagesResourceUsageAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("executionCounts", "executionCounts", reader)
                10 -> memoryAllocation = languagesResourceUsageAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("memoryAllocation", "memoryAllocation", reader)
                // outputAmount may be null, so there is no null check here; reading the key at
                // all, even as null, clears its default bit.
                11 -> {
                    outputAmount = nullableIntAdapter.fromJson(reader)
                    // Clears bit 11, the position of outputAmount in the constructor.
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    solutionMaxClassSize = nullableLanguagesResourceUsageAdapter.fromJson(reader)
                    // Clears bit 12, the position of solutionMaxClassSize.
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    canTestTest = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("canTestTest", "canTestTest", reader)
                    // Clears bit 13 for canTestTest, and only after a non-null boolean was read.
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffc7ff is -1 with bits 11, 12 and 13 cleared. For example, if only outputAmount and
        // canTestTest appear, mask0 is 0xffffd7ff; it does not match, so bit 12 stays set and
        // solutionMaxClassSize takes its default in the other branch.
        if (mask0 == 0xffffc7ff.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return Question.ValidationResults(
                seed = seed ?: throw Util.missingProperty("seed", "seed", reader),
                requiredTestCount = requiredTestCount ?:
                        throw Util.missingProperty("requiredTestCount", "requiredTestCount",
                        reader),
                mutationCount = mutationCount ?:
                        throw Util.missingProperty("mutationCount", "mutationCount", reader),
                solutionMaxRuntime = solutionMaxRuntime ?:
                        throw Util.missingProperty("solutionMaxRuntime", "solutionMaxRuntime",
                        reader),
                bootstrapLength = bootstrapLength ?:
                        throw Util.missingProperty("bootstrapLength", "bootstrapLength", reader),
                mutationLength = mutationLength ?:
                        throw Util.missingProperty("mutationLength", "mutationLength", reader),
                incorrectLength = incorrectLength ?:
                        throw Util.missingProperty("incorrectLength", "incorrectLength", reader),
                calibrationLength = calibrationLength ?:
                        throw Util.missingProperty("calibrationLength", "calibrationLength",
                        reader),
                solutionCoverage = solutionCoverage ?:
                        throw Util.missingProperty("solutionCoverage", "solutionCoverage",
                        reader),
                executionCounts = executionCounts ?:
                        throw Util.missingProperty("executionCounts", "executionCounts", reader),
                memoryAllocation = memoryAllocation ?:
                        throw Util.missingProperty("memoryAllocation", "memoryAllocation", reader),
                outputAmount = outputAmount,
                solutionMaxClassSize = solutionMaxClassSize,
                canTestTest = canTestTest
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<Question.ValidationResults> = this.constructorRef ?:
                    Question.ValidationResults::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    TestResults.CoverageComparison.LineCoverage::class.java,
                    Question.LanguagesResourceUsage::class.java,
                    Question.LanguagesResourceUsage::class.java,
                    Int::class.javaObjectType,
                    Question.LanguagesResourceUsage::class.java,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                // Caches the looked-up constructor so later reads skip getDeclaredConstructor; the
                // parameter list above must match the declared types of Question.ValidationResults
                // plus the trailing mask Int and marker.
                this.constructorRef = it
            }
            // Arguments follow the constructor's order, then mask0 selects which of them to
            // replace with defaults, and the final null fills the marker parameter.
            return localConstructor.newInstance(
                seed ?: throw Util.missingProperty("seed", "seed", reader),
                requiredTestCount ?:
                        throw Util.missingProperty("requiredTestCount", "requiredTestCount",
                        reader),
                mutationCount ?:
                        throw Util.missingProperty("mutationCount", "mutationCount", reader),
                solutionMaxRuntime ?:
                        throw Util.missingProperty("solutionMaxRuntime", "solutionMaxRuntime",
                        reader),
                bootstrapLength ?: throw Util.missingProperty("bootstrapLength", "bootstrapLength",
                        reader),
                mutationLength ?: throw Util.missingProperty("mutationLength", "mutationLength",
                        reader),
                incorrectLength ?:
                        throw Util.missingProperty("incorrectLength", "incorrectLength", reader),
                calibrationLength ?:
                        throw Util.missingProperty("calibrationLength", "calibrationLength",
                        reader),
                solutionCoverage ?:
                        throw Util.missingProperty("solutionCoverage", "solutionCoverage", reader),
                executionCounts ?:
                        throw Util.missingProperty("executionCounts", "executionCounts", reader),
                memoryAllocation ?:
                        throw Util.missingProperty("memoryAllocation", "memoryAllocation", reader),
                outputAmount,
                solutionMaxClassSize,
                canTestTest,
                mask0,
                null
            )
        }
    }

     /**
      * Writes every property, including nullable ones; whether a null outputAmount or
      * solutionMaxClassSize actually appears in the output is left to the writer's null handling.
      */
     override fun toJson(writer: JsonWriter, value_: Question.ValidationResults?) {
        // This adapter does not accept a null object itself; callers that may pass null need the
        // nullSafe wrapper named in the message.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        // Field order here is fixed and independent of options; readers of this output accept any
        // order because fromJson matches by name.
        writer.beginObject()
        writer.name("seed")
        intAdapter.toJson(writer, value_.seed)
        writer.name("requiredTestCount")
        intAdapter.toJson(writer, value_.requiredTestCount)
        writer.name("mutationCount")
        intAdapter.toJson(writer, value_.mutationCount)
        writer.name("solutionMaxRuntime")
        intAdapter.toJson(writer, value_.solutionMaxRuntime)
        writer.name("bootstrapLength")
        longAdapter.toJson(writer, value_.bootstrapLength)
        writer.name("mutationLength")
        longAdapter.toJson(writer, value_.mutationLength)
        writer.name("incorrectLength")
        longAdapter.toJson(writer, value_.incorrectLength)
        writer.name("calibrationLength")
        longAdapter.toJson(writer, value_.calibrationLength)
        writer.name("solutionCoverage")
        lineCoverageAdapter.toJson(writer, value_.solutionCoverage)
        writer.name("executionCounts")
        languagesResourceUsageAdapter.toJson(writer, value_.executionCounts)
        writer.name("memoryAllocation")
        languagesResourceUsageAdapter.toJson(writer, value_.memoryAllocation)
        writer.name("outputAmount")
        nullableIntAdapter.toJson(writer, value_.outputAmount)
        writer.name("solutionMaxClassSize")
        nullableLanguagesResourceUsageAdapter.toJson(writer, value_.solutionMaxClassSize)
        writer.name("canTestTest")
        booleanAdapter.toJson(writer, value_.canTestTest)
        writer.endObject()
    }
}
