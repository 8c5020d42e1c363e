/*
 * Converts TestResults.PartialCredit.PassedSteps to and from a JSON object of five boolean flags,
 * any of which may be missing. While reading, a bit mask records which flags appeared: bits 0 to 4
 * follow the order of options, and reading a flag clears its bit. When all five appeared, the
 * public constructor is called directly. Otherwise the synthetic defaults constructor is found by
 * reflection once, cached in constructorRef, and given the mask so that absent flags take the
 * class defaults. toJson always writes all five flags.
 */
package edu.illinois.cs.cs125.questioner.lib

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class TestResults_PartialCredit_PassedStepsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TestResults.PartialCredit.PassedSteps>() {
  /**
   * Positions 0 to 4 in this list are also the bit numbers cleared in mask0, so the list order and
   * the masks in fromJson must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("compiled", "design",
      "partiallyCorrect", "fullyCorrect", "quality")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "compiled")

  /**
   * This is volatile so that a constructor cached by one thread is seen by other threads.
   * Concurrent first calls may each look it up and store it.
   */
  @Volatile
  private var constructorRef: Constructor<TestResults.PartialCredit.PassedSteps>? = null

  override fun toString(): String = buildString(59) {
      append("GeneratedJsonAdapter(").append("TestResults.PartialCredit.PassedSteps").append(')')
    }

  override fun fromJson(reader: JsonReader): TestResults.PartialCredit.PassedSteps {
    var compiled = false
    var compiledSet = false
    var design = false
    var designSet = false
    var partiallyCorrect = false
    var partiallyCorrectSet = false
    var fullyCorrect = false
    var fullyCorrectSet = false
    var quality = false
    var qualitySet = false
    // The value -1 has all 32 bits set. Reading each flag clears one bit; for example, compiled
    // clears bit 0 through 0xfffffffe.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null fails rather than falling back to a default; only an absent key
          // lets a default apply.
          compiled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("compiled",
              "compiled", reader)
          compiledSet = true
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          design = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("design", "design",
              reader)
          designSet = true
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          partiallyCorrect = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("partiallyCorrect", "partiallyCorrect", reader)
          partiallyCorrectSet = true
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          fullyCorrect = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("fullyCorrect", "fullyCorrect", reader)
          fullyCorrectSet = true
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          quality = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quality", "quality",
              reader)
          qualitySet = true
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe0 is -1 with its low five bits cleared, which means every flag was read.
    if (mask0 == 0xffffffe0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return TestResults.PartialCredit.PassedSteps(
          compiled = compiled,
          design = design,
          partiallyCorrect = partiallyCorrect,
          fullyCorrect = fullyCorrect,
          quality = quality
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST")
    var localConstructor: Constructor<TestResults.PartialCredit.PassedSteps>? = this.constructorRef
    if (localConstructor == null) {
      // The parameter types are the five booleans, then the int mask, then the marker type. This
      // matches the constructor that Kotlin emits for a class with default parameters.
      localConstructor = TestResults.PartialCredit.PassedSteps::class.java.getDeclaredConstructor(
          Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER
      )
      this.constructorRef = localConstructor
    }
    // For example, input with only compiled and quality gives the mask 0xffffffee. Bits 1, 2 and 3
    // stay set, so design, partiallyCorrect and fullyCorrect take their declared defaults, and the
    // false values passed for them are ignored. The trailing null fills the marker slot.
    val result = localConstructor.newInstance(
          if (compiledSet) compiled else false,
          if (designSet) design else false,
          if (partiallyCorrectSet) partiallyCorrect else false,
          if (fullyCorrectSet) fullyCorrect else false,
          if (qualitySet) quality else false,
          mask0,
          null
        )
    return result
  }

  override fun toJson(writer: JsonWriter, value_: TestResults.PartialCredit.PassedSteps?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("compiled")
    booleanAdapter.toJson(writer, value_.compiled)
    writer.name("design")
    booleanAdapter.toJson(writer, value_.design)
    writer.name("partiallyCorrect")
    booleanAdapter.toJson(writer, value_.partiallyCorrect)
    writer.name("fullyCorrect")
    booleanAdapter.toJson(writer, value_.fullyCorrect)
    writer.name("quality")
    booleanAdapter.toJson(writer, value_.quality)
    writer.endObject()
  }
}
