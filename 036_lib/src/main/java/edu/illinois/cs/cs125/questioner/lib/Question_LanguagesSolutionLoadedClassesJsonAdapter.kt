/*
 * Converts Question.LanguagesSolutionLoadedClasses to and from a JSON object with a required
 * "java" string set and an optional "kotlin" string set. Reading matches keys by their index in
 * options and records in a bitmask whether "kotlin" appeared. It then builds the object through
 * either the normal constructor or a reflected one that fills in defaults. Writing emits both
 * keys.
 */
package edu.illinois.cs.cs125.questioner.lib

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.lang.reflect.Type

public class Question_LanguagesSolutionLoadedClassesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Question.LanguagesSolutionLoadedClasses>() {
  /**
   * The key order here fixes the indexes 0 and 1 that selectName returns in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("java",
      "kotlin")

  private val setOfStringAdapter: JsonAdapter<Set<String>> =
      moshi.adapter(Types.newParameterizedType(Set::class.java, String::class.java), emptySet(),
      "java")

  private val nullableSetOfStringAdapter: JsonAdapter<Set<String>> =
      moshi.adapter(Types.newParameterizedType(Set::class.java, String::class.java), emptySet(),
      "kotlin")

  /**
   * Reflected default-argument constructor, looked up on first need and then reused.
   */
  @Volatile
  private var constructorRef: Constructor<Question.LanguagesSolutionLoadedClasses>? = null

  public override fun toString(): String = buildString(61) {
      append("GeneratedJsonAdapter(").append("Question.LanguagesSolutionLoadedClasses").append(')')
    }

  public override fun fromJson(reader: JsonReader): Question.LanguagesSolutionLoadedClasses {
    var java1: Set<String>? = null
    var kotlin1: Set<String>? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for java is rejected here, while an absent java key is rejected when the
          // object is built.
          java1 = setOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("java", "java",
              reader)
        }
        1 -> {
          // Note: This has a nullable result type, so we don't have an UNSET value
          kotlin1 = nullableSetOfStringAdapter.fromJson(reader)
          // Clears bit 1, the flag for the second parameter: -1 and 0xfffffffd gives 0xfffffffd,
          // which marks kotlin as supplied even when its value is null.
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
    // Only kotlin is tracked, so this holds exactly when its key was present.
    if (mask0 == 0xfffffffd.toInt()) {
      return Question.LanguagesSolutionLoadedClasses(
        java = java1 ?: throw Util.missingProperty("java", "java", reader),
        kotlin = kotlin1
      )
    }
    val localConstructor: Constructor<Question.LanguagesSolutionLoadedClasses> =
        this.constructorRef ?: Question.LanguagesSolutionLoadedClasses::class.java.getDeclaredConstructor(Set::class.java,
        Set::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
    // The mask is still -1 here, so the constructor substitutes kotlin's default; the trailing
    // null fills the marker parameter.
    return localConstructor.newInstance(
      java1 ?: throw Util.missingProperty("java", "java", reader),
      kotlin1,
      mask0,
      null
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Question.LanguagesSolutionLoadedClasses?):
      Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("java")
    setOfStringAdapter.toJson(writer, value_.java)
    writer.name("kotlin")
    nullableSetOfStringAdapter.toJson(writer, value_.kotlin)
    writer.endObject()
  }
}
