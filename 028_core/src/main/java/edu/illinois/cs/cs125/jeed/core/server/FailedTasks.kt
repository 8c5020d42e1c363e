/*
 * Records, per task key, the failure reported for that task, using the same twelve keys as the
 * CompletedTasks JSON; every property is nullable, mutable and null by default.
 */
package edu.illinois.cs.cs125.jeed.core.server

import com.squareup.moshi.JsonClass

import edu.illinois.cs.cs125.jeed.core.CheckstyleFailed
import edu.illinois.cs.cs125.jeed.core.CompilationFailed
import edu.illinois.cs.cs125.jeed.core.ComplexityFailed
import edu.illinois.cs.cs125.jeed.core.DisassembleFailedResult
import edu.illinois.cs.cs125.jeed.core.FeaturesFailed
import edu.illinois.cs.cs125.jeed.core.KtLintFailed
import edu.illinois.cs.cs125.jeed.core.MutationsFailed
import edu.illinois.cs.cs125.jeed.core.SnippetTransformationFailed
import edu.illinois.cs.cs125.jeed.core.TemplatingFailed
import edu.illinois.cs.cs125.jeed.core.moshi.ExecutionFailedResult

/**
 * Since every parameter has a default, a JSON object lacking some keys still decodes, with those
 * entries left null. execution and cexecution share ExecutionFailedResult.
 */
@JsonClass(generateAdapter = true)
class FailedTasks (
    var template: TemplatingFailed? = null,
    var snippet: SnippetTransformationFailed? = null,
    var compilation: CompilationFailed? = null,
    var kompilation: CompilationFailed? = null,
    var checkstyle: CheckstyleFailed? = null,
    var ktlint: KtLintFailed? = null,
    var complexity: ComplexityFailed? = null,
    var execution: ExecutionFailedResult? = null,
    var cexecution: ExecutionFailedResult? = null,
    var features: FeaturesFailed? = null,
    var mutations: MutationsFailed? = null,
    var disassemble: DisassembleFailedResult? = null
)
