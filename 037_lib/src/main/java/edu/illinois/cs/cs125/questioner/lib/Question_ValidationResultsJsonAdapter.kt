/*
 * Converts Question.ValidationResults to and from a JSON object with fifteen named fields, using
 * Moshi adapters for each field type. fromJson reads the fields in any order into local variables
 * and tracks in a bit mask which of the last four fields were present. If all four appeared, it
 * calls the Kotlin constructor directly. Otherwise it calls, through reflection, a constructor
 * that takes the mask and fills in class defaults for the absent fields. toJson always writes the
 * fields in one fixed order.
 */
package edu.illinois.cs.cs125.questioner.lib

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * A Moshi instance builds this adapter once. Only the cached constructorRef changes afterwards, so
 * one adapter can decode many objects.
 */
class Question_ValidationResultsJsonAdapter(moshi: Moshi) : JsonAdapter<Question.ValidationResults>() {
    /**
     * selectName returns a name's index in this list, or -1 if the name is not in it. The when
     * branches in fromJson key on these indices, so reordering the list changes which field each
     * branch fills.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("seed", "requiredTestCount", "mutationCount", "solutionMaxRuntime", "bootstrapLength", "mutationLength", "incorrectLength", "calibrationLength", "solutionCoverage", "executionCounts", "memoryAllocation", "outputAmount", "solutionMaxClassSize", "canTestTest", "testTestingIncorrectCount")
    /**
     * One adapter serves every field of the same type: seed and the other three Int fields share
     * this one, and the four Long length fields share longAdapter.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "seed")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "bootstrapLength")
    private val lineCoverageAdapter: JsonAdapter<TestResults.CoverageComparison.LineCoverage> = moshi.adapter(TestResults.CoverageComparison.LineCoverage::class.java, emptySet(), "solutionCoverage")
    private val languagesResourceUsageAdapter: JsonAdapter<Question.LanguagesResourceUsage> = moshi.adapter(Question.LanguagesResourceUsage::class.java, emptySet(), "executionCounts")
    /**
     * Int::class.javaObjectType asks Moshi for the boxed Integer adapter, which lets a JSON null
     * through as Kotlin null. That is what allows outputAmount to be null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "outputAmount")
    private val nullableLanguagesResourceUsageAdapter: JsonAdapter<Question.LanguagesResourceUsage?> = moshi.adapter(Question.LanguagesResourceUsage::class.java, emptySet(), "solutionMaxClassSize")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "canTestTest")
    /**
     * The map type is built at runtime as Map<Language, Integer>. A plain class literal cannot
     * carry the key and value type arguments that Moshi needs.
     */
    private val nullableMapOfLanguageIntAdapter: JsonAdapter<Map<Language, Int>?> = moshi.adapter(Types.newParameterizedType(Map::class.java, Language::class.java, Int::class.javaObjectType), emptySet(),
            "testTestingIncorrectCount")

    /**
     * Set on the first decode that takes the reflective path, then reused so
     * getDeclaredConstructor runs at most once per adapter in the common case. Volatile makes a
     * write by one thread visible to decodes on others.
     */
    @Volatile
    private var constructorRef: Constructor<Question.ValidationResults>? = null

    /**
     * Returns only the fixed text GeneratedJsonAdapter(Question.ValidationResults), with 48 as the
     * builder's starting capacity.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("Question.ValidationResults").append(')') }

    /**
     * Throws if any of the first eleven fields is missing or null. The last four may be absent,
     * and then their class defaults are used.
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
        // false is only a placeholder. If canTestTest is absent, bit 13 of mask0 stays set and the
        // reflective constructor substitutes the class's own default.
        var canTestTest: Boolean = false
        var testTestingIncorrectCount: Map<Language, Int>? = null
        // -1 has every bit set. Bits 11 to 14 correspond to outputAmount, solutionMaxClassSize,
        // canTestTest and testTestingIncorrectCount, and each is cleared when that field is read.
        // A set bit therefore means "absent, use default".
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // If a name appears twice, the later value overwrites the earlier one, because each
            // branch simply assigns.
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown name is skipped together with its whole value, nested objects
                    // included, so extra fields in the input do not cause an error.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for a required field fails here with the field name, rather than
                    // later as a missing property.
                    seed = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("seed", "seed", reader)
                }
                1 -> {
                    requiredTestCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("requiredTestCount", "requiredTestCount", reader)
                }
                2 -> {
                    mutationCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mutationCount", "mutationCount", reader)
                }
                3 -> {
                    solutionMaxRuntime = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("solutionMaxRuntime", "solutionMaxRuntime", reader)
                }
                4 -> {
                    bootstrapLength = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bootstrapLength", "bootstrapLength", reader)
                }
                5 -> {
                    mutationLength = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mutationLength", "mutationLength", reader)
                }
                6 -> {
                    incorrectLength = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("incorrectLength", "incorrectLength", reader)
                }
                7 -> {
                    calibrationLength = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("calibrationLength", "calibrationLength", reader)
                }
                8 -> {
                    solutionCoverage = lineCoverageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("solutionCoverage", "solutionCoverage", reader)
                }
                9 -> {
                    executionCounts = languagesResourceUsageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("executionCounts", "executionCounts", reader)
                }
                10 -> {
                    memoryAllocation = languagesResourceUsageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("memoryAllocation", "memoryAllocation", reader)
                }
                11 -> {
                    // An explicit null counts as present: the bit is cleared and null is passed to
                    // the constructor, so the class default is not applied.
                    outputAmount = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    solutionMaxClassSize = nullableLanguagesResourceUsageAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    // Unlike the other three optional fields, canTestTest rejects null, because
                    // its variable is a non-null Boolean.
                    canTestTest = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("canTestTest", "canTestTest", reader)
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    testTestingIncorrectCount = nullableMapOfLanguageIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4000.inv()
                }
                else -> {
                }
            }
        }
        // endObject runs before the missing-field checks, so a reader error in the object's
        // structure surfaces first.
        reader.endObject()
        // 0xFFFF87FF is -1 with exactly bits 11 to 14 (0x7800) cleared, which means all four
        // optional fields were read. For example, if only outputAmount is absent, the mask is
        // 0xFFFF8FFF and the reflective path is taken.
        if (mask0 == 0xFFFF87FF.toInt()) {
            // Constructor fast path
            return Question.ValidationResults(
                    seed ?: throw Util.missingProperty("seed", "seed",
                            reader),
                    requiredTestCount ?: throw Util.missingProperty("requiredTestCount",
                            "requiredTestCount", reader),
                    mutationCount ?: throw Util.missingProperty("mutationCount", "mutationCount",
                            reader),
                    solutionMaxRuntime ?: throw Util.missingProperty("solutionMaxRuntime",
                            "solutionMaxRuntime",
                            reader),
                    bootstrapLength ?: throw Util.missingProperty("bootstrapLength",
                            "bootstrapLength", reader),
                    mutationLength ?: throw Util.missingProperty("mutationLength", "mutationLength",
                            reader),
                    incorrectLength ?: throw Util.missingProperty("incorrectLength",
                            "incorrectLength", reader),
                    calibrationLength ?: throw Util.missingProperty("calibrationLength",
                            "calibrationLength", reader),
                    solutionCoverage ?: throw Util.missingProperty("solutionCoverage",
                            "solutionCoverage", reader),
                    executionCounts ?: throw Util.missingProperty("executionCounts",
                            "executionCounts", reader),
                    memoryAllocation ?: throw Util.missingProperty("memoryAllocation",
                            "memoryAllocation", reader),
                    outputAmount,
                    solutionMaxClassSize,
                    canTestTest,
                    testTestingIncorrectCount
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor = constructorRef ?:
                    Question.ValidationResults::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType, TestResults.CoverageComparison.LineCoverage::class.java,
                            Question.LanguagesResourceUsage::class.java,
                            Question.LanguagesResourceUsage::class.java, Int::class.javaObjectType,
                            Question.LanguagesResourceUsage::class.java,
                            Boolean::class.javaPrimitiveType, Map::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // Arguments follow the lookup's parameter list: the fifteen field values, then mask0
            // to tell the constructor which of them to replace with defaults, then null for the
            // marker parameter. Required fields are still checked for null here, and a missing one
            // throws before the constructor runs.
            return localConstructor.newInstance(
                    seed ?: throw Util.missingProperty("seed", "seed",
                            reader),
                    requiredTestCount ?: throw Util.missingProperty("requiredTestCount",
                            "requiredTestCount", reader),
                    mutationCount ?: throw Util.missingProperty("mutationCount", "mutationCount",
                            reader),
                    solutionMaxRuntime ?: throw Util.missingProperty("solutionMaxRuntime",
                            "solutionMaxRuntime",
                            reader),
                    bootstrapLength ?: throw Util.missingProperty("bootstrapLength",
                            "bootstrapLength", reader),
                    mutationLength ?: throw Util.missingProperty("mutationLength", "mutationLength",
                            reader),
                    incorrectLength ?: throw Util.missingProperty("incorrectLength",
                            "incorrectLength", reader),
                    calibrationLength ?: throw Util.missingProperty("calibrationLength",
                            "calibrationLength", reader),
                    solutionCoverage ?: throw Util.missingProperty("solutionCoverage",
                            "solutionCoverage", reader),
                    executionCounts ?: throw Util.missingProperty("executionCounts",
                            "executionCounts", reader),
                    memoryAllocation ?: throw Util.missingProperty("memoryAllocation",
                            "memoryAllocation", reader),
                    outputAmount,
                    solutionMaxClassSize,
                    canTestTest,
                    testTestingIncorrectCount,
                    mask0,
                    /* DefaultConstructorMarker */ null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: Question.ValidationResults?) {
        // A null value is rejected instead of being written as JSON null; wrapping this adapter
        // with nullSafe() handles nulls before this method is called.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All fifteen names are written on every call, in the order of the options list.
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
        // For a null outputAmount, solutionMaxClassSize or testTestingIncorrectCount, the nullable
        // adapter writes a JSON null. Whether the name then appears in the output depends on the
        // writer's serializeNulls setting.
        nullableIntAdapter.toJson(writer, value_.outputAmount)
        writer.name("solutionMaxClassSize")
        nullableLanguagesResourceUsageAdapter.toJson(writer, value_.solutionMaxClassSize)
        writer.name("canTestTest")
        booleanAdapter.toJson(writer, value_.canTestTest)
        writer.name("testTestingIncorrectCount")
        // Map keys are Language values and are written as JSON object names by the map adapter. A
        // null map takes the same null handling as the other nullable fields.
        nullableMapOfLanguageIntAdapter.toJson(writer, value_.testTestingIncorrectCount)
        writer.endObject()
    }
}
