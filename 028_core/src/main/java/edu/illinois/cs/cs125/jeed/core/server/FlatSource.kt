package edu.illinois.cs.cs125.jeed.core.server

import com.squareup.moshi.JsonClass

/**
 * Represents a single in-memory source file.
 *
 * @property path "path" of source file (may or may not exist as an actual file)
 * @property contents source code of the file
 */
@JsonClass(generateAdapter = true)
data class FlatSource(val path: String, val contents: String)
