/*
 * Converts TestResults.RecursionComparison to and from a JSON object with a required string list,
 * missingMethods, and an optional boolean, failed. fromJson tracks failed in bit 1 of a mask,
 * while missingMethods has no bit and must be present on both construction paths. If failed was
 * read, the public constructor is used. Otherwise a cached reflective call to the synthetic
 * defaults constructor lets failed take its class default. toJson always writes both fields.
 */
package edu.illinois.cs.cs125.questioner.lib

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class TestResults_RecursionComparisonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TestResults.RecursionComparison>() {
  private val options: JsonReader.Options = JsonReader.Options.of("missingMethods", "failed")

  /**
   * This adapter is requested for the parameterized type List<String>, so Moshi resolves it by
   * element type rather than by the raw List type.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "missingMethods")
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "failed")

  /**
   * This caches the reflective constructor lookup across calls. It is volatile so the stored
   * reference is visible between threads.
   */
  @Volatile
  private var constructorRef: Constructor<TestResults.RecursionComparison>? = null

  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("TestResults.RecursionComparison").append(')')
    }

  override fun fromJson(reader: JsonReader): TestResults.RecursionComparison {
    var missingMethods: List<String>? = null
    var failed = false
    var failedSet = false
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // missingMethods clears no mask bit because it has no default; its absence is checked only
        // after the object ends.
        0 -> missingMethods = listOfStringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("missingMethods", "missingMethods", reader)
        1 -> {
          failed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("failed", "failed",
              reader)
          failedSet = true
          // 0xfffffffd clears bit 1, which is the position of failed in options.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Bit 0 is never cleared, so 0xfffffffd means exactly that failed was read.
    if (mask0 == 0xfffffffd.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return TestResults.RecursionComparison(
          missingMethods = missingMethods ?: throw Util.missingProperty("missingMethods",
              "missingMethods", reader),
          failed = failed
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST")
    var localConstructor: Constructor<TestResults.RecursionComparison>? = this.constructorRef
    if (localConstructor == null) {
      // The parameter types are the list, the boolean, the int mask and the marker type, which is
      // the shape of the defaults constructor for these two properties.
      localConstructor = TestResults.RecursionComparison::class.java.getDeclaredConstructor(
          List::class.java,
          Boolean::class.javaPrimitiveType,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER
      )
      this.constructorRef = localConstructor
    }
    // An absent missingMethods throws before the constructor runs. When failed was absent, bit 1
    // is still set in the mask, so the false passed in its slot is ignored and its default
    // applies.
    val result = localConstructor.newInstance(
          missingMethods ?: throw Util.missingProperty("missingMethods", "missingMethods", reader),
          if (failedSet) failed else false,
          mask0,
          null
        )
    return result
  }

  override fun toJson(writer: JsonWriter, value_: TestResults.RecursionComparison?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("missingMethods")
    listOfStringAdapter.toJson(writer, value_.missingMethods)
    writer.name("failed")
    booleanAdapter.toJson(writer, value_.failed)
    writer.endObject()
  }
}
