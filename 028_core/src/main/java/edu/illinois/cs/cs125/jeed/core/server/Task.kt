package edu.illinois.cs.cs125.jeed.core.server

/** Describes a sandbox task that can be performed. */
@Suppress("EnumEntryName")
enum class Task {
  template,

  snippet,

  compile,

  kompile,

  checkstyle,

  ktlint,

  complexity,

  execute,

  cexecute,

  features,

  mutations,

  disassemble,
}
