/*
 * Converts ContainerExecutionResults to and from a JSON object with eight named fields. Each
 * field's value is handled by an adapter taken from the supplied Moshi instance at construction.
 * Reading matches names against a fixed options table and holds each value in a local. The object
 * is built only after the whole JSON object is consumed. Writing emits all eight fields in a fixed
 * order, and every field except exitCode must be present and non-null when reading.
 */
package edu.illinois.cs.cs125.jeed.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Type

public class ContainerExecutionResultsJsonAdapter(moshi: Moshi) : JsonAdapter<ContainerExecutionResults>() {
  /**
   * Each name's position here is the number selectName returns in fromJson, so reordering names
   * without renumbering the when branches would send values to the wrong fields; an unmatched name
   * yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("klass", "method", "exitCode",
      "timeout", "outputLines", "interval", "executionInterval", "truncatedLines")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      setOf(), "klass")
  /**
   * Uses the boxed Int type so that a JSON null for exitCode reads back as Kotlin null instead of
   * being rejected.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      setOf(), "exitCode")
  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType, setOf(), "timeout")
  private val listOfOutputLineAdapter:
      JsonAdapter<List<Sandbox.TaskResults.OutputLine>> = moshi.adapter<List<Sandbox.TaskResults.OutputLine>>(Types.newParameterizedType(List::class.java,
      Sandbox.TaskResults.OutputLine::class.java), setOf(), "outputLines")
  /**
   * Shared by interval and executionInterval, which have the same type.
   */
  private val intervalAdapter: JsonAdapter<Interval> = moshi.adapter<Interval>(Interval::class.java,
      setOf(), "interval")
  /**
   * Uses the primitive Int type; truncatedLines is required, unlike exitCode.
   */
  private val intAdapter: JsonAdapter<Int> =
      moshi.adapter<Int>(Int::class.javaPrimitiveType, setOf(), "truncatedLines")

  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("ContainerExecutionResults").append(')') }

  /**
   * Fields may arrive in any order, and a repeated name overwrites the earlier value, so the last
   * occurrence wins: {"klass":"A","klass":"B",...} yields klass B.
   */
  public override fun fromJson(reader: JsonReader): ContainerExecutionResults {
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
        0 -> klass = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("klass", "klass",
            reader)
        1 -> method = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("method", "method",
            reader)
        // There is no null check here, so a JSON null and an absent exitCode both end up as null
        // in the result.
        2 -> exitCode = nullableIntAdapter.fromJson(reader)
        3 -> timeout = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timeout",
            "timeout", reader)
        4 -> outputLines = listOfOutputLineAdapter.fromJson(reader) ?: throw Util.unexpectedNull("outputLines",
            "outputLines", reader)
        5 -> interval = intervalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("interval",
            "interval", reader)
        6 -> executionInterval = intervalAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("executionInterval", "executionInterval", reader)
        7 -> truncatedLines = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("truncatedLines",
            "truncatedLines", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // The closing brace is consumed before validation, so a missing required property is reported
    // only after the full object has been read.
    reader.endObject()
    // Any required field still unset throws missingProperty naming that field; exitCode alone
    // passes through as null.
    return ContainerExecutionResults(
        klass = klass ?: throw Util.missingProperty("klass", "klass", reader),
        method = method ?: throw Util.missingProperty("method", "method", reader),
        exitCode = exitCode,
        timeout = timeout ?: throw Util.missingProperty("timeout", "timeout", reader),
        outputLines = outputLines ?: throw Util.missingProperty("outputLines", "outputLines",
            reader),
        interval = interval ?: throw Util.missingProperty("interval", "interval", reader),
        executionInterval = executionInterval ?:
            throw Util.missingProperty("executionInterval", "executionInterval", reader),
        truncatedLines = truncatedLines ?:
            throw Util.missingProperty("truncatedLines", "truncatedLines", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ContainerExecutionResults?) {
    // Null values are rejected; callers that need to write null must wrap this adapter with
    // nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All eight names are written every time, including exitCode when it is null; the writer's
    // serializeNulls setting decides whether that null is emitted or dropped.
    writer.beginObject()
    writer.name("klass")
    stringAdapter.toJson(writer, value_.klass)
    writer.name("method")
    stringAdapter.toJson(writer, value_.method)
    writer.name("exitCode")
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
