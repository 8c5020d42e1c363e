/*
 * Converts TestResults.LineCountComparison to and from a JSON object with six keys. A shared
 * LineCounts adapter handles the two count objects, and shared Int and Boolean adapters handle the
 * scalars. Reading collects each field into a nullable local and records in a bit mask whether the
 * two defaulted fields, increase and failed, were seen. After the object closes, it calls the
 * primary constructor when both were present, and otherwise the Kotlin default-arguments
 * constructor, which is found by reflection and cached in constructorRef. Writing always emits all
 * six keys in declaration order.
 */
package edu.illinois.cs.cs125.questioner.lib

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import edu.illinois.cs.cs125.jeed.core.LineCounts

import java.lang.reflect.Constructor

public class TestResults_LineCountComparisonJsonAdapter(moshi: Moshi) :
    JsonAdapter<TestResults.LineCountComparison>() {
  /**
   * Key order fixes the indices that selectName returns below, from solution at 0 through failed
   * at 5.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("solution", "submission", "limit",
      "allowance", "increase", "failed")

  private val lineCountsAdapter: JsonAdapter<LineCounts> = moshi.adapter<LineCounts>(LineCounts::class.java,
      emptySet(), "solution")

  /**
   * One Int adapter serves limit, allowance and increase alike.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType, emptySet(),
      "limit")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType,
      emptySet(), "failed")

  /**
   * Looked up on the first use of the fallback path and then reused; being volatile, a value
   * stored by one thread is visible to others, and two threads racing here simply both perform the
   * same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<TestResults.LineCountComparison>? = null

  /**
   * The capacity 53 is the exact length: 21 characters for the prefix, 31 for the type name and 1
   * for the closing parenthesis.
   */
  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("TestResults.LineCountComparison").append(')') }

  override fun fromJson(reader: JsonReader): TestResults.LineCountComparison {
    var solution: LineCounts? = null
    var submission: LineCounts? = null
    var limit: Int? = null
    var allowance: Int? = null
    // increase and failed start at placeholders because they have declared defaults; when they are
    // absent, the mask tells the constructor to ignore these placeholders.
    var increase: Int? = 0
    var failed: Boolean? = false
    // Set bits mark defaulted parameters that were absent from the JSON
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys come back as -1 and are skipped together with their values, and a repeated
      // key overwrites the earlier value; an explicit JSON null for any known key throws rather
      // than being stored.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> solution = lineCountsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("solution",
            "solution", reader)
        1 -> submission = lineCountsAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("submission", "submission", reader)
        2 -> limit = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("limit", "limit",
            reader)
        3 -> allowance = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("allowance",
            "allowance", reader)
        4 -> {
          increase = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("increase", "increase",
              reader)
          // Clearing bit 4 marks increase as supplied; bit 5 plays the same role for failed.
          mask0 = mask0 and 0x00000010.inv()
        }
        5 -> {
          failed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("failed", "failed",
              reader)
          mask0 = mask0 and 0x00000020.inv()
        }
      }
    }
    reader.endObject()
    // This matches only when bits 4 and 5 are both clear, meaning both defaulted fields were in
    // the JSON; for example, JSON with increase but no failed leaves mask0 at 0xffffffef, so the
    // reflective path runs and failed takes its declared default.
    if (mask0 == 0xffffffcf.toInt()) {
      @Suppress("UNCHECKED_CAST")
      return TestResults.LineCountComparison(
        solution = solution ?: throw Util.missingProperty("solution", "solution", reader),
        submission = submission ?: throw Util.missingProperty("submission", "submission", reader),
        limit = limit ?: throw Util.missingProperty("limit", "limit", reader),
        allowance = allowance ?: throw Util.missingProperty("allowance", "allowance", reader),
        increase = increase as Int,
        failed = failed as Boolean
      )
    } else {
      val localConstructorRef = this.constructorRef
      // The parameter list mirrors the six properties, followed by the mask Int and the marker,
      // which is passed as null.
      val constructorRef: Constructor<TestResults.LineCountComparison> = localConstructorRef
          ?: TestResults.LineCountComparison::class.java.getDeclaredConstructor(LineCounts::class.java,
          LineCounts::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // Required fields still throw missingProperty here if absent, so only increase and failed
      // can be left out of the JSON.
      return constructorRef.newInstance(
          solution ?: throw Util.missingProperty("solution", "solution", reader),
          submission ?: throw Util.missingProperty("submission", "submission", reader),
          limit ?: throw Util.missingProperty("limit", "limit", reader),
          allowance ?: throw Util.missingProperty("allowance", "allowance", reader),
          increase,
          failed,
          mask0,
          null
      )
    }
  }

  /**
   * A null value is rejected; callers that need null must wrap the adapter with nullSafe.
   */
  override fun toJson(writer: JsonWriter, value_: TestResults.LineCountComparison?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("solution")
    lineCountsAdapter.toJson(writer, value_.solution)
    writer.name("submission")
    lineCountsAdapter.toJson(writer, value_.submission)
    writer.name("limit")
    intAdapter.toJson(writer, value_.limit)
    writer.name("allowance")
    intAdapter.toJson(writer, value_.allowance)
    writer.name("increase")
    intAdapter.toJson(writer, value_.increase)
    writer.name("failed")
    booleanAdapter.toJson(writer, value_.failed)
    writer.endObject()
  }
}
