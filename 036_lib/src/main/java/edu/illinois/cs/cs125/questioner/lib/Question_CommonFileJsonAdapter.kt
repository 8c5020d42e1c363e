/*
 * Converts Question.CommonFile to and from a JSON object with three required keys. klass and
 * contents are strings that share one String adapter, and language goes through Moshi's Language
 * adapter. Every key must be present and non-null, so there is no mask or reflected constructor,
 * and the constructor is called directly.
 */
package edu.illinois.cs.cs125.questioner.lib

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class Question_CommonFileJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Question.CommonFile>() {
  private val options: JsonReader.Options = JsonReader.Options.of("klass", "contents", "language")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "klass")

  private val languageAdapter: JsonAdapter<Language> = moshi.adapter(Language::class.java,
      emptySet(), "language")

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("Question.CommonFile").append(')') }

  /**
   * Keys may come in any order. A repeated key keeps its last value, and unknown keys are skipped
   * along with their values.
   */
  override fun fromJson(reader: JsonReader): Question.CommonFile {
    var klass: String? = null
    var contents: String? = null
    var language: Language? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> klass = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("klass", "klass",
            reader)
        1 -> contents = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contents",
            "contents", reader)
        2 -> language = languageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("language",
            "language", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absence is checked only after endObject. So {"klass":"A"} fails with missingProperty for
    // contents, whereas "contents":null fails earlier, inside the loop, with unexpectedNull.
    return Question.CommonFile(
        klass = klass ?: throw Util.missingProperty("klass", "klass", reader),
        contents = contents ?: throw Util.missingProperty("contents", "contents", reader),
        language = language ?: throw Util.missingProperty("language", "language", reader)
    )
  }

  /**
   * Writes klass, contents and language in that order. A null value throws instead of producing
   * JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: Question.CommonFile?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("klass")
    stringAdapter.toJson(writer, value_.klass)
    writer.name("contents")
    stringAdapter.toJson(writer, value_.contents)
    writer.name("language")
    languageAdapter.toJson(writer, value_.language)
    writer.endObject()
  }
}
