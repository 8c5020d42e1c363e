/*
 * Converts TestTestResults.FailedTasks to and from a JSON object with four optional string fields.
 * fromJson starts from a default FailedTasks and overwrites only the fields whose names appear,
 * matching each name by its index in options and skipping any other name together with its value.
 * toJson writes the four fields in a fixed order and rejects a null value itself. Both directions
 * share one nullable String adapter.
 */
package edu.illinois.cs.cs125.questioner.lib

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * JSON adapter for TestTestResults.FailedTasks, written by hand in the style of the generated ones: one failure message per
 * key of TestTestResults.CompletedTasks. Every key is optional and may be null; an absent key stays null, its default.
 */
public class TestTestResults_FailedTasksJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TestTestResults.FailedTasks>() {
  /**
   * The order of these names fixes the indices that the when branches in fromJson match, so a new
   * field needs its name appended here and a branch with the next index.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("compileSubmission", "checkstyle",
      "ktlint", "testTesting")

  /**
   * Every field is a String?, so this one adapter serves all four.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "compileSubmission")

  /**
   * The capacity is the exact output length: 21 characters for the prefix, 27 for the type name
   * and 1 for the parenthesis make 49.
   */
  override fun toString(): String = buildString(49) {
    append("GeneratedJsonAdapter(").append("TestTestResults.FailedTasks").append(')')
  }

  override fun fromJson(reader: JsonReader): TestTestResults.FailedTasks {
    val failedTasks = TestTestResults.FailedTasks()
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null gives null here, the same as an absent key; if a key repeats, its last value
        // wins.
        0 -> failedTasks.compileSubmission = nullableStringAdapter.fromJson(reader)
        1 -> failedTasks.checkstyle = nullableStringAdapter.fromJson(reader)
        2 -> failedTasks.ktlint = nullableStringAdapter.fromJson(reader)
        3 -> failedTasks.testTesting = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be skipped as well, or the next selectName would read that value where
          // it expects a name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return failedTasks
  }

  override fun toJson(writer: JsonWriter, value_: TestTestResults.FailedTasks?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("compileSubmission")
    nullableStringAdapter.toJson(writer, value_.compileSubmission)
    writer.name("checkstyle")
    nullableStringAdapter.toJson(writer, value_.checkstyle)
    writer.name("ktlint")
    nullableStringAdapter.toJson(writer, value_.ktlint)
    writer.name("testTesting")
    nullableStringAdapter.toJson(writer, value_.testTesting)
    writer.endObject()
  }
}
