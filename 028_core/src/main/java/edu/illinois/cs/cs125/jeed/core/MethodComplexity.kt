/*
 * Holds a method's name, source range, nested method and class maps, and a complexity that
 * defaults to 1, all handed to ComplexityValue.
 */
package edu.illinois.cs.cs125.jeed.core

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MethodComplexity(
  name: String,
  range: SourceRange,
  methods: MutableMap<String, LocatedClassOrMethod> = mutableMapOf(),
  classes: MutableMap<String, LocatedClassOrMethod> = mutableMapOf(),
  complexity: Int = 1
) : ComplexityValue(name, range, classes, methods, complexity) {
}
