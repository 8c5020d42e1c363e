/*
 * Holds the data types for source mutations and their results, all but `Mutation` serializable by
 * Moshi. `Mutation.Type` names each kind of change, and `Location` places it in a source.
 * `AppliedMutation` records one change with its text before and after. `MutationsResults` pairs
 * the original sources with one mutated version per applied mutation.
 */
package edu.illinois.cs.cs125.jeed.core

import com.squareup.moshi.JsonClass

/** A change to a source of one of the [Type]s. */
abstract class Mutation {
    enum class Type {
        BOOLEAN_LITERAL, CHAR_LITERAL, STRING_LITERAL, NUMBER_LITERAL, INCREMENT_DECREMENT, INVERT_NEGATION,
        MATH, CONDITIONAL_BOUNDARY, NEGATE_CONDITIONAL, SWAP_AND_OR, REMOVE_ASSERT, REMOVE_METHOD, REMOVE_STATEMENT
    }

    @JsonClass(generateAdapter = true)
    data class Location(val start: Int, val end: Int, val line: String, val startLine: Int, val endLine: Int)
}

@JsonClass(generateAdapter = true)
data class AppliedMutation(
    val mutationType: Mutation.Type,
    val location: Mutation.Location,
    val original: String,
    val mutated: String,
    val linesChanged: Int,
    val mightNotCompile: Boolean
)

@JsonClass(generateAdapter = true)
data class AppliedSourceMutation(val name: String, val mutation: AppliedMutation)

/**
 * These defaults apply both when built in Kotlin and when a JSON key is absent: `{}` gives a limit
 * of 4 with suppression on.
 */
@JsonClass(generateAdapter = true)
data class MutationsArguments(val limit: Int = 4, val suppressWithComments: Boolean = true)

@JsonClass(generateAdapter = true)
data class MutationsResults(val source: Map<String, String>, val mutatedSources: List<MutatedSource>) {
    @JsonClass(generateAdapter = true)
    data class MutatedSource(val mutatedSource: String, val mutatedSources: Map<String, String>, val mutation: AppliedMutation)
}
