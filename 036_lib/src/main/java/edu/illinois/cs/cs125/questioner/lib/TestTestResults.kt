package edu.illinois.cs.cs125.questioner.lib

import com.squareup.moshi.JsonClass
import edu.illinois.cs.cs125.jeed.core.CheckstyleResults
import edu.illinois.cs.cs125.jeed.core.KtLintResults
import edu.illinois.cs.cs125.jeed.core.Sandbox
import edu.illinois.cs.cs125.jeed.core.moshi.CompiledSourceResult

/**
 * The results of running a submitted test suite against the solution and the incorrect examples.
 * The last parameter is kept while testing and never travels as JSON.
 */
@JsonClass(generateAdapter = true)
data class TestTestResults(
    val language: Language,
    val completedSteps: MutableSet<Step> = mutableSetOf(),
    val complete: CompletedTasks = CompletedTasks(),
    val failedSteps: MutableSet<Step> = mutableSetOf(),
    val failed: FailedTasks = FailedTasks(),
    val skippedSteps: MutableSet<Step> = mutableSetOf(),
    var timeout: Boolean = false,
    var lineCountTimeout: Boolean = false,
    @Transient val taskResults: Sandbox.TaskResults<*>? = null
) {
    /**
     * Kept out of the constructor, so equals, hashCode and copy ignore them. Unlike TestResults,
     * there is no failureCount here.
     */
    var completed: Boolean = false
    var succeeded: Boolean = false
    var failedLinting: Boolean? = null

    /** The steps of testing a test suite, named as the keys of [CompletedTasks]. */
    @Suppress("EnumEntryName", "EnumNaming")
    enum class Step { compileSubmission, checkstyle, ktlint, testTesting }

    /**
     * The keys mirror Step. A new step also needs a key in FailedTasks and in the hand-written
     * FailedTasks adapter.
     */
    @JsonClass(generateAdapter = true)
    data class CompletedTasks(
        var compileSubmission: CompiledSourceResult? = null,
        var checkstyle: CheckstyleResults? = null,
        var ktlint: KtLintResults? = null,
        var testTesting: TestTestingResults? = null
    )

    /** Mirrors the keys of [CompletedTasks] and holds the failure message of each step that failed. */
    @JsonClass(generateAdapter = true)
    data class FailedTasks(
        var compileSubmission: String? = null,
        var checkstyle: String? = null,
        var ktlint: String? = null,
        var testTesting: String? = null
    )

    /**
     * correctMap has Int keys but travels as a JSON object with string keys, so
     * {"0":true,"1":false} reads as 0 to true and 1 to false.
     */
    @JsonClass(generateAdapter = true)
    data class TestTestingResults(
        val selectionStrategy: Question.TestTestingSettings.SelectionStrategy,
        val correct: Int,
        val incorrect: Int,
        val identifiedSolution: Boolean?,
        val total: Int,
        val duration: Long,
        val output: List<String>,
        val correctMap: Map<Int, Boolean>,
        val succeeded: Boolean = false,
        val shortCircuited: Boolean = false
    )
}
