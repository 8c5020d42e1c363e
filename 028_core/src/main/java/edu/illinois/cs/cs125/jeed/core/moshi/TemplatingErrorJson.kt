package edu.illinois.cs.cs125.jeed.core.moshi

import com.squareup.moshi.JsonClass

/**
 * JSON-serializable form of [TemplatingError].
 */
@JsonClass(generateAdapter = true)
data class TemplatingErrorJson(
  val name: String,
  val line: Int,
  val column: Int,
  val message: String
)
