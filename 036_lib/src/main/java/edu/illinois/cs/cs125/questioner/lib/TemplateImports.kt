package edu.illinois.cs.cs125.questioner.lib

/**
 * Annotation used to list imports for a question's template.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class TemplateImports(
    /**
     * CSV string of the classpaths to import
     */
    val paths: String
)
