/*
 * Converts Question.CorrectData to and from a JSON object with nine keys, using one Moshi adapter
 * per field type. Reading accepts keys in any order, collects each into a nullable local, skips
 * unknown keys, and builds the object only after the closing brace. Required fields that never
 * appeared are therefore caught only at the end. Writing emits every key in a fixed order. The
 * adapters are looked up once, in the constructor, and reused on every call.
 */
package edu.illinois.cs.cs125.questioner.lib

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class Question_CorrectDataJsonAdapter(moshi: Moshi):
    JsonAdapter<Question.CorrectData>() {
  /**
   * The position of each name here is the branch number that selectName returns in fromJson, so
   * reordering the names means renumbering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("path", "name", "version", "author",
      "authorName", "description", "focused", "publish", "control")

  /**
   * Only path is read with this adapter and may be null. The other strings use stringAdapter, and
   * a null from it is turned into an error.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "path")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "focused")

  private val testingControlAdapter: JsonAdapter<Question.TestingControl> =
      moshi.adapter(Question.TestingControl::class.java, emptySet(), "control")

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("Question.CorrectData").append(')') }

  /**
   * An explicit JSON null for any field except path throws unexpectedNull at once. A key that
   * never appears throws missingProperty after endObject. If a key repeats, the later value
   * overwrites the earlier one. Example: {"name":"q"} stores name and then fails on the missing
   * version, because constructor arguments are checked in order.
   */
  override fun fromJson(reader: JsonReader): Question.CorrectData {
    var path: String? = null
    var name: String? = null
    var version: String? = null
    var author: String? = null
    var authorName: String? = null
    var description: String? = null
    var focused: Boolean? = null
    var publish: Boolean? = null
    var control: Question.TestingControl? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> path = nullableStringAdapter.fromJson(reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        2 -> version = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version",
            "version", reader)
        3 -> author = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("author", "author",
            reader)
        4 -> authorName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("authorName",
            "authorName", reader)
        5 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
            "description", reader)
        6 -> focused = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("focused",
            "focused", reader)
        7 -> publish = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("publish",
            "publish", reader)
        8 -> control = testingControlAdapter.fromJson(reader) ?: throw Util.unexpectedNull("control",
            "control", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // The closing brace must be consumed before construction, so that the reader ends positioned
    // after this object.
    reader.endObject()
    // An absent path simply stays null; every other field is required here.
    return Question.CorrectData(
        path = path,
        name = name ?: throw Util.missingProperty("name", "name", reader),
        version = version ?: throw Util.missingProperty("version", "version", reader),
        author = author ?: throw Util.missingProperty("author", "author", reader),
        authorName = authorName ?: throw Util.missingProperty("authorName", "authorName", reader),
        description = description ?: throw Util.missingProperty("description", "description",
            reader),
        focused = focused ?: throw Util.missingProperty("focused", "focused", reader),
        publish = publish ?: throw Util.missingProperty("publish", "publish", reader),
        control = control ?: throw Util.missingProperty("control", "control", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Question.CorrectData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as the options list. A null path goes through the
    // nullable adapter, and whether its key appears depends on the writer's serializeNulls
    // setting.
    writer.beginObject()
    writer.name("path")
    nullableStringAdapter.toJson(writer, value_.path)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("version")
    stringAdapter.toJson(writer, value_.version)
    writer.name("author")
    stringAdapter.toJson(writer, value_.author)
    writer.name("authorName")
    stringAdapter.toJson(writer, value_.authorName)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("focused")
    booleanAdapter.toJson(writer, value_.focused)
    writer.name("publish")
    booleanAdapter.toJson(writer, value_.publish)
    writer.name("control")
    testingControlAdapter.toJson(writer, value_.control)
    writer.endObject()
  }
}
