/*
 * Describes a named class or method, its optional source range, and its nested classes and methods
 * keyed by name.
 */
package edu.illinois.cs.cs125.jeed.core

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
open class LocatedClassOrMethod(
    val name: String,
    val range: SourceRange?,
    val classes: MutableMap<String, LocatedClassOrMethod> = mutableMapOf(),
    val methods: MutableMap<String, LocatedClassOrMethod> = mutableMapOf()
)
