/*
 * Converts a LineTraceResult to and from a JSON object with the keys arguments, steps and
 * linesRun, using Moshi. The read loop fills one nullable local per known key and hands each
 * nested value to an adapter taken from the Moshi instance at construction. The result is built
 * only after the closing brace, once every key has been checked as present.
 */
package edu.illinois.cs.cs125.jeed.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * A [JsonAdapter] for [LineTraceResult].
 */
@Suppress("DEPRECATION")
class LineTraceResultJsonAdapter(moshi: Moshi) : JsonAdapter<LineTraceResult>() {
  /**
   * The order of these names fixes the indexes 0, 1 and 2 that selectName returns in fromJson, so
   * reordering them means reordering the when branches too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("arguments", "steps", "linesRun")

  private val lineTraceArgumentsAdapter: JsonAdapter<LineTraceArguments> =
    moshi.adapter(LineTraceArguments::class.java, emptySet(), "arguments")

  private val listOfLineStepAdapter: JsonAdapter<MutableList<LineTraceResult.LineStep>> =
    moshi.adapter(Types.newParameterizedType(MutableList::class.java, LineTraceResult.LineStep::class.java), emptySet(), "steps")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "linesRun")

  override fun toString(): String {
    // The capacity 37 equals the result's length: 21 for the prefix, 15 for the type name and 1
    // for the closing parenthesis.
    val builder = StringBuilder(37)
    builder.append("GeneratedJsonAdapter(").append("LineTraceResult").append(')')
    return builder.toString()
  }

  override fun fromJson(reader: JsonReader): LineTraceResult {
    var arguments: LineTraceArguments? = null
    var steps: MutableList<LineTraceResult.LineStep>? = null
    var linesRun: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, so the last occurrence wins, while an
      // explicit JSON null for any known key throws instead of being stored.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> arguments = lineTraceArgumentsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
          "arguments", "arguments", reader
        )
        1 -> steps = listOfLineStepAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
          "steps", "steps", reader
        )
        2 -> linesRun = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
          "linesRun", "linesRun", reader
        )
      }
    }
    reader.endObject()
    // All three keys are required, and an absent one throws here rather than yielding a partly
    // filled result.
    return LineTraceResult(
        arguments = arguments ?: throw Util.missingProperty("arguments", "arguments", reader),
        steps = steps ?: throw Util.missingProperty("steps", "steps", reader),
        linesRun = linesRun ?: throw Util.missingProperty("linesRun", "linesRun", reader)
    )
  }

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
