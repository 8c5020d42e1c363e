/*
 * Converts Question.FlatFile to and from JSON, reading nine keys in any order and writing them in
 * a fixed order. While reading, mask0 records which of the five defaulted fields (complexity
 * through suppressions) were present. If all five appeared, the ordinary constructor is called.
 * Otherwise the Kotlin synthetic defaults constructor is found by reflection, cached in
 * constructorRef, and invoked with the mask, so that absent fields take their declared defaults.
 */
package edu.illinois.cs.cs125.questioner.lib

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import edu.illinois.cs.cs125.jeed.core.Features
import edu.illinois.cs.cs125.jeed.core.LineCounts

import java.lang.reflect.Constructor

class Question_FlatFileJsonAdapter(moshi: Moshi):
    JsonAdapter<Question.FlatFile>() {
  private val options: JsonReader.Options = JsonReader.Options.of("klass", "contents", "language",
      "path", "complexity", "features", "lineCount", "expectedDeadCount", "suppressions")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "klass")

  private val languageAdapter: JsonAdapter<Language> = moshi.adapter(Language::class.java,
      emptySet(), "language")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "path")

  /**
   * This adapter is shared by complexity and expectedDeadCount. javaObjectType asks for the boxed
   * Integer, so null can be represented.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "complexity")

  private val nullableFeaturesAdapter: JsonAdapter<Features?> = moshi.adapter(Features::class.java,
      emptySet(), "features")

  private val nullableLineCountsAdapter: JsonAdapter<LineCounts?> =
      moshi.adapter(LineCounts::class.java, emptySet(), "lineCount")

  /**
   * Null is rejected for suppressions, so the key may be omitted to get its default but may not be
   * set to null.
   */
  private val setOfStringAdapter: JsonAdapter<Set<String>> =
      moshi.adapter(Types.newParameterizedType(MutableSet::class.java, String::class.java),
      emptySet(), "suppressions")

  @Volatile
  private var constructorRef: Constructor<Question.FlatFile>? = null

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("Question.FlatFile").append(')') }

  override fun fromJson(reader: JsonReader): Question.FlatFile {
    var klass: String? = null
    var contents: String? = null
    var language: Language? = null
    var path: String? = null
    var complexity: Int? = null
    var features: Features? = null
    var lineCount: LineCounts? = null
    var expectedDeadCount: Int? = null
    var suppressions: Set<String>? = null
    // The mask starts with all bits set. Bits 4 through 8 stand for complexity through
    // suppressions, in parameter order, and each bit is cleared when its key is read, even if the
    // value is null. Example: an explicit "complexity": null clears bit 4, so complexity becomes
    // null instead of its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> klass = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("klass", "klass",
            reader)
        1 -> contents = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contents",
            "contents", reader)
        2 -> language = languageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("language",
            "language", reader)
        3 -> path = nullableStringAdapter.fromJson(reader)
        4 -> {
          complexity = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000010.inv()
        }
        5 -> {
          features = nullableFeaturesAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000020.inv()
        }
        6 -> {
          lineCount = nullableLineCountsAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000040.inv()
        }
        7 -> {
          expectedDeadCount = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000080.inv()
        }
        8 -> {
          suppressions = setOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "suppressions", "suppressions", reader)
          mask0 = mask0 and 0x00000100.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffe0f is all bits set except 4 through 8, which is reached only when all five defaulted
    // keys were seen. That also proves suppressions was read non-null, so the cast below holds.
    // Example: input with only complexity and features clears bits 4 and 5, giving 0xffffffcf, so
    // the reflective branch runs.
    if (mask0 == 0xfffffe0f.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Question.FlatFile(
          klass = klass ?: throw Util.missingProperty("klass", "klass", reader),
          contents = contents ?: throw Util.missingProperty("contents", "contents", reader),
          language = language ?: throw Util.missingProperty("language", "language", reader),
          path = path,
          complexity = complexity,
          features = features,
          lineCount = lineCount,
          expectedDeadCount = expectedDeadCount,
          suppressions = suppressions as Set<String>
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<Question.FlatFile> = this.constructorRef ?:
          Question.FlatFile::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Language::class.java, String::class.java, Int::class.javaObjectType,
          Features::class.java, LineCounts::class.java, Int::class.javaObjectType, MutableSet::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
      // Arguments follow the declared parameter order, followed by the mask. The synthetic
      // constructor uses the default for every parameter whose mask bit is still set, so locals
      // left null for absent keys are ignored. Missing required fields still throw missingProperty
      // before the call is made.
      return localConstructor.newInstance(
          klass ?: throw Util.missingProperty("klass", "klass", reader),
          contents ?: throw Util.missingProperty("contents", "contents", reader),
          language ?: throw Util.missingProperty("language", "language", reader),
          path,
          complexity,
          features,
          lineCount,
          expectedDeadCount,
          suppressions,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Question.FlatFile?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written in a fixed order. Whether keys holding null values appear in the output
    // depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("klass")
    stringAdapter.toJson(writer, value_.klass)
    writer.name("contents")
    stringAdapter.toJson(writer, value_.contents)
    writer.name("language")
    languageAdapter.toJson(writer, value_.language)
    writer.name("path")
    nullableStringAdapter.toJson(writer, value_.path)
    writer.name("complexity")
    nullableIntAdapter.toJson(writer, value_.complexity)
    writer.name("features")
    nullableFeaturesAdapter.toJson(writer, value_.features)
    writer.name("lineCount")
    nullableLineCountsAdapter.toJson(writer, value_.lineCount)
    writer.name("expectedDeadCount")
    nullableIntAdapter.toJson(writer, value_.expectedDeadCount)
    writer.name("suppressions")
    setOfStringAdapter.toJson(writer, value_.suppressions)
    writer.endObject()
  }
}
