/*
 * Records the outcome of testing one submission while testing runs. Steps are recorded in
 * completedSteps, failedSteps or skippedSteps. A step's output goes in the same-named field of
 * CompletedTasks, and its failure message goes in the same-named field of FailedTasks. Most fields
 * are vars or mutable sets, so one instance is filled in place. The nested comparisons hold the
 * solution's and the submission's measures alongside the limit. PartialCredit and TestingResult
 * hold the outcome of running the tests.
 */
package edu.illinois.cs.cs125.questioner.lib

import com.squareup.moshi.JsonClass
import edu.illinois.cs.cs125.jeed.core.CheckstyleResults
import edu.illinois.cs.cs125.jeed.core.KtLintResults
import edu.illinois.cs.cs125.jeed.core.LineCounts
import edu.illinois.cs.cs125.jeed.core.Sandbox
import edu.illinois.cs.cs125.jeed.core.moshi.CompiledSourceResult
import edu.illinois.cs.cs125.questioner.lib.ResourceMonitoringResults.MethodInfo

/**
 * The results of testing one submission: the steps that completed, failed or were skipped, and what each produced.
 * The last five parameters are kept while testing and never travel as JSON.
 */
@Suppress("LongParameterList")
@JsonClass(generateAdapter = true)
data class TestResults(
    val language: Language,
    val completedSteps: MutableSet<Step> = mutableSetOf(),
    val complete: CompletedTasks = CompletedTasks(),
    val failedSteps: MutableSet<Step> = mutableSetOf(),
    val failed: FailedTasks = FailedTasks(),
    val skippedSteps: MutableSet<Step> = mutableSetOf(),
    var timeout: Boolean = false,
    var lineCountTimeout: Boolean = false,
    @Transient val taskResults: Sandbox.TaskResults<*>? = null,
    @Transient val resourceMonitoringResults: ResourceMonitoringResults? = null,
    @Transient val foundRecursiveMethods: MutableSet<MethodInfo>? = null,
    @Transient val timings: Timings? = null,
    @Transient val jenisolResults: edu.illinois.cs.cs125.jenisol.core.TestResults? = null
) {
    /**
     * These four are declared in the body, so equals, hashCode and copy ignore them. A copy starts
     * with completed and succeeded set to false and the other two set to null.
     */
    var completed: Boolean = false
    var succeeded: Boolean = false
    var failedLinting: Boolean? = null
    var failureCount: Int? = null

    /** The steps of testing a submission, named as the keys of [CompletedTasks]. */
    @Suppress("EnumEntryName", "EnumNaming")
    enum class Step {
        /**
         * Each name matches a property of CompletedTasks and FailedTasks and a key in the
         * hand-written FailedTasks adapter, so a rename must change all of them together.
         */
        compileSubmission, checkstyle, ktlint, classSize, complexity, features, lineCount, partial, recursion,
        executionCount, memoryAllocation, testing, coverage, extraOutput
    }

    /** How long the steps took. Kept while testing, never in JSON. */
    class Timings

    /**
     * Each field is a var that starts at null. A step's result is stored in place once it is
     * produced, so a null field means no result was stored.
     */
    @JsonClass(generateAdapter = true)
    data class CompletedTasks(
        var compileSubmission: CompiledSourceResult? = null,
        var checkstyle: CheckstyleResults? = null,
        var ktlint: KtLintResults? = null,
        var classSize: ResourceUsageComparison? = null,
        var complexity: ComplexityComparison? = null,
        var features: FeaturesComparison? = null,
        var lineCount: LineCountComparison? = null,
        var partial: PartialCredit? = null,
        var recursion: RecursionComparison? = null,
        var executionCount: ResourceUsageComparison? = null,
        var memoryAllocation: ResourceUsageComparison? = null,
        var testing: TestingResult? = null,
        var coverage: CoverageComparison? = null,
        var extraOutput: OutputComparison? = null
    )

    /** Mirrors the keys of [CompletedTasks] and holds the failure message of each step that failed. */
    @JsonClass(generateAdapter = true)
    data class FailedTasks(
        var compileSubmission: String? = null,
        var checkstyle: String? = null,
        var ktlint: String? = null,
        var classSize: String? = null,
        var complexity: String? = null,
        var features: String? = null,
        var lineCount: String? = null,
        var partial: String? = null,
        var recursion: String? = null,
        var executionCount: String? = null,
        var memoryAllocation: String? = null,
        var testing: String? = null,
        var coverage: String? = null,
        var extraOutput: String? = null
    )

    /**
     * increase defaults to 0 and failed to false, so only the solution, submission and limit
     * values must be given.
     */
    @JsonClass(generateAdapter = true)
    data class ResourceUsageComparison(
        val solution: Long,
        val submission: Long,
        val limit: Long,
        val increase: Long = 0,
        val failed: Boolean = false
    )

    /**
     * The Int form of ResourceUsageComparison, with the same defaults.
     */
    @JsonClass(generateAdapter = true)
    data class ComplexityComparison(
        val solution: Int,
        val submission: Int,
        val limit: Int,
        val increase: Int = 0,
        val failed: Boolean = false
    )

    @JsonClass(generateAdapter = true)
    data class FeaturesComparison(val errors: List<String>, val failed: Boolean = false)

    @JsonClass(generateAdapter = true)
    data class RecursionComparison(val missingMethods: List<String>, val failed: Boolean = false)

    /**
     * Carries full LineCounts for the solution and the submission, but a single Int for limit and
     * for allowance.
     */
    @JsonClass(generateAdapter = true)
    data class LineCountComparison(
        val solution: LineCounts,
        val submission: LineCounts,
        val limit: Int,
        val allowance: Int,
        val increase: Int = 0,
        val failed: Boolean = false
    )

    /**
     * passedSteps starts with every flag false, and its flags are vars, so they can be set one by
     * one. The test and mutant counts stay null until given.
     */
    @JsonClass(generateAdapter = true)
    data class PartialCredit(
        val passedSteps: PassedSteps = PassedSteps(),
        val passedTestCount: PassedTestCount? = null,
        val passedMutantCount: PassedMutantCount? = null
    ) {
        @JsonClass(generateAdapter = true)
        data class PassedSteps(
            var compiled: Boolean = false,
            var design: Boolean = false,
            var partiallyCorrect: Boolean = false,
            var fullyCorrect: Boolean = false,
            var quality: Boolean = false
        )

        // passed, total and completed have no defaults; PassedMutantCount has the same shape.
        @JsonClass(generateAdapter = true)
        data class PassedTestCount(val passed: Int, val total: Int, val completed: Boolean)

        @JsonClass(generateAdapter = true)
        data class PassedMutantCount(val passed: Int, val total: Int, val completed: Boolean)
    }

    /**
     * Holds every TestResult of the run together with its testCount. passed defaults to false, and
     * outputAmount and truncatedLines default to 0.
     */
    @JsonClass(generateAdapter = true)
    data class TestingResult(
        val tests: List<TestResult>,
        val testCount: Int,
        val completed: Boolean,
        val failedReceiverGeneration: Boolean,
        val jenisolResults: edu.illinois.cs.cs125.jenisol.core.TestResults? = null,
        val passed: Boolean = false,
        val outputAmount: Int = 0,
        val truncatedLines: Int = 0
    ) {
        /**
         * Only the fields from name through differs are required. The message, the compared
         * values, the output, the stack trace, stdin and the jenisol and checkpoint objects
         * default to null, and outputAmount defaults to 0.
         */
        @Suppress("LongParameterList")
        @JsonClass(generateAdapter = true)
        data class TestResult(
            val name: String,
            val passed: Boolean,
            val type: edu.illinois.cs.cs125.jenisol.core.TestResult.Type,
            val runnerID: Int,
            val stepCount: Int,
            val methodCall: String,
            val differs: Set<edu.illinois.cs.cs125.jenisol.core.TestResult.Differs>,
            val message: String? = null,
            val arguments: String? = null,
            val expected: String? = null,
            val found: String? = null,
            val explanation: String? = null,
            val output: String? = null,
            val complexity: Int? = null,
            val submissionStackTrace: String? = null,
            val stdin: String? = null,
            val truncatedLines: Int? = null,
            val jenisol: edu.illinois.cs.cs125.jenisol.core.TestResult? = null,
            val resourceMonitoringCheckpoint: ResourceMonitoringCheckpoint? = null,
            val outputAmount: Int = 0
        )
    }

    /**
     * Compares the line coverage of the solution and the submission against a limit. missed here
     * is a list, while LineCoverage.missed is a count that defaults to 0.
     */
    @JsonClass(generateAdapter = true)
    data class CoverageComparison(
        val solution: LineCoverage,
        val submission: LineCoverage,
        val missed: List<Int>,
        val limit: Int,
        val increase: Int = 0,
        val failed: Boolean = false
    ) {
        /**
         * Also used by Question.TestingSettings and Question.ValidationResults for the solution's
         * coverage.
         */
        @JsonClass(generateAdapter = true)
        data class LineCoverage(val covered: Int, val total: Int, val missed: Int = 0)
    }

    /**
     * truncated has no default, and failed defaults to false.
     */
    @JsonClass(generateAdapter = true)
    data class OutputComparison(
        val solution: Int,
        val submission: Int,
        val truncated: Boolean,
        val failed: Boolean = false
    )
}
