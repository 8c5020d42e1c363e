/*
 * Checks that toBase64 and fromBase64 round-trip non-ASCII text, that "hi" encodes to the padded
 * "aGk=", and that fromBase64 rejects input outside the alphabet with IllegalArgumentException.
 */
package edu.illinois.cs.cs125.questioner.lib.verifiers

import org.junit.Assert.assertEquals
import org.junit.Test

class CommonTest {
    @Test
    fun base64RoundTripAndInvalidInput() {
        assertEquals("héllo, wörld", "héllo, wörld".toBase64().fromBase64())
        assertEquals("aGk=", "hi".toBase64())
        try {
            "not base64!".fromBase64()
            throw AssertionError("invalid input was decoded")
        } catch (expected: IllegalArgumentException) {
        }
    }
}
