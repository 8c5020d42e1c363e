/*
 * Converts FailedTasks to and from a JSON object with one optional string per step. Reading starts
 * from an all-null FailedTasks and fills in fields as their keys appear, matching each key by its
 * position in options. Writing emits the fourteen keys in the same order through one shared string
 * adapter.
 */
package edu.illinois.cs.cs125.questioner.lib

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * JSON adapter for TestResults.FailedTasks, written by hand in the style of the generated ones: one failure message per
 * key of TestResults.CompletedTasks. Every key is optional and may be null; an absent key stays null, its default.
 */
public class TestResults_FailedTasksJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TestResults.FailedTasks>() {
  /**
   * A key's index here is its branch number in fromJson. A new key must be appended and given its
   * own branch, and reordering the keys would store messages in the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("compileSubmission", "checkstyle",
      "ktlint", "classSize", "complexity", "features", "lineCount", "partial", "recursion",
      "executionCount", "memoryAllocation", "testing", "coverage", "extraOutput")

  /**
   * One adapter serves all fourteen fields and reads JSON null as null; the field name only labels
   * errors from the lookup.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "compileSubmission")

  /**
   * 45 is the exact length of the resulting text, GeneratedJsonAdapter(TestResults.FailedTasks),
   * so the builder never grows.
   */
  override fun toString(): String = buildString(45) {
    append("GeneratedJsonAdapter(").append("TestResults.FailedTasks").append(')')
  }

  /**
   * A key that appears twice keeps its last value: {"testing":"a","testing":"b"} leaves testing as
   * b.
   */
  override fun fromJson(reader: JsonReader): TestResults.FailedTasks {
    val failedTasks = TestResults.FailedTasks()
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for a name not in it. Unknown keys
      // and their values are skipped, so extra fields do not fail the read.
      when (reader.selectName(options)) {
        0 -> failedTasks.compileSubmission = nullableStringAdapter.fromJson(reader)
        1 -> failedTasks.checkstyle = nullableStringAdapter.fromJson(reader)
        2 -> failedTasks.ktlint = nullableStringAdapter.fromJson(reader)
        3 -> failedTasks.classSize = nullableStringAdapter.fromJson(reader)
        4 -> failedTasks.complexity = nullableStringAdapter.fromJson(reader)
        5 -> failedTasks.features = nullableStringAdapter.fromJson(reader)
        6 -> failedTasks.lineCount = nullableStringAdapter.fromJson(reader)
        7 -> failedTasks.partial = nullableStringAdapter.fromJson(reader)
        8 -> failedTasks.recursion = nullableStringAdapter.fromJson(reader)
        9 -> failedTasks.executionCount = nullableStringAdapter.fromJson(reader)
        10 -> failedTasks.memoryAllocation = nullableStringAdapter.fromJson(reader)
        11 -> failedTasks.testing = nullableStringAdapter.fromJson(reader)
        12 -> failedTasks.coverage = nullableStringAdapter.fromJson(reader)
        13 -> failedTasks.extraOutput = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return failedTasks
  }

  /**
   * A null FailedTasks is rejected here; a caller that may pass null must wrap this adapter as the
   * message says.
   */
  override fun toJson(writer: JsonWriter, value_: TestResults.FailedTasks?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Null messages are written as JSON nulls, which the writer drops unless serializeNulls is on.
    // Either way, reading that output back leaves those fields null.
    writer.name("compileSubmission")
    nullableStringAdapter.toJson(writer, value_.compileSubmission)
    writer.name("checkstyle")
    nullableStringAdapter.toJson(writer, value_.checkstyle)
    writer.name("ktlint")
    nullableStringAdapter.toJson(writer, value_.ktlint)
    writer.name("classSize")
    nullableStringAdapter.toJson(writer, value_.classSize)
    writer.name("complexity")
    nullableStringAdapter.toJson(writer, value_.complexity)
    writer.name("features")
    nullableStringAdapter.toJson(writer, value_.features)
    writer.name("lineCount")
    nullableStringAdapter.toJson(writer, value_.lineCount)
    writer.name("partial")
    nullableStringAdapter.toJson(writer, value_.partial)
    writer.name("recursion")
    nullableStringAdapter.toJson(writer, value_.recursion)
    writer.name("executionCount")
    nullableStringAdapter.toJson(writer, value_.executionCount)
    writer.name("memoryAllocation")
    nullableStringAdapter.toJson(writer, value_.memoryAllocation)
    writer.name("testing")
    nullableStringAdapter.toJson(writer, value_.testing)
    writer.name("coverage")
    nullableStringAdapter.toJson(writer, value_.coverage)
    writer.name("extraOutput")
    nullableStringAdapter.toJson(writer, value_.extraOutput)
    writer.endObject()
  }
}
