/*
 * Request and response shapes for the server. TaskArguments holds one options object per
 * configurable task. CompletedTasks holds one nullable, mutable result slot per task, using the
 * same twelve keys as FailedTasks. The server-side execution arguments use null for "not given".
 * The flat feature and complexity classes list per-source results as plain lists. TaskArguments
 * has no slot for template, complexity, features or disassemble, though CompletedTasks does.
 */
package edu.illinois.cs.cs125.jeed.core.server

import com.squareup.moshi.JsonClass
import edu.illinois.cs.cs125.jeed.core.CheckstyleArguments
import edu.illinois.cs.cs125.jeed.core.CheckstyleResults
import edu.illinois.cs.cs125.jeed.core.CompilationArguments
import edu.illinois.cs.cs125.jeed.core.ContainerExecutionArguments
import edu.illinois.cs.cs125.jeed.core.ContainerExecutionResults
import edu.illinois.cs.cs125.jeed.core.DisassembleResults
import edu.illinois.cs.cs125.jeed.core.Features
import edu.illinois.cs.cs125.jeed.core.KompilationArguments
import edu.illinois.cs.cs125.jeed.core.KtLintArguments
import edu.illinois.cs.cs125.jeed.core.KtLintResults
import edu.illinois.cs.cs125.jeed.core.MutationsArguments
import edu.illinois.cs.cs125.jeed.core.MutationsResults
import edu.illinois.cs.cs125.jeed.core.Sandbox
import edu.illinois.cs.cs125.jeed.core.Snippet
import edu.illinois.cs.cs125.jeed.core.SnippetArguments
import edu.illinois.cs.cs125.jeed.core.SourceRange
import edu.illinois.cs.cs125.jeed.core.moshi.CompiledSourceResult
import edu.illinois.cs.cs125.jeed.core.moshi.SourceTaskResults
import edu.illinois.cs.cs125.jeed.core.moshi.TemplatedSourceResult
import java.security.Permission

/** The result of each task that completed, under the keys of [FailedTasks]. */
@JsonClass(generateAdapter = true)
class CompletedTasks(
    var template: TemplatedSourceResult? = null,
    var snippet: Snippet? = null,
    var compilation: CompiledSourceResult? = null,
    var kompilation: CompiledSourceResult? = null,
    var checkstyle: CheckstyleResults? = null,
    var ktlint: KtLintResults? = null,
    var complexity: FlatComplexityResults? = null,
    var execution: SourceTaskResults? = null,
    var cexecution: ContainerExecutionResults? = null,
    var features: FlatFeaturesResults? = null,
    var mutations: MutationsResults? = null,
    var disassemble: DisassembleResults? = null
)

/** The arguments of the tasks; each defaults to its own defaults. */
@JsonClass(generateAdapter = true)
class TaskArguments(
    val snippet: SnippetArguments = SnippetArguments(),
    val compilation: CompilationArguments = CompilationArguments(),
    val kompilation: KompilationArguments = KompilationArguments(),
    val checkstyle: CheckstyleArguments = CheckstyleArguments(),
    val ktlint: KtLintArguments = KtLintArguments(),
    val execution: ServerSourceExecutionArguments = ServerSourceExecutionArguments(),
    val cexecution: ContainerExecutionArguments = ContainerExecutionArguments(),
    val mutations: MutationsArguments = MutationsArguments(),
    val plugins: PluginArguments = PluginArguments()
)

/** Execution arguments as a client sends them: null means "the server's default". */
@JsonClass(generateAdapter = true)
data class ServerSourceExecutionArguments(
    val klass: String? = null,
    val method: String? = null,
    val timeout: Long? = null,
    val permissions: Set<Permission>? = null,
    val maxExtraThreads: Int? = null,
    val maxOutputLines: Int? = null,
    val maxIOBytes: Int? = null,
    val classLoaderConfiguration: ServerClassLoaderConfiguration? = null
)

/**
 * Each set is nullable, so an absent set is distinct from an empty one. In the test, a method
 * filter read with only its two prefixes gets allowInReload false.
 */
@JsonClass(generateAdapter = true)
data class ServerClassLoaderConfiguration(
    val whitelistedClasses: Set<String>? = null,
    val blacklistedClasses: Set<String>? = null,
    val unsafeExceptions: Set<String>? = null,
    val blacklistedMethods: Set<Sandbox.MethodFilter>? = null
)

/** Arguments of the execution plugins: none are known. */
@JsonClass(generateAdapter = true)
class PluginArguments

/**
 * Same shape as FlatMethodFeatures; here range may be null, while the complexity classes below
 * require it.
 */
@JsonClass(generateAdapter = true)
data class FlatClassFeatures(val name: String, val path: String, val range: SourceRange?, val features: Features)

@JsonClass(generateAdapter = true)
data class FlatMethodFeatures(val name: String, val path: String, val range: SourceRange?, val features: Features)

/**
 * Each entry covers one source, with its unit-level features plus flat lists of its classes and
 * methods.
 */
@JsonClass(generateAdapter = true)
data class FlatFeaturesResult(
    val source: String,
    val unit: FlatUnitFeatures,
    val classes: List<FlatClassFeatures>,
    val methods: List<FlatMethodFeatures>
)

/**
 * allFeatures defaults to an empty map when the key is absent.
 */
@JsonClass(generateAdapter = true)
data class FlatFeaturesResults(val results: List<FlatFeaturesResult>, val allFeatures: Map<String, String> = mapOf())

/**
 * A class and a method complexity carry the same four fields, all required, with complexity as an
 * Int.
 */
@JsonClass(generateAdapter = true)
data class FlatClassComplexity(val name: String, val path: String, val range: SourceRange, val complexity: Int)

@JsonClass(generateAdapter = true)
data class FlatMethodComplexity(val name: String, val path: String, val range: SourceRange, val complexity: Int)

/**
 * Each entry covers one source; the classes and methods inside it are flat lists rather than
 * nested maps.
 */
@JsonClass(generateAdapter = true)
data class FlatComplexityResult(
    val source: String,
    val classes: List<FlatClassComplexity>,
    val methods: List<FlatMethodComplexity>
)

@JsonClass(generateAdapter = true)
data class FlatComplexityResults(val results: List<FlatComplexityResult>)
