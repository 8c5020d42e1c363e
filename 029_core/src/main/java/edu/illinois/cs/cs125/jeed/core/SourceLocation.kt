package edu.illinois.cs.cs125.jeed.core

import com.squareup.moshi.JsonClass

/**
 * Source location.
 *
 * Specifies an exact location in a source.
 *
 * @property source source file name, or empty if none.
 * @property line line number.
 * @property column column number.
 */
@JsonClass(generateAdapter = true)
data class SourceLocation (
  val source: String,
  val line: Int,
  val column: Int
) {
  /**
   * An empty source drops the name and leaves only the position, e.g. ("", 3, 7) prints as "(3:7)"
   * and ("Main.java", 3, 7) as "Main.java (3:7)".
   */
  override fun toString(): String =
      if (this.source != "") "${source} (${line}:${column})"
      else "(${line}:${column})"

  /**
   * @return this as a Location.
   */
  fun asLocation() = Location(line, column)
}
