package edu.illinois.cs.cs125.jeed.core.moshi

import com.squareup.moshi.JsonClass
import edu.illinois.cs.cs125.jeed.core.TemplatingError

/**
 * JSON-serializable form of [edu.illinois.cs.cs125.jeed.core.TemplatingFailed].
 */
@JsonClass(generateAdapter = true)
data class TemplatingFailedJson(
  val errors: List<TemplatingError>
)
