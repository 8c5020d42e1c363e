/*
 * Converts ContainerExecutionResults to and from JSON objects through Moshi. The constructor gets
 * one delegate adapter per field type from the given Moshi instance. fromJson matches each key
 * against a fixed name table, hands the value to the matching delegate, and builds the result only
 * after the whole object has been read. toJson writes the eight properties back in that same
 * order. Only exitCode may be absent or null; any other missing or null property makes the Util
 * helpers throw.
 */
package edu.illinois.cs.cs125.jeed.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class ContainerExecutionResultsJsonAdapter(moshi: Moshi) :
    JsonAdapter<ContainerExecutionResults>() {
  /**
   * The position of each name here is the index that selectName returns, so the branches in
   * fromJson must keep this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("klass", "method",
      "exitCode", "timeout", "outputLines", "interval", "executionInterval", "truncatedLines")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "klass")

  /**
   * Uses the boxed Integer class so that a JSON null decodes to null instead of failing, because
   * exitCode is nullable.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "exitCode")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "timeout")

  private val listOfOutputLineAdapter: JsonAdapter<List<Sandbox.TaskResults.OutputLine>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Sandbox.TaskResults.OutputLine::class.java),
      emptySet(), "outputLines")

  /**
   * Also serves executionInterval, since both fields have the same type.
   */
  private val intervalAdapter: JsonAdapter<Interval> = moshi.adapter(Interval::class.java,
      emptySet(), "interval")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "truncatedLines")

  public override fun toString(): String {
    // The capacity of 47 only pre-sizes the builder; the text comes out the same at any size.
    return buildString(47) {
      append("GeneratedJsonAdapter(").append("ContainerExecutionResults").append(')')
    }
  }

  public override fun fromJson(reader: JsonReader): ContainerExecutionResults {
    // Each local stays null until its key is seen. If a key appears twice, the later value
    // overwrites the earlier one.
    var klass: String? = null
    var method: String? = null
    var exitCode: Int? = null
    var timeout: Boolean? = null
    var outputLines: List<Sandbox.TaskResults.OutputLine>? = null
    var interval: Interval? = null
    var executionInterval: Interval? = null
    var truncatedLines: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are dropped with their values, so extra fields from a newer producer do
          // not break parsing.
          reader.skipName()
          reader.skipValue()
        }
        // An explicit null fails here at once, while an absent key fails only when the object is
        // built below.
        0 -> klass = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("klass", "klass",
            reader)
        1 -> method = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("method", "method",
            reader)
        // No null check, so {"exitCode": null} and a missing exitCode both leave exitCode null.
        2 -> exitCode = nullableIntAdapter.fromJson(reader)
        3 -> timeout = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timeout",
            "timeout", reader)
        4 -> outputLines = listOfOutputLineAdapter.fromJson(reader) ?: throw Util.unexpectedNull("outputLines", "outputLines", reader)
        5 -> interval = intervalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("interval",
            "interval", reader)
        6 -> executionInterval = intervalAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("executionInterval", "executionInterval", reader)
        7 -> truncatedLines = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("truncatedLines", "truncatedLines", reader)
        else -> {
        }
      }
    }
    reader.endObject()
    // Required properties are checked only now, after endObject. For example, an object without
    // truncatedLines is read in full and then fails with missingProperty for that name.
    return ContainerExecutionResults(
        klass = klass ?: throw Util.missingProperty("klass", "klass", reader),
        method = method ?: throw Util.missingProperty("method", "method", reader),
        exitCode = exitCode,
        timeout = timeout ?: throw Util.missingProperty("timeout", "timeout", reader),
        outputLines = outputLines ?: throw Util.missingProperty("outputLines", "outputLines",
            reader),
        interval = interval ?: throw Util.missingProperty("interval", "interval", reader),
        executionInterval = executionInterval ?: throw
            Util.missingProperty("executionInterval", "executionInterval", reader),
        truncatedLines = truncatedLines ?: throw Util.missingProperty("truncatedLines",
            "truncatedLines", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ContainerExecutionResults?) {
    // Top-level null is rejected; callers must wrap this adapter with nullSafe() to write null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("klass")
    stringAdapter.toJson(writer, value_.klass)
    writer.name("method")
    stringAdapter.toJson(writer, value_.method)
    writer.name("exitCode")
    // exitCode goes through the nullable adapter, so a null value reaches the writer as null.
    nullableIntAdapter.toJson(writer, value_.exitCode)
    writer.name("timeout")
    booleanAdapter.toJson(writer, value_.timeout)
    writer.name("outputLines")
    listOfOutputLineAdapter.toJson(writer, value_.outputLines)
    writer.name("interval")
    intervalAdapter.toJson(writer, value_.interval)
    writer.name("executionInterval")
    intervalAdapter.toJson(writer, value_.executionInterval)
    writer.name("truncatedLines")
    intAdapter.toJson(writer, value_.truncatedLines)
    writer.endObject()
  }
}
