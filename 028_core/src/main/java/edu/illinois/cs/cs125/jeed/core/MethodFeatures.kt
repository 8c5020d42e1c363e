/*
 * Holds a method's name, optional range, nested method and class maps, and Features, all handed to
 * FeatureValue.
 */
package edu.illinois.cs.cs125.jeed.core

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MethodFeatures(
  name: String,
  range: SourceRange?,
  methods: MutableMap<String, LocatedClassOrMethod> = mutableMapOf(),
  classes: MutableMap<String, LocatedClassOrMethod> = mutableMapOf(),
  features: Features = Features()
) : FeatureValue(name, range, methods, classes, features) {
}
