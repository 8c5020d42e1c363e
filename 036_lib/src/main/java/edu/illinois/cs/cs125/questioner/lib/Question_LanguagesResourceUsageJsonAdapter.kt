/*
 * Converts Question.LanguagesResourceUsage to and from a JSON object with a required java value
 * and an optional kotlin value, both longs. fromJson records in a mask whether kotlin appeared. It
 * calls the constructor directly when kotlin appeared, and otherwise calls the reflective defaults
 * constructor so kotlin takes its declared default. toJson writes both fields.
 */
package edu.illinois.cs.cs125.questioner.lib

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import edu.illinois.cs.cs125.questioner.lib.Question.LanguagesResourceUsage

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
public class Question_LanguagesResourceUsageJsonAdapter(moshi: Moshi) :
    JsonAdapter<LanguagesResourceUsage>() {
  private val options: JsonReader.Options = JsonReader.Options.of("java", "kotlin")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "java")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "kotlin")

  @Volatile
  private var constructorRef: Constructor<LanguagesResourceUsage>? = null

  /**
   * 53 is the exact length of the result: 21 for the prefix, 31 for the class name and 1 for the
   * parenthesis.
   */
  public override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("Question.LanguagesResourceUsage").append(')') }

  public override fun fromJson(reader: JsonReader): LanguagesResourceUsage {
    var java: Long? = null
    var kotlin: Long? = null
    // Bit 1 stands for kotlin, the second constructor parameter; a bit still set at construction
    // means use that parameter's default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> java = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("java", "java",
            reader)
        1 -> {
          // The bit is cleared even when the value is JSON null. An explicit "kotlin": null
          // therefore yields null through the direct constructor, whereas an absent key yields the
          // default.
          kotlin = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
      }
    }
    reader.endObject()
    // 0xfffffffd is -1 with only bit 1 cleared, so this branch is taken exactly when the kotlin
    // key was present.
    if (mask0 == 0xfffffffd.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return LanguagesResourceUsage(
          java = java ?: throw Util.missingProperty("java", "java", reader),
          kotlin = kotlin
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<LanguagesResourceUsage> = this.constructorRef ?:
          LanguagesResourceUsage::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
          Long::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The looked-up signature is primitive long, boxed Long, the int mask and the marker,
      // matching java, kotlin, mask0 and the trailing null passed here.
      return localConstructor.newInstance(
          java ?: throw Util.missingProperty("java", "java", reader),
          kotlin,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: LanguagesResourceUsage?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("java")
    longAdapter.toJson(writer, value_.java)
    writer.name("kotlin")
    nullableLongAdapter.toJson(writer, value_.kotlin)
    writer.endObject()
  }
}
