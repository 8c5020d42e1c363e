/*
 * Pairs a feature name with the location where it occurs.
 */
package edu.illinois.cs.cs125.jeed.core

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LocatedFeature(val feature: FeatureName, val location: Location)
