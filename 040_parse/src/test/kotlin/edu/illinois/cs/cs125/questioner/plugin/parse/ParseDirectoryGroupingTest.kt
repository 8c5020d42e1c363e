/*
 * Checks that eachCount keys each string by the string itself, so the repeated "a" counts 2.
 */
package edu.illinois.cs.cs125.questioner.plugin.parse

import org.junit.Assert.assertEquals
import org.junit.Test

class ParseDirectoryGroupingTest {
    @Test
    fun countsEachStringUnderItself() {
        val grouping = ParseDirectoryGrouping(listOf("a", "b", "a"))
        assertEquals(mapOf("a" to 2, "b" to 1), grouping.eachCount())
    }
}
