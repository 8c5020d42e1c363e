/*
 * Converts TestResults.CompletedTasks to and from a JSON object with fourteen optional properties,
 * and each property is handled by a nested adapter taken from the Moshi instance. fromJson reads
 * the properties in any order and records which ones appeared in a bitmask. If every property
 * appeared, it calls the plain constructor. Otherwise it calls a cached reflective constructor
 * that takes the mask and fills each absent property with its default. toJson always writes the
 * properties in one fixed order.
 */
package edu.illinois.cs.cs125.questioner.lib

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import edu.illinois.cs.cs125.jeed.core.CheckstyleResults
import edu.illinois.cs.cs125.jeed.core.KtLintResults
import edu.illinois.cs.cs125.jeed.core.moshi.CompiledSourceResult
import java.lang.reflect.Constructor

/**
 * Needs a Moshi instance that can supply adapters for every nested result type; all of them are
 * looked up once, here at construction.
 */
public class TestResults_CompletedTasksJsonAdapter(moshi: Moshi) :
        JsonAdapter<TestResults.CompletedTasks>() {
    /**
     * Property names in this order are matched by selectName, so a name's position in this list (0
     * to 13) is the index the when branches in fromJson switch on and also the mask bit it clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("compileSubmission", "checkstyle",
            "ktlint", "classSize", "complexity", "features", "lineCount", "partial", "recursion",
            "executionCount", "memoryAllocation", "testing", "coverage", "extraOutput")

    private val nullableCompiledSourceResultAdapter: JsonAdapter<CompiledSourceResult?> =
            moshi.adapter(CompiledSourceResult::class.java, emptySet(), "compileSubmission")

    private val nullableCheckstyleResultsAdapter: JsonAdapter<CheckstyleResults?> =
            moshi.adapter(CheckstyleResults::class.java, emptySet(), "checkstyle")

    private val nullableKtLintResultsAdapter: JsonAdapter<KtLintResults?> =
            moshi.adapter(KtLintResults::class.java, emptySet(), "ktlint")

    /**
     * One adapter instance serves classSize, executionCount and memoryAllocation, because all
     * three hold a ResourceUsageComparison.
     */
    private val nullableResourceUsageComparisonAdapter:
    JsonAdapter<TestResults.ResourceUsageComparison?> =
            moshi.adapter(TestResults.ResourceUsageComparison::class.java, emptySet(), "classSize")

    private val nullableComplexityComparisonAdapter:
    JsonAdapter<TestResults.ComplexityComparison?> =
            moshi.adapter(TestResults.ComplexityComparison::class.java, emptySet(), "complexity")

    private val nullableFeaturesComparisonAdapter:
    JsonAdapter<TestResults.FeaturesComparison?> =
            moshi.adapter(TestResults.FeaturesComparison::class.java, emptySet(), "features")

    private val nullableLineCountComparisonAdapter:
    JsonAdapter<TestResults.LineCountComparison?> =
            moshi.adapter(TestResults.LineCountComparison::class.java, emptySet(), "lineCount")

    private val nullablePartialCreditAdapter: JsonAdapter<TestResults.PartialCredit?> =
            moshi.adapter(TestResults.PartialCredit::class.java, emptySet(), "partial")

    private val nullableRecursionComparisonAdapter:
    JsonAdapter<TestResults.RecursionComparison?> =
            moshi.adapter(TestResults.RecursionComparison::class.java, emptySet(), "recursion")

    private val nullableTestingResultAdapter: JsonAdapter<TestResults.TestingResult?> =
            moshi.adapter(TestResults.TestingResult::class.java, emptySet(), "testing")

    private val nullableCoverageComparisonAdapter:
    JsonAdapter<TestResults.CoverageComparison?> =
            moshi.adapter(TestResults.CoverageComparison::class.java, emptySet(), "coverage")

    private val nullableOutputComparisonAdapter: JsonAdapter<TestResults.OutputComparison?> =
            moshi.adapter(TestResults.OutputComparison::class.java, emptySet(), "extraOutput")

    /**
     * Caches the reflective default-value constructor after its first lookup. Concurrent first
     * calls may each look it up, and whichever stores last wins, since every lookup yields the
     * same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<TestResults.CompletedTasks>? = null

    override fun toString(): String {
        // The capacity 48 is the exact result length: 21 characters for "GeneratedJsonAdapter(",
        // 26 for the type name and 1 for the closing parenthesis.
        val toReturn = StringBuilder(48)
        toReturn.append("GeneratedJsonAdapter(").append("TestResults.CompletedTasks").append(')')
        return toReturn.toString()
    }

    override fun fromJson(reader: JsonReader): TestResults.CompletedTasks {
        var compileSubmission: CompiledSourceResult? = null
        var checkstyle: CheckstyleResults? = null
        var ktlint: KtLintResults? = null
        var classSize: TestResults.ResourceUsageComparison? = null
        var complexity: TestResults.ComplexityComparison? = null
        var features: TestResults.FeaturesComparison? = null
        var lineCount: TestResults.LineCountComparison? = null
        var partial: TestResults.PartialCredit? = null
        var recursion: TestResults.RecursionComparison? = null
        var executionCount: TestResults.ResourceUsageComparison? = null
        var memoryAllocation: TestResults.ResourceUsageComparison? = null
        var testing: TestResults.TestingResult? = null
        var coverage: TestResults.CoverageComparison? = null
        var extraOutput: TestResults.OutputComparison? = null
        // Starts with all bits set, and reading property i clears bit i. Bits still set afterwards
        // mark properties absent from the JSON, which then get their defaults. A property present
        // with an explicit null still clears its bit, so null is passed instead of the default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    compileSubmission = nullableCompiledSourceResultAdapter.fromJson(reader)
                    // The mask 0xfffffffe clears bit 0. Each later branch clears the next bit up,
                    // so "extraOutput" at index 13 clears bit 13 with 0xffffdfff.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    checkstyle = nullableCheckstyleResultsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    ktlint = nullableKtLintResultsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    classSize = nullableResourceUsageComparisonAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    complexity = nullableComplexityComparisonAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    features = nullableFeaturesComparisonAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    lineCount = nullableLineCountComparisonAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    partial = nullablePartialCreditAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    recursion = nullableRecursionComparisonAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    executionCount = nullableResourceUsageComparisonAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    memoryAllocation = nullableResourceUsageComparisonAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    testing = nullableTestingResultAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    coverage = nullableCoverageComparisonAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    extraOutput = nullableOutputComparisonAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
            }
        }
        reader.endObject()
        if (mask0 == 0xffffc000.toInt()) {
            return TestResults.CompletedTasks(
                    compileSubmission, checkstyle, ktlint, classSize,
                    complexity, features, lineCount, partial, recursion, executionCount, memoryAllocation,
                    testing, coverage, extraOutput)
        } else {
            // The parameter list mirrors the fourteen properties in constructor order, then an Int
            // mask and Moshi's constructor marker type. Reordering any entry here must be matched
            // in the os array below.
            val localConstructor: Constructor<TestResults.CompletedTasks> =
                    this.constructorRef ?: TestResults.CompletedTasks::class.java.getDeclaredConstructor(
                            CompiledSourceResult::class.java, CheckstyleResults::class.java, KtLintResults::class.java,
                            TestResults.ResourceUsageComparison::class.java,
                            TestResults.ComplexityComparison::class.java,
                            TestResults.FeaturesComparison::class.java, TestResults.LineCountComparison::class.java,
                            TestResults.PartialCredit::class.java, TestResults.RecursionComparison::class.java,
                            TestResults.ResourceUsageComparison::class.java,
                            TestResults.ResourceUsageComparison::class.java,
                            TestResults.TestingResult::class.java, TestResults.CoverageComparison::class.java,
                            TestResults.OutputComparison::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
                            .also { this.constructorRef = it }
            // The array has 16 slots: fourteen property values, then the mask, then the marker
            // argument.
            val os: Array<Any?> = arrayOfNulls<Any?>(16)
            os[0] = compileSubmission
            os[1] = checkstyle
            os[2] = ktlint
            os[3] = classSize
            os[4] = complexity
            os[5] = features
            os[6] = lineCount
            os[7] = partial
            os[8] = recursion
            os[9] = executionCount
            os[10] = memoryAllocation
            os[11] = testing
            os[12] = coverage
            os[13] = extraOutput
            // The remaining set bits tell the constructor which of the preceding slots to replace
            // with defaults; the null in the last slot fills the marker parameter.
            os[14] = mask0
            os[15] = null
            val instance: TestResults.CompletedTasks = localConstructor.newInstance(*os)
            return instance
        }
    }

    override fun toJson(writer: JsonWriter, value_: TestResults.CompletedTasks?) {
        // Writing a null CompletedTasks is rejected here, so callers needing null output must wrap
        // this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All fourteen names are written even when their values are null, and the null is handed
        // to the nested adapter. Whether it appears in the output depends on the writer's
        // null-serialization setting.
        writer.beginObject()
        writer.name("compileSubmission")
        nullableCompiledSourceResultAdapter.toJson(writer, value_.compileSubmission)
        writer.name("checkstyle")
        nullableCheckstyleResultsAdapter.toJson(writer, value_.checkstyle)
        writer.name("ktlint")
        nullableKtLintResultsAdapter.toJson(writer, value_.ktlint)
        writer.name("classSize")
        nullableResourceUsageComparisonAdapter.toJson(writer, value_.classSize)
        writer.name("complexity")
        nullableComplexityComparisonAdapter.toJson(writer, value_.complexity)
        writer.name("features")
        nullableFeaturesComparisonAdapter.toJson(writer, value_.features)
        writer.name("lineCount")
        nullableLineCountComparisonAdapter.toJson(writer, value_.lineCount)
        writer.name("partial")
        nullablePartialCreditAdapter.toJson(writer, value_.partial)
        writer.name("recursion")
        nullableRecursionComparisonAdapter.toJson(writer, value_.recursion)
        writer.name("executionCount")
        nullableResourceUsageComparisonAdapter.toJson(writer, value_.executionCount)
        writer.name("memoryAllocation")
        nullableResourceUsageComparisonAdapter.toJson(writer, value_.memoryAllocation)
        writer.name("testing")
        nullableTestingResultAdapter.toJson(writer, value_.testing)
        writer.name("coverage")
        nullableCoverageComparisonAdapter.toJson(writer, value_.coverage)
        writer.name("extraOutput")
        nullableOutputComparisonAdapter.toJson(writer, value_.extraOutput)
        writer.endObject()
    }
}
