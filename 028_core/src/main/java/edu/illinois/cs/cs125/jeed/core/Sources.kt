package edu.illinois.cs.cs125.jeed.core

import com.squareup.moshi.JsonClass
import edu.illinois.cs.cs125.jeed.core.server.FlatSource
import java.time.Instant

/** Sources handed to the tasks. */
class Source {
    /**
     * Snippet JSON stores this by name and reads it back with valueOf, so an unknown name throws
     * IllegalArgumentException.
     */
    enum class FileType { JAVA, KOTLIN }

    @JsonClass(generateAdapter = true)
    data class FlattenedSources(val sources: List<FlatSource>)
}

/** A snippet (loose code) rewritten into a compilable source. */
class Snippet(
    val sources: Map<String, String>,
    val originalSource: String,
    val rewrittenSource: String,
    val snippetRange: SourceRange,
    val wrappedClassName: String,
    val looseCodeMethodName: String,
    val fileType: Source.FileType,
    val snippetProperties: SnippetProperties
)

@JsonClass(generateAdapter = true)
data class SnippetProperties(val importCount: Int, val looseCount: Int, val methodCount: Int, val classCount: Int)

/** Defaults: indent 4, Java, an empty main allowed. */
@JsonClass(generateAdapter = true)
data class SnippetArguments(
    val indent: Int = 4,
    val fileType: Source.FileType = Source.FileType.JAVA,
    val noEmptyMain: Boolean = false
)

@JsonClass(generateAdapter = true)
data class LineCounts(val source: Int, val comment: Int, val blank: Int)

/** A span of time; [length] in milliseconds, by default the distance from [start] to [end]. */
@JsonClass(generateAdapter = true)
data class Interval(val start: Instant, val end: Instant, val length: Long = end.toEpochMilli() - start.toEpochMilli())

/** A source with one mutation applied. */
class MutatedSource

/** The file manager that holds compiled classes. */
class JeedFileManager
