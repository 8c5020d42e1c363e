/*
 * Converts ExecutionTraceResults.Value to and from a JSON object with a required "type" and an
 * optional, untyped "value". The type goes through Moshi's adapter for ValueType. The payload goes
 * through the adapter for Any, so its JSON shape is whatever that adapter produces for the runtime
 * object.
 */
package edu.illinois.cs.cs125.jeed.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ExecutionTraceResults_ValueJsonAdapter(moshi: Moshi) : JsonAdapter<ExecutionTraceResults.Value>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "value")

  private val valueTypeAdapter: JsonAdapter<ExecutionTraceResults.ValueType> =
      moshi.adapter(ExecutionTraceResults.ValueType::class.java, emptySet(), "type")

  /**
   * Moshi's adapter for Any reads JSON numbers as Double, objects as Map and arrays as List, so a
   * payload read back may not have the class it was written with.
   */
  private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(), "value")

  /**
   * 49 = 21 characters of prefix + 27 of type name + 1 parenthesis.
   */
  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("ExecutionTraceResults.Value").append(')') }

  override fun fromJson(reader: JsonReader): ExecutionTraceResults.Value {
    var type: ExecutionTraceResults.ValueType? = null
    var value_: Any? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> type = valueTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)

        1 -> value_ = nullableAnyAdapter.fromJson(reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ExecutionTraceResults.Value(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        value = value_
    )
  }

  override fun toJson(writer: JsonWriter, value_: ExecutionTraceResults.Value?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    valueTypeAdapter.toJson(writer, value_.type)
    writer.name("value")
    nullableAnyAdapter.toJson(writer, value_.value)
    writer.endObject()
  }
}
