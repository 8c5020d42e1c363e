/*
 * Converts TestResults.CoverageComparison.LineCoverage to and from a JSON object with covered,
 * total and missed integers, and reads and writes all three through one int adapter. covered and
 * total are required, while missed is optional. Whether missed appeared is tracked in a bit mask,
 * which decides between the plain constructor and a cached reflective defaults constructor.
 */
package edu.illinois.cs.cs125.questioner.lib

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class TestResults_CoverageComparison_LineCoverageJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TestResults.CoverageComparison.LineCoverage>() {
  private val options: JsonReader.Options = JsonReader.Options.of("covered", "total", "missed")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "covered")

  @Volatile
  private var constructorRef: Constructor<TestResults.CoverageComparison.LineCoverage>? = null

  /**
   * 65 is 21 for the prefix plus 43 for the nested class name plus 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(65) {
      append("GeneratedJsonAdapter(").append("TestResults.CoverageComparison.LineCoverage").append(')')
  }

  override fun fromJson(reader: JsonReader): TestResults.CoverageComparison.LineCoverage {
    var covered: Int? = null
    var total: Int? = null
    var missed: Int? = 0
    // Bit 2 stands for missed, the third constructor parameter, and it is the only bit ever
    // cleared, so after the loop mask0 is either -1 or 0xFFFFFFFB.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys are skipped, a null for a known key throws unexpectedNull, and a repeated key
      // keeps its last value.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          covered = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("covered",
              "covered", reader)
        }
        1 -> {
          total = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total", "total",
              reader)
        }
        2 -> {
          // Clear the mask bit so the supplied value is used instead of the default.
          missed = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("missed", "missed",
              reader)
          mask0 = mask0 and 0xFFFFFFFB.toInt()
        }
      }
    }
    reader.endObject()
    // This is equal only when missed was read, e.g. {"covered":3,"total":5,"missed":2}. By
    // contrast, {"covered":3,"total":5} leaves the mask at -1 and goes to the reflective branch,
    // where missed takes its declared default.
    if (mask0 == 0xFFFFFFFB.toInt()) {
      // All parameters with reflection defaults are non-null, we can call the constructor
      return TestResults.CoverageComparison.LineCoverage(
        covered = covered ?: throw Util.missingProperty("covered", "covered", reader),
        total = total ?: throw Util.missingProperty("total", "total", reader),
        missed = missed!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (unless we've already cached it)
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<TestResults.CoverageComparison.LineCoverage> =
          this.constructorRef ?: TestResults.CoverageComparison.LineCoverage::class.java.getDeclaredConstructor(
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
          it }
      // The constructor found by lookup takes three ints, the mask and the marker. It is stored in
      // constructorRef, so later reads that lack missed reuse it instead of looking it up again.
      return localConstructor.newInstance(
        covered ?: throw Util.missingProperty("covered", "covered", reader),
        total ?: throw Util.missingProperty("total", "total", reader),
        missed,
        mask0,
        /* DefaultConstructorMarker */ null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: TestResults.CoverageComparison.LineCoverage?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All three keys are always written, so output read back through fromJson always has bit 2
    // cleared and uses the direct constructor.
    writer.beginObject()
    writer.name("covered")
    intAdapter.toJson(writer, value_.covered)
    writer.name("total")
    intAdapter.toJson(writer, value_.total)
    writer.name("missed")
    intAdapter.toJson(writer, value_.missed)
    writer.endObject()
  }
}
