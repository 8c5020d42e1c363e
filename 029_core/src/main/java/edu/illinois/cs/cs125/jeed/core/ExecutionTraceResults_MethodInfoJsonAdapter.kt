/*
 * Converts an ExecutionTraceResults.MethodInfo to and from a JSON object with three required
 * members: "className", "method" and "argumentTypes". fromJson collects each member into a
 * nullable local, skips unknown names, and builds the object only after the closing brace, so
 * members may arrive in any order. A member that is absent or explicitly null makes the read fail
 * with a Moshi exception. toJson writes the same three names in a fixed order using the same
 * nested adapters.
 */
package edu.illinois.cs.cs125.jeed.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ExecutionTraceResults_MethodInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ExecutionTraceResults.MethodInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("className",
      "method",
      "argumentTypes")

  /**
   * One String adapter is shared by className and method, since both are plain strings without
   * annotations.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "className")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "argumentTypes")

  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("ExecutionTraceResults.MethodInfo").append(')') }

  override fun fromJson(reader: JsonReader): ExecutionTraceResults.MethodInfo {
    var className: String? = null
    var method: String? = null
    var argumentTypes: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is "className", 1 is "method", 2 is "argumentTypes" and -1 is any other name,
      // following the order given to options.
      when (reader.selectName(options)) {
        0 -> {
          className = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("className",
              "className", reader)
        }
        1 -> {
          method = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("method", "method",
              reader)
        }
        2 -> {
          // An empty array is accepted as an empty list; only a JSON null is rejected here.
          argumentTypes = listOfStringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("argumentTypes", "argumentTypes", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each property is checked separately, so an object holding only "className" fails on the
    // first missing property, "method".
    var result = ExecutionTraceResults.MethodInfo(
        className = className ?: throw Util.missingProperty("className", "className", reader),
        method = method ?: throw Util.missingProperty("method", "method", reader),
        argumentTypes = argumentTypes ?: throw Util.missingProperty("argumentTypes", "argumentTypes",
            reader)
        )
    return result
  }

  override fun toJson(writer: JsonWriter, value_: ExecutionTraceResults.MethodInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Members are always written in this order, whatever order they had when read.
    writer.beginObject()
    writer.name("className")
    stringAdapter.toJson(writer, value_.className)
    writer.name("method")
    stringAdapter.toJson(writer, value_.method)
    writer.name("argumentTypes")
    listOfStringAdapter.toJson(writer, value_.argumentTypes)
    writer.endObject()
  }
}
