/*
 * Converts Question.IncorrectFile objects to and from JSON objects with a Moshi JsonReader and
 * JsonWriter, using one child adapter for each field type. fromJson reads keys by their position
 * in a fixed options list and throws if a required key is missing or holds a null. It tracks which
 * defaulted parameters appeared in a bit mask. When all four defaulted JSON fields are present, it
 * calls the constructor directly. Otherwise it calls the synthetic defaults constructor through
 * reflection, and caches that constructor. toJson writes the same ten keys in a fixed order.
 */
package edu.illinois.cs.cs125.questioner.lib

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import edu.illinois.cs.cs125.jeed.core.MutatedSource

import java.lang.reflect.Constructor

class Question_IncorrectFileJsonAdapter(moshi: Moshi) : JsonAdapter<Question.IncorrectFile>() {
  /**
   * selectName returns the index of a name in this list, and the when in fromJson matches on those
   * indexes, so reordering this list changes which field each value lands in.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("klass", "contents", "reason", "language", "path",
      "starter", "needed", "testCount", "suppressions", "mutationSourceLanguage")

  /**
   * This adapter is shared by klass and contents; the last argument only names the field that
   * Moshi reports in errors.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "klass")

  private val reasonAdapter: JsonAdapter<Question.IncorrectFile.Reason> =
      moshi.adapter(Question.IncorrectFile.Reason::class.java, emptySet(), "reason")

  private val languageAdapter: JsonAdapter<Language> = moshi.adapter(Language::class.java,
      emptySet(), "language")

  /**
   * This is the same String lookup as stringAdapter; nulls are rejected only by the checks in
   * fromJson, so path and mutationSourceLanguage are the two keys that accept JSON null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "path")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "starter")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "testCount")

  private val setOfStringAdapter: JsonAdapter<Set<String>> =
      moshi.adapter(Types.newParameterizedType(Set::class.java, String::class.java), emptySet(),
      "suppressions")

  private val nullableLanguageAdapter: JsonAdapter<Language?> =
      moshi.adapter(Language::class.java, emptySet(), "mutationSourceLanguage")

  /**
   * The reflective lookup is cached after its first use, and volatile makes the cached value
   * visible across threads; a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<Question.IncorrectFile>? = null

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("Question.IncorrectFile").append(')')
    }

  override fun fromJson(reader: JsonReader): Question.IncorrectFile {
    // Each bit stands for a constructor parameter position and starts set, meaning "use the
    // default"; reading needed, testCount, suppressions or mutationSourceLanguage clears bit 6, 7,
    // 8 or 10.
    var mask0 = -1
    var klass: String? = null
    var contents: String? = null
    var reason: Question.IncorrectFile.Reason? = null
    var language: Language? = null
    var path: String? = null
    var starter: Boolean? = null
    // The initial values for needed and testCount are placeholders: the defaults constructor
    // ignores them while their mask bits are set.
    var needed: Boolean? = false
    var testCount: Int? = 0
    var suppressions: Set<String>? = null
    var mutationSourceLanguage: Language? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> klass = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("klass", "klass",
            reader)
        1 -> contents = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contents",
            "contents", reader)
        2 -> reason = reasonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reason",
            "reason", reader)
        3 -> language = languageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("language",
            "language", reader)
        4 -> path = nullableStringAdapter.fromJson(reader)
        5 -> starter = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("starter",
            "starter", reader)
        6 -> {
            needed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("needed",
                "needed", reader)
            mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
            testCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("testCount",
                "testCount", reader)
            mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
            suppressions = setOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                "suppressions", "suppressions", reader)
            mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
            // An explicit JSON null still clears bit 10, so it replaces the default with null.
            mutationSourceLanguage = nullableLanguageAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffbff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All four keys present gives -1 & ~0x40 & ~0x80 & ~0x100 & ~0x400 = 0xfffffa3f; bit 9 is
    // never cleared because the MutatedSource parameter has no JSON key.
    if (mask0 == 0xfffffa3f.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Question.IncorrectFile(
          klass = klass ?: throw Util.missingProperty("klass", "klass", reader),
          contents = contents ?: throw Util.missingProperty("contents", "contents", reader),
          reason = reason ?: throw Util.missingProperty("reason", "reason", reader),
          language = language ?: throw Util.missingProperty("language", "language", reader),
          path = path,
          starter = starter ?: throw Util.missingProperty("starter", "starter", reader),
          needed = needed!!,
          testCount = testCount!!,
          suppressions = suppressions!!,
          mutationSourceLanguage = mutationSourceLanguage
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      var localConstructor: Constructor<Question.IncorrectFile>? = this.constructorRef
      if (localConstructor == null) {
        // The argument types must match the synthetic constructor exactly: ten parameters,
        // including MutatedSource at index 9, then the Int mask and the marker.
        localConstructor = Question.IncorrectFile::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, Question.IncorrectFile.Reason::class.java, Language::class.java,
            String::class.java, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, Set::class.java, MutatedSource::class.java, Language::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      // The null for MutatedSource is ignored because bit 9 is still set, so that parameter always
      // takes its default; an absent suppressions key passes null here for the same reason.
      return localConstructor.newInstance(
          klass ?: throw Util.missingProperty("klass", "klass", reader),
          contents ?: throw Util.missingProperty("contents", "contents", reader),
          reason ?: throw Util.missingProperty("reason", "reason", reader),
          language ?: throw Util.missingProperty("language", "language", reader),
          path,
          starter ?: throw Util.missingProperty("starter", "starter", reader),
          needed,
          testCount,
          suppressions,
          null,
          mutationSourceLanguage,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Question.IncorrectFile?) {
    if (value_ == null) {
      // A null value is rejected rather than written, because this adapter handles only non-null
      // objects.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Each key is written even when its value equals the default, and there is no key for the
    // MutatedSource parameter, so reading this output back always leaves that parameter at its
    // default.
    writer.beginObject()
    writer.name("klass")
    stringAdapter.toJson(writer, value_.klass)
    writer.name("contents")
    stringAdapter.toJson(writer, value_.contents)
    writer.name("reason")
    reasonAdapter.toJson(writer, value_.reason)
    writer.name("language")
    languageAdapter.toJson(writer, value_.language)
    writer.name("path")
    nullableStringAdapter.toJson(writer, value_.path)
    writer.name("starter")
    booleanAdapter.toJson(writer, value_.starter)
    writer.name("needed")
    booleanAdapter.toJson(writer, value_.needed)
    writer.name("testCount")
    intAdapter.toJson(writer, value_.testCount)
    writer.name("suppressions")
    setOfStringAdapter.toJson(writer, value_.suppressions)
    writer.name("mutationSourceLanguage")
    nullableLanguageAdapter.toJson(writer, value_.mutationSourceLanguage)
    writer.endObject()
  }
}
