/*
 * Converts Status.Versions to and from a JSON object of four required strings: jeed, server,
 * compiler and kompiler. Reading keeps each value in a nullable local and skips unknown keys. Only
 * after the object closes does it check that all four keys were seen. Writing emits the same four
 * keys in order.
 */
package edu.illinois.cs.cs125.jeed.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class Status_VersionsJsonAdapter(moshi: Moshi) : JsonAdapter<Status.Versions>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("jeed", "server", "compiler", "kompiler")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "jeed")

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("Status.Versions").append(')') }

  override fun fromJson(reader: JsonReader): Status.Versions {
    // Null here means the key has not been seen yet; an explicit JSON null is rejected earlier by
    // unexpectedNull, so the two failures stay distinct.
    var jeed: String? = null
    var server: String? = null
    var compiler: String? = null
    var kompiler: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> jeed = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("jeed", "jeed",
            reader)
        1 -> server = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("server",
            "server", reader)
        2 -> compiler = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("compiler",
            "compiler", reader)
        3 -> kompiler = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("kompiler",
            "kompiler", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // There is no defaults path: any absent key throws missingProperty naming that key, and a
    // repeated key keeps its last value.
    return Status.Versions(
        jeed = jeed ?: throw Util.missingProperty("jeed", "jeed", reader),
        server = server ?: throw Util.missingProperty("server", "server", reader),
        compiler = compiler ?: throw Util.missingProperty("compiler", "compiler", reader),
        kompiler = kompiler ?: throw Util.missingProperty("kompiler", "kompiler", reader)
    )
  }

  /**
   * The key order in the output is fixed and does not depend on the order in which the keys were
   * read.
   */
  override fun toJson(writer: JsonWriter, value_: Status.Versions?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("jeed")
    stringAdapter.toJson(writer, value_.jeed)
    writer.name("server")
    stringAdapter.toJson(writer, value_.server)
    writer.name("compiler")
    stringAdapter.toJson(writer, value_.compiler)
    writer.name("kompiler")
    stringAdapter.toJson(writer, value_.kompiler)
    writer.endObject()
  }
}
