/*
 * Data classes for two kinds of trace: execution traces, made of abstract steps with typed values
 * and object snapshots, and line traces, made of source lines with thread indices. Each result
 * echoes the arguments it was produced with next to its recorded steps. Absent argument keys take
 * the Kotlin defaults, as the test with only runLineLimit set shows.
 */
package edu.illinois.cs.cs125.jeed.core

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExecutionTraceArguments(val recordedStepLimit: Int = 5000)

/** One step of an execution trace. */
abstract class ExecutionStep

@JsonClass(generateAdapter = true)
data class ExecutionTraceResults(val arguments: ExecutionTraceArguments, val steps: List<ExecutionStep>) {
    /**
     * Value pairs one of these seven tags with a payload typed Any?, so only the tag tells a
     * reader how to interpret the payload.
     */
    enum class ValueType { NULL, BOOLEAN, NUMBER, CHARACTER, STRING, OBJECT, ARRAY }

    @JsonClass(generateAdapter = true)
    data class Value(val type: ValueType, val value: Any?)

    @JsonClass(generateAdapter = true)
    data class PassedArgument(val argumentName: String, val value: Value)

    @JsonClass(generateAdapter = true)
    data class MethodInfo(val className: String, val method: String, val argumentTypes: List<String>)

    /**
     * Only type is required. Every other view of the object (text form, primary value, named,
     * indexed or unordered components) is nullable, so a snapshot fills in just the views that
     * apply to it.
     */
    @JsonClass(generateAdapter = true)
    data class ObjectState(
        val type: String,
        val stringRepresentation: String?,
        val primaryValue: Value?,
        val namedComponents: Map<String, Value>?,
        val indexedComponents: List<Value>?,
        val unorderedRowsValue: Set<List<Value>>?
    )
}

/** Defaults: record 5000 lines, no run limit. */
@JsonClass(generateAdapter = true)
data class LineTraceArguments(
    val recordedLineLimit: Long = 5000L,
    val runLineLimit: Long? = null,
    val runLineLimitExceededAction: RunLineLimitAction = RunLineLimitAction.KILL_SANDBOX,
    val maxUnsynchronizedLines: Int = 0,
    val coalesceDuplicates: Boolean = true
) {
    /**
     * Two possible responses when runLineLimit is exceeded; the arguments pick KILL_SANDBOX unless
     * told otherwise.
     */
    enum class RunLineLimitAction { KILL_SANDBOX, THROW_ERROR }
}

/**
 * linesRun is a Long kept apart from steps. In the test both a run of two lines and two recorded
 * steps read back as 2.
 */
@JsonClass(generateAdapter = true)
data class LineTraceResult(val arguments: LineTraceArguments, val steps: List<LineStep>, val linesRun: Long) {
    @JsonClass(generateAdapter = true)
    data class LineStep(val source: String, val line: Int, val threadIndex: Int)
}
