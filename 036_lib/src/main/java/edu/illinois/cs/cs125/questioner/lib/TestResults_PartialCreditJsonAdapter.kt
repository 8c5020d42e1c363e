/*
 * Converts TestResults.PartialCredit to and from a JSON object holding a passedSteps object and
 * two optional count objects, each handled by its own adapter obtained from the Moshi instance.
 * All three properties have defaults, so reading clears one mask bit per key seen. The primary
 * constructor is called only when all three keys were present; any missing key sends construction
 * through the cached reflective default-arguments constructor. Writing always emits all three
 * keys, passing the nullable counts to the nullable adapters.
 */
package edu.illinois.cs.cs125.questioner.lib

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

public class TestResults_PartialCreditJsonAdapter(moshi: Moshi) :
    JsonAdapter<TestResults.PartialCredit>() {
  private val options: JsonReader.Options = JsonReader.Options.of("passedSteps", "passedTestCount",
      "passedMutantCount")

  private val passedStepsAdapter: JsonAdapter<TestResults.PartialCredit.PassedSteps> =
      moshi.adapter<TestResults.PartialCredit.PassedSteps>(TestResults.PartialCredit.PassedSteps::class.java,
      emptySet(), "passedSteps")

  /**
   * Its result is stored even when null, unlike passedSteps, whose null result throws.
   */
  private val nullablePassedTestCountAdapter: JsonAdapter<TestResults.PartialCredit.PassedTestCount?> =
      moshi.adapter<TestResults.PartialCredit.PassedTestCount?>(TestResults.PartialCredit.PassedTestCount::class.java,
      emptySet(), "passedTestCount")

  private val nullablePassedMutantCountAdapter:
      JsonAdapter<TestResults.PartialCredit.PassedMutantCount?> =
      moshi.adapter<TestResults.PartialCredit.PassedMutantCount?>(TestResults.PartialCredit.PassedMutantCount::class.java,
      emptySet(), "passedMutantCount")

  /**
   * A volatile cache shared by all threads; a race merely repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<TestResults.PartialCredit>? = null

  /**
   * 47 matches the string length: 21 for the prefix, 25 for the type name and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("TestResults.PartialCredit").append(')') }

  override fun fromJson(reader: JsonReader): TestResults.PartialCredit {
    var passedSteps: TestResults.PartialCredit.PassedSteps? = null
    var passedTestCount: TestResults.PartialCredit.PassedTestCount? = null
    var passedMutantCount: TestResults.PartialCredit.PassedMutantCount? = null
    // Set bits mark defaulted parameters that were absent from the JSON
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys are skipped along with their values, and a later duplicate key overwrites an
      // earlier one.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // passedSteps must not be null in the JSON, even though the key may be omitted entirely.
          passedSteps = passedStepsAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("passedSteps", "passedSteps", reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          // An explicit null here still clears bit 1, so the object gets null rather than the
          // declared default; only an absent key leaves the default in force.
          passedTestCount = nullablePassedTestCountAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          passedMutantCount = nullablePassedMutantCountAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 is -1 with bits 0, 1 and 2 clear, meaning every key appeared; the cast on
    // passedSteps cannot fail then, because its branch throws on null.
    if (mask0 == 0xfffffff8.toInt()) {
      return TestResults.PartialCredit(
          passedSteps = passedSteps as TestResults.PartialCredit.PassedSteps,
          passedTestCount = passedTestCount,
          passedMutantCount = passedMutantCount
      )
    } else {
      val localConstructorRef = this.constructorRef
      val constructorRef: Constructor<TestResults.PartialCredit> = localConstructorRef
          ?: TestResults.PartialCredit::class.java.getDeclaredConstructor(TestResults.PartialCredit.PassedSteps::class.java,
          TestResults.PartialCredit.PassedTestCount::class.java,
          TestResults.PartialCredit.PassedMutantCount::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // With only a passedSteps key, mask0 is 0xfffffffe, so bits 1 and 2 tell the constructor to
      // use the declared defaults for both counts; a missing passedSteps is passed as null with
      // bit 0 set, so its default applies instead.
      return constructorRef.newInstance(
          passedSteps,
          passedTestCount,
          passedMutantCount,
          mask0,
          null
      )
    }
  }

  /**
   * A null PartialCredit throws; nullSafe is needed to write one.
   */
  override fun toJson(writer: JsonWriter, value_: TestResults.PartialCredit?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("passedSteps")
    passedStepsAdapter.toJson(writer, value_.passedSteps)
    writer.name("passedTestCount")
    nullablePassedTestCountAdapter.toJson(writer, value_.passedTestCount)
    writer.name("passedMutantCount")
    nullablePassedMutantCountAdapter.toJson(writer, value_.passedMutantCount)
    writer.endObject()
  }
}
