/*
 * Converts Question.LanguagesRecursiveMethods to and from a JSON object that holds a required java
 * set and an optional kotlin set of ResourceMonitoringResults.MethodInfo. When kotlin is present,
 * reading uses the primary constructor. Otherwise it uses Kotlin's default-arguments constructor,
 * so the class's own default for kotlin applies.
 */
package edu.illinois.cs.cs125.questioner.lib

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class Question_LanguagesRecursiveMethodsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Question.LanguagesRecursiveMethods>() {
  /**
   * selectName returns 0 for java and 1 for kotlin, following this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("java", "kotlin")

  private val setOfMethodInfoAdapter: JsonAdapter<Set<ResourceMonitoringResults.MethodInfo>> =
      moshi.adapter<Set<ResourceMonitoringResults.MethodInfo>>(Types.newParameterizedType(MutableSet::class.java,
      ResourceMonitoringResults.MethodInfo::class.java), emptySet(), "java")

  /**
   * Has the same set type as the java adapter but is nullable, so a JSON null for kotlin is
   * accepted rather than rejected.
   */
  private val nullableSetOfMethodInfoAdapter:
      JsonAdapter<Set<ResourceMonitoringResults.MethodInfo>?> =
      moshi.adapter<Set<ResourceMonitoringResults.MethodInfo>?>(Types.newParameterizedType(MutableSet::class.java,
      ResourceMonitoringResults.MethodInfo::class.java), emptySet(), "kotlin")

  @Volatile
  private var constructorRef: Constructor<Question.LanguagesRecursiveMethods>? = null

  override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("Question.LanguagesRecursiveMethods").append(')')
    }

  override fun fromJson(reader: JsonReader): Question.LanguagesRecursiveMethods {
    var java: Set<ResourceMonitoringResults.MethodInfo>? = null
    var kotlin: Set<ResourceMonitoringResults.MethodInfo>? = null
    // Bit 1 stands for kotlin, the second constructor parameter; java has no default, so no bit
    // for it is cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> java = setOfMethodInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("java",
            "java", reader)
        1 -> {
          kotlin = nullableSetOfMethodInfoAdapter.fromJson(reader)
          // Clears bit 1 even when the value read was null, so an explicit null is passed on
          // rather than replaced by the default.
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
    // Holds only when kotlin appeared, e.g. -1 and 0xfffffffd gives 0xfffffffd.
    if (mask0 == 0xfffffffd.toInt()) {
      return Question.LanguagesRecursiveMethods(
        java = java ?: throw Util.missingProperty("java", "java", reader),
        kotlin = kotlin
      )
    }
    // Takes the two erased Set classes plus the mask and the marker, because generic arguments are
    // not part of the runtime signature.
    val constructorRef = this.constructorRef ?:
        Question.LanguagesRecursiveMethods::class.java.getDeclaredConstructor(Set::class.java, Set::class.java,
        Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
        }
    return constructorRef.newInstance(
      /* java */java ?: throw Util.missingProperty("java", "java", reader),
      /* kotlin */kotlin,
      /* mask0 */mask0,
      /* constructorMarker */null
    )
  }

  /**
   * Writes java then kotlin; a null value is refused rather than written.
   */
  override fun toJson(writer: JsonWriter, value_: Question.LanguagesRecursiveMethods?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("java")
    setOfMethodInfoAdapter.toJson(writer, value_.java)
    writer.name("kotlin")
    nullableSetOfMethodInfoAdapter.toJson(writer, value_.kotlin)
    writer.endObject()
  }
}
