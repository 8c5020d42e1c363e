package edu.illinois.cs.cs125.questioner.lib

/**
 * Annotation used to add multiple tags to a single resource.
 */
@Target(AnnotationTarget.CLASS, AnnotationTarget.FILE)
@Retention(AnnotationRetention.RUNTIME)
annotation class Tags(
    /**
     * Holds all of the tags that should be associated with a resource.
     */
    vararg val value: String
)
