/*
 * Holds the records that describe a question as JSON: what is published about it, its
 * classification, its correct, incorrect and common files, the controls and settings for testing
 * submissions and test suites, and the results of validating it. Most per-language data is either
 * a map keyed by Language or a pair with a required java value and an optional kotlin one.
 * Optional fields default to null or to empty sets, so JSON that omits them still reads.
 */
package edu.illinois.cs.cs125.questioner.lib

import com.squareup.moshi.JsonClass
import edu.illinois.cs.cs125.jeed.core.Features
import edu.illinois.cs.cs125.jeed.core.LineCounts
import edu.illinois.cs.cs125.jeed.core.MutatedSource
import edu.illinois.cs.cs125.jeed.core.Mutation
import edu.illinois.cs.cs125.questioner.lib.ResourceMonitoringResults.MethodInfo
import edu.illinois.cs.cs125.questioner.lib.TestResults.CoverageComparison.LineCoverage

/**
 * A question and the records that describe it. Each nested record travels as JSON through its adapter.
 */
class Question {
    /** The source form a question asks for. */
    enum class Type { KLASS, METHOD, SNIPPET }

    @JsonClass(generateAdapter = true)
    data class Citation(val source: String, val link: String? = null)

    /**
     * descriptions and starters are keyed by Language, and starters may be null as a whole. tags
     * is a mutable set that starts empty, so it can be changed after reading. The three import
     * sets default to null.
     */
    @JsonClass(generateAdapter = true)
    data class Published(
        val contentHash: String,
        val path: String,
        val author: String,
        val version: String,
        val name: String,
        val type: Type,
        val citation: Citation?,
        val packageName: String,
        val klass: String,
        val languages: Set<Language>,
        val descriptions: Map<Language, String>,
        val starters: Map<Language, String>?,
        val templateImports: Set<String>,
        val questionerVersion: String,
        val authorName: String,
        val tags: MutableSet<String> = mutableSetOf(),
        val kotlinImports: Set<String>? = null,
        val javaTestingImports: Set<String>? = null,
        val kotlinTestingImports: Set<String>? = null
    )

    /**
     * Every field has a default, so an empty JSON object reads as a Metadata with empty file sets
     * and null flags.
     */
    @JsonClass(generateAdapter = true)
    data class Metadata(
        val allFiles: Set<String> = setOf(),
        val unusedFiles: Set<String> = setOf(),
        val focused: Boolean? = null,
        val publish: Boolean? = null
    )

    /**
     * The three required maps are keyed by Language. The recursive-method and loaded-class maps
     * may be absent, and then they read as null.
     */
    @JsonClass(generateAdapter = true)
    data class Classification(
        val featuresByLanguage: Map<Language, Features>,
        val lineCounts: Map<Language, LineCounts>,
        val complexity: Map<Language, Int>,
        val recursiveMethodsByLanguage: Map<Language, Set<MethodInfo>>? = null,
        val loadedClassesByLanguage: Map<Language, Set<String>>? = null
    )

    @JsonClass(generateAdapter = true)
    data class CommonFile(val klass: String, val contents: String, val language: Language)

    /**
     * Identifies the correct solution by path, name, version and author and carries its
     * TestingControl; only path may be null.
     */
    @JsonClass(generateAdapter = true)
    data class CorrectData(
        val path: String?,
        val name: String,
        val version: String,
        val author: String,
        val authorName: String,
        val description: String,
        val focused: Boolean,
        val publish: Boolean,
        val control: TestingControl
    )

    /**
     * Only klass, contents, language and path lack defaults. complexity, features, lineCount and
     * expectedDeadCount stay null until given, and suppressions defaults to empty.
     */
    @JsonClass(generateAdapter = true)
    data class FlatFile(
        val klass: String,
        val contents: String,
        val language: Language,
        val path: String?,
        val complexity: Int? = null,
        val features: Features? = null,
        val lineCount: LineCounts? = null,
        val expectedDeadCount: Int? = null,
        val suppressions: Set<String> = setOf()
    )

    /**
     * klass, contents, reason, language, path and starter are required. needed defaults to false,
     * testCount to 0, suppressions to empty and mutation to null.
     */
    @JsonClass(generateAdapter = true)
    data class IncorrectFile(
        val klass: String,
        val contents: String,
        val reason: Reason,
        val language: Language,
        val path: String?,
        val starter: Boolean,
        val needed: Boolean = false,
        val testCount: Int = 0,
        val suppressions: Set<String> = setOf(),
        val mutation: MutatedSource? = null
    ) {
        /** The check an incorrect example is meant to fail. */
        enum class Reason {
            /**
             * Constants are written to JSON by name. Renaming one changes the stored form, and
             * JSON that names the old constant no longer reads.
             */
            COMPILE, CHECKSTYLE, KTLINT, DESIGN, CLASSSIZE, COMPLEXITY, FEATURES, LINECOUNT, RECURSION,
            EXECUTIONCOUNT, MEMORY, TEST, DEADCODE, TOOMUCHOUTPUT, TIMEOUT
        }
    }

    /**
     * java is required and kotlin defaults to null; the three sibling Languages records below
     * follow the same pattern with other value types.
     */
    @JsonClass(generateAdapter = true)
    data class LanguagesRecursiveMethods(val java: Set<MethodInfo>, val kotlin: Set<MethodInfo>? = null)

    @JsonClass(generateAdapter = true)
    data class LanguagesResourceUsage(val java: Long, val kotlin: Long? = null)

    @JsonClass(generateAdapter = true)
    data class LanguagesSolutionClassSize(val java: Int, val kotlin: Int? = null)

    @JsonClass(generateAdapter = true)
    data class LanguagesSolutionLoadedClasses(val java: Set<String>, val kotlin: Set<String>? = null)

    /**
     * The execution-count and allocation limits are per language through LanguagesResourceUsage,
     * while the output limit is one Int for both languages.
     */
    @JsonClass(generateAdapter = true)
    data class TestTestingLimits(
        val outputLimit: Int,
        val executionCountLimit: LanguagesResourceUsage,
        val allocationLimit: LanguagesResourceUsage
    )

    /**
     * incorrectIndex and mutation are nullable and have no default.
     */
    @JsonClass(generateAdapter = true)
    data class TestTestingMutation(
        val deltas: List<String>,
        val language: Language,
        val incorrectIndex: Int?,
        val mutation: Mutation.Type?,
        val testCount: Int,
        val suppressions: Set<String> = setOf()
    )

    /**
     * Every field defaults to null, so {} reads; selectionStrategy is read by constant name.
     */
    @JsonClass(generateAdapter = true)
    data class TestTestingSettings(
        val shortCircuit: Boolean? = null,
        val limit: Int? = null,
        val selectionStrategy: SelectionStrategy? = null,
        val seed: Long? = null
    ) {
        /** How the incorrect examples a test suite runs against are picked. */
        enum class SelectionStrategy { EASIEST, HARDEST, RANDOM }
    }

    /**
     * Every field is nullable, so a question can leave any control unset, and no field has a
     * default.
     */
    @Suppress("LongParameterList")
    @JsonClass(generateAdapter = true)
    data class TestingControl(
        val solutionThrows: Boolean?,
        val minTestCount: Int?,
        val maxTestCount: Int?,
        val timeoutMultiplier: Double?,
        val testTestingtimeoutMultiplier: Double?,
        val minMutationCount: Int?,
        val maxMutationCount: Int?,
        val outputMultiplier: Double?,
        val maxExtraComplexity: Int?,
        val maxDeadCode: Int?,
        val maxExecutionCountMultiplier: Double?,
        val executionFailureMultiplier: Double?,
        val executionTimeoutMultiplier: Double?,
        val allocationFailureMultiplier: Double?,
        val allocationLimitMultiplier: Double?,
        val minExtraSourceLines: Int?,
        val sourceLinesMultiplier: Double?,
        val seed: Int?,
        val maxComplexityMultiplier: Double?,
        val maxLineCountMultiplier: Double?,
        val maxClassSizeMultiplier: Double?,
        val questionerWarmTimeoutMultiplier: Double?,
        val canTestTest: Boolean?,
        val fullDesignErrors: Boolean?
    )

    /**
     * seed, outputLimit, perTestOutputLimit, the two whitelists, shrink and executionCountLimit
     * have no defaults. Every other field defaults to false, 0 or null.
     */
    @Suppress("LongParameterList")
    @JsonClass(generateAdapter = true)
    data class TestingSettings(
        val seed: Int,
        val testCount: Int = 0,
        val outputLimit: Int,
        val perTestOutputLimit: Int,
        val javaWhitelist: Set<String>?,
        val kotlinWhitelist: Set<String>?,
        val shrink: Boolean,
        val executionCountLimit: LanguagesResourceUsage,
        val allocationLimit: LanguagesResourceUsage? = null,
        val solutionCoverage: LineCoverage? = null,
        val solutionClassSize: LanguagesResourceUsage? = null,
        val solutionExecutionCount: LanguagesResourceUsage? = null,
        val solutionAllocation: LanguagesResourceUsage? = null,
        val solutionDeadCode: LanguagesResourceUsage? = null,
        val checkBlacklist: Boolean = false,
        val disableLineCountLimit: Boolean = false,
        val disableAllocationLimit: Boolean = false,
        val solutionRecursiveMethods: Map<Language, Set<MethodInfo>>? = null,
        val minTestCount: Int = 0,
        val maxTestCount: Int = 0,
        val suppressions: Set<String>? = null,
        val kotlinSuppressions: Set<String>? = null,
        val runAll: Boolean = false,
        val recordTrace: Boolean = false,
        val followTrace: List<Int>? = null,
        val timeoutMultiplier: Double? = null,
        val solutionOutputAmount: Int? = null
    )

    /**
     * Every field except outputAmount, solutionMaxClassSize and canTestTest is required. The four
     * lengths are Long, while solutionMaxRuntime is an Int.
     */
    @Suppress("LongParameterList")
    @JsonClass(generateAdapter = true)
    data class ValidationResults(
        val seed: Int,
        val requiredTestCount: Int,
        val mutationCount: Int,
        val solutionMaxRuntime: Int,
        val bootstrapLength: Long,
        val mutationLength: Long,
        val incorrectLength: Long,
        val calibrationLength: Long,
        val solutionCoverage: LineCoverage,
        val executionCounts: LanguagesResourceUsage,
        val memoryAllocation: LanguagesResourceUsage,
        val outputAmount: Int? = null,
        val solutionMaxClassSize: LanguagesResourceUsage? = null,
        val canTestTest: Boolean = false
    )
}
