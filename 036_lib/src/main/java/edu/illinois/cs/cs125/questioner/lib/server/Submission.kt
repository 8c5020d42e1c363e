package edu.illinois.cs.cs125.questioner.lib.server

import com.squareup.moshi.JsonClass
import edu.illinois.cs.cs125.questioner.lib.Language
import edu.illinois.cs.cs125.questioner.lib.Question

/**
 * A client's submission to the question named by [contentHash]: a solution, or a test suite with its settings.
 */
@JsonClass(generateAdapter = true)
data class Submission(
    val type: SubmissionType,
    val contentHash: String,
    val language: Language,
    val contents: String,
    val originalID: String? = null,
    val testTestingSettings: Question.TestTestingSettings? = null
) {
    /** A solution to the question, or a test suite for it. */
    enum class SubmissionType { SOLVE, TESTTESTING }
}
