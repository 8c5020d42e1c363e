/*
 * JSON-facing data classes. Some hold task results directly: compilation, source execution and
 * templating. Others mirror failure and error types field for field, so the converters in
 * Adapters.kt can move data between them. Each class gets a Moshi-generated adapter, so every
 * constructor parameter without a default must appear in the input.
 */
package edu.illinois.cs.cs125.jeed.core.moshi

import com.squareup.moshi.JsonClass
import edu.illinois.cs.cs125.jeed.core.CheckstyleError
import edu.illinois.cs.cs125.jeed.core.CompilationError
import edu.illinois.cs.cs125.jeed.core.CompilationMessage
import edu.illinois.cs.cs125.jeed.core.Interval
import edu.illinois.cs.cs125.jeed.core.KtLintError
import edu.illinois.cs.cs125.jeed.core.Sandbox
import edu.illinois.cs.cs125.jeed.core.SnippetProperties
import edu.illinois.cs.cs125.jeed.core.SnippetTransformationError
import edu.illinois.cs.cs125.jeed.core.SourceError
import edu.illinois.cs.cs125.jeed.core.SourceRange
import edu.illinois.cs.cs125.jeed.core.server.FlatSource
import java.time.Instant

/**
 * Every field is required. The test missingRequiredKeyIsRejected leaves out interval and expects a
 * JsonDataException.
 */
@JsonClass(generateAdapter = true)
data class CompiledSourceResult(
    val messages: List<CompilationMessage>,
    val compiled: Instant,
    val interval: Interval,
    val compilerName: String,
    val cached: Boolean
)

/**
 * message is nullable while klass and stacktrace are required.
 */
@JsonClass(generateAdapter = true)
data class ThrownException(val klass: String, val stacktrace: String, val message: String?)

@JsonClass(generateAdapter = true)
data class SourceTaskResults(
    val klass: String,
    val method: String,
    val returned: String?,
    val threw: ThrownException?,
    val timeout: Boolean,
    val killReason: String?,
    val outputLines: List<Sandbox.TaskResults.OutputLine> = listOf(),
    val permissionRequests: List<Sandbox.TaskResults.PermissionRequest> = listOf(),
    val interval: Interval,
    val executionInterval: Interval,
    val truncatedLines: Int,
    @Transient val taskResults: Sandbox.TaskResults<*>? = null
)

/**
 * Sources are held as maps keyed by name, whereas the JSON form below holds the same two
 * collections as lists of FlatSource.
 */
@JsonClass(generateAdapter = true)
data class TemplatedSourceResult(val sources: Map<String, String>, val originalSources: Map<String, String>)

@JsonClass(generateAdapter = true)
data class TemplatedSourceResultJson(val sources: List<FlatSource>, val originalSources: List<FlatSource>)

/** JSON forms of the task failures and of their errors. */
@JsonClass(generateAdapter = true)
data class CompilationFailedJson(val errors: List<CompilationError>)

@JsonClass(generateAdapter = true)
data class CheckstyleFailedJson(val errors: List<CheckstyleError>)

@JsonClass(generateAdapter = true)
data class KtLintFailedJson(val errors: List<KtLintError>)

@JsonClass(generateAdapter = true)
data class ComplexityFailedJson(val errors: List<SourceError>)

@JsonClass(generateAdapter = true)
data class FeaturesFailedJson(val errors: List<SourceError>)

@JsonClass(generateAdapter = true)
data class MutationsFailedJson(val errors: List<SourceError>)

/**
 * The fields match SnippetTransformationError one for one, so the converter in Adapters.kt can
 * copy them directly.
 */
@JsonClass(generateAdapter = true)
data class SnippetTransformationErrorJson(val line: Int, val column: Int, val message: String)

@JsonClass(generateAdapter = true)
data class SnippetTransformationFailedJson(val errors: List<SnippetTransformationError>)

/** JSON form of a [java.security.Permission]: its class name, name and actions. */
@JsonClass(generateAdapter = true)
data class PermissionJson(val klass: String, val name: String, val actions: String?)

/**
 * Mirrors every property that SnippetAdapter reads from a Snippet; fileType stores the
 * Source.FileType constant's name as a string.
 */
@JsonClass(generateAdapter = true)
data class SnippetJson(
    val sources: Map<String, String>,
    val originalSource: String,
    val rewrittenSource: String,
    val snippetRange: SourceRange,
    val wrappedClassName: String,
    val looseCodeMethodName: String,
    val fileType: String,
    val snippetProperties: SnippetProperties
)

/** Why an execution failed. */
@JsonClass(generateAdapter = true)
data class ExecutionFailedResult(val message: String)
