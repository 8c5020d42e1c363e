package edu.illinois.cs.cs125.questioner.lib

import com.squareup.moshi.JsonClass

/**
 * Coordinates of a specific question.
 *
 * @param published [Published] information about the question
 * @param metadata [Metadata] about the question
 * @param testingSettings [TestingSettings] for the question (or null if it hasn't been validated yet)
 * @param validated whether the question has testing settings
 */
@JsonClass(generateAdapter = true)
data class QuestionCoordinates(
    val published: Question.Published,
    val metadata: Question.Metadata,
    val testingSettings: Question.TestingSettings?,
    val validated: Boolean = (testingSettings != null)
) {
    // Calculated path to the question
    val path = "${published.author}/${published.path}/${published.version}/${published.contentHash}"
}
