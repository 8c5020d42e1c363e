/*
 * Turns a Candidate into a Solution. Comments are stripped, the code is wrapped in template
 * markers when the question has a template, the template is applied and assertion messages are
 * removed. The result is checked for bad words and formatted for its language, then the template
 * is taken back out. That de-templated text is both stored and hashed, next to the candidate's own
 * contents hash.
 */
package edu.illinois.cs.cs125.questioner.lib.stumpers

import edu.illinois.cs.cs125.jeed.core.KtLintArguments
import edu.illinois.cs.cs125.jeed.core.Source
import edu.illinois.cs.cs125.jeed.core.googleFormat
import edu.illinois.cs.cs125.jeed.core.hasBadWords
import edu.illinois.cs.cs125.jeed.core.ktFormat
import edu.illinois.cs.cs125.jeed.core.stripAssertionMessages
import edu.illinois.cs.cs125.jeed.core.stripComments
import edu.illinois.cs.cs125.questioner.lib.Language
import edu.illinois.cs.cs125.questioner.lib.deTemplate
import edu.illinois.cs.cs125.questioner.lib.templateSubmission

suspend fun Candidate.clean(): Solution {
    val template = question.getTemplate(language)
    val sourceType = when (language) {
        Language.kotlin -> Source.FileType.KOTLIN
        Language.java -> Source.FileType.JAVA
    }

    // The markers are added only when a template exists, so templateSubmission gets a marked
    // region to fill.
    val cleaned = stripComments(contents, sourceType).let { if (template != null) "// TEMPLATE_START\n$it\n// TEMPLATE_END \n" else it }.let {
        stripAssertionMessages(templateSubmission(question, it, language))
    }

    // The check runs on the cleaned source before formatting, and any non-null match counts as a
    // bad word.
    val hasBadWords = cleaned.hasBadWords(badWords(question)) != null
    val formatted = when (cleaned.type) {
        Source.SourceType.JAVA -> cleaned.googleFormat()
        Source.SourceType.KOTLIN -> cleaned.ktFormat(KtLintArguments(failOnError = false, indent = 2))
        else -> throw IllegalStateException("Invalid source type: ${cleaned.type}")
    }

    // The second hash is the md5 of the same de-templated formatted text that is stored as the
    // solution contents.
    return Solution(
        submitted,
        formatted.contents.deTemplate(template),
        Solution.Hashes(contentsHash, formatted.contents.deTemplate(template).md5()),
        hasBadWords,
        originalID,
        Coordinates(
            language,
            question.published.path,
            question.published.author
        ),
        false
    )
}
