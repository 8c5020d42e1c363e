package edu.illinois.cs.cs125.questioner.plugin.parse

// Groups each string under itself as the key
class ParseDirectoryGrouping(private val source: Iterable<String>) : Grouping<String, String> {
    /**
     * Each call returns a new iterator, so the grouping can be evaluated repeatedly.
     */
    override fun sourceIterator(): Iterator<String> = source.iterator()

    /**
     * Identity key: equal strings share one group.
     */
    override fun keyOf(element: String) = element
}
