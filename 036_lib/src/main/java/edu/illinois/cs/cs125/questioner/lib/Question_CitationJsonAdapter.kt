/*
 * Converts Question.Citation to and from a JSON object with the keys source and link, passing both
 * values through Moshi String adapters. fromJson reads the keys in any order and skips unknown
 * ones. It records in mask0 whether link appeared, then builds the Citation with the plain
 * constructor or, when link was absent, with a reflected defaults constructor cached in
 * constructorRef. toJson writes both keys back in a fixed order.
 */
package edu.illinois.cs.cs125.questioner.lib

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class Question_CitationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Question.Citation>() {
  /**
   * selectName below returns the position of a name in this list, so it returns 0 for source and 1
   * for link, and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("source", "link")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "source")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "link")

  @Volatile
  private var constructorRef: Constructor<Question.Citation>? = null

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("Question.Citation").append(')') }

  override fun fromJson(reader: JsonReader): Question.Citation {
    var source: String? = null
    var link: String? = null
    // Every bit starts set, and a set bit marks a parameter that was not read. Clearing bit 1
    // (value 2) records that link appeared, even when its value was an explicit null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> source = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("source",
            "source", reader)
        1 -> {
          link = nullableStringAdapter.fromJson(reader)
          // $mask is inverted
          mask0 = mask0 and 2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -1 with 2.inv() applied gives 0xfffffffd, which means link was present. The ordinary
    // constructor then runs, and an explicit null link stays null.
    if (mask0 == 0xfffffffd.toInt()) {
      @Suppress("UNCHECKED_CAST")
      return Question.Citation(
        source = source ?: throw Util.missingProperty("source", "source", reader),
        link = link
      )
    }
    // This path runs when link was absent. For example, {"source":"a"} leaves mask0 at -1. The
    // constructor that takes a mask and a marker lets Citation use its own default for link, and
    // the lookup is kept in constructorRef after the first time.
    val localConstructor: Constructor<Question.Citation> = this.constructorRef ?:
        Question.Citation::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    return localConstructor.newInstance(
        source ?: throw Util.missingProperty("source", "source", reader),
        link,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: Question.Citation?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("source")
    stringAdapter.toJson(writer, value_.source)
    writer.name("link")
    nullableStringAdapter.toJson(writer, value_.link)
    writer.endObject()
  }
}
