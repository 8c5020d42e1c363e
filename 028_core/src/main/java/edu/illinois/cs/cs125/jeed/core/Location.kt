/*
 * Stores a line and a column; asSourceLocation adds a source name to form a SourceLocation.
 */
package edu.illinois.cs.cs125.jeed.core

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Location(val line: Int, val column: Int) {
    fun asSourceLocation(source: String): SourceLocation = SourceLocation(source, line, column)
}
