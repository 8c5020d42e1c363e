/*
 * Converts a TemplatingErrorJson to and from a JSON object with two string fields, "name" and
 * "message", and two integer fields, "line" and "column". One string adapter and one int adapter
 * from the Moshi instance are shared across those fields. fromJson accepts keys in any order,
 * skips unknown ones, and requires all four before it builds the object.
 */
package edu.illinois.cs.cs125.jeed.core.moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TemplatingErrorJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TemplatingErrorJson>() {
  /**
   * The indices 0 to 3 returned by selectName match this order and the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "line", "column",
      "message")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * The primitive int type is requested here, so a JSON null is not read as a boxed value. The
   * branches below therefore treat any null as an error.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "line")

  /**
   * 41 = 21 for "GeneratedJsonAdapter(" + 19 for the type name + 1 for ")".
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("TemplatingErrorJson").append(')') }

  override fun fromJson(reader: JsonReader): TemplatingErrorJson {
    var name: String? = null
    var line: Int? = null
    var column: Int? = null
    var message: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        // For example, "line": null throws unexpectedNull here instead of leaving line unset.
        1 -> line = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("line", "line", reader)
        2 -> column = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("column", "column",
            reader)
        3 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each missing key throws in declaration order. For {"line":3,"column":4}, the failure reports
    // "name" first.
    return TemplatingErrorJson(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        line = line ?: throw Util.missingProperty("line", "line", reader),
        column = column ?: throw Util.missingProperty("column", "column", reader),
        message = message ?: throw Util.missingProperty("message", "message", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: TemplatingErrorJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Fields are written in the same order as the options list, and no field is ever omitted.
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("line")
    intAdapter.toJson(writer, value_.line)
    writer.name("column")
    intAdapter.toJson(writer, value_.column)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }
}
