/*
 * Converts Question.LanguagesSolutionClassSize to and from a JSON object with a required int java
 * value and an optional int kotlin value. fromJson notes in a mask whether kotlin appeared. A
 * present key goes through the direct constructor; an absent one goes through the reflectively
 * found defaults constructor, cached in constructorRef, so kotlin takes its default.
 */
package edu.illinois.cs.cs125.questioner.lib

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import edu.illinois.cs.cs125.questioner.lib.Question.LanguagesSolutionClassSize

import java.lang.reflect.Constructor

@Suppress("RedundantVisibilityModifier",
    "RedundantUnitReturnType",
    "unused",
    "UNUSED_ANONYMOUS_PARAMETER",
    "UNCHECKED_CAST",
    "LocalVariableName",
    "REDUNDANT_PROJECTION",
    "DEPRECATION"
)
public class Question_LanguagesSolutionClassSizeJsonAdapter(moshi: Moshi) :
    JsonAdapter<LanguagesSolutionClassSize>() {
  private val options: JsonReader.Options = JsonReader.Options.of("java", "kotlin")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "java")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "kotlin")

  @Volatile
  private var constructorRef: Constructor<LanguagesSolutionClassSize>? = null

  /**
   * 57 is the exact length of the result: 21 for the prefix, 35 for the class name and 1 for the
   * parenthesis.
   */
  public override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("Question.LanguagesSolutionClassSize").append(')') }

  public override fun fromJson(reader: JsonReader): LanguagesSolutionClassSize {
    var java: Int? = null
    var kotlin: Int? = null
    // Bit 1 stands for kotlin; if it stays set, the defaults constructor substitutes kotlin's
    // declared default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null for java fails here with unexpectedNull; a missing java fails only after the
        // loop with missingProperty.
        0 -> java = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("java", "java", reader)
        1 -> {
          kotlin = nullableIntAdapter.fromJson(reader)
          // Cleared even for an explicit null, so "kotlin": null gives null while a missing key
          // gives the default.
          mask0 = mask0 and 0x00000002.inv()
        }
      }
    }
    reader.endObject()
    // 0xfffffffd is -1 with bit 1 cleared, meaning kotlin was present in the input.
    if (mask0 == 0xfffffffd.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return LanguagesSolutionClassSize(
          java = java ?: throw Util.missingProperty("java", "java", reader),
          kotlin = kotlin
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<LanguagesSolutionClassSize> = this.constructorRef ?:
          LanguagesSolutionClassSize::class.java.getDeclaredConstructor(
              Int::class.javaPrimitiveType, Int::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments line up with the looked-up signature: primitive int java, boxed Integer kotlin,
      // the int mask and the marker slot.
      return localConstructor.newInstance(
          java ?: throw Util.missingProperty("java", "java", reader),
          kotlin,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: LanguagesSolutionClassSize?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("java")
    intAdapter.toJson(writer, value_.java)
    writer.name("kotlin")
    nullableIntAdapter.toJson(writer, value_.kotlin)
    writer.endObject()
  }
}
