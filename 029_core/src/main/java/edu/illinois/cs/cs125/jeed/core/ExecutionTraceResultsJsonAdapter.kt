/*
 * Converts an ExecutionTraceResults to and from a JSON object with two required members,
 * "arguments" and "steps". Reading walks the object's member names, matches each to an index in
 * options, and hands its value to a nested adapter that the constructor takes from the given Moshi
 * instance; unknown members are skipped. Both values must be present and non-null, or a Moshi
 * exception is thrown. Writing emits both members in a fixed order and rejects a null root value.
 */
package edu.illinois.cs.cs125.jeed.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ExecutionTraceResultsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ExecutionTraceResults>() {
  /**
   * The position of each name here is the index that selectName returns, so this order must match
   * the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("arguments",
      "steps")

  private val executionTraceArgumentsAdapter: JsonAdapter<ExecutionTraceArguments> =
      moshi.adapter(ExecutionTraceArguments::class.java, emptySet(), "arguments")

  private val listOfExecutionStepAdapter: JsonAdapter<List<ExecutionStep>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ExecutionStep::class.java),
      emptySet(), "steps")

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("ExecutionTraceResults").append(')') }

  override fun fromJson(reader: JsonReader): ExecutionTraceResults {
    var arguments: ExecutionTraceArguments? = null
    var steps: List<ExecutionStep>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A name that appears twice overwrites its earlier value, so the last one wins; for example,
      // two "steps" arrays keep only the second.
      when (reader.selectName(options)) {
        0 -> {
          arguments = executionTraceArgumentsAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("arguments", "arguments", reader)
        }
        1 -> {
          steps = listOfExecutionStepAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("steps", "steps", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An explicit JSON null already failed inside the loop, so reaching a null here means the
    // member was absent and missingProperty is thrown.
    var result = ExecutionTraceResults(
        arguments = arguments ?: throw Util.missingProperty("arguments", "arguments", reader),
        steps = steps ?: throw Util.missingProperty("steps", "steps", reader)
        )
    return result
  }

  override fun toJson(writer: JsonWriter, value_: ExecutionTraceResults?) {
    // A null root is refused; callers that need to write null must use the nullSafe wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("arguments")
    executionTraceArgumentsAdapter.toJson(writer, value_.arguments)
    writer.name("steps")
    listOfExecutionStepAdapter.toJson(writer, value_.steps)
    writer.endObject()
  }
}
