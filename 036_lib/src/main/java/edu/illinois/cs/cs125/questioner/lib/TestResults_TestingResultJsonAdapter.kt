/*
 * Converts TestResults.TestingResult to and from a JSON object with seven keys. The keys tests,
 * testCount, completed and failedReceiverGeneration are required. The keys passed, outputAmount
 * and truncatedLines may be absent, in which case they take the class defaults. fromJson tracks
 * which optional keys arrived in a bitmask and uses it to choose between the direct constructor
 * and a cached reflective constructor that takes the mask. The constructor parameter of the
 * jenisol TestResults type has no JSON key and is never read or written by this adapter.
 */
package edu.illinois.cs.cs125.questioner.lib

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class TestResults_TestingResultJsonAdapter(moshi: Moshi) : JsonAdapter<TestResults.TestingResult>() {
  /**
   * The position of each name is the index selectName returns for it, which the when branches
   * below rely on.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("tests", "testCount", "completed", "failedReceiverGeneration",
      "passed", "outputAmount", "truncatedLines")

  /**
   * Built from the List and TestResult types, so the nested entries are parsed by whichever
   * adapter the Moshi instance provides for TestResult.
   */
  private val listOfTestResultAdapter: JsonAdapter<List<TestResults.TestingResult.TestResult>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      TestResults.TestingResult.TestResult::class.java), emptySet(), "tests")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "testCount")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "completed")

  /**
   * Reflective constructor, looked up on first use and then reused; a race between threads only
   * repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<TestResults.TestingResult>? = null

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("TestResults.TestingResult").append(')')
  }

  override fun fromJson(reader: JsonReader): TestResults.TestingResult {
    var tests: List<TestResults.TestingResult.TestResult>? = null
    var testCount: Int? = null
    var completed: Boolean? = null
    var failedReceiverGeneration: Boolean? = null
    var passed: Boolean? = false
    var outputAmount: Int? = 0
    var truncatedLines: Int? = 0
    // Bits 5, 6 and 7 stand for passed, outputAmount and truncatedLines, the sixth to eighth
    // constructor parameters. Bit 4 belongs to the jenisol results parameter and is never cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null for any key throws unexpectedNull at once, while a missing required key is
        // only reported once the object has been fully read.
        0 -> tests = listOfTestResultAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("tests", "tests", reader)
        1 -> testCount = intAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("testCount", "testCount", reader)
        2 -> completed = booleanAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("completed", "completed", reader)
        3 -> failedReceiverGeneration = booleanAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("failedReceiverGeneration", "failedReceiverGeneration",
            reader)
        4 -> {
            passed = booleanAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("passed", "passed", reader)
            mask0 = mask0 and 0x00000020.inv()
        }
        5 -> {
            outputAmount = intAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("outputAmount", "outputAmount", reader)
            mask0 = mask0 and 0x00000040.inv()
        }
        6 -> {
            truncatedLines = intAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("truncatedLines", "truncatedLines", reader)
            mask0 = mask0 and 0x00000080.inv()
        }
      }
    }
    reader.endObject()
    // 0xffffff1f is -1 with bits 5 to 7 cleared, meaning all three optional keys were present. Bit
    // 4 is still set, and the direct call also leaves that parameter to its default.
    return if (mask0 == 0xffffff1f.toInt()) {
      @Suppress("UNCHECKED_CAST")
      TestResults.TestingResult(
        tests = tests ?: throw Util.missingProperty("tests", "tests", reader),
        testCount = testCount ?: throw Util.missingProperty("testCount", "testCount", reader),
        completed = completed ?: throw Util.missingProperty("completed", "completed", reader),
        failedReceiverGeneration = failedReceiverGeneration ?: throw Util.missingProperty("failedReceiverGeneration", "failedReceiverGeneration", reader),
        passed = passed as Boolean,
        outputAmount = outputAmount as Int,
        truncatedLines = truncatedLines as Int
      )
    } else {
      // Example: if passed is the only optional key present, mask0 is 0xffffffdf. In that case
      // outputAmount and truncatedLines take the constructor defaults, and the zeros passed below
      // are ignored.
      val localConstructor: Constructor<TestResults.TestingResult> = this.constructorRef ?:
          TestResults.TestingResult::class.java.getDeclaredConstructor(List::class.java,
          Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, edu.illinois.cs.cs125.jenisol.core.TestResults::class.java,
          Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // The arguments follow the parameter types above. The first null goes to the jenisol results
      // slot, which set bit 4 marks as defaulted, and the last null fills the marker parameter.
      localConstructor.newInstance(
          tests ?: throw Util.missingProperty("tests", "tests", reader),
          testCount ?: throw Util.missingProperty("testCount", "testCount", reader),
          completed ?: throw Util.missingProperty("completed", "completed", reader),
          failedReceiverGeneration ?: throw Util.missingProperty("failedReceiverGeneration", "failedReceiverGeneration", reader),
          null,
          passed,
          outputAmount,
          truncatedLines,
          mask0,
          null
      )
    }
  }

  /**
   * Throws for a null value instead of writing a JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: TestResults.TestingResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All seven keys are written every time, so output from here reads back through the direct
    // constructor path.
    writer.beginObject()
    writer.name("tests")
    listOfTestResultAdapter.toJson(writer, value_.tests)
    writer.name("testCount")
    intAdapter.toJson(writer, value_.testCount)
    writer.name("completed")
    booleanAdapter.toJson(writer, value_.completed)
    writer.name("failedReceiverGeneration")
    booleanAdapter.toJson(writer, value_.failedReceiverGeneration)
    writer.name("passed")
    booleanAdapter.toJson(writer, value_.passed)
    writer.name("outputAmount")
    intAdapter.toJson(writer, value_.outputAmount)
    writer.name("truncatedLines")
    intAdapter.toJson(writer, value_.truncatedLines)
    writer.endObject()
  }
}
