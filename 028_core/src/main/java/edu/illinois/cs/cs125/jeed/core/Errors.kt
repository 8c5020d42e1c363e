package edu.illinois.cs.cs125.jeed.core

import com.squareup.moshi.JsonClass

/** An error in a source, at a location when one is known. */
@JsonClass(generateAdapter = true)
open class SourceError(
    open val location: SourceLocation?,
    val message: String
)

/** An error that always has a location. */
@JsonClass(generateAdapter = true)
open class AlwaysLocatedSourceError(
    final override val location: SourceLocation,
    message: String
) : SourceError(location, message)

/** A compiler error. */
@JsonClass(generateAdapter = true)
class CompilationError(location: SourceLocation?, message: String) : SourceError(location, message)

/** A templating error: [name] is the name of the templated source. */
class TemplatingError(name: String, line: Int, column: Int, message: String) :
    AlwaysLocatedSourceError(SourceLocation(name, line, column), message)

/** A lint error reported by ktlint. */
@JsonClass(generateAdapter = true)
class KtLintError(location: SourceLocation, message: String) : AlwaysLocatedSourceError(location, message)

/** An error met while turning a snippet into a source. */
class SnippetTransformationError(val line: Int, val column: Int, val message: String)

/** The failures of the tasks, each with the errors that caused it. */
class TemplatingFailed(val errors: List<TemplatingError>)
/**
 * Unlike the other failures, these errors carry a bare line and column with no source name.
 */
class SnippetTransformationFailed(val errors: List<SnippetTransformationError>)
class CompilationFailed(val errors: List<CompilationError>)
class CheckstyleFailed(val errors: List<CheckstyleError>)
class KtLintFailed(val errors: List<KtLintError>)
/**
 * Complexity, feature and mutation failures hold plain SourceErrors, whose location may be null.
 */
class ComplexityFailed(val errors: List<SourceError>)
class FeaturesFailed(val errors: List<SourceError>)
class MutationsFailed(val errors: List<SourceError>)

/** A failed disassembly. */
@JsonClass(generateAdapter = true)
class DisassembleFailedResult(val message: String)

/** A compiler message of a [kind] such as "ERROR" or "WARNING". */
@JsonClass(generateAdapter = true)
data class CompilationMessage(val kind: String, val location: SourceLocation?, val message: String)
