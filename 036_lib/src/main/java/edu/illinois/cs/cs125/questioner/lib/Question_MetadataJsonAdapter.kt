/*
 * Reads and writes Question.Metadata as a JSON object with the keys allFiles, unusedFiles, focused
 * and publish. The two string sets and the two optional booleans are handled by adapters obtained
 * from Moshi. While reading, a bit mask records which keys appeared. If all four appeared, the
 * primary constructor is called; otherwise a mask-taking constructor is looked up once and cached.
 */
package edu.illinois.cs.cs125.questioner.lib

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Generated JSON adapter for Question.Metadata.
 */
public class Question_MetadataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Question.Metadata>() {
  /**
   * Each name's position is the index selectName returns, so this order must match the branches in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("allFiles", "unusedFiles",
      "focused", "publish")

  private val setOfStringAdapter: JsonAdapter<Set<String>> =
      moshi.adapter(Types.newParameterizedType(Set::class.java, String::class.java), emptySet(),
      "allFiles")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "focused")

  /**
   * Volatile so a constructor looked up on one thread is seen by others; a race only repeats the
   * lookup.
   */
  @Volatile
  private var constructorRef: Constructor<Question.Metadata>? = null

  override fun toString(): String = buildString(39) {
    append("GeneratedJsonAdapter(").append("Question.Metadata").append(')')
  }

  override fun fromJson(reader: JsonReader): Question.Metadata {
    var allFiles: Set<String>? = null
    var unusedFiles: Set<String>? = null
    var focused: Boolean? = null
    var publish: Boolean? = null
    // All bits start set, and each key read clears its own bit (allFiles 1, unusedFiles 2, focused
    // 4, publish 8), so any bit still set marks a missing key.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for a set fails here with an error naming the key.
          allFiles = setOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("allFiles",
              "allFiles", reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          unusedFiles = setOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("unusedFiles",
              "unusedFiles", reader)
          mask0 = mask0 and (2.inv())
        }
        2 -> {
          // An explicit null still clears the bit, so null is passed on rather than replaced by a
          // default.
          focused = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and (4.inv())
        }
        3 -> {
          publish = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and (8.inv())
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The casts hold here because both sets were read and checked for null.
    return if (mask0 == 0xfffffff0.toInt()) {
      Question.Metadata(
        allFiles = allFiles as Set<String>,
        unusedFiles = unusedFiles as Set<String>,
        focused = focused,
        publish = publish
      )
    } else {
      val localConstructor: Constructor<Question.Metadata> =
          this.constructorRef ?: Question.Metadata::class.java.getDeclaredConstructor(Set::class.java,
          Set::class.java, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // If only allFiles and focused were read, mask0 is 0xfffffffa, leaving bits 2 and 8 set for
      // unusedFiles and publish, which this constructor fills with defaults.
      localConstructor.newInstance(
          allFiles,
          unusedFiles,
          focused,
          publish,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, `value`: Question.Metadata?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("allFiles")
    setOfStringAdapter.toJson(writer, value.allFiles)
    writer.name("unusedFiles")
    setOfStringAdapter.toJson(writer, value.unusedFiles)
    writer.name("focused")
    nullableBooleanAdapter.toJson(writer, value.focused)
    writer.name("publish")
    nullableBooleanAdapter.toJson(writer, value.publish)
    writer.endObject()
  }
}
