package edu.illinois.cs.cs125.questioner.lib

/**
 * Annotation used to mark the starter code resources of a question.
 */
@Suppress("unused")
@Target(AnnotationTarget.CLASS, AnnotationTarget.FILE)
@Retention(AnnotationRetention.RUNTIME)
annotation class Starter
