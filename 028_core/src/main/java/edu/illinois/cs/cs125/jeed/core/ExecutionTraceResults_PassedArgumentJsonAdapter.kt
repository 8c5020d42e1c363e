/*
 * Converts ExecutionTraceResults.PassedArgument to and from a JSON object with two required keys,
 * "argumentName" and "value". Reading scans keys in any order into local variables, skips unknown
 * keys and builds the object after the closing brace. Writing emits both keys in that fixed order,
 * and the value goes through whatever adapter Moshi supplies for ExecutionTraceResults.Value.
 */
package edu.illinois.cs.cs125.jeed.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ExecutionTraceResults_PassedArgumentJsonAdapter(moshi: Moshi) :
    JsonAdapter<ExecutionTraceResults.PassedArgument>() {
  /**
   * Index 0 is "argumentName" and index 1 is "value", matching the branch numbers in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("argumentName", "value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "argumentName")

  private val valueAdapter: JsonAdapter<ExecutionTraceResults.Value> =
      moshi.adapter(ExecutionTraceResults.Value::class.java, emptySet(), "value")

  /**
   * 58 is the exact result length: 21 for the prefix, 36 for the type name and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter(").append("ExecutionTraceResults.PassedArgument").append(')') }

  override fun fromJson(reader: JsonReader): ExecutionTraceResults.PassedArgument {
    var argumentName: String? = null
    var value_: ExecutionTraceResults.Value? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> argumentName = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("argumentName", "argumentName", reader)

        // Neither field may be null, so an explicit JSON null fails here, and a missing key fails
        // after the loop.
        1 -> value_ = valueAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value",
            reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ExecutionTraceResults.PassedArgument(
        argumentName = argumentName ?: throw Util.missingProperty("argumentName", "argumentName",
            reader),
        value = value_ ?: throw Util.missingProperty("value__", "value", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ExecutionTraceResults.PassedArgument?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("argumentName")
    stringAdapter.toJson(writer, value_.argumentName)
    writer.name("value")
    valueAdapter.toJson(writer, value_.value)
    writer.endObject()
  }
}
