/*
 * Checks that `EmpireLevel.segments(...)` adds its arguments to a set, drops the repeated "a", and
 * keeps segments from earlier calls.
 */
package edu.illinois.cs.cs125.empire

import org.junit.Assert.assertEquals
import org.junit.Test

class EmpireLevelTest {
    @Test
    fun segmentsKeepOneCopyAndAddUp() {
        val level = EmpireLevel("first")
        level.segments("a", "b", "a")
        assertEquals(setOf("a", "b"), level.segments)
        level.segments("c")
        assertEquals(setOf("a", "b", "c"), level.segments)
    }
}
