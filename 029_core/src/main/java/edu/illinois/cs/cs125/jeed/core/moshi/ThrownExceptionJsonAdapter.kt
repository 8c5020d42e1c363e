/*
 * Converts ThrownException to and from a JSON object with the keys klass, stacktrace and message.
 * klass and stacktrace must be present and non-null. message is optional: it goes through a
 * nullable String adapter and may be absent or null. Unknown keys are skipped, and toJson writes
 * the three keys in a fixed order.
 */
package edu.illinois.cs.cs125.jeed.core.moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ThrownExceptionJsonAdapter(moshi: Moshi) : JsonAdapter<ThrownException>() {
  private val options: JsonReader.Options = JsonReader.Options.of("klass", "stacktrace", "message")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(),
      "klass")

  /**
   * This adapter is kept apart from stringAdapter because the call site for message lets a JSON
   * null through instead of rejecting it.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      setOf(), "message")

  /**
   * Capacity 37 is the exact length: 21 for the prefix, 15 for the type name and 1 for the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("ThrownException").append(')') }

  public override fun fromJson(reader: JsonReader): ThrownException {
    var klass: String? = null
    var stacktrace: String? = null
    var message: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> klass = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("klass", "klass",
            reader)
        1 -> stacktrace = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stacktrace",
            "stacktrace", reader)
        // There is no null check here, so both an explicit null and an absent key leave message as
        // null.
        2 -> message = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    var result = ThrownException(
        klass = klass ?: throw Util.missingProperty("klass", "klass", reader),
        stacktrace = stacktrace ?: throw Util.missingProperty("stacktrace", "stacktrace", reader),
        message = message
        )
    return result
  }

  public override fun toJson(writer: JsonWriter, value_: ThrownException?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("klass")
    stringAdapter.toJson(writer, value_.klass)
    writer.name("stacktrace")
    stringAdapter.toJson(writer, value_.stacktrace)
    writer.name("message")
    // A null message reaches the writer as a null value, and whether the key then appears depends
    // on the writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }
}
