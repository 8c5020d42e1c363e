package edu.illinois.cs.cs125.jeed.server

import edu.illinois.cs.cs125.jeed.core.server.Task
import edu.illinois.cs.cs125.jeed.core.server.TaskArguments

/** A client's request: sources and templates by path; absent arguments are the defaults. */
class Request(
    val sources: Map<String, String>?,
    val templates: Map<String, String>?,
    val snippet: String?,
    val tasks: Set<Task>,
    val arguments: TaskArguments,
    val label: String,
    val checkForSnippet: Boolean
)
