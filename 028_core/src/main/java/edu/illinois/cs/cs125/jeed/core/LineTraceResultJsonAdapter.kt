/*
 * Converts LineTraceResult to and from a JSON object holding its arguments, step list and line
 * count, delegating each value to an adapter from the given Moshi instance. Unlike the arguments
 * adapter it has no defaults path: every property is required, so reading fails when one is absent
 * or null.
 */
package edu.illinois.cs.cs125.jeed.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * A Moshi JSON adapter for [LineTraceResult].
 *
 * @property options a [JsonReader.Options] that contains the property names
 * @property lineTraceArgumentsAdapter a [JsonAdapter] for [LineTraceArguments]
 * @property listOfLineStepAdapter a [JsonAdapter] for [List] of [LineTraceResult.LineStep]
 * @property longAdapter a [JsonAdapter] for [Long]
 * @see [LineTraceResult]
 */
@Suppress("unused")
class LineTraceResultJsonAdapter(moshi: Moshi) : JsonAdapter<LineTraceResult>() {
    /**
     * Index order here maps to the 0, 1 and 2 branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "arguments",
        "steps",
        "linesRun"
    )
    private val lineTraceArgumentsAdapter: JsonAdapter<LineTraceArguments> = moshi
        .adapter(
            LineTraceArguments::class.java, kotlin.collections.emptySet(), "arguments"
        )
    /**
     * The list type is built with Types.newParameterizedType so Moshi resolves an adapter for
     * LineStep elements rather than for a raw List.
     */
    private val listOfLineStepAdapter: JsonAdapter<List<LineTraceResult.LineStep>> = moshi
        .adapter(
            Types.newParameterizedType(
                List::class.java, LineTraceResult.LineStep::class.java
            ),
            kotlin.collections.emptySet(), "steps"
        )
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType, kotlin
            .collections.emptySet(), "linesRun"
    )

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("LineTraceResult").append(')')
    }

    /**
     * Values are collected in nullable locals while scanning; a name that appears twice keeps its
     * last value, and unknown names are skipped along with their values.
     */
    override fun fromJson(reader: JsonReader): LineTraceResult {
        var arguments: LineTraceArguments? = null
        var steps: List<LineTraceResult.LineStep>? = null
        var linesRun: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws unexpectedNull as soon as it is read.
                0 -> arguments = lineTraceArgumentsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("arguments", "arguments", reader)
                1 -> steps = listOfLineStepAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("steps", "steps", reader)
                2 -> linesRun = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("linesRun", "linesRun", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Presence is checked only after the whole object is consumed, so a missing property
        // throws missingProperty for the first absent one in argument order.
        return LineTraceResult(
            arguments = arguments ?: throw Util.missingProperty("arguments", "arguments", reader),
            steps = steps ?: throw Util.missingProperty("steps", "steps", reader),
            linesRun = linesRun ?: throw Util.missingProperty("linesRun", "linesRun", reader)
        )
    }

    /**
     * Null input throws; wrap with nullSafe to write null. All three names are written in the same
     * order they are read.
     */
    override fun toJson(writer: JsonWriter, value_: LineTraceResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("arguments")
        lineTraceArgumentsAdapter.toJson(writer, value_.arguments)
        writer.name("steps")
        listOfLineStepAdapter.toJson(writer, value_.steps)
        writer.name("linesRun")
        longAdapter.toJson(writer, value_.linesRun)
        writer.endObject()
    }
}
