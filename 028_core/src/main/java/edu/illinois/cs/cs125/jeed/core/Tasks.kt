/*
 * Plain data classes that carry each core task's options, with defaults, and each task's results.
 * Every class has @JsonClass(generateAdapter = true), so Moshi builds its JSON adapter. When a
 * request omits a key, the Kotlin default for that parameter fills it in. Argument classes mostly
 * default every field, while result classes leave most fields without defaults, so a reader has to
 * supply them.
 */
package edu.illinois.cs.cs125.jeed.core

import com.squareup.moshi.JsonClass
import edu.illinois.cs.cs125.jeed.core.Sandbox.TaskResults.OutputLine
import javax.tools.JavaFileManager

/**
 * useCache is a nullable Boolean, so null is a third state distinct from true and false; the
 * Kotlin counterpart below uses a plain Boolean defaulting to false. The class loader and file
 * manager fields hold live JVM objects rather than plain text or numbers.
 */
@JsonClass(generateAdapter = true)
data class CompilationArguments(
    val wError: Boolean = false,
    val Xlint: String = "all",
    val enablePreview: Boolean = false,
    val parentFileManager: JavaFileManager? = null,
    val parentClassLoader: ClassLoader = ClassLoader.getSystemClassLoader(),
    val useCache: Boolean? = null,
    val waitForCache: Boolean = false,
    val isolatedClassLoader: Boolean = false,
    val parameters: Boolean = false,
    val debugInfo: Boolean = false
)

/**
 * Unlike CompilationArguments, the parent file manager here must be a JeedFileManager, and the
 * target level is a plain string with a default.
 */
@JsonClass(generateAdapter = true)
data class KompilationArguments(
    val parentClassLoader: ClassLoader = ClassLoader.getSystemClassLoader(),
    val verbose: Boolean = false,
    val allWarningsAsErrors: Boolean = false,
    val useCache: Boolean = false,
    val waitForCache: Boolean = false,
    val parentFileManager: JeedFileManager? = null,
    val parameters: Boolean = false,
    val jvmTarget: String = "17"
)

/**
 * A null sources set is a different value from an empty set. An empty suppressions set and a true
 * skipUnmapped are the defaults a request gets when it sends neither key.
 */
@JsonClass(generateAdapter = true)
data class CheckstyleArguments(
    val sources: Set<String>? = null,
    val failOnError: Boolean = false,
    val skipUnmapped: Boolean = true,
    val suppressions: Set<String> = setOf()
)

@JsonClass(generateAdapter = true)
data class CheckstyleResults(val errors: List<CheckstyleError>)

@JsonClass(generateAdapter = true)
data class KtLintArguments(val failOnError: Boolean = false, val indent: Int = 4)

@JsonClass(generateAdapter = true)
data class KtLintResults(val errors: List<KtLintError>)

/** Defaults: no class or method, image "openjdk:17", timeout 2000 ms, 1024 output lines. */
@JsonClass(generateAdapter = true)
data class ContainerExecutionArguments(
    val klass: String? = null,
    val method: String? = null,
    val image: String = "openjdk:17",
    val tmpDir: String? = null,
    val timeout: Long = 2000L,
    val maxOutputLines: Int = 1024,
    val containerArguments: String = ""
)

/**
 * klass and method are required here, even though the matching arguments leave them null by
 * default. exitCode is nullable, while the other fields must all be present when reading.
 */
@JsonClass(generateAdapter = true)
data class ContainerExecutionResults(
    val klass: String,
    val method: String,
    val exitCode: Int?,
    val timeout: Boolean,
    val outputLines: List<OutputLine>,
    val interval: Interval,
    val executionInterval: Interval,
    val truncatedLines: Int
)

/** The disassembly of each class, by class name. */
@JsonClass(generateAdapter = true)
data class DisassembleResults(val disassemblies: Map<String, String>)
