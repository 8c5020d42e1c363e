/*
 * Converts TestResults.OutputComparison to and from a JSON object whose solution and submission
 * are Ints and whose truncated and failed are Booleans. Reading fills nullable locals and tracks
 * in a bit mask whether failed, the only defaulted field, was seen. If it was, the primary
 * constructor is called directly; otherwise the Kotlin default-arguments constructor is looked up
 * once, cached in constructorRef and invoked with the mask. Writing emits all four keys in a fixed
 * order.
 */
package edu.illinois.cs.cs125.questioner.lib

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

public class TestResults_OutputComparisonJsonAdapter(moshi: Moshi) :
    JsonAdapter<TestResults.OutputComparison>() {
  /**
   * The indices 0 to 3 returned by selectName follow this key order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("solution", "submission",
      "truncated", "failed")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType, emptySet(),
      "solution")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType,
      emptySet(), "truncated")

  /**
   * Shared across calls and threads; a race only repeats the same reflective lookup.
   */
  @Volatile
  private var constructorRef: Constructor<TestResults.OutputComparison>? = null

  /**
   * 50 is the exact length: 21 for the prefix, 28 for the type name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("TestResults.OutputComparison").append(')') }

  override fun fromJson(reader: JsonReader): TestResults.OutputComparison {
    var solution: Int? = null
    var submission: Int? = null
    // Unlike failed, truncated has no placeholder, so leaving it out of the JSON throws
    // missingProperty after the object closes.
    var truncated: Boolean? = null
    var failed: Boolean? = false
    // Set bits mark defaulted parameters that were absent from the JSON
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys are skipped along with their values, while a JSON null for a known key throws
      // unexpectedNull immediately.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> solution = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("solution",
            "solution", reader)
        1 -> submission = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("submission",
            "submission", reader)
        2 -> truncated = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("truncated",
            "truncated", reader)
        3 -> {
          failed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("failed", "failed",
              reader)
          // Clearing bit 3 records that failed was supplied, so its parsed value replaces the
          // declared default.
          mask0 = mask0 and 0x00000008.inv()
        }
      }
    }
    reader.endObject()
    // 0xfffffff7 is -1 with only bit 3 clear; JSON lacking failed keeps mask0 at -1, so the
    // constructor below receives the false placeholder but, seeing bit 3 set, uses the declared
    // default instead.
    if (mask0 == 0xfffffff7.toInt()) {
      @Suppress("UNCHECKED_CAST")
      return TestResults.OutputComparison(
        solution = solution ?: throw Util.missingProperty("solution", "solution", reader),
        submission = submission ?: throw Util.missingProperty("submission", "submission", reader),
        truncated = truncated ?: throw Util.missingProperty("truncated", "truncated", reader),
        failed = failed as Boolean
      )
    } else {
      val localConstructorRef = this.constructorRef
      val constructorRef: Constructor<TestResults.OutputComparison> = localConstructorRef
          ?: TestResults.OutputComparison::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // The trailing null fills the marker parameter that ends the default-arguments signature.
      return constructorRef.newInstance(
          solution ?: throw Util.missingProperty("solution", "solution", reader),
          submission ?: throw Util.missingProperty("submission", "submission", reader),
          truncated ?: throw Util.missingProperty("truncated", "truncated", reader),
          failed,
          mask0,
          null
      )
    }
  }

  /**
   * Throws on null instead of writing a JSON null; wrap the adapter with nullSafe to allow it.
   */
  override fun toJson(writer: JsonWriter, value_: TestResults.OutputComparison?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("solution")
    intAdapter.toJson(writer, value_.solution)
    writer.name("submission")
    intAdapter.toJson(writer, value_.submission)
    writer.name("truncated")
    booleanAdapter.toJson(writer, value_.truncated)
    writer.name("failed")
    booleanAdapter.toJson(writer, value_.failed)
    writer.endObject()
  }
}
