package edu.illinois.cs.cs125.questioner.lib.stumpers

import com.squareup.moshi.JsonClass
import edu.illinois.cs.cs125.questioner.lib.Language
import java.time.Instant
import kotlin.random.Random

/**
 * The question a stumper solution was submitted for.
 */
@JsonClass(generateAdapter = true)
data class Coordinates(val language: Language, val path: String, val author: String)

/**
 * A submitted solution kept as a stumper, with the hashes of its original and cleaned contents and, once checked,
 * its validation.
 */
@JsonClass(generateAdapter = true)
data class Solution(
    val submitted: Instant,
    val contents: String,
    val hashes: Hashes,
    val hasBadWords: Boolean,
    val originalID: String,
    val coordinates: Coordinates,
    val valid: Boolean,
    val validation: Validation? = null,
    val processed: Boolean = false,
    val randomValue: Int = Random.nextInt()
) {
    /**
     * Both hashes are required. The enclosing randomValue is drawn anew by Random.nextInt()
     * whenever the JSON leaves it out, so two reads of the same such JSON give different values.
     */
    @JsonClass(generateAdapter = true)
    data class Hashes(val original: String, val cleaned: String)

    /**
     * Every field is required once a validation is present. On Solution it may be absent and then
     * stays null.
     */
    @JsonClass(generateAdapter = true)
    data class Validation(
        val validated: Instant,
        val questionVersion: String,
        val questionHash: String,
        val questionerVersion: String
    )
}
