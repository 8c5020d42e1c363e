/*
 * Round-trips strings through standard Base64 text, using UTF-8 bytes both ways.
 */
package edu.illinois.cs.cs125.questioner.lib.verifiers

import java.util.Base64

internal fun String.toBase64(): String = Base64.getEncoder().encodeToString(toByteArray())
/**
 * Malformed Base64 input throws IllegalArgumentException.
 */
internal fun String.fromBase64(): String = String(Base64.getDecoder().decode(this))
