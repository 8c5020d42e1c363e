package edu.illinois.cs.cs125.questioner.lib.stumpers

import edu.illinois.cs.cs125.questioner.lib.Language
import edu.illinois.cs.cs125.questioner.lib.Question
import edu.illinois.cs.cs125.questioner.lib.TestResults
import edu.illinois.cs.cs125.questioner.lib.VERSION
import edu.illinois.cs.cs125.questioner.lib.test
import java.time.Instant

/**
 * Returns whether the quality step of the partial credit results passed.
 * Missing partial credit or passed steps count as not validated.
 * @return whether the solution validates the question
 */
fun TestResults.validated(): Boolean {
  // A null partial or passedSteps counts as not validated.
  return complete.partial?.passedSteps?.quality ?: false
}

/**
 * Validates a solution against its question by running [test].
 * Returns a copy of the solution whose validated flag holds the test outcome
 * and whose validation field records the time and the question and questioner versions.
 * If [question] doesn't match the coordinates of the solution,
 * an [IllegalStateException] will be thrown.
 *
 * @param [question] the Question the solution is associated with
 */
suspend fun Solution.validate(question: Question): Solution {
  // Only path and author are compared. Language and version are not checked.
  if (!(question.published.path == coordinates.path
          && question.published.author == coordinates.author)) {
    throw IllegalStateException("Question passed to validate does not match coordinates")
  }
  // Throws NullPointerException if the question has no testingSettings.
  val testResult = question.test(contents, coordinates.language, question.testingSettings!!)
  // The validation record is set even when the test fails. Other solution fields are copied
  // unchanged.
  return this.copy(validated = testResult.validated(), validation = Solution.Validation(
    validated = Instant.now(),
    questionVersion = question.published.version,
    questionHash = question.published.contentHash,
    questionerVersion = VERSION))
}
