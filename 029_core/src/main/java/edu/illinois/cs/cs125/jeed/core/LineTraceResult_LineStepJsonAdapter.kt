/*
 * Reads and writes a LineTraceResult.LineStep as a JSON object holding a source string and the
 * integers line and threadIndex. fromJson collects each known key into a nullable local, skips
 * unrecognized keys, and constructs the step only after the object ends. toJson writes the three
 * fields back in a fixed order.
 */
package edu.illinois.cs.cs125.jeed.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * A [JsonAdapter] for [LineTraceResult.LineStep].
 */
@Suppress("DEPRECATION")
class LineTraceResult_LineStepJsonAdapter(moshi: Moshi) : JsonAdapter<LineTraceResult.LineStep>() {
  private val options: JsonReader.Options = JsonReader.Options.of("source", "line", "threadIndex")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "source")

  /**
   * One Int adapter serves both line and threadIndex, because the two share a type.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "line")

  override fun toString(): String {
    // 46 is the result's length: 21 prefix characters, 24 for the type name and one closing
    // parenthesis.
    val builder = StringBuilder(46)
    builder.append("GeneratedJsonAdapter(").append("LineTraceResult.LineStep").append(')')
    return builder.toString()
  }

  override fun fromJson(reader: JsonReader): LineTraceResult.LineStep {
    var source: String? = null
    var line: Int? = null
    var threadIndex: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for names not in options, and these pairs are skipped so that extra
      // keys don't make parsing fail.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> source = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("source", "source", reader)
        1 -> line = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("line", "line", reader)
        2 -> threadIndex = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
          "threadIndex", "threadIndex", reader
        )
      }
    }
    reader.endObject()
    // Every key is required, so an object with only source and line, for example, throws here for
    // threadIndex.
    return LineTraceResult.LineStep(
        source = source ?: throw Util.missingProperty("source", "source", reader),
        line = line ?: throw Util.missingProperty("line", "line", reader),
        threadIndex = threadIndex ?: throw Util.missingProperty("threadIndex", "threadIndex", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: LineTraceResult.LineStep?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("source")
    stringAdapter.toJson(writer, value_.source)
    writer.name("line")
    intAdapter.toJson(writer, value_.line)
    writer.name("threadIndex")
    intAdapter.toJson(writer, value_.threadIndex)
    writer.endObject()
  }
}
