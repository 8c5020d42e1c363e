/*
 * Converts Question.IncorrectFile values to and from JSON objects with nine named fields, using
 * the Moshi instance passed in to build one sub-adapter per value type. Reading stores each field
 * in a local and records in a bit mask which of the three fields with constructor defaults
 * appeared. It then calls the constructor directly, or, when any of those three is absent, calls
 * the defaults-taking constructor found by reflection and cached in constructorRef. Writing emits
 * all nine fields in one fixed order.
 */
package edu.illinois.cs.cs125.questioner.lib

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import edu.illinois.cs.cs125.jeed.core.MutatedSource
import edu.illinois.cs.cs125.questioner.lib.Question.IncorrectFile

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
public class Question_IncorrectFileJsonAdapter(moshi: Moshi) : JsonAdapter<IncorrectFile>() {
  /**
   * The position of each name here is the index selectName returns and the when branches in
   * fromJson match on, so reordering names changes which local each value lands in.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("klass", "contents", "reason",
      "language", "path", "starter", "needed", "testCount", "suppressions")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "klass")

  private val reasonAdapter: JsonAdapter<IncorrectFile.Reason> =
      moshi.adapter(IncorrectFile.Reason::class.java, emptySet(), "reason")

  private val languageAdapter: JsonAdapter<Language> = moshi.adapter(Language::class.java,
      emptySet(), "language")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "path")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "starter")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "testCount")

  private val setOfStringAdapter: JsonAdapter<Set<String>> =
      moshi.adapter(Types.newParameterizedType(Set::class.java, String::class.java), emptySet(),
      "suppressions")

  /**
   * Filled on the first reflective construction and reused afterwards; if two first calls race,
   * each looks the constructor up and the later write simply replaces the earlier one.
   */
  @Volatile
  private var constructorRef: Constructor<IncorrectFile>? = null

  /**
   * The capacity 44 is the exact length of the text built: 21 for the prefix, 22 for the class
   * name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("Question.IncorrectFile").append(')') }

  public override fun fromJson(reader: JsonReader): IncorrectFile {
    var klass: String? = null
    var contents: String? = null
    var reason: IncorrectFile.Reason? = null
    var language: Language? = null
    var path: String? = null
    var starter: Boolean? = null
    var needed: Boolean = false
    var testCount: Int = 0
    var suppressions: Set<String>? = null
    // Starts with every bit set. Bits 6, 7 and 8 match the constructor positions of needed,
    // testCount and suppressions and are cleared as each is read. A bit still set tells the
    // defaults constructor to use that parameter's default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Keys not listed in options are consumed whole, so extra keys in the input are ignored
          // rather than rejected.
          reader.skipValue()
        }
        // An explicit JSON null for a non-null field fails here with unexpectedNull, while a key
        // that never appears fails after the loop with missingProperty.
        0 -> klass = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("klass", "klass",
            reader)
        1 -> contents = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contents",
            "contents", reader)
        2 -> reason = reasonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reason",
            "reason", reader)
        3 -> language = languageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("language",
            "language", reader)
        // path is the only field that accepts null and has no mask bit, so an absent path simply
        // stays null.
        4 -> path = nullableStringAdapter.fromJson(reader)
        5 -> starter = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("starter",
            "starter", reader)
        6 -> {
          needed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("needed", "needed",
              reader)
          mask0 = mask0 and 0x00000040.inv()
        }
        7 -> {
          testCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("testCount",
              "testCount", reader)
          mask0 = mask0 and 0x00000080.inv()
        }
        8 -> {
          suppressions = setOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "suppressions", "suppressions", reader)
          mask0 = mask0 and 0x00000100.inv()
        }
      }
    }
    reader.endObject()
    // 0xfffffe3f is -1 with bits 6, 7 and 8 cleared, so this branch runs only when needed,
    // testCount and suppressions all appeared. This is also why the cast on suppressions holds.
    // Input with only needed among them leaves the mask at 0xffffffbf, which takes the reflective
    // branch with testCount and suppressions defaulted.
    if (mask0 == 0xfffffe3f.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return IncorrectFile(
          klass = klass ?: throw Util.missingProperty("klass", "klass", reader),
          contents = contents ?: throw Util.missingProperty("contents", "contents", reader),
          reason = reason ?: throw Util.missingProperty("reason", "reason", reader),
          language = language ?: throw Util.missingProperty("language", "language", reader),
          path = path,
          starter = starter ?: throw Util.missingProperty("starter", "starter", reader),
          needed = needed,
          testCount = testCount,
          suppressions = suppressions as Set<String>
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<IncorrectFile> = this.constructorRef ?:
          IncorrectFile::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          IncorrectFile.Reason::class.java, Language::class.java, String::class.java,
          Boolean::class.java, Boolean::class.java, Int::class.java, Set::class.java,
          MutatedSource::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // The null after suppressions fills a MutatedSource parameter that has no JSON field. Its
      // mask bit 9 is still set, so the constructor applies that parameter's own default instead
      // of the null passed.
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
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  /**
   * Null input is refused. Fields are written in the same order as options, and path is written
   * even when it is null.
   */
  public override fun toJson(writer: JsonWriter, value_: IncorrectFile?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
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
    writer.endObject()
  }
}
