/*
 * Converts TestResults.CoverageComparison to and from a JSON object with six keys, and hands each
 * value to a child adapter taken from the Moshi instance at construction. Reading collects each
 * field into a nullable local and records in a bit mask which defaulted fields were present. It
 * then chooses between the plain constructor and a defaults constructor found by reflection.
 * Writing emits every field in a fixed order, including the defaulted ones, and the cached
 * constructor is the only state kept between calls.
 */
package edu.illinois.cs.cs125.questioner.lib

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class TestResults_CoverageComparisonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TestResults.CoverageComparison>() {
  /**
   * The index of each name here is what selectName returns and what the when branches below switch
   * on, so reordering these names would send values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("solution", "submission",
      "missed", "limit", "increase", "failed")

  private val lineCoverageAdapter: JsonAdapter<TestResults.CoverageComparison.LineCoverage> =
      moshi.adapter(TestResults.CoverageComparison.LineCoverage::class.java, emptySet(), "solution")

  private val listOfIntAdapter: JsonAdapter<List<Int>> = moshi.adapter(Types.newParameterizedType(
      List::class.java, Int::class.javaObjectType), emptySet(), "missed")

  /**
   * One adapter serves both limit and increase.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "limit")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "failed")

  @Volatile
  private var constructorRef: Constructor<TestResults.CoverageComparison>? = null

  /**
   * The capacity of 52 is the exact length of the built text: 21 characters for the prefix, 30 for
   * the class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("TestResults.CoverageComparison").append(')')
  }

  override fun fromJson(reader: JsonReader): TestResults.CoverageComparison {
    var solution: TestResults.CoverageComparison.LineCoverage? = null
    var submission: TestResults.CoverageComparison.LineCoverage? = null
    var missed: List<Int>? = null
    var limit: Int? = null
    // increase and failed start from these values because they are optional, while solution,
    // submission, missed and limit stay null until read because they are required.
    var increase: Int? = 0
    var failed: Boolean? = false
    // All 32 bits start set, and a set bit n means constructor parameter n should take its
    // declared default. Only bit 4 (increase) and bit 5 (failed) are ever cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, so the last one wins. An explicit JSON null
      // for any known key throws instead of falling back to a default.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          solution = lineCoverageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("solution",
              "solution", reader)
        }
        1 -> {
          submission = lineCoverageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("submission",
              "submission", reader)
        }
        2 -> {
          missed = listOfIntAdapter.fromJson(reader) ?: throw Util.unexpectedNull("missed", "missed",
              reader)
        }
        3 -> {
          limit = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("limit", "limit", reader)
        }
        4 -> {
          // Clear the mask bit so the supplied value is used instead of the default.
          increase = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("increase",
              "increase", reader)
          mask0 = mask0 and 0xFFFFFFEF.toInt()
        }
        5 -> {
          // Clear the mask bit so the supplied value is used instead of the default.
          failed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("failed", "failed",
              reader)
          mask0 = mask0 and 0xFFFFFFDF.toInt()
        }
      }
    }
    reader.endObject()
    // 0xFFFFFFCF is -1 with bits 4 and 5 cleared, so this holds only when both increase and failed
    // were read. For example, JSON with failed but no increase leaves mask 0xFFFFFFDF and takes
    // the reflective branch.
    if (mask0 == 0xFFFFFFCF.toInt()) {
      // All parameters with reflection defaults are non-null, we can call the constructor
      return TestResults.CoverageComparison(
        solution = solution ?: throw Util.missingProperty("solution", "solution", reader),
        submission = submission ?: throw Util.missingProperty("submission", "submission", reader),
        missed = missed ?: throw Util.missingProperty("missed", "missed", reader),
        limit = limit ?: throw Util.missingProperty("limit", "limit", reader),
        increase = increase!!,
        failed = failed!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (unless we've already cached it)
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<TestResults.CoverageComparison> =
          this.constructorRef ?: TestResults.CoverageComparison::class.java.getDeclaredConstructor(
          TestResults.CoverageComparison.LineCoverage::class.java,
          TestResults.CoverageComparison.LineCoverage::class.java, List::class.java,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask and a null marker are passed after the six values, and for each set bit the
      // constructor uses that parameter's declared default instead of the passed increase or
      // failed value. A required field that is still missing throws missingProperty here, after
      // the whole object has been consumed.
      return localConstructor.newInstance(
        solution ?: throw Util.missingProperty("solution", "solution", reader),
        submission ?: throw Util.missingProperty("submission", "submission", reader),
        missed ?: throw Util.missingProperty("missed", "missed", reader),
        limit ?: throw Util.missingProperty("limit", "limit", reader),
        increase,
        failed,
        mask0,
        /* DefaultConstructorMarker */ null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: TestResults.CoverageComparison?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every field is written, even when it equals its default, so output read back through
    // fromJson clears both mask bits and takes the direct-constructor branch.
    writer.beginObject()
    writer.name("solution")
    lineCoverageAdapter.toJson(writer, value_.solution)
    writer.name("submission")
    lineCoverageAdapter.toJson(writer, value_.submission)
    writer.name("missed")
    listOfIntAdapter.toJson(writer, value_.missed)
    writer.name("limit")
    intAdapter.toJson(writer, value_.limit)
    writer.name("increase")
    intAdapter.toJson(writer, value_.increase)
    writer.name("failed")
    booleanAdapter.toJson(writer, value_.failed)
    writer.endObject()
  }
}
