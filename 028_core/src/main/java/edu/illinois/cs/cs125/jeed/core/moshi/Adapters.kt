/*
 * Moshi converter objects, each pairing a @FromJson and a @ToJson method that map a core type to
 * and from a plain class in Json.kt. Moshi picks a converter by matching parameter and return
 * types, so each pair must use exactly the JSON class that the other method produces. Most failure
 * converters copy only the errors list across. The Adapters list gathers them so a single
 * Moshi.Builder can register them all in one loop, as JsonTest does.
 */
package edu.illinois.cs.cs125.jeed.core.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import edu.illinois.cs.cs125.jeed.core.CheckstyleFailed
import edu.illinois.cs.cs125.jeed.core.CompilationFailed
import edu.illinois.cs.cs125.jeed.core.ComplexityFailed
import edu.illinois.cs.cs125.jeed.core.FeaturesFailed
import edu.illinois.cs.cs125.jeed.core.KtLintFailed
import edu.illinois.cs.cs125.jeed.core.MutationsFailed
import edu.illinois.cs.cs125.jeed.core.Snippet
import edu.illinois.cs.cs125.jeed.core.SnippetTransformationError
import edu.illinois.cs.cs125.jeed.core.SnippetTransformationFailed
import edu.illinois.cs.cs125.jeed.core.Source
import java.security.Permission
import java.time.Instant

/** An [Instant] travels as ISO-8601 text, e.g. "2026-01-02T03:04:05Z". */
class InstantAdapter {
  /**
   * Instant.parse throws DateTimeParseException on text that is not an ISO-8601 instant, for
   * example text with no zone designator.
   */
  @FromJson
  fun instantFromJson(timestamp: String): Instant = Instant.parse(timestamp)

  /**
   * Instant.toString yields the same ISO-8601 form that instantFromJson parses, so values survive
   * a round trip.
   */
  @ToJson
  fun instantToJson(instant: Instant) = instant.toString()
}

/** A [Permission] travels as its class name, name and actions; it is rebuilt through its (name[, actions]) constructor. */
class PermissionAdapter {
  @FromJson
  fun permissionFromJson(permissionJson: PermissionJson): Permission {
    // forName loads the class named in the JSON, and asSubclass throws ClassCastException if that
    // class is not a Permission.
    val klass = Class.forName(permissionJson.klass).asSubclass(Permission::class.java)
    // Null or empty actions choose the one-argument constructor. The test's FilePermission with
    // actions "read" takes the two-argument branch instead. A class lacking the chosen constructor
    // makes getConstructor throw NoSuchMethodException.
    return if (permissionJson.actions.isNullOrEmpty()) {
      klass.getConstructor(String::class.java).newInstance(permissionJson.name)
    } else {
      klass.getConstructor(String::class.java, String::class.java).newInstance(permissionJson.name, permissionJson.actions)
    }
  }

  /**
   * A permission whose actions string is empty is written with that empty string and is rebuilt on
   * read through the one-argument branch.
   */
  @ToJson
  fun permissionToJson(permission: Permission) =
      PermissionJson(permission.javaClass.name, permission.name, permission.actions)
}

class SnippetAdapter {
  /**
   * fileType travels as the enum constant's name, so Source.FileType.valueOf throws
   * IllegalArgumentException for a name it does not know.
   */
  @FromJson
  fun snippetFromJson(snippetJson: SnippetJson) = Snippet(snippetJson.sources, snippetJson.originalSource,
      snippetJson.rewrittenSource, snippetJson.snippetRange, snippetJson.wrappedClassName,
      snippetJson.looseCodeMethodName, Source.FileType.valueOf(snippetJson.fileType), snippetJson.snippetProperties)

  @ToJson
  fun snippetToJson(snippet: Snippet) = SnippetJson(snippet.sources, snippet.originalSource, snippet.rewrittenSource,
      snippet.snippetRange, snippet.wrappedClassName, snippet.looseCodeMethodName, snippet.fileType.name,
      snippet.snippetProperties)
}

/**
 * Copies line, column and message field for field in both directions.
 */
class SnippetTransformationErrorAdapter {
  @FromJson
  fun snippetTransformationErrorFromJson(errorJson: SnippetTransformationErrorJson) =
      SnippetTransformationError(errorJson.line, errorJson.column, errorJson.message)

  @ToJson
  fun snippetTransformationErrorToJson(error: SnippetTransformationError) =
      SnippetTransformationErrorJson(error.line, error.column, error.message)
}

class SnippetTransformationFailedAdapter {
  @FromJson
  fun snippetTransformationFailedFromJson(failedJson: SnippetTransformationFailedJson) =
      SnippetTransformationFailed(failedJson.errors)

  @ToJson
  fun snippetTransformationFailedToJson(failed: SnippetTransformationFailed) = SnippetTransformationFailedJson(failed.errors)
}

/**
 * This and the five adapters after it differ only in type: each wraps or unwraps the failure's
 * errors list unchanged.
 */
class CompilationFailedAdapter {
  @FromJson
  fun compilationFailedFromJson(failedJson: CompilationFailedJson) = CompilationFailed(failedJson.errors)

  @ToJson
  fun compilationFailedToJson(failed: CompilationFailed) = CompilationFailedJson(failed.errors)
}

class CheckstyleFailedAdapter {
  @FromJson
  fun checkstyleFailedFromJson(failedJson: CheckstyleFailedJson) = CheckstyleFailed(failedJson.errors)

  @ToJson
  fun checkstyleFailedToJson(failed: CheckstyleFailed) = CheckstyleFailedJson(failed.errors)
}

class KtLintFailedAdapter {
  @FromJson
  fun ktLintFailedFromJson(failedJson: KtLintFailedJson) = KtLintFailed(failedJson.errors)

  @ToJson
  fun ktLintFailedToJson(failed: KtLintFailed) = KtLintFailedJson(failed.errors)
}

class ComplexityFailedAdapter {
  @FromJson
  fun complexityFailedFromJson(failedJson: ComplexityFailedJson) = ComplexityFailed(failedJson.errors)

  @ToJson
  fun complexityFailedToJson(failed: ComplexityFailed) = ComplexityFailedJson(failed.errors)
}

class FeaturesFailedAdapter {
  @FromJson
  fun featuresFailedFromJson(failedJson: FeaturesFailedJson) = FeaturesFailed(failedJson.errors)

  @ToJson
  fun featuresFailedToJson(failed: FeaturesFailed) = FeaturesFailedJson(failed.errors)
}

class MutationsFailedAdapter {
  @FromJson
  fun mutationsFailedFromJson(failedJson: MutationsFailedJson) = MutationsFailed(failedJson.errors)

  @ToJson
  fun mutationsFailedToJson(failed: MutationsFailed) = MutationsFailedJson(failed.errors)
}

/** The converters the core types need; add each to the one Moshi.Builder (the server adds its own). */
val Adapters = listOf(
    InstantAdapter(), PermissionAdapter(), SnippetAdapter(), SnippetTransformationErrorAdapter(),
    SnippetTransformationFailedAdapter(), TemplatingErrorAdapter(), TemplatingFailedAdapter(), CompilationFailedAdapter(),
    CheckstyleFailedAdapter(), KtLintFailedAdapter(), ComplexityFailedAdapter(), FeaturesFailedAdapter(),
    MutationsFailedAdapter()
)
