/*
 * Converts TestResults.PartialCredit.PassedTestCount to and from a JSON object whose three fields,
 * passed, total and completed, are all required. fromJson matches keys by their index in options,
 * whatever their order. It constructs the result only when every field has been read. toJson emits
 * the three fields in a fixed order through one int adapter and one boolean adapter.
 */
package edu.illinois.cs.cs125.questioner.lib

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class TestResults_PartialCredit_PassedTestCountJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TestResults.PartialCredit.PassedTestCount>() {
  /**
   * selectName returns the index in this list, so cases 0, 1 and 2 below depend on this exact
   * order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("passed", "total", "completed")

  /**
   * passed and total both go through this single int adapter.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "passed")
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "completed")

  /**
   * 63 is the exact length of the built string: a 21-character prefix, a 41-character type name
   * and the closing parenthesis.
   */
  override fun toString(): String = buildString(63) {
      append("GeneratedJsonAdapter(").append("TestResults.PartialCredit.PassedTestCount").append(')')
    }

  override fun fromJson(reader: JsonReader): TestResults.PartialCredit.PassedTestCount {
    // null here means the key has not been read yet. A later duplicate key replaces an earlier
    // one, and a JSON null value throws instead of being treated as missing.
    var passed: Int? = null
    var total: Int? = null
    var completed: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> passed = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("passed", "passed",
            reader)
        1 -> total = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total", "total",
            reader)
        2 -> completed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("completed",
            "completed", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // An unrecognised key is skipped along with its entire value, so extra input fields do
          // not cause a failure.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared throws here, after the object has been fully consumed.
    val result0 = passed ?: throw Util.missingProperty("passed", "passed", reader)
    val result1 = total ?: throw Util.missingProperty("total", "total", reader)
    val result2 = completed ?: throw Util.missingProperty("completed", "completed", reader)
    val result = TestResults.PartialCredit.PassedTestCount(
      passed = result0,
      total = result1,
      completed = result2
    )
    return result
  }

  override fun toJson(writer: JsonWriter, value_: TestResults.PartialCredit.PassedTestCount?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("passed")
    intAdapter.toJson(writer, value_.passed)
    writer.name("total")
    intAdapter.toJson(writer, value_.total)
    writer.name("completed")
    booleanAdapter.toJson(writer, value_.completed)
    writer.endObject()
  }
}
