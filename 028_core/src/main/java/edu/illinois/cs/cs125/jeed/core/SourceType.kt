package edu.illinois.cs.cs125.jeed.core

/** A type of source known to Jeed. */
public enum class SourceType {
  /**
   * Source kinds in Java and Kotlin, each either a full source or a snippet.
   */
  JAVA_SOURCE,

  JAVA_SNIPPET,

  KOTLIN_SOURCE,

  KOTLIN_SNIPPET
}
