package edu.illinois.cs.cs125.jeed.core

import com.squareup.moshi.JsonClass

/** A mutation together with a name. */
@JsonClass(generateAdapter = true)
public data class SourceMutation(
  val name: String,
  val mutation: Mutation
)
