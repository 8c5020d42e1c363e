package edu.illinois.cs.cs125.jeed.core

import com.squareup.moshi.JsonClass

/**
 * The generated adapter reads and writes the inherited location and message together with severity
 * and key.
 */
@JsonClass(generateAdapter = true)
class CheckstyleError(
    val severity: String,
    val key: String?,
    location: SourceLocation,
    message: String
) : AlwaysLocatedSourceError(location, message)
