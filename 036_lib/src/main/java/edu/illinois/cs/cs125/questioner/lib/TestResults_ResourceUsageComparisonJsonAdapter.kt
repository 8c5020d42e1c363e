/*
 * Converts TestResults.ResourceUsageComparison to and from a JSON object with the keys solution,
 * submission, limit, increase and failed. fromJson reads the keys in any order and skips unknown
 * ones. It records in a bitmask which of the two defaultable fields were present. It then calls
 * either the plain constructor or a cached reflective constructor that fills in defaults. toJson
 * writes all five fields back in a fixed order.
 */
package edu.illinois.cs.cs125.questioner.lib

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class TestResults_ResourceUsageComparisonJsonAdapter(moshi: Moshi) :
    JsonAdapter<TestResults.ResourceUsageComparison>() {
  /**
   * The order of names here fixes the index that selectName returns for each key, and the when
   * branches below match on those indices.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("solution", "submission",
      "limit", "increase", "failed")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "solution")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "failed")

  /**
   * Reflective constructor, looked up on first use and then reused; if two threads race, the
   * lookup is just repeated.
   */
  @Volatile
  private var constructorRef: Constructor<TestResults.ResourceUsageComparison>? = null

  override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("TestResults.ResourceUsageComparison").append(')')
  }

  override fun fromJson(reader: JsonReader): TestResults.ResourceUsageComparison {
    var solution: Long? = null
    var submission: Long? = null
    var limit: Long? = null
    var increase: Long? = 0L
    var failed: Boolean? = false
    // A set bit marks a constructor parameter that should take its default. Reading increase
    // clears bit 3 and reading failed clears bit 4, matching their parameter positions.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null for any key throws unexpectedNull at once, but a required key that never
        // appears is only reported after the whole object is read.
        0 -> solution = longAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("solution", "solution", reader)
        1 -> submission = longAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("submission", "submission", reader)
        2 -> limit = longAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("limit", "limit", reader)
        3 -> {
            increase = longAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("increase", "increase", reader)
            mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
            failed = booleanAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("failed", "failed", reader)
            mask0 = mask0 and 0x00000010.inv()
        }
      }
    }
    reader.endObject()
    // 0xffffffe7 is -1 with bits 3 and 4 cleared, so it means both optional keys were read and the
    // direct constructor gets real values for every parameter.
    return if (mask0 == 0xffffffe7.toInt()) {
      @Suppress("UNCHECKED_CAST")
      TestResults.ResourceUsageComparison(
        solution = solution ?: throw Util.missingProperty("solution", "solution", reader),
        submission = submission ?: throw Util.missingProperty("submission", "submission", reader),
        limit = limit ?: throw Util.missingProperty("limit", "limit", reader),
        increase = increase as Long,
        failed = failed as Boolean
      )
    } else {
      // Example: JSON with increase but no failed leaves mask0 at 0xffffffef. Because bit 4 is
      // still set, the default-arguments constructor ignores the false passed below and uses the
      // class default for failed.
      val localConstructor: Constructor<TestResults.ResourceUsageComparison> =
          this.constructorRef ?:
          TestResults.ResourceUsageComparison::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
          Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
          Long::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // The trailing null fills the marker parameter of the default-arguments constructor.
      localConstructor.newInstance(
          solution ?: throw Util.missingProperty("solution", "solution", reader),
          submission ?: throw Util.missingProperty("submission", "submission", reader),
          limit ?: throw Util.missingProperty("limit", "limit", reader),
          increase,
          failed,
          mask0,
          null
      )
    }
  }

  /**
   * Throws for a null value instead of writing a JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: TestResults.ResourceUsageComparison?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every field is written, including ones that came from defaults, so reading this output back
    // always takes the direct constructor path.
    writer.beginObject()
    writer.name("solution")
    longAdapter.toJson(writer, value_.solution)
    writer.name("submission")
    longAdapter.toJson(writer, value_.submission)
    writer.name("limit")
    longAdapter.toJson(writer, value_.limit)
    writer.name("increase")
    longAdapter.toJson(writer, value_.increase)
    writer.name("failed")
    booleanAdapter.toJson(writer, value_.failed)
    writer.endObject()
  }
}
