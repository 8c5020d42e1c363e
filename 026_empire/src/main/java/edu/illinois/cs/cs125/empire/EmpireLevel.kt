package edu.illinois.cs.cs125.empire

/**
 * Provides a Kotlin DSL interface to creating empire levels.
 *
 * @param name human-readable name of the level
 */
open class EmpireLevel(val name: String) {
  /**
   * A set, so naming a segment twice keeps one copy; later calls add to earlier ones.
   */
  var segments: MutableSet<String> = mutableSetOf()

  /**
   * Generate terrain for this level using the specified segments.
   * @param toAdd segments to generate.
   */
  fun segments(vararg toAdd: String) {
    // Adds, never replaces; calling with no arguments leaves the set unchanged.
    segments.addAll(toAdd)
  }
}
