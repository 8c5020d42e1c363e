/*
 * Converts FlatMethodComplexity to and from a JSON object with the keys name, path, range and
 * complexity, all of them required. fromJson gathers the keys in any order, skips unknown ones,
 * and builds the object after the closing brace. toJson writes the keys back in that fixed order.
 */
package edu.illinois.cs.cs125.jeed.core.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import edu.illinois.cs.cs125.jeed.core.SourceRange

class FlatMethodComplexityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FlatMethodComplexity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "path", "range",
      "complexity")

  /**
   * A single String adapter is shared by name and path, so both are read and written the same way.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "name")

  private val sourceRangeAdapter: JsonAdapter<SourceRange> =
      moshi.adapter<SourceRange>(SourceRange::class.java, emptySet(), "range")

  /**
   * In Kotlin, Int::class.java is the primitive int type, so this requests Moshi's adapter for
   * int.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "complexity")

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("FlatMethodComplexity").append(')')
    }

  override fun fromJson(reader: JsonReader): FlatMethodComplexity {
    var name: String? = null
    var path: String? = null
    var range: SourceRange? = null
    var complexity: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        1 -> path = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("path", "path", reader)
        2 -> range = sourceRangeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("range",
            "range", reader)
        // A JSON null complexity is rejected here. A valid number is boxed into the nullable
        // local, so an absent key can still be told apart until the end.
        3 -> complexity = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("complexity",
            "complexity", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If any of the four keys is absent, missingProperty throws, checking name, path, range and
    // complexity in that order. So {"name":"m"} fails on path.
    return FlatMethodComplexity(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        path = path ?: throw Util.missingProperty("path", "path", reader),
        range = range ?: throw Util.missingProperty("range", "range", reader),
        complexity = complexity ?: throw Util.missingProperty("complexity", "complexity", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: FlatMethodComplexity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("path")
    stringAdapter.toJson(writer, value_.path)
    writer.name("range")
    sourceRangeAdapter.toJson(writer, value_.range)
    writer.name("complexity")
    intAdapter.toJson(writer, value_.complexity)
    writer.endObject()
  }
}
