package edu.illinois.cs.cs125.jeed.core.server

import com.squareup.moshi.JsonClass

import edu.illinois.cs.cs125.jeed.core.Features
import edu.illinois.cs.cs125.jeed.core.SourceRange
import edu.illinois.cs.cs125.jeed.core.UnitFeatures

/**
 * JSON-flattened [edu.illinois.cs.cs125.jeed.core.UnitFeatures] model.
 *
 * @property name name of the computational unit
 * @property path path of the source file containing the unit
 * @property range range of the unit in the source file
 * @property features computed features
 */
@JsonClass(generateAdapter = true)
data class FlatUnitFeatures(
  val name: String,
  val path: String,
  val range: SourceRange,
  val features: Features
) {
  /**
   * Throws NullPointerException when unitFeatures.range is null, because range is required here.
   * path comes from filename, not from unitFeatures.
   */
  constructor(unitFeatures: UnitFeatures, filename: String): this(
    name = unitFeatures.name, path = filename, range = unitFeatures.range!!,
    features = unitFeatures.features
  )
}
