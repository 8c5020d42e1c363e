package edu.illinois.cs.cs125.jeed.core

import com.squareup.moshi.JsonClass

/** A range between two locations, optionally tied to a named source. */
@JsonClass(generateAdapter = true)
public data class SourceRange(
  val source: String?,
  val start: Location,
  val end: Location
)
