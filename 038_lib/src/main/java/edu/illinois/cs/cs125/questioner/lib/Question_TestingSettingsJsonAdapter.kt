/*
 * Converts Question.TestingSettings to and from a JSON object with Moshi, using one key per
 * constructor parameter. Reading passes each recognized key to a delegate adapter for its type and
 * stores the result in a local variable. A bit mask records which parameters with defaults were
 * present. The object is then built by a direct constructor call, or, when any such key was
 * absent, through a defaults constructor found by reflection and cached in constructorRef. Writing
 * emits a name for each of the 25 properties in the same order. The key table, the when branches,
 * the mask bits and the reflective parameter list all follow the constructor's parameter order, so
 * they must change together.
 */
package edu.illinois.cs.cs125.questioner.lib

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("FunctionName")
class Question_TestingSettingsJsonAdapter(moshi: Moshi) : JsonAdapter<Question.TestingSettings>() {
    /**
     * selectName returns a matched key's position in this list, from 0 for "seed" to 24 for
     * "followTrace", and -1 for any other name. The when branches in fromJson depend on these
     * positions, so inserting or reordering a key shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "seed",
            "testCount",
            "outputLimit",
            "perTestOutputLimit",
            "javaWhitelist",
            "kotlinWhitelist",
            "shrink",
            "executionCountLimit",
            "allocationLimit",
            "solutionCoverage",
            "solutionClassSize",
            "solutionExecutionCount",
            "solutionAllocation",
            "solutionDeadCode",
            "checkBlacklist",
            "disableLineCountLimit",
            "disableAllocationLimit",
            "solutionRecursiveMethods",
            "minTestCount",
            "maxTestCount",
            "suppressions",
            "kotlinSuppressions",
            "runAll",
            "recordTrace",
            "followTrace"
    )

    /**
     * Shared by seed, testCount, outputLimit, perTestOutputLimit, minTestCount and maxTestCount.
     * fromJson turns a JSON null for any of them into an unexpectedNull error with the ?: throw
     * after each read.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "seed")
    /**
     * Shared by javaWhitelist, kotlinWhitelist, suppressions and kotlinSuppressions, whose JSON
     * null is kept as null.
     */
    private val nullableSetOfStringAdapter: JsonAdapter<Set<String>?> =
            moshi.adapter(Types.newParameterizedType(Set::class.java, String::class.java),
                    emptySet(), "javaWhitelist")
    /**
     * Shared by shrink, checkBlacklist, disableLineCountLimit, disableAllocationLimit, runAll and
     * recordTrace; fromJson rejects a JSON null for each of them.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "shrink")
    /**
     * Used only for executionCountLimit, which must end up non-null; the five other
     * LanguagesResourceUsage fields go through the nullable adapter below.
     */
    private val languagesResourceUsageAdapter: JsonAdapter<Question.LanguagesResourceUsage> =
            moshi.adapter(Question.LanguagesResourceUsage::class.java,
            emptySet(), "executionCountLimit")
    /**
     * Serves allocationLimit, solutionClassSize, solutionExecutionCount, solutionAllocation and
     * solutionDeadCode, where a JSON null is stored as null.
     */
    private val nullableLanguagesResourceUsageAdapter:
            JsonAdapter<Question.LanguagesResourceUsage?> =
            moshi.adapter(Question.LanguagesResourceUsage::class.java,
            emptySet(), "allocationLimit")
    private val nullableLineCoverageAdapter:
            JsonAdapter<TestResults.CoverageComparison.LineCoverage?> =
            moshi.adapter(TestResults.CoverageComparison.LineCoverage::class.java,
            emptySet(), "solutionCoverage")
    /**
     * The nested parameterized type describes Map<Language, Set<MethodInfo>> in full, so Moshi can
     * resolve adapters for the keys and for the set elements.
     */
    private val nullableMapOfLanguageSetOfMethodInfoAdapter:
            JsonAdapter<Map<Language, Set<ResourceMonitoringResults.MethodInfo>>?> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, Language::class.java,
                    Types.newParameterizedType(Set::class.java, ResourceMonitoringResults.MethodInfo::class.java)),
            emptySet(), "solutionRecursiveMethods")
    /**
     * Elements are requested as boxed Integer through javaObjectType because a List holds object
     * references at runtime; used only for followTrace.
     */
    private val nullableListOfIntAdapter: JsonAdapter<List<Int>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
                    emptySet(), "followTrace")

    @Volatile
    private var constructorRef: Constructor<Question.TestingSettings>? = null

    /**
     * Capacity 46 is the exact length of the result: 21 characters for the prefix and open
     * parenthesis, 24 for the type name and 1 for the closing parenthesis.
     */
    override fun toString() = buildString(46) {
            append("GeneratedJsonAdapter(").append("Question.TestingSettings").append(')')
        }

    /**
     * Reads exactly one JSON object and skips unknown keys. A JSON null for any non-nullable key
     * throws unexpectedNull as soon as it is read. Missing required keys (seed, outputLimit,
     * perTestOutputLimit, shrink, executionCountLimit) throw missingProperty only after the whole
     * object has been consumed.
     */
    override fun fromJson(reader: JsonReader): Question.TestingSettings {
        var seed: Int? = null
        var testCount: Int = 0
        var outputLimit: Int? = null
        var perTestOutputLimit: Int? = null
        var javaWhitelist: Set<String>? = null
        var kotlinWhitelist: Set<String>? = null
        var shrink: Boolean? = null
        var executionCountLimit: Question.LanguagesResourceUsage? = null
        var allocationLimit: Question.LanguagesResourceUsage? = null
        var solutionCoverage: TestResults.CoverageComparison.LineCoverage? = null
        var solutionClassSize: Question.LanguagesResourceUsage? = null
        var solutionExecutionCount: Question.LanguagesResourceUsage? = null
        var solutionAllocation: Question.LanguagesResourceUsage? = null
        var solutionDeadCode: Question.LanguagesResourceUsage? = null
        var checkBlacklist: Boolean = false
        var disableLineCountLimit: Boolean = false
        var disableAllocationLimit: Boolean = false
        var solutionRecursiveMethods: Map<Language, Set<ResourceMonitoringResults.MethodInfo>>? = null
        var minTestCount: Int = 0
        var maxTestCount: Int = 0
        var suppressions: Set<String>? = null
        var kotlinSuppressions: Set<String>? = null
        var runAll: Boolean = false
        var recordTrace: Boolean = false
        var followTrace: List<Int>? = null
        // Bit i stands for constructor parameter i, and a set bit asks the defaults constructor to
        // use that parameter's default. The mask starts with all bits set, and reading a key that
        // has a default clears its bit. For example, testCount at index 1 clears 0x2, and
        // followTrace at index 24 clears 0x01000000.
        var mask0 = -1
        reader.beginObject()
        // hasNext becomes false at the closing brace. An empty object {} therefore leaves every
        // local unset, takes the reflective path and fails on the first required argument, seed.
        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one and its bit is
            // simply cleared again.
            when (reader.selectName(options)) {
                // seed has no mask bit; whether it was present is checked later by its null state.
                0 -> seed = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("seed",
                        "seed", reader)
                1 -> {
                    testCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("testCount",
                            "testCount", reader)
                    // 0xfffffffd differs from -1 only in bit 1, the position of testCount.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> outputLimit = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("outputLimit",
                        "outputLimit", reader)
                3 -> perTestOutputLimit = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "perTestOutputLimit", "perTestOutputLimit", reader)
                // For the whitelists, an absent key and a JSON null both leave null and clear no
                // bit, so the constructor receives null either way.
                4 -> javaWhitelist = nullableSetOfStringAdapter.fromJson(reader)
                5 -> kotlinWhitelist = nullableSetOfStringAdapter.fromJson(reader)
                6 -> shrink = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shrink",
                        "shrink", reader)
                // executionCountLimit is required: a JSON null throws here, and an absent key
                // throws missingProperty when the object is built.
                7 -> executionCountLimit = languagesResourceUsageAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("executionCountLimit", "executionCountLimit", reader)
                8 -> {
                    allocationLimit = nullableLanguagesResourceUsageAdapter.fromJson(reader)
                    // Bit 8 is cleared even when the value read was JSON null. An explicit null
                    // therefore replaces the default, while an absent key keeps it; the same holds
                    // for every nullable key with a default through followTrace.
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    solutionCoverage = nullableLineCoverageAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    solutionClassSize = nullableLanguagesResourceUsageAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    solutionExecutionCount = nullableLanguagesResourceUsageAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    solutionAllocation = nullableLanguagesResourceUsageAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    solutionDeadCode = nullableLanguagesResourceUsageAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    checkBlacklist = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "checkBlacklist", "checkBlacklist", reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    disableLineCountLimit = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "disableLineCountLimit", "disableLineCountLimit", reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                16 -> {
                    disableAllocationLimit = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "disableAllocationLimit", "disableAllocationLimit", reader)
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
                17 -> {
                    solutionRecursiveMethods = nullableMapOfLanguageSetOfMethodInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffdffff.toInt()
                }
                18 -> {
                    minTestCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("minTestCount",
                            "minTestCount", reader)
                    mask0 = mask0 and 0xfffbffff.toInt()
                }
                19 -> {
                    maxTestCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxTestCount",
                            "maxTestCount", reader)
                    mask0 = mask0 and 0xfff7ffff.toInt()
                }
                20 -> {
                    suppressions = nullableSetOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffefffff.toInt()
                }
                21 -> {
                    kotlinSuppressions = nullableSetOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffdfffff.toInt()
                }
                22 -> {
                    runAll = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("runAll", "runAll",
                            reader)
                    mask0 = mask0 and 0xffbfffff.toInt()
                }
                23 -> {
                    recordTrace = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("recordTrace",
                            "recordTrace", reader)
                    mask0 = mask0 and 0xff7fffff.toInt()
                }
                24 -> {
                    followTrace = nullableListOfIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfeffffff.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value are discarded, so the loop resumes at the next
                    // name whatever the skipped value's shape.
                    reader.skipValue()
                }
            }
        }
        // The object must be closed before construction, which is why missing-property errors come
        // only after all keys have been read.
        reader.endObject()

        // 0xfe0000fd has exactly bits 1 and 8 through 24 cleared, one for each of the 18
        // parameters with defaults. Equality means every one of them was read, so no default is
        // needed. Bits 0, 2–7 and 25–31 are never touched by the loop and stay set in both values.
        if (mask0 == 0xfe0000fd.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return Question.TestingSettings(
                    seed = seed ?: throw Util.missingProperty("seed", "seed", reader),
                    testCount = testCount,
                    outputLimit = outputLimit ?: throw Util.missingProperty("outputLimit", "outputLimit",
                    reader),
                    perTestOutputLimit = perTestOutputLimit ?: throw Util.missingProperty("perTestOutputLimit",
                    "perTestOutputLimit", reader),
                    javaWhitelist = javaWhitelist,
                    kotlinWhitelist = kotlinWhitelist,
                    shrink = shrink ?: throw Util.missingProperty("shrink", "shrink", reader),
                    executionCountLimit = executionCountLimit ?: throw Util.missingProperty("executionCountLimit",
                    "executionCountLimit", reader),
                    allocationLimit = allocationLimit,
                    solutionCoverage = solutionCoverage,
                    solutionClassSize = solutionClassSize,
                    solutionExecutionCount = solutionExecutionCount,
                    solutionAllocation = solutionAllocation,
                    solutionDeadCode = solutionDeadCode,
                    checkBlacklist = checkBlacklist,
                    disableLineCountLimit = disableLineCountLimit,
                    disableAllocationLimit = disableAllocationLimit,
                    solutionRecursiveMethods = solutionRecursiveMethods,
                    minTestCount = minTestCount,
                    maxTestCount = maxTestCount,
                    suppressions = suppressions,
                    kotlinSuppressions = kotlinSuppressions,
                    runAll = runAll,
                    recordTrace = recordTrace,
                    followTrace = followTrace
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
                Question.TestingSettings::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType, Set::class.java,
                        Set::class.java, Boolean::class.javaPrimitiveType,
                        Question.LanguagesResourceUsage::class.java,
                        Question.LanguagesResourceUsage::class.java,
                        TestResults.CoverageComparison.LineCoverage::class.java,
                        Question.LanguagesResourceUsage::class.java,
                        Question.LanguagesResourceUsage::class.java,
                        Question.LanguagesResourceUsage::class.java,
                        Question.LanguagesResourceUsage::class.java,
                        Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                        Boolean::class.javaPrimitiveType,
                        Map::class.java,
                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                        Set::class.java, Set::class.java,
                        Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                        List::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Example: an object with every key except followTrace leaves mask0 at 0xff0000fd with
            // bit 24 still set. The equality check fails, and this call passes followTrace as null
            // while bit 24 tells the constructor to apply its default. Arguments follow the 25
            // property types of the lookup above, then the Int mask and a null marker, and
            // required values are checked just as in the direct call.
            return localConstructor.newInstance(
                    seed ?: throw Util.missingProperty("seed", "seed", reader),
                    testCount,
                    outputLimit ?: throw Util.missingProperty("outputLimit", "outputLimit", reader),
                    perTestOutputLimit ?: throw Util.missingProperty("perTestOutputLimit", "perTestOutputLimit",
                    reader),
                    javaWhitelist,
                    kotlinWhitelist,
                    shrink ?: throw Util.missingProperty("shrink", "shrink", reader),
                    executionCountLimit ?: throw Util.missingProperty("executionCountLimit", "executionCountLimit", reader),
                    allocationLimit,
                    solutionCoverage,
                    solutionClassSize,
                    solutionExecutionCount,
                    solutionAllocation,
                    solutionDeadCode,
                    checkBlacklist,
                    disableLineCountLimit,
                    disableAllocationLimit,
                    solutionRecursiveMethods,
                    minTestCount,
                    maxTestCount,
                    suppressions,
                    kotlinSuppressions,
                    runAll,
                    recordTrace,
                    followTrace,
                    mask0,
                    null // DefaultConstructorMarker
            )
        }
    }

    /**
     * Writes every property in the order of the options table. A null value_ is rejected here
     * rather than written as JSON null; wrapping the adapter with nullSafe() handles that case.
     */
    override fun toJson(writer: JsonWriter, value_: Question.TestingSettings?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Each name call must be followed by exactly one value write before the next name, or the
        // writer rejects the sequence.
        writer.name("seed")
        intAdapter.toJson(writer, value_.seed)
        writer.name("testCount")
        intAdapter.toJson(writer, value_.testCount)
        writer.name("outputLimit")
        intAdapter.toJson(writer, value_.outputLimit)
        writer.name("perTestOutputLimit")
        intAdapter.toJson(writer, value_.perTestOutputLimit)
        writer.name("javaWhitelist")
        nullableSetOfStringAdapter.toJson(writer, value_.javaWhitelist)
        writer.name("kotlinWhitelist")
        nullableSetOfStringAdapter.toJson(writer, value_.kotlinWhitelist)
        writer.name("shrink")
        booleanAdapter.toJson(writer, value_.shrink)
        writer.name("executionCountLimit")
        languagesResourceUsageAdapter.toJson(writer, value_.executionCountLimit)
        writer.name("allocationLimit")
        nullableLanguagesResourceUsageAdapter.toJson(writer, value_.allocationLimit)
        writer.name("solutionCoverage")
        nullableLineCoverageAdapter.toJson(writer, value_.solutionCoverage)
        writer.name("solutionClassSize")
        nullableLanguagesResourceUsageAdapter.toJson(writer, value_.solutionClassSize)
        writer.name("solutionExecutionCount")
        nullableLanguagesResourceUsageAdapter.toJson(writer, value_.solutionExecutionCount)
        writer.name("solutionAllocation")
        nullableLanguagesResourceUsageAdapter.toJson(writer, value_.solutionAllocation)
        writer.name("solutionDeadCode")
        nullableLanguagesResourceUsageAdapter.toJson(writer, value_.solutionDeadCode)
        writer.name("checkBlacklist")
        booleanAdapter.toJson(writer, value_.checkBlacklist)
        writer.name("disableLineCountLimit")
        booleanAdapter.toJson(writer, value_.disableLineCountLimit)
        writer.name("disableAllocationLimit")
        booleanAdapter.toJson(writer, value_.disableAllocationLimit)
        writer.name("solutionRecursiveMethods")
        nullableMapOfLanguageSetOfMethodInfoAdapter.toJson(writer, value_.solutionRecursiveMethods)
        writer.name("minTestCount")
        intAdapter.toJson(writer, value_.minTestCount)
        writer.name("maxTestCount")
        intAdapter.toJson(writer, value_.maxTestCount)
        writer.name("suppressions")
        nullableSetOfStringAdapter.toJson(writer, value_.suppressions)
        writer.name("kotlinSuppressions")
        nullableSetOfStringAdapter.toJson(writer, value_.kotlinSuppressions)
        writer.name("runAll")
        booleanAdapter.toJson(writer, value_.runAll)
        writer.name("recordTrace")
        booleanAdapter.toJson(writer, value_.recordTrace)
        writer.name("followTrace")
        // If the writer does not serialize nulls, a null property's name is dropped. Reading that
        // output back then gives properties with defaults, such as followTrace, their constructor
        // default instead of null.
        nullableListOfIntAdapter.toJson(writer, value_.followTrace)
        // Closes the object opened by beginObject at the top of this method.
        writer.endObject()
    }
}
